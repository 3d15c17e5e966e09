/*
 * Tracks each touch gesture on a WebView and publishes through a StateFlow whether the current
 * move is a horizontal swipe. A DOWN records the start point and resets the state, each MOVE tests
 * the offset from that point against an angle and a distance threshold, and UP or CANCEL reset the
 * state again. Events other than CANCEL still reach the WebView's own handling.
 */
package com.ixlator.wla.android.video.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class CustomWebView extends WebView {
	private float downX;
	private float downY;

	/**
	 * Starts at NO_SWIPE, so collectors see no swipe before the first touch.
	 */
	private final MutableStateFlow swipeStateFlow = StateFlowKt.MutableStateFlow(SwipeState.NO_SWIPE);
	private final StateFlow swipeState;
	private float upX;

	public enum SwipeState {
		NO_SWIPE,  HORIZONTAL_SWIPE
	}

	// Default-arguments constructor: bits 2 and 4 of mask select the defaults for attributeSet and defStyleAttr.
	public CustomWebView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
		this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
	}

	public final StateFlow getSwipeState() {
		return this.swipeState;
	}

	// Reports a horizontal swipe while the finger moves more than 22.5 degrees off the vertical.
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		Integer action = e != null ? Integer.valueOf(e.getAction()) : null;
		if (action != null && action.intValue() == MotionEvent.ACTION_DOWN) {
			this.downX = e.getX();
			this.downY = e.getY();
			this.swipeStateFlow.setValue(SwipeState.NO_SWIPE);
			return super.onTouchEvent(e);
		}
		if (action != null && action.intValue() == MotionEvent.ACTION_MOVE) {
			float x = e.getX();
			float y = e.getY();
			float deltaX = Math.abs(x - this.downX);
			// atan2 of the horizontal over the vertical offset gives the angle from vertical, and
			// the constant is pi/8. Example: a move from (0,0) to (10,20) gives an angle of 0.46
			// and deltaX of 10, so the state becomes HORIZONTAL_SWIPE. A move to (4,1) fails
			// because deltaX of 4 does not exceed the 5-pixel minimum.
			if (((float) Math.atan2(deltaX, Math.abs(y - this.downY))) > 0.39269908169872414 && deltaX > 5.0F) {
				this.swipeStateFlow.setValue(SwipeState.HORIZONTAL_SWIPE);
			} else {
				this.swipeStateFlow.setValue(SwipeState.NO_SWIPE);
			}
			return super.onTouchEvent(e);
		}
		if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
			this.upX = e.getX();
			this.swipeStateFlow.setValue(SwipeState.NO_SWIPE);
			return super.onTouchEvent(e);
		}
		// CANCEL resets the swipe state and is reported as handled without reaching the WebView.
		if (action != null && action.intValue() == MotionEvent.ACTION_CANCEL) {
			this.swipeStateFlow.setValue(SwipeState.NO_SWIPE);
			return true;
		}
		return super.onTouchEvent(e);
	}

	public CustomWebView(Context context, AttributeSet attributeSet) {
		this(context, attributeSet, 0);
	}

	public CustomWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		// Exposes the mutable flow under its read-only type, so callers can observe the state but
		// not set it.
		this.swipeState = this.swipeStateFlow;
	}
}
