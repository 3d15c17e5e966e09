/*
 * Provides button text styles and paddings taken from AppTheme for use in Composables. getStyles
 * must run during composition because it reads the theme's typography through the composer. It
 * builds a fresh ButtonStyles holding three sizes on each call. ButtonStyles is an immutable
 * holder with value equality.
 */
package app.common.ui;

import androidx.compose.ui.unit.DpKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.theme.AppTheme;

public final class StyledButtonDefaults {
    /**
     * One shared instance, reachable under both names.
     */
    public static final StyledButtonDefaults Instance = new StyledButtonDefaults();
    public static final StyledButtonDefaults INSTANCE = Instance;

    private StyledButtonDefaults() {
    }

    /**
     * Each call allocates new objects, so callers comparing results should use equals rather than
     * identity.
     */
    public final ButtonStyles getStyles(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1254472430, changed, -1, "com.example.wla.android.common.ui.StyledButtonDefaults.<get-styles> (Buttons.kt:102)");
        }

        // Big and medium both use Body16Bold and differ only in the second padding value, 16
        // versus 12 dp. Small uses Body14SemiBold with 16 and 8 dp.
        ButtonStyles buttonStyles = new ButtonStyles(
                new ButtonStyle(
                        AppTheme.INSTANCE.getTypography(composer, 6).getBody16Bold(),
                        ComposeInterop.paddingValues(
                                DpKt.getDp(24),
                                DpKt.getDp(16)
                        )),
                new ButtonStyle(
                        AppTheme.INSTANCE.getTypography(composer, 6).getBody16Bold(),
                        ComposeInterop.paddingValues(
                                DpKt.getDp(24),
                                DpKt.getDp(12)
                        )),
                new ButtonStyle(
                        AppTheme.INSTANCE.getTypography(composer, 6).getBody14SemiBold(),
                        ComposeInterop.paddingValues(DpKt.getDp(16), DpKt.getDp(8))
                )
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        return buttonStyles;
    }

    /**
     * Holds three non-null styles; the constructor throws on null, which lets hashCode call each
     * field without a null check.
     */
    public static final class ButtonStyles {
        private final ButtonStyle big;
        private final ButtonStyle medium;
        private final ButtonStyle small;

        public ButtonStyles(ButtonStyle big, ButtonStyle medium, ButtonStyle small) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(big, "big");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(medium, "medium");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(small, "small");

            this.big = big;
            this.medium = medium;
            this.small = small;
        }

        public final ButtonStyle getBig() {
            return big;
        }

        public final ButtonStyle getMedium() {
            return medium;
        }

        public final ButtonStyle getSmall() {
            return small;
        }

        /**
         * getPrimary and getStandard return the same objects as getBig and getMedium, so each pair
         * of names refers to one style.
         */
        public final ButtonStyle getPrimary() {
            return big;
        }

        public final ButtonStyle getStandard() {
            return medium;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ButtonStyles)) {
                return false;
            }

            ButtonStyles that = (ButtonStyles) other;

            if (!kotlin.jvm.internal.Intrinsics.areEqual(big, that.big)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(medium, that.medium)) {
                return false;
            }
            if (!kotlin.jvm.internal.Intrinsics.areEqual(small, that.small)) {
                return false;
            }

            return true;
        }

        /**
         * Combines the fields with multiplier 31 in big, medium, small order, matching the three
         * fields equals compares.
         */
        public int hashCode() {
            return (((big.hashCode() * 31) + medium.hashCode()) * 31) + small.hashCode();
        }

        public String toString() {
            return "ButtonStyles(big=" + big + ", medium=" + medium + ", small=" + small + ')';
        }
    }
}
