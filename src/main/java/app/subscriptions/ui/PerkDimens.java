package app.subscriptions.ui;

/** Size rules for the perks section. */
public final class PerkDimens {
  public static final PerkDimens INSTANCE = new PerkDimens();
  /**
   * Converted once when the class loads; every getter call returns this value.
   */
  private static final float cardWidth = 120f;

  private PerkDimens() {}

  /** Maximum size, in dp, of the collapsed perks section. */
  public final float getCardWidth() {
    return cardWidth;
  }
}
