/*
 * Applies track selection parameters to a selector, capping video height at 480 while the helper's
 * getLowQualityState() value is true and passing the given parameters through unchanged otherwise.
 */
package app.cast.playback;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import app.core.ConnectionStateHelper;

import kotlin.jvm.internal.Intrinsics;

public final class QualityLimiter {
    public static final Companion INSTANCE = new Companion(null);
    public static final int $stable = 8;
    private final ConnectionStateHelper connectionStateHelper;

    public QualityLimiter(ConnectionStateHelper connectionStateHelper) {
        Intrinsics.checkNotNullParameter(connectionStateHelper, "connectionStateHelper");
        this.connectionStateHelper = connectionStateHelper;
    }

    // While the connection state is true, the parameters are limited to a maximum video size of 480
    public final void applyLimit(TrackSelector trackSelector, TrackSelectionParameters current) {
        // Null parameters leave the selector as it is, so no cap is set and no earlier one is
        // removed.
        if (current == null) {
            return;
        }
        // The state is read once per call, so a change takes effect only on the next applyLimit.
        if (!((Boolean) this.connectionStateHelper.getLowQualityState().getValue()).booleanValue()) {
            if (trackSelector != null) {
                trackSelector.setParameters(current);
                return;
            }
            return;
        }
        // Width stays unbounded at Integer.MAX_VALUE and only height is capped: a 1280x720 track
        // is over the limit, while an 854x480 one is not.
        TrackSelectionParameters params = current.buildUpon().setMaxVideoSize(Integer.MAX_VALUE, 480).build();
        Intrinsics.checkNotNullExpressionValue(params, "build(...)");
        if (trackSelector != null) {
            trackSelector.setParameters(params);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
