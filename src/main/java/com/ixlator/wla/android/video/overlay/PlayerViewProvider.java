package com.ixlator.wla.android.video.overlay;

import com.ixlator.wla.android.video.views.CustomStyledPlayerControlView;
import com.google.android.exoplayer2.ui.E_2;

/**
 * Supplies the control view and time bar of a player.
 */
public interface PlayerViewProvider {
	CustomStyledPlayerControlView getPlayerControlView2();

	E_2 getTimeBarView();
}
