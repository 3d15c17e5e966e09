/*
 * Extends the ExoPlayer styled player view with its own touch handling. When scaling is allowed,
 * events first go to a pinch-zoom detector. While no pinch is in progress, they go to a gesture
 * detector whose nested listener turns taps into calls on a PlayerDoubleTapListener controller. A
 * recognised double tap opens a window, kept by a main-thread timer, in which each further touch
 * down and release is reported to the controller; when the timer fires or resetDoubleTap runs, the
 * controller gets onDoubleTapEnded. The controller comes from a layout attribute id that is looked
 * up in the parent when the view is attached.
 */
package com.ixlator.wla.android.video.doubleTap

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GestureDetectorCompat
import app.cast.playback.AspectRatioHelper
import app.core.WidgetResIds
import app.video.ZoomGestureListener
import doubletap.DoubleTapStyleable
import doubletap.PlayerDoubleTapListener
import com.ixlator.wla.android.video.views.CustomStyledPlayerControlView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView

class CustomDoubleTapPlayerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : StyledPlayerView(context, attrs, defStyleAttr) {

    private var attachedController: PlayerDoubleTapListener? = null

    /**
     * The listener is built during construction, so it keeps whatever rootView returns before this
     * view has a parent; single taps confirmed outside a double-tap window call performClick on
     * that view.
     */
    private val doubleTapListener = DoubleTapGestureListener(rootView)

    private var storedDoubleTapDelay = 700L

    /**
     * Pinch gestures are handed to ZoomGestureListener together with this view, but the detector
     * only receives events while shouldAllowVideoScaling is true.
     */
    private val scaleGestureDetector: ScaleGestureDetector =
            ScaleGestureDetector(this.context, ZoomGestureListener(this, AspectRatioHelper()))
    var shouldAllowVideoScaling: Boolean = false


    /*
        The resource ID of the controller view, read from the layout attributes.
        If no controller was referenced, the resource ID will be -1.
     */
    private var controllerRefId: Int = -1

    /*
        The controller assigned to listen gesture events.
        Setting it also updates the underlying gesture listener.
        Note that this variable represents the controller that was assigned LAST.
     */
    private var controller: PlayerDoubleTapListener?
        get() = doubleTapListener.controller
        set(value) {
            doubleTapListener.controller = value
            attachedController = value
        }

    /**
     * Reads and writes the listener's timer length in milliseconds, so a new value applies the
     * next time the timer is started, not to a timeout already posted.
     */
    var doubleTapDelay: Long
        get() = doubleTapListener.delay
        set(value) {
            doubleTapListener.delay = value
            storedDoubleTapDelay = value
        }

    private fun attachController(controller: PlayerDoubleTapListener): CustomDoubleTapPlayerView {
        this.controller = controller
        return this
    }

    fun resetDoubleTap() {
        doubleTapListener.cancelDoubleTap()
    }

    /**
     * Hides the controller before turning it off; enableController restores both flags but does
     * not show it.
     */
    fun disableController() {
        hideController()
        useController = false
        controllerAutoShow = false
    }

    /**
     * Sets the double-tap state and reposts the timeout, so calling it while a window is open
     * moves the window's end back by a full delay.
     */
    fun startDoubleTapTimer() {
        doubleTapListener.startDoubleTapTimer()
    }

    fun enableController() {
        useController = true
        controllerAutoShow = true
    }

    fun showControls() = showController()

    fun hideControls() = hideController()


