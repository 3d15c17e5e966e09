/*
 * Exposes ten dimension resource IDs as public, reassignable static ints.
 */
package app.resources.ids;

/**
 * Only static members live here, and the class is abstract, so it cannot be instantiated directly;
 * callers read DimenIds.dimenX.
 */
public abstract class DimenIds {
    public static int dimenA = 2131165319;
    public static int dimenB = 2131165320;
    public static int dimenC = 2131165855;
    public static int dimenD = 2131165858;
    public static int dimenE = 2131165861;
    public static int dimenF = 2131165863;
    public static int dimenG = 2131165864;
    public static int dimenH = 2131165865;
    public static int dimenI = 2131165866;
    public static int dimenJ = 2131165867;
}
