package app.theme;

import d0.y0_2;

import id.k_2;

/**
 * Seven color values kept as longs and never changed after construction. Equality, hashing and
 * text all go through y0_2 rather than plain long operations.
 */
public final class AppColors {
    private final long primary;
    private final long onPrimary;
    private final long background;
    private final long onBackground;
    private final long onBackgroundAlpha20Percent;
    private final long error;
    private final long inputBackground;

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
    public AppColors(long primary, long onPrimary, long background, long onBackground, long onBackgroundAlpha20Percent, long error, long inputBackground, k_2 marker) {
        // Arguments pass on in the same order as the fields. Swapping two longs still compiles but
        // swaps the colors.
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

    public String toString() {
        String primaryText = y0_2.t(this.primary);
        String onPrimaryText = y0_2.t(this.onPrimary);
        String backgroundText = y0_2.t(this.background);
        String onBackgroundText = y0_2.t(this.onBackground);
        String onBackgroundAlpha20PercentText = y0_2.t(this.onBackgroundAlpha20Percent);
        String errorText = y0_2.t(this.error);
        String inputBackgroundText = y0_2.t(this.inputBackground);
        return "AppColors(primary=" + primaryText + ", onPrimary=" + onPrimaryText +
                ", background=" + backgroundText + ", onBackground=" + onBackgroundText +
                ", onBackgroundAlpha20Percent=" + onBackgroundAlpha20PercentText + ", error=" + errorText +
                ", inputBackground=" + inputBackgroundText + ")";
    }

    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31. A field added to equals must
        // be added here too, or equal instances could hash differently.
        return (((((y0_2.s(this.primary) * 31 +
                y0_2.s(this.onPrimary)) * 31 +
                y0_2.s(this.background)) * 31 +
                y0_2.s(this.onBackground)) * 31 +
                y0_2.s(this.onBackgroundAlpha20Percent)) * 31 +
                y0_2.s(this.error)) * 31 +
                y0_2.s(this.inputBackground);
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;

        // The instanceof test also returns false for null.
        if (!(other instanceof AppColors)) {
            return false;
        } else {
            AppColors that = (AppColors) other;
            // Fields are checked in the same order as in hashCode, and the first mismatch returns
            // false.
            if (!y0_2.m(this.primary, that.primary))
                return false;
            if (!y0_2.m(this.onPrimary, that.onPrimary))
                return false;
            if (!y0_2.m(this.background, that.background))
                return false;
            if (!y0_2.m(this.onBackground, that.onBackground))
                return false;
            if (!y0_2.m(this.onBackgroundAlpha20Percent, that.onBackgroundAlpha20Percent))
                return false;
            if (!y0_2.m(this.error, that.error))
                return false;
            if (!y0_2.m(this.inputBackground, that.inputBackground))
                return false;

            return true;
        }
    }
}
