package app.core;

public abstract class DrawableResIds {
    /**
     * These fields are not final, so callers read them at run time and they are not inlined. The
     * values rise in field order, but each ID stands alone. Adjacent IDs such as 2131230899 and
     * 2131230900 imply nothing about each other.
     */
    public static int drawableA = 2131230899;
    public static int drawableB = 2131230900;
    public static int drawableC = 2131230901;
    public static int drawableD = 2131231108;
    public static int drawableE = 2131231109;
    public static int drawableF = 2131231112;
    public static int drawableG = 2131231130;
    public static int drawableH = 2131231133;
    public static int drawableI = 2131231134;
    public static int drawableJ = 2131231135;
    public static int drawableK = 2131231136;
    public static int drawableL = 2131231185;
    public static int drawableM = 2131231186;
    public static int drawableN = 2131231322;
    public static int drawableO = 2131231330;
    public static int drawableP = 2131231331;
    public static int drawableQ = 2131231332;
    public static int drawableR = 2131231333;
}
