/*
 * Binds a TextView that shows the cast receiver's description on the media overlay. Text and
 * visibility follow both the player info and the media post state. The view's transparency follows
 * the bottom sheet's offset. Default bodies let any implementer use the binding as it stands.
 */
package com.ixlator.wla.android.video.overlay

import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.cast.playback2.CastPlaybackViewModel
import flows.FlowCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.media.model.MediaPostState
import app.video.OverlayMode

interface ReceiverNameBinding {

    /**
     * Starts two separate collectors in coroutineScope, so the alpha keeps changing even while the
     * view is gone; textProvider turns the raw description into the shown text and returns it
     * unchanged by default.
     */
    fun bindPlaybackInfo(
        receiverTextView: TextView,
        playerSwitcher: CastPlaybackViewModel,
        mediaPostStateFlow: Flow<MediaPostState>,
        mediaPostBottomSheetAdapter: MediaPostBottomSheetAdapter,
        textProvider: (String) -> String = { it },
        coroutineScope: CoroutineScope
    ) {
        // combine emits only after both flows have emitted once, then again on every change of
        // either.
        with(FlowCollection) {
            // Show receiver name while the full player is shown or the presentation type is changing
            combine(
                playerSwitcher.playerInfoFlow,
                mediaPostStateFlow
            ) { playerInfo, mediaPostState ->
                playerInfo.receiverDescription to mediaPostState
            }.collect(coroutineScope) { (receiverDescription, mediaPostState) ->
                updateReceiverText(
                    receiverTextView = receiverTextView,
                    receiverText = receiverDescription?.let(textProvider),
                    mediaPostPresentationType = mediaPostState.presentationType,
                    mediaPostPresentationTypeIsChanging = mediaPostState.isTypeChanging
                )
            }
            // Update receiver name transparency on sliding event
            mediaPostBottomSheetAdapter.offsetFlow.collect(coroutineScope) { offset ->
                updateReceiverAlpha(
                    receiverTextView = receiverTextView,
                    receiverTextViewAlpha = offset
                )
            }
        }
    }

    /**
     * Example: "Living room" with MiniPlayer that is not changing hides the view, and with
     * FullPlayer shows it; a null text hides it in every mode.
     */
    private fun updateReceiverText(
        receiverTextView: TextView,
        receiverText: String?,
        mediaPostPresentationType: OverlayMode,
        mediaPostPresentationTypeIsChanging: Boolean
    ) {
        if (
            receiverText != null
            && (mediaPostPresentationType == OverlayMode.FullPlayer || mediaPostPresentationTypeIsChanging)
        ) {
            receiverTextView.isVisible = true
            receiverTextView.text = receiverText
        } else {
            // Gone removes the view from layout but leaves its old text in place.
            receiverTextView.isGone = true
        }
    }

    private fun updateReceiverAlpha(
        receiverTextView: TextView,
        receiverTextViewAlpha: Float
    ) {
        // The offset is used as the alpha directly: 1 after the full player is set makes the view
        // opaque, and 0 after hiding makes it fully transparent.
        receiverTextView.alpha = receiverTextViewAlpha
    }
}
