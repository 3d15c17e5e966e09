/*
 * Exposes view IDs as public static ints under letter names, so callers read ViewIds fields
 * instead of writing literals. Most fields hold literal numbers. The last four are copied from
 * app.core.R.id when the class initializes. None is final, so a write to any field changes what
 * every later reader sees, but it never alters R itself.
 */
package app.resources.ids;

import app.core.R;

public abstract class ViewIds {
    /**
     * The 26 viewUpper fields rise from viewUpperA to viewUpperZ. viewUpperA to viewUpperG are
     * consecutive and the rest are spread out, so they cannot be regenerated as a simple run.
     */
    public static int viewUpperA = 2131361833;
    public static int viewUpperB = 2131361834;
    public static int viewUpperC = 2131361835;
    public static int viewUpperD = 2131361836;
    public static int viewUpperE = 2131361837;
    public static int viewUpperF = 2131361838;
    public static int viewUpperG = 2131361839;
    public static int viewUpperH = 2131361851;
    public static int viewUpperI = 2131361853;
    public static int viewUpperJ = 2131361854;
    public static int viewUpperK = 2131361860;
    public static int viewUpperL = 2131361861;
    public static int viewUpperM = 2131361958;
    public static int viewUpperN = 2131362154;
    public static int viewUpperO = 2131362170;
    public static int viewUpperP = 2131362186;
    public static int viewUpperQ = 2131362187;
    public static int viewUpperR = 2131362346;
    public static int viewUpperS = 2131362347;
    public static int viewUpperT = 2131362385;
    public static int viewUpperU = 2131362386;
    public static int viewUpperV = 2131362466;
    public static int viewUpperW = 2131362467;
    public static int viewUpperX = 2131362468;
    public static int viewUpperY = 2131362469;
    public static int viewUpperZ = 2131362470;
    /**
     * Plain and 0-suffixed names alternate here. viewA to viewZ are 26 consecutive values ending
     * just below viewUpperA. viewA0 to viewK0 start just above viewUpperZ and climb with gaps.
     */
    public static int viewA = 2131361807;
    public static int viewA0 = 2131362471;
    public static int viewB = 2131361808;
    public static int viewB0 = 2131362472;
    public static int viewC = 2131361809;
    public static int viewC0 = 2131362473;
    public static int viewD = 2131361810;
    public static int viewD0 = 2131362474;
    public static int viewE = 2131361811;
    public static int viewE0 = 2131362476;
    public static int viewF = 2131361812;
    public static int viewF0 = 2131362477;
    public static int viewG = 2131361813;
    public static int viewG0 = 2131362478;
    public static int viewH = 2131361814;
    public static int viewH0 = 2131362483;
    public static int viewI = 2131361815;
    public static int viewI0 = 2131362484;
    public static int viewJ = 2131361816;
    public static int viewJ0 = 2131362502;
    public static int viewK = 2131361817;
    public static int viewK0 = 2131362504;
    public static int viewL = 2131361818;
    public static int viewM = 2131361819;
    public static int viewN = 2131361820;
    public static int viewO = 2131361821;
    public static int viewP = 2131361822;
    public static int viewQ = 2131361823;
    public static int viewR = 2131361824;
    public static int viewS = 2131361825;
    public static int viewT = 2131361826;
    public static int viewU = 2131361827;
    public static int viewV = 2131361828;
    public static int viewW = 2131361829;
    public static int viewX = 2131361830;
    public static int viewY = 2131361831;
    public static int viewZ = 2131361832;
    /**
     * These four are not literals: each copies the matching app.core.R.id value once, when ViewIds
     * is initialized. Assigning to them later leaves R unchanged.
     */
    public static int optionSubtitle = R.id.optionSubtitle;
    public static int optionTitle = R.id.optionTitle;
    public static int selectableCheck = R.id.selectableCheck;
    public static int selectableTitle = R.id.selectableTitle;
}
