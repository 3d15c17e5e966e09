/*
 * Color references held as public static ints, some written as fixed literals and some copied from
 * R.color.
 */
package app.core;

public abstract class ColorResIds {
    /**
     * These literals keep their values if R is regenerated, unlike the R.color fields below.
     */
    public static int colorA = 2131099648;
    public static int colorB = 2131099649;
    public static int colorC = 2131100304;
    public static int colorD = 2131100319;
    public static int background = R.color.background;
    public static int dialogButtonText = R.color.dialogButtonText;
    public static int refreshIndicator = R.color.refreshIndicator;
    public static int snackbarBackground = R.color.snackbarBackground;
    public static int snackbarText = R.color.snackbarText;
}
