/*
 * Exposes three attribute IDs as public, reassignable static ints.
 */
package app.resources.ids;

public abstract class AttrIds {
    public static int attrA = 2130968624;
    public static int attrB = 2130969203;
    public static int attrC = 2130969425;
}
