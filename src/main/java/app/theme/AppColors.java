/*
 * Holds seven color values as longs, as built by AppColorsHolder through Compose's Color
 * functions, and exposes them through direct getters plus alias getters that map several role
 * names onto the same few fields. Instances are immutable, so an alias always agrees with its
 * source field. equals and hashCode work over the seven raw longs, and the alias getters add no
 * state and play no part in comparison.
 */
package app.theme;

import app.common.ui.ComposeInterop;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppColors {
    private final long primary;
    private final long onPrimary;
    private final long background;
    private final long onBackground;
    /**
     * AppColorsHolder fills this from the configured shadow color. This class applies no alpha
     * itself; the value is stored as it was parsed. getOutline and getMuted return it.
     */
    private final long onBackgroundAlpha20Percent;
    private final long error;
    /**
     * This field is computed rather than configured. AppColorsHolder blends the text color into
     * the surface color to get it, so it is the only field built from two other colors.
     */
    private final long inputBackground;

    /**
     * Kept private so that outside code goes through the public overload below. It only assigns
     * the values and performs no checks on them.
     */
    private AppColors(long primary, long onPrimary, long background, long onBackground, long onBackgroundAlpha20Percent, long error, long inputBackground) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.background = background;
        this.onBackground = onBackground;
        this.onBackgroundAlpha20Percent = onBackgroundAlpha20Percent;
        this.error = error;
        this.inputBackground = inputBackground;
    }

    // Der letzte Parameter ist nur ein Marker und wird nicht verwendet.
    public AppColors(long primary, long onPrimary, long background, long onBackground, long onBackgroundAlpha20Percent, long error, long inputBackground, DefaultConstructorMarker marker) {
        // Delegates the values unchanged. AppColorsHolder passes null for the marker.
        this(primary, onPrimary, background, onBackground, onBackgroundAlpha20Percent, error, inputBackground);
    }

    // Getter
    public final long getPrimary() {
        return this.primary;
    }

    public final long getOnPrimary() {
        return this.onPrimary;
    }

    public final long getBackground() {
        return this.background;
    }

    public final long getOnBackground() {
        return this.onBackground;
    }

    public final long getOnBackgroundAlpha20Percent() {
        return this.onBackgroundAlpha20Percent;
    }

    public final long getError() {
        return this.error;
    }

    public final long getInputBackground() {
        return this.inputBackground;
    }

    /**
     * getText, getForeground, getTextPrimary, getTextColor, getContent, getOnSurface and getIcon
     * all return onBackground. Changing that one field recolors every one of those roles at once.
     */
    public final long getText() {
        return this.onBackground;
    }

    public final long getForeground() {
        return this.onBackground;
    }

    public final long getTextPrimary() {
        return this.onBackground;
    }

    public final long getTextColor() {
        return this.onBackground;
    }

    public final long getContent() {
        return this.onBackground;
    }

    public final long getOnSurface() {
        return this.onBackground;
    }

    public final long getIcon() {
        return this.onBackground;
    }

    /**
     * getSurface and getSheetColor both read background. AppColorsHolder fills that field from the
     * configured surface color, not from the configured background color.
     */
    public final long getSurface() {
        return this.background;
    }

    public final long getSheetColor() {
        return this.background;
    }

    /**
     * Alias of primary. In the same way, getOnAccent returns onPrimary.
     */
    public final long getAccentStrong() {
        return this.primary;
    }

    public final long getOnAccent() {
        return this.onPrimary;
    }

    /**
     * getOutline and getMuted both return the shadow-derived field.
     */
    public final long getOutline() {
        return this.onBackgroundAlpha20Percent;
    }

    public final long getMuted() {
        return this.onBackgroundAlpha20Percent;
    }

    /**
     * Formats each color through ComposeInterop.colorToString instead of printing the raw long, in
     * field declaration order.
     */
    public String toString() {
        String primaryText = ComposeInterop.colorToString(this.primary);
        String onPrimaryText = ComposeInterop.colorToString(this.onPrimary);
        String backgroundText = ComposeInterop.colorToString(this.background);
        String onBackgroundText = ComposeInterop.colorToString(this.onBackground);
        String onBackgroundAlpha20PercentText = ComposeInterop.colorToString(this.onBackgroundAlpha20Percent);
        String errorText = ComposeInterop.colorToString(this.error);
        String inputBackgroundText = ComposeInterop.colorToString(this.inputBackground);
        return "AppColors(primary=" + primaryText + ", onPrimary=" + onPrimaryText +
                ", background=" + backgroundText + ", onBackground=" + onBackgroundText +
                ", onBackgroundAlpha20Percent=" + onBackgroundAlpha20PercentText + ", error=" + errorText +
                ", inputBackground=" + inputBackgroundText + ")";
    }

    public int hashCode() {
        // Uses the standard multiply-by-31 chain over the seven fields in declaration order.
        // Because equals compares the same seven longs, equal palettes always hash equal.
        return (((((Long.hashCode(this.primary) * 31 +
                Long.hashCode(this.onPrimary)) * 31 +
                Long.hashCode(this.background)) * 31 +
                Long.hashCode(this.onBackground)) * 31 +
                Long.hashCode(this.onBackgroundAlpha20Percent)) * 31 +
                Long.hashCode(this.error)) * 31 +
                Long.hashCode(this.inputBackground);
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;

        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof AppColors)) {
            return false;
        } else {
            AppColors that = (AppColors) other;
            // Compares the fields one at a time and returns at the first mismatch.
            if (this.primary != that.primary)
                return false;
            if (this.onPrimary != that.onPrimary)
                return false;
            if (this.background != that.background)
                return false;
            if (this.onBackground != that.onBackground)
                return false;
            if (this.onBackgroundAlpha20Percent != that.onBackgroundAlpha20Percent)
                return false;
            if (this.error != that.error)
                return false;
            if (this.inputBackground != that.inputBackground)
                return false;

            return true;
        }
    }
}
