/*
 * Ten fixed literals, menuA to menuJ, followed by fields copied from R.plurals.
 */
package app.core;

public abstract class MenuResIds {
    public static int menuA = 2131689472;
    public static int menuB = 2131689476;
    public static int menuC = 2131689478;
    public static int menuD = 2131689479;
    public static int menuE = 2131689480;
    public static int menuF = 2131689481;
    public static int menuG = 2131689482;
    public static int menuH = 2131689483;
    public static int menuI = 2131689484;
    public static int menuJ = 2131689485;
    /**
     * From here down the fields refer to R.plurals entries rather than menus; Android resolves a
     * plurals resource together with a count and picks the wording for that quantity.
     */
    public static int aboutMonths = R.plurals.aboutMonths;
    public static int almostYears = R.plurals.almostYears;
    public static int days = R.plurals.days;
    public static int hours = R.plurals.hours;
    public static int minutes = R.plurals.minutes;
    public static int months = R.plurals.months;
    public static int overYears = R.plurals.overYears;
    public static int years = R.plurals.years;
}
