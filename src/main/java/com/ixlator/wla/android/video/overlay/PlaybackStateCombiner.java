package com.ixlator.wla.android.video.overlay;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Built once at construction, so controllers passed later are never picked up.
 */
public final class PlaybackStateCombiner {
	private final Flow combined;

	// Merges the flows of the audio and the video player controllers.
	public PlaybackStateCombiner(AudioOverlayBinder audioPlayerViewController, DoubleTapOverlayController videoPlayerViewController) {
		this.combined = FlowKt.merge(audioPlayerViewController.getPositionFlow(), videoPlayerViewController.getPositionFlow());
	}

	public final Flow getCombined() {
		return this.combined;
	}
}
