/*
 * Exposes four drawable resource IDs as public, reassignable static ints.
 */
package app.resources.ids;

public abstract class DrawableIds {
    public static int drawableA = 2131231113;
    public static int drawableB = 2131231115;
    public static int drawableC = 2131231117;
    public static int drawableD = 2131231420;
}
