/*
 * Static int identifier for the perks style, held in one field.
 */
package app.resources;

public abstract class StyleIds {
  public static int perksStyle = 2130969503;
}
