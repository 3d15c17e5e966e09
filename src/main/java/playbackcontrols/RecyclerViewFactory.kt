/*
 * Creates the RecyclerView used as a popup's content, inflated from a layout without a parent and
 * given a vertical linear layout manager.
 */
package playbackcontrols

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.R

@SuppressLint("InflateParams")
internal fun createRecyclerView(context: Context): RecyclerView {
    return (LayoutInflater.from(context).inflate(R.layout.popup_option_list, null) as RecyclerView).apply {
        layoutManager = LinearLayoutManager(context)
    }
}
