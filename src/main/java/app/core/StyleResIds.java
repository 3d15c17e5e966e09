/*
 * Holds two fixed style literals plus the cellular data dialog theme from R.style.
 */
package app.core;

public abstract class StyleResIds {
    public static int styleA = 2131886080;
    public static int styleB = 2131886379;
    public static int cellularDataDialogTheme = R.style.cellularDataDialogTheme;
}
