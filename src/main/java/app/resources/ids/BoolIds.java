/*
 * Exposes three boolean resource IDs as public, reassignable static ints.
 */
package app.resources.ids;

public abstract class BoolIds {
    public static int boolA = 2131099701;
    public static int boolB = 2131099702;
    public static int boolC = 2131100286;
}