    /*
        If a controller resource ID was assigned when the view was inflated, the referenced
        view is looked up in the parent and attached if it is a PlayerDoubleTapListener.
        Failures are logged instead of being thrown.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // -1 means the init block found no controllerRef attribute, so nothing is looked up.
        if (controllerRefId != -1) {
            try {
                // The search covers the parent's subtree; if the parent is not a View or no view
                // has the id, the casts throw, and the catch only logs, leaving the controller
                // unset.
                val sourceFragment = (parent as View).findViewById<View?>(controllerRefId) as View
                /*
                    A view with the assigned ID was found in the parent.
                    It is only attached if it implements PlayerDoubleTapListener.
                 */
                if (sourceFragment is PlayerDoubleTapListener) {
                    attachController(sourceFragment)
                }
            } catch (exc: Exception) {
                exc.printStackTrace()
                Log.e(
                        "DoubleTapPlayerView",
                        "controllerRef is either invalid or not PlayerDoubleTapListener: " +
                                (exc.message)
                )
            }
        }
    }

    /**
     * Example: with scaling allowed, a two-finger pinch makes isInProgress true, so touches during
     * it reach neither the double-tap detector nor the default player handling, and true is
     * returned.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
//      If scaling is allowed
        if (shouldAllowVideoScaling) {
//          First process the zoom event, then handle taps only if !isInProgress
            scaleGestureDetector.onTouchEvent(event)
        }

        if (!scaleGestureDetector.isInProgress) {
            // With double-tap enabled the event is always reported as consumed, so the default
            // player view never sees it.
            if (doubleTapEnabled) {
                gestureDetector.onTouchEvent(event)
            } else {
                return super.onTouchEvent(event)
            }
        }
//        Event consumed by the scale or double-tap detector
        return true
    }

    /**
     * Although declared after onTouchEvent, it is initialised in declaration order during
     * construction, after doubleTapListener exists.
     */
    private val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(context, doubleTapListener)

    init {
        if (attrs != null) {
            // The TypedArray is recycled right after the id is read so it goes back to the system.
            val attributes = context.obtainStyledAttributes(attrs, DoubleTapStyleable.playerView, 0, 0)
            controllerRefId = attributes.getResourceId(DoubleTapStyleable.playerViewControllerRef, -1)
            attributes.recycle()
        }
    }

    /*
        Affects whether double-tap is allowed.
        If false, touch events are handled by the default player view.
     */
    var doubleTapEnabled: Boolean = true

    private class DoubleTapGestureListener(private val rootView: View) : GestureDetector.SimpleOnGestureListener() {

        companion object {
            private const val TAG = ".DTGListener"
            private var debugEnabled = true
        }

        var controller: PlayerDoubleTapListener? = null

        /**
         * True from the first recognised double tap until the runnable fires or cancelDoubleTap
         * runs; while it is set, plain taps count as further taps of the same sequence.
         */
        private var isDoubleTapping: Boolean = false

        private val handler = Handler(Looper.getMainLooper())
        /**
         * Runs when the delay passes without a restart: it closes the window and tells the
         * controller.
         */
        private val runnable = Runnable {
            if (debugEnabled) {
                Log.d(TAG, "Runnable called")
            }

            isDoubleTapping = false
            controller?.onDoubleTapEnded()
        }

        var delay = 650L


        override fun onDown(e: MotionEvent): Boolean {
            // GestureDetector calls onDown for every touch down, so inside the window each new
            // touch is forwarded with its coordinates.
            return if (isDoubleTapping) {
                controller?.onDoubleTapDown(e.x, e.y)
                true
            } else super.onDown(e)
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            return if (isDoubleTapping) {
                if (debugEnabled) {
                    Log.d(TAG, "onSingleTapUp: isDoubleTapping = true")
                }
                controller?.onDoubleTapRelease(e.x, e.y)
                true
            } else super.onSingleTapUp(e)
        }

        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
            // In a double tap the detector recognises, the second tap's release arrives here
            // instead of in onSingleTapUp, so both paths report onDoubleTapRelease.
            return if (e.actionMasked == MotionEvent.ACTION_UP && isDoubleTapping) {
                if (debugEnabled) {
                    Log.d(TAG, "onDoubleTapEvent, ACTION_UP")
                }

                controller?.onDoubleTapRelease(e.x, e.y)
                true
            } else super.onDoubleTapEvent(e)
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (debugEnabled) {
                Log.d(TAG, "onDoubleTap")
            }

            // Only the first double tap of a window starts the timer; with delay 650, double taps
            // at 0 ms and 300 ms give one onDoubleTap call and onDoubleTapEnded at 650 ms, unless
            // the timer is restarted.
            if (!isDoubleTapping) {

                isDoubleTapping = true

                startDoubleTapTimer()

                controller?.onDoubleTap(e.x, e.y)
            }
            return true
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return if (isDoubleTapping) {
                true // Consume event if triggered before double tap delay runs out.
            } else {
                if (debugEnabled) {
                    Log.d(TAG, "onSingleTapConfirmed: isDoubleTap = false")
                }
                // Outside the window, a confirmed single tap becomes a click on the captured root
                // view, and the click's result is returned.
                rootView.performClick()
            }
        }

        fun startDoubleTapTimer() {
            isDoubleTapping = true
            // Removing the pending callback first keeps at most one timeout queued, so repeated
            // calls restart the timer instead of stacking.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, delay)
        }

        fun cancelDoubleTap() {
            handler.removeCallbacks(runnable)
            isDoubleTapping = false
            // The controller is told the double tap ended even when no window was open.
            controller?.onDoubleTapEnded()
        }
    }

    /**
     * Each lookup runs once, on first access, and its result is cached, so a view that is missing
     * at that moment stays null afterwards.
     */
    val backButton by lazy { findViewById<ImageButton?>(WidgetResIds.backButton) }
    val settingsButton by lazy { findViewById<View?>(WidgetResIds.settingsButton) }
    val subtitleButton by lazy { findViewById<View?>(WidgetResIds.subtitleButton) }
    val fullScreenButton by lazy { findViewById<View?>(WidgetResIds.fullScreenButton) }

    /**
     * The !! makes the first access throw if the view is absent.
     */
    val thumbnail by lazy { findViewById<ImageView>(WidgetResIds.thumbnail)!! }

    val timeProgress by lazy { findViewById<TextView>(WidgetResIds.timeProgress)!! }
    val timeDuration by lazy { findViewById<TextView?>(WidgetResIds.timeDuration) }
    val playerControlView by lazy { findViewById<CustomStyledPlayerControlView>(WidgetResIds.playerControlView)!! }
    val timeBarView by lazy { findViewById<DefaultTimeBar>(WidgetResIds.timeBar) }
    val receiverName by lazy { findViewById<TextView>(WidgetResIds.receiverName)!! }

    val mediaRouteButton by lazy { findViewById<View>(WidgetResIds.mediaRouteButton) }

}
