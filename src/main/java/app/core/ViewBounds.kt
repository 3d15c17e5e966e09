package app.core

import android.graphics.Rect
import android.view.View

/** Kotlin form of [ViewUtilsKt.getScreenBounds]. */
fun View.getScreenBounds(): Rect = ViewUtilsKt.getScreenBounds(this)
