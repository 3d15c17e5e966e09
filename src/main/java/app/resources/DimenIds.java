/*
 * Static int identifiers for three perk dimension values, named per field.
 */
package app.resources;

public abstract class DimenIds {
  public static int perkSpacing = 2131165430;

  public static int perkPadding = 2131165431;

  public static int perkIconSize = 2131165432;
}
