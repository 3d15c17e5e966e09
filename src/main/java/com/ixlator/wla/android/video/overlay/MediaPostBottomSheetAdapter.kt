/*
 * Keeps a Material bottom sheet and a shared OverlayMode state flow in step in both directions.
 * Sheet states, whether from the behavior's listener or set in code, are turned into OverlayMode
 * values and written to the flow, and OverlayMode values from the flow are turned back into sheet
 * states. Slide offsets from dragging are merged with offsets pinned in code, so observers see one
 * offset stream. The loop back to the flow settles because MutableStateFlow ignores a value equal
 * to the one it holds.
 */
package com.ixlator.wla.android.video.overlay

import android.view.View
import bottomsheet.slideOffsets
import bottomsheet.stateChanges
import com.google.android.material.bottomsheet.BottomSheetBehavior
import flows.FlowCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.merge
import app.video.OverlayMode

class MediaPostBottomSheetAdapter(
    rootView: View,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Set only by setPresentationType, which must run before a collapsed, expanded or hidden state
     * reaches the init collector, or reading it throws.
     */
    private lateinit var presentationType: MutableStateFlow<OverlayMode>

    /**
     * The view's behavior must be a CustomBottomSheetBehavior, or the cast throws; the sheet
     * starts hidden.
     */
    val bottomSheetBehavior = BottomSheetBehavior.from(rootView).apply {
        this.state = BottomSheetBehavior.STATE_HIDDEN
    } as CustomBottomSheetBehavior

    /**
     * Starts as null so filterNotNull passes nothing until setSheetState runs; afterwards, states
     * set in code reach stateChanges even if the behavior's listener does not report them.
     */
    private val sheetStateFlow = MutableStateFlow<Int?>(null)
    private val stateChanges = merge(
        bottomSheetBehavior.stateChanges(),
        sheetStateFlow.filterNotNull()
    )

    /**
     * Being a StateFlow, it replays its current value, so each new collector of offsetFlow first
     * gets 0f or the last pinned offset.
     */
    private val slideOffsetFlow = MutableStateFlow(0f)
    val offsetFlow: Flow<Float> =
        merge(
            bottomSheetBehavior.slideOffsets(),
            slideOffsetFlow
        )

    // Emits true while the sheet is being dragged or settling
    val expandedState: Flow<Boolean> = ExpandedStateFlow(stateChanges)

    init {
        with(FlowCollection) {
            stateChanges.collect(
                coroutineScope = coroutineScope,
                action = {
                    val newPresentationType = when (it) {
                        // Dragging, settling and other in-between states map to null and leave the
                        // flow alone.
                        BottomSheetBehavior.STATE_COLLAPSED -> OverlayMode.MiniPlayer
                        BottomSheetBehavior.STATE_EXPANDED -> OverlayMode.FullPlayer
                        BottomSheetBehavior.STATE_HIDDEN -> OverlayMode.Hidden
                        else -> null
                    }
                    newPresentationType?.let {
                        presentationType.value = it
                    }
                }
            )
        }
    }

    /**
     * A null offset keeps the last pinned offset, so collapsing leaves the offset to the
     * behavior's own slide events.
     */
    private fun setSheetState(newState: Int, newOffset: Float?) {
        bottomSheetBehavior.state = newState
        sheetStateFlow.value = newState
        newOffset?.let {
            slideOffsetFlow.value = it
        }
    }

    fun setPresentationType(mediaPostPresentationType: MutableStateFlow<OverlayMode>) {
        this.presentationType = mediaPostPresentationType
        with(FlowCollection) {
            presentationType.collect(
                coroutineScope = coroutineScope,
                action = {
                    when (it) {
                        // Hidden pins the offset to 0 and full player to 1, so listeners of
                        // offsetFlow match the end state.
                        OverlayMode.Hidden -> setSheetState(BottomSheetBehavior.STATE_HIDDEN, 0f)
                        OverlayMode.FullPlayer -> setSheetState(BottomSheetBehavior.STATE_EXPANDED, 1f)
                        OverlayMode.MiniPlayer -> setSheetState(BottomSheetBehavior.STATE_COLLAPSED, null)
                        else -> Unit
                    }
                }
            )
        }
    }

    private class ExpandedStateFlow(
        private val upstream: Flow<Int>
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            val downstream = ExpandedStateCollector(collector)

            upstream.collect(downstream)
        }

        private class ExpandedStateCollector(
            private val downstream: FlowCollector<Boolean>
        ) : FlowCollector<Int> {

            override suspend fun emit(value: Int) {
                // Maps every state with no deduplication: settling gives true, then expanded gives
                // false.
                downstream.emit(listOf(BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING).contains(value))
            }
        }
    }
}
