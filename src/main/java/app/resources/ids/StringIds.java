/*
 * Exposes eight string resource IDs as public, reassignable static ints.
 */
package app.resources.ids;

public abstract class StringIds {
    /**
     * stringA through stringG hold consecutive values, while stringH lies well apart from them.
     */
    public static int stringA = 2131820593;
    public static int stringB = 2131820594;
    public static int stringC = 2131820595;
    public static int stringD = 2131820596;
    public static int stringE = 2131820597;
    public static int stringF = 2131820598;
    public static int stringG = 2131820599;
    public static int stringH = 2131820953;
}
