package doubletap;

import app.core.R;

/**
 * The player view's styleable: its controllerRef attribute names the view that receives its
 * double taps.
 */
public abstract class DoubleTapStyleable {
    public static final int[] playerView = R.styleable.CustomDoubleTapPlayerView;
    public static final int playerViewControllerRef = R.styleable.CustomDoubleTapPlayerView_controllerRef;
}
