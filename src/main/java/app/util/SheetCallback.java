/*
 * Gives bottom sheet callbacks empty default handlers, so subclasses override only the events they
 * need. Both handlers only reject a null sheet view.
 */
package app.util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

public abstract class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {
  
  @Override
  public void onSlide(View bottomSheet, float slideOffset) {
    Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
  }
  
  @Override
  public void onStateChanged(View bottomSheet, int newState) {
    Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
  }
}
