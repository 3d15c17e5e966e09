/*
 * View id references held as public static ints. The first block is fixed literals. The rest copy
 * values from the app's R.id, from the ExoPlayer UI library's R.id for player parts, and in one
 * case from R.drawable. No field is final, so any code can reassign one and every later reader
 * sees the new value.
 */
package app.core;

public abstract class WidgetResIds {
    /**
     * These literals are written out, so they keep their values when R is regenerated, unlike the
     * R-based fields further down.
     */
    public static int widgetA = 2131362109;
    public static int widgetB = 2131362110;
    public static int widgetC = 2131362111;
    public static int widgetD = 2131362113;
    public static int widgetE = 2131362114;
    public static int widgetF = 2131362179;
    public static int widgetG = 2131362195;
    public static int widgetH = 2131362219;
    public static int widgetI = 2131362220;
    public static int widgetJ = 2131362222;
    public static int widgetK = 2131362228;
    public static int widgetL = 2131362229;
    public static int widgetM = 2131362230;
    public static int widgetN = 2131362231;
    public static int widgetO = 2131362232;
    public static int widgetP = 2131362233;
    public static int widgetQ = 2131362339;
    public static int widgetR = 2131362349;
    public static int widgetS = 2131362367;
    public static int widgetT = 2131362373;
    public static int widgetU = 2131362381;
    public static int widgetV = 2131362463;
    public static int widgetW = 2131362533;
    public static int widgetX = 2131362535;
    public static int widgetY = 2131362545;
    public static int widgetZ = 2131362546;
    /**
     * The value of widgetLowerA0 is one more than that of widgetZ. The widgetLowerA to
     * widgetLowerZ run that follows holds smaller values.
     */
    public static int widgetLowerA0 = 2131362547;
    public static int widgetLowerA = 2131361887;
    public static int widgetLowerB = 2131361908;
    public static int widgetLowerC = 2131361969;
    public static int widgetLowerD = 2131361970;
    public static int widgetLowerE = 2131362013;
    public static int widgetLowerF = 2131362014;
    public static int widgetLowerG = 2131362015;
    public static int widgetLowerH = 2131362016;
    public static int widgetLowerI = 2131362017;
    public static int widgetLowerJ = 2131362018;
    public static int widgetLowerK = 2131362035;
    public static int widgetLowerL = 2131362036;
    public static int widgetLowerM = 2131362037;
    public static int widgetLowerN = 2131362038;
    public static int widgetLowerO = 2131362039;
    public static int widgetLowerP = 2131362040;
    public static int widgetLowerQ = 2131362061;
    public static int widgetLowerR = 2131362065;
    public static int widgetLowerS = 2131362067;
    public static int widgetLowerT = 2131362068;
    public static int widgetLowerU = 2131362069;
    public static int widgetLowerV = 2131362078;
    public static int widgetLowerW = 2131362093;
    public static int widgetLowerX = 2131362095;
    public static int widgetLowerY = 2131362100;
    public static int widgetLowerZ = 2131362106;
    /**
     * From here on each field copies a value from an R class; most names match their id, apart
     * from the ExoPlayer-based entries and fullScreenButton.
     */
    public static int aspectRatioLayout = R.id.aspectRatioLayout;
    public static int audioPlayerView = R.id.audioPlayerView;
    public static int backButton = R.id.backButton;
    public static int bottomComposeView = R.id.bottomComposeView;
    public static int castButton = R.id.castButton;
    public static int closeButton = R.id.closeButton;
    public static int constraintLayout = R.id.constraintLayout;
    /**
     * contentFrame is read from the ExoPlayer UI library's R class under the library's
     * exo_content_frame name, not from the app's R.
     */
    public static int contentFrame = com.google.android.exoplayer2.ui.R.id.exo_content_frame;
    public static int contentLayout = R.id.contentLayout;
    /**
     * controlView and playerControlView both take exo_controller from the library's R class, so
     * they hold the same value unless one is reassigned.
     */
    public static int controlView = com.google.android.exoplayer2.ui.R.id.exo_controller;
    public static int coordinatorComposeView = R.id.coordinatorComposeView;
    public static int customWebView = R.id.customWebView;
    public static int doubleTapOverlay = R.id.doubleTapOverlay;
    public static int doubleTapPlayerView = R.id.doubleTapPlayerView;
    public static int download = R.id.download;
    public static int endOverlayComposeView = R.id.endOverlayComposeView;
    public static int firstText = R.id.firstText;
    /**
     * fullScreenButton reads exo_fullscreen through the app's own R class, unlike the entries that
     * go through the library's R.
     */
    public static int fullScreenButton = R.id.exo_fullscreen;
    public static int iconButton = R.id.iconButton;
    public static int imageButton = R.id.imageButton;
    public static int imageView = R.id.imageView;
    public static int mediaContainer = R.id.mediaContainer;
    public static int mediaRouteButton = R.id.mediaRouteButton;
    public static int miniProgressBar = R.id.miniProgressBar;
    public static int overlayComposeView = R.id.overlayComposeView;
    public static int overlayContainer = R.id.overlayContainer;
    public static int overlayFrameLayout = R.id.overlayFrameLayout;
    public static int playbackSpeed = R.id.playbackSpeed;
    public static int playerControlView = com.google.android.exoplayer2.ui.R.id.exo_controller;
    public static int playerFrameLayout = R.id.playerFrameLayout;
    public static int playerOverlay = R.id.playerOverlay;
    public static int playerProgressBar = R.id.playerProgressBar;
    public static int progressBar = R.id.progressBar;
    public static int receiverName = R.id.receiverName;
    public static int regularTextView = R.id.regularTextView;
    public static int relativeLayout = R.id.relativeLayout;
    public static int secondText = R.id.secondText;
    public static int settingsButton = R.id.settingsButton;
    /**
     * This singleText is a view id; LayoutResIds has its own singleText for the layout of the same
     * name.
     */
    public static int singleText = R.id.singleText;
    public static int subtitleButton = R.id.subtitleButton;
    public static int swipeRefreshLayout = R.id.swipeRefreshLayout;
    public static int thumbnail = R.id.thumbnail;
    public static int thumbnailBlurred = R.id.thumbnailBlurred;
    public static int thumbnailRounded = R.id.thumbnailRounded;
    public static int timeBar = R.id.timeBar;
    public static int timeDuration = R.id.timeDuration;
    public static int timePosition = R.id.timePosition;
    public static int timeProgress = R.id.timeProgress;
    public static int topComposeView = R.id.topComposeView;
    public static int videoEndOverlayView = R.id.videoEndOverlayView;
    public static int videoPlayer = R.id.videoPlayer;
    public static int view = R.id.view;
    public static int webComposeView = R.id.webComposeView;
    public static int webRefresh = R.id.webRefresh;
    public static int webView = R.id.webView;
    /**
     * settingsPopupStyle is the only field in this class that reads from R.drawable.
     */
    public static int settingsPopupStyle = R.drawable.settings_popup_style;
}
