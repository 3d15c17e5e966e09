/*
 * Declares one callback that binds a post's playback details into an overlay title, given a
 * position flow, a navigation callback and a coroutine scope.
 */
package com.ixlator.wla.android.video.overlay;

import android.widget.TextView;

import app.cast.playback2.CastPlaybackViewModel;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

public interface PlaybackInfoBinder {
	void bindPlaybackInfo(TextView overlayTitle, CastPlaybackViewModel postContentBinder, Flow positionFlow, MediaPostBottomSheetAdapter videoPostItem, Function1 navigateTo, CoroutineScope scope);
}
