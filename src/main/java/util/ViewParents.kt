/*
 * A Kotlin extension form of ViewKt.removeChildFromParent that passes this parent and the view
 * straight through.
 */
package util

import android.view.View
import android.view.ViewParent
import app.util.ViewKt

fun ViewParent.removeChildFromParent(view: View?) = ViewKt.removeChildFromParent(this, view)
