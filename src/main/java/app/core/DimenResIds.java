/*
 * Dimension references held as ints: three fixed literals and two copied from R.dimen.
 */
package app.core;

public abstract class DimenResIds {
    public static int dimenA = 2131165376;
    public static int dimenB = 2131165429;
    public static int dimenC = 2131165640;
    public static int bottomPadding = R.dimen.bottomPadding;
    public static int settingsPopupWidth = R.dimen.settingsPopupWidth;
}
