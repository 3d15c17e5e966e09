/*
 * Function callback that sets the wrapped ExoPlayer AspectRatioFrameLayout to the aspect ratio of
 * each DownloadData's media type. It returns Unit so that Kotlin code can pass it wherever a
 * one-argument lambda is expected.
 */
package app.offline.endoverlay;

import app.offline.download.DownloadData;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class AspectRatioBinding implements Function1<DownloadData, Unit> {

    private final AspectRatioFrameLayout videoAspectRatioContainer;

    AspectRatioBinding(AspectRatioFrameLayout videoAspectRatioContainer) {
        this.videoAspectRatioContainer = videoAspectRatioContainer;
    }

    @Override
    public Unit invoke(DownloadData data) {
        // The ratio of the download's media type.
        this.videoAspectRatioContainer.setAspectRatio(data.getMediaType().getAspectRatio());
        return Unit.INSTANCE;
    }
}
