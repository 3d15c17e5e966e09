/*
 * Maps a width/height ratio, plus a separate video ratio when width/height lies between 0.75 and
 * 2.5555556, to one of two layout codes, 1 or 2.
 */
package app.cast.playback;

import kotlin.NoWhenBranchMatchedException;

public final class AspectRatioHelper {

    public static final Companion INSTANCE = new Companion(null);

    private final boolean isWithinRatioRange(float width, float height) {
        float ratio = width / height;
        return 0.75f <= ratio && ratio <= 2.5555556f;
    }

    private final boolean isWideScreen(float width, float height) {
        // Only ratios strictly above 1.7777778 count as wide; an exact match compares as 0 and so
        // is not wide.
        return (width / height > 1.7777778f ? 1 : (width / height == 1.7777778f ? 0 : -1)) > 0;
    }

    public final int getLayoutMode(float f, float f2) {
        return isWideScreen(f, f2) ? 1 : 2;
    }

    /**
     * Outside the range only the width/height ratio decides; inside it, the result flips with
     * videoRatio. Example: 1000 by 1000 (ratio 1.0, not wide) gives 1 for videoRatio 1.5 and 2 for
     * videoRatio 0.8.
     */
    public final int chooseLayout(float videoRatio, float width, float height) {
        if (!isWithinRatioRange(width, height)) {
            return getLayoutMode(width, height);
        }
        boolean wideScreen = isWideScreen(width, height);
        if (wideScreen) {
            if (videoRatio > 1.0f) {
                return 2;
            }
        } else {
            if (wideScreen) {
                throw new NoWhenBranchMatchedException();
            }
            if (!(videoRatio > 1.0f)) {
                return 2;
            }
        }
        return 1;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
