/*
 * Emoji picking for web view inputs. OverlayViewModel holds whether a focused input wants the
 * picker. EmojiPicker shows a row of fixed emoji while that is true, and each tap reports an
 * EmojiClickedEvent to the caller.
 */
package com.ixlator.wla.android.emoji.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** An emoji the user picked: plain text, or a custom emoji inserted by script. */
sealed interface EmojiClickedEvent {
    data class Text(val text: String) : EmojiClickedEvent

    data class Js(val name: String, val imageUrl: String) : EmojiClickedEvent {
        /**
         * Example: name smile and imageUrl u give an img tag whose src is u and whose alt is
         * :smile:.
         */
        val html: String get() = "<img src=\"$imageUrl\" alt=\":$name:\">"
    }
}

/** Shows the emoji picker while an emoji-capable input of a web view has focus. */
class OverlayViewModel : ViewModel() {
    private val visible = MutableStateFlow(false)
    val isVisible: StateFlow<Boolean> = visible

    fun onWebViewFocusChanged(hasFocus: Boolean) {
        // StateFlow skips values equal to the current one, so repeated focus reports with the same
        // flag do not recompose the picker.
        visible.value = hasFocus
    }
}

/**
 * A fixed list of twelve strings, shown in this order.
 */
private val emojis = listOf(
    "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0D", "\uD83D\uDE2E", "\uD83D\uDE22", "\uD83D\uDE21",
    "\uD83D\uDC4D", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDD25", "\uD83C\uDF89", "\u2764\uFE0F",
)

@Composable
fun EmojiPicker(viewModel: OverlayViewModel, onEmojiClicked: (EmojiClickedEvent) -> Unit) {
    val isVisible by viewModel.isVisible.collectAsState()
    // Nothing is composed while hidden; collectAsState recomposes this function when the flag
    // flips.
    if (!isVisible) return
    LazyRow(Modifier.fillMaxWidth()) {
        // Each tap sends a Text event holding the tapped string. This picker never sends Js
        // events.
        items(emojis) { emoji ->
            Text(
                emoji,
                Modifier.clickable { onEmojiClicked(EmojiClickedEvent.Text(emoji)) }.padding(8.dp),
                fontSize = 24.sp,
            )
        }
    }
}
