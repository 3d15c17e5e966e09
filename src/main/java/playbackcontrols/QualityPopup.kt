/*
 * Shows a RecyclerView option list in a focusable popup pinned to an anchor view's bottom-right
 * corner. show() sizes the popup from the list's content, clamped to the anchor, then places it
 * from the anchor's window position.
 */
package playbackcontrols

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

internal class QualityPopup(private val anchor: View, private val widthPx: Int, @DrawableRes backgroundRes: Int) : PopupWindow(createRecyclerView(anchor.context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    private val listView: RecyclerView
        get() = contentView as RecyclerView

    /** The popup sits in the anchor's bottom-right corner. */
    private val margin = 0

    init {
        setBackgroundDrawable(ContextCompat.getDrawable(anchor.context, backgroundRes))
    }

    /**
     * Measuring with UNSPECIFIED gives the list's full content size. Width is capped by widthPx
     * and the anchor width, and height by the anchor height: for example widthPx 400, anchor 1000
     * and content 520 give width 400.
     */
    private fun updateSize() {
        listView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val maxWidth = min(widthPx, anchor.width - 2 * margin)
        width = min(listView.measuredWidth, maxWidth)
        height = min(anchor.height - 2 * margin, listView.measuredHeight)
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        listView.adapter = adapter
    }

    fun updateAdapter(adapter: RecyclerView.Adapter<*>?) = setAdapter(adapter)

    fun show() {
        updateSize()
        // Closes any open instance so the popup is shown again with the new size and position.
        dismiss()
        // Anchor 1000x600 at the window origin, popup 300x200, margin 16 gives x=684, y=384.
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val x = location[0] + anchor.width - width - margin
        val y = location[1] - height - margin + anchor.height
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }
}
