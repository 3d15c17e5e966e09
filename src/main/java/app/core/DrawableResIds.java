/*
 * Drawable references held as public static ints: eighteen fixed literals, drawableA to drawableR,
 * then fields copied from R.drawable. The fields are non-final, so any code can reassign them and
 * every later reader sees the new value.
 */
package app.core;

public abstract class DrawableResIds {
    /**
     * These numbers are written out, so they do not change when R is regenerated, unlike the
     * R.drawable fields further down.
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
    /**
     * The R-based fields map camelCase names to the snake_case resource names; backButtonIcon and
     * backIcon refer to two separate drawables.
     */
    public static int backButtonIcon = R.drawable.back_button_icon;
    public static int backIcon = R.drawable.back_icon;
    public static int cellularDataDialogIcon = R.drawable.cellular_data_dialog_icon;
    public static int collapsedIcon = R.drawable.collapsed_icon;
    public static int downloadNotificationIcon = R.drawable.download_notification_icon;
    public static int downloadsEmptyIcon = R.drawable.downloads_empty_icon;
    public static int expandedIcon = R.drawable.expanded_icon;
    /**
     * The ic_ fields keep the resource's own snake_case name instead of a camelCase one.
     */
    public static int ic_failed = R.drawable.ic_failed;
    public static int ic_more = R.drawable.ic_more;
    public static int ic_notification = R.drawable.ic_notification;
    public static int ic_pause = R.drawable.ic_pause;
    public static int ic_play = R.drawable.ic_play;
    public static int offlineContentIcon = R.drawable.offline_content_icon;
    public static int subtitlesOffIcon = R.drawable.subtitles_off_icon;
    public static int subtitlesOnIcon = R.drawable.subtitles_on_icon;
    public static int thumbnailPlaceholder = R.drawable.thumbnail_placeholder;
}
