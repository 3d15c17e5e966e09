package app.core;

public abstract class StringResIds {
    /**
     * These fields are not final, so callers read them at run time and they are not inlined. Each
     * "0" field is interleaved with the plain field of the same letter, but the two are unrelated.
     * For example, stringA0 is 2131820974 and stringA is 2131820736. Never derive one from the
     * other or from field order.
     */
    public static int stringA0 = 2131820974;
    public static int stringA = 2131820736;
    public static int stringB0 = 2131820977;
    public static int stringB = 2131820737;
    public static int stringC0 = 2131820980;
    public static int stringC = 2131820739;
    public static int stringD0 = 2131820981;
    public static int stringD = 2131820743;
    public static int stringE0 = 2131820982;
    public static int stringE = 2131820744;
    public static int stringF0 = 2131820983;
    public static int stringF = 2131820750;
    public static int stringG0 = 2131820984;
    public static int stringG = 2131820751;
    public static int stringH0 = 2131820985;
    public static int stringH = 2131820752;
    public static int stringI0 = 2131820986;
    public static int stringI = 2131820782;
    public static int stringJ0 = 2131820987;
    public static int stringJ = 2131820783;
    public static int stringK0 = 2131820988;
    public static int stringK = 2131820794;
    public static int stringL0 = 2131820990;
    public static int stringL = 2131820841;
    public static int stringM0 = 2131820991;
    public static int stringM = 2131820842;
    public static int stringN0 = 2131820992;
    public static int stringN = 2131820843;
    public static int stringO0 = 2131820993;
    public static int stringO = 2131820847;
    public static int stringP0 = 2131820994;
    public static int stringP = 2131820919;
    public static int stringQ0 = 2131820995;
    public static int stringQ = 2131820921;
    public static int stringR0 = 2131820997;
    public static int stringR = 2131820922;
    public static int stringS0 = 2131820998;
    public static int stringS = 2131820923;
    public static int stringT0 = 2131820999;
    public static int stringT = 2131820924;
    /**
     * From here on the uppercase fields have no "0" partner, so the pairing above does not
     * continue.
     */
    public static int stringU = 2131820925;
    public static int stringV = 2131820931;
    public static int stringW = 2131820932;
    public static int stringX = 2131820933;
    public static int stringY = 2131820935;
    public static int stringZ = 2131820936;
    /**
     * The lowercase "0" fields continue upward from stringZ (2131820936). The plain lowercase
     * fields hold the lowest values in this class, starting at 2131820571.
     */
    public static int stringLowerA0 = 2131820937;
    public static int stringLowerA = 2131820571;
    public static int stringLowerB0 = 2131820938;
    public static int stringLowerB = 2131820575;
    public static int stringLowerC0 = 2131820941;
    public static int stringLowerC = 2131820576;
    public static int stringLowerD0 = 2131820942;
    public static int stringLowerD = 2131820577;
    public static int stringLowerE0 = 2131820943;
    public static int stringLowerE = 2131820578;
    public static int stringLowerF0 = 2131820945;
    public static int stringLowerF = 2131820579;
    public static int stringLowerG0 = 2131820947;
    public static int stringLowerG = 2131820580;
    public static int stringLowerH0 = 2131820948;
    public static int stringLowerH = 2131820581;
    public static int stringLowerI0 = 2131820949;
    public static int stringLowerI = 2131820582;
    public static int stringLowerJ0 = 2131820954;
    public static int stringLowerJ = 2131820583;
    public static int stringLowerK0 = 2131820955;
    public static int stringLowerK = 2131820584;
    public static int stringLowerL0 = 2131820959;
    public static int stringLowerL = 2131820586;
    public static int stringLowerM0 = 2131820960;
    public static int stringLowerM = 2131820587;
    public static int stringLowerN0 = 2131820961;
    public static int stringLowerN = 2131820588;
    public static int stringLowerO0 = 2131820962;
    public static int stringLowerO = 2131820589;
    public static int stringLowerP0 = 2131820963;
    public static int stringLowerP = 2131820592;
    public static int stringLowerQ0 = 2131820964;
    public static int stringLowerQ = 2131820600;
    public static int stringLowerR0 = 2131820965;
    public static int stringLowerR = 2131820674;
    public static int stringLowerS0 = 2131820966;
    public static int stringLowerS = 2131820676;
    public static int stringLowerT0 = 2131820967;
    public static int stringLowerT = 2131820678;
    public static int stringLowerU0 = 2131820968;
    public static int stringLowerU = 2131820680;
    public static int stringLowerV0 = 2131820969;
    public static int stringLowerV = 2131820681;
    public static int stringLowerW0 = 2131820970;
    public static int stringLowerW = 2131820682;
    public static int stringLowerX0 = 2131820971;
    public static int stringLowerX = 2131820683;
    public static int stringLowerY0 = 2131820972;
    public static int stringLowerY = 2131820684;
    public static int stringLowerZ0 = 2131820973;
    public static int stringLowerZ = 2131820708;
}
