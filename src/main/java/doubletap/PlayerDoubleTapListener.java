package doubletap;

/**
 * Receives the double-tap gestures that CustomDoubleTapPlayerView detects, with the tap position.
 */
public interface PlayerDoubleTapListener {
    void onDoubleTap(float posX, float posY);

    void onDoubleTapDown(float posX, float posY);

    void onDoubleTapRelease(float posX, float posY);

    void onDoubleTapEnded();
}
