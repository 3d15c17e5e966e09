/*
 * An immutable value telling whether focused input is emoji input; equality, hash and text all
 * depend on that one flag.
 */
package app.webview;

public final class InputFocused {

    private final boolean emojiInput;

    public final boolean getEmojiInput() {
        return emojiInput;
    }

    public InputFocused(boolean emojiInput) {
        this.emojiInput = emojiInput;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InputFocused)) {
            return false;
        } else {
            return this.emojiInput == ((InputFocused)other).emojiInput;
        }
    }

    public int hashCode() {
        // Instances that are equal hold the same flag and so hash alike, which keeps this
        // consistent with equals.
        return Boolean.hashCode(this.emojiInput);
    }

    public String toString() {
        return "InputFocused(isEmojiInput=" + this.emojiInput + ")";
    }
}
