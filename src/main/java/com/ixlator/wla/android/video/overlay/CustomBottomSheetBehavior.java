package com.ixlator.wla.android.video.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behavior that lets one listener observe touches on the sheet.
 */
public final class CustomBottomSheetBehavior extends BottomSheetBehavior<ConstraintLayout> {
	private TouchListener touchListener;

	public interface TouchListener {
		void onTouch(MotionEvent event);
	}

	public CustomBottomSheetBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Passes every touch to the listener before the default handling.
	@Override
	public boolean onTouchEvent(CoordinatorLayout parent, ConstraintLayout child, MotionEvent event) {
		TouchListener touchListener = this.touchListener;
		if (touchListener != null) {
			touchListener.onTouch(event);
		}
		// The listener only observes; the return value always comes from the default handling.
		return super.onTouchEvent(parent, child, event);
	}

	/**
	 * Null stops forwarding.
	 */
	public final void setTouchListener(TouchListener listener) {
		this.touchListener = listener;
	}

	/**
	 * A sheet that cannot be swiped keeps its state until code changes it.
	 */
	public final void setSwipeEnabled(boolean enabled) {
		setDraggable(enabled);
	}
}
