package com.ixlator.wla.android.video.overlay;

import android.widget.TextView;

import app.cast.playback2.CastPlaybackViewModel;

import hd.l_2;

import td.O_2;

import wd.e_2;

/**
 * Binding takes the title view, position flow and scope in one call.
 */
public interface PlaybackInfoBinder {
	void bindPlaybackInfo(TextView overlayTitle, CastPlaybackViewModel postContentBinder, e_2 positionFlow, MediaPostBottomSheetAdapter videoPostItem, l_2 navigateTo, O_2 scope);
}
