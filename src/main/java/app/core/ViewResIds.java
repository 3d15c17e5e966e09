/*
 * Holds three fixed int literals, viewA to viewC, as mutable public static fields.
 */
package app.core;

public abstract class ViewResIds {
    public static int viewA = 2131296256;
    public static int viewB = 2131296258;
    public static int viewC = 2131296259;
}
