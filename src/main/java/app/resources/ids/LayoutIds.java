/*
 * Exposes a single layout resource ID as a public, reassignable static int.
 */
package app.resources.ids;

public abstract class LayoutIds {
    public static int layoutA = 2131427383;
}
