/*
 * Exposes three raw resource IDs as public, reassignable static ints.
 */
package app.resources.ids;

public abstract class RawIds {
    public static int rawA = 2131558550;
    public static int rawB = 2131558551;
    public static int rawC = 2131558558;
}
