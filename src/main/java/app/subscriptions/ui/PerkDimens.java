package app.subscriptions.ui;

import unit.DpUtils;

/** Size rules for the perks section. */
public final class PerkDimens {
  public static final PerkDimens INSTANCE = new PerkDimens();
  /**
   * Converted once when the class loads; every getter call returns this value.
   */
  private static final float cardWidth = DpUtils.dp(120);

  private PerkDimens() {}

  /** Maximum size, in dp, of the collapsed perks section. */
  public final float getCardWidth() {
    return cardWidth;
  }
}
