package com.ixlator.wla.android.video.overlay;

import com.ixlator.wla.android.video.views.CustomStyledPlayerControlView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies the control view and time bar of a player.
 */
public interface PlayerViewProvider {
	CustomStyledPlayerControlView getPlayerControlView();

	DefaultTimeBar getTimeBarView();

	/**
	 * The playback position, or the scrub position while the time bar is scrubbed.
	 */
	default Flow<Long> getPositionFlow() {
		return TimeBarScrubFlowKt.collectTimeBarScrubs(this);
	}

	default Flow<Long> timeBarScrubs() {
		return getPositionFlow();
	}

	default Flow<Long> timeBarScrubPositions() {
		return getPositionFlow();
	}
}
