package com.ixlator.wla.android.video.overlay;

import wd.e_2;
import wd.g_2;

/**
 * Built once at construction, so controllers passed later are never picked up.
 */
public final class PlaybackStateCombiner {
	private final e_2 combined;

	// Merges the flows of the audio and the video player controllers.
	public PlaybackStateCombiner(AudioOverlayBinder audioPlayerViewController, DoubleTapOverlayController videoPlayerViewController) {
		this.combined = g_2.I(audioPlayerViewController.getPositionFlow(), videoPlayerViewController.getPositionFlow());
	}

	public final e_2 getCombined() {
		return this.combined;
	}
}
