package scripts

import com.ixlator.wla.android.emoji.ui.EmojiClickedEvent
import org.json.JSONObject

/** Scripts MainActivity runs in its web views. */
object EmojiJs {
    /** Inserts the custom emoji's image at the caret of the focused editable element. */
    fun build(event: EmojiClickedEvent.Js): String =
        "document.execCommand('insertHTML', false, ${JSONObject.quote(event.html)})"

    /** Tells the page whether a Cast device is connected. */
    fun castState(isConnected: Boolean): String =
        "document.dispatchEvent(new CustomEvent('wlaCastStateChanged', { detail: { isConnected: $isConnected } }))"
}
