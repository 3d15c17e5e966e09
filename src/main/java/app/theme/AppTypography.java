/*
 * Builds and holds the app's thirteen text styles. Each style pairs a Compose TextStyle with a
 * baseline-padding Modifier and an uppercase flag read from AppConfig. Callers either pass all
 * thirteen styles or use the mask constructor, which fills each flagged slot through the static
 * factory. The factory looks fonts up by name in the shared static FontRegistry, so an
 * unregistered configured font name makes construction fail. Heading slots get
 * TypographyStyle.TextStyle built with the heading font, and body and caps slots get
 * TypographyStyle.CapsStyle built with the body font. Several getters expose the same fields under
 * role names, and equals, hashCode and toString cover all thirteen fields.
 */
package app.theme;

import app.core.AppConfig;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.text.TextStyle;

import app.common.ui.BaselinePaddingKt;

import app.common.ui.ComposeInterop;
import androidx.compose.ui.unit.TextUnitKt;

public final class AppTypography {
    /**
     * Shared factory that the mask constructor uses for every default. It is created before
     * fontRegistry, but its constructor reads nothing, so the registry is first needed only when a
     * style is built.
     */
    public static final TypographyFactory factory = new TypographyFactory(null);
    /**
     * One registry shared by every AppTypography. The factory fetches it through getFontRegistry
     * on each build rather than caching a FontFamily.
     */
    private static final FontRegistry fontRegistry = new FontRegistry();
    /**
     * The thirteen style slots are set only in the constructor and are never null afterwards, so
     * an instance never changes which styles it holds.
     */
    private final TypographyStyle heading32;
    private final TypographyStyle heading24;
    private final TypographyStyle heading20;
    private final TypographyStyle heading16;
    private final TypographyStyle body20;
    private final TypographyStyle body20bold;
    private final TypographyStyle body16;
    private final TypographyStyle body16Bold;
    private final TypographyStyle body14;
    private final TypographyStyle body14SemiBold;
    private final TypographyStyle body12;
    private final TypographyStyle caps12;
    private final TypographyStyle caps11;

    /**
     * Rejects a null for any slot before storing anything, which is why every getter can return
     * its field without a check.
     */
    public AppTypography(TypographyStyle heading32, TypographyStyle heading24, TypographyStyle heading20, TypographyStyle heading16, TypographyStyle body20, TypographyStyle body20bold, TypographyStyle body16, TypographyStyle body16Bold, TypographyStyle body14, TypographyStyle body14SemiBold, TypographyStyle body12, TypographyStyle caps12, TypographyStyle caps11) {
        Intrinsics.checkNotNullParameter(heading32, "heading32");
        Intrinsics.checkNotNullParameter(heading24, "heading24");
        Intrinsics.checkNotNullParameter(heading20, "heading20");
        Intrinsics.checkNotNullParameter(heading16, "heading16");
        Intrinsics.checkNotNullParameter(body20, "body20");
        Intrinsics.checkNotNullParameter(body20bold, "body20bold");
        Intrinsics.checkNotNullParameter(body16, "body16");
        Intrinsics.checkNotNullParameter(body16Bold, "body16Bold");
        Intrinsics.checkNotNullParameter(body14, "body14");
        Intrinsics.checkNotNullParameter(body14SemiBold, "body14SemiBold");
        Intrinsics.checkNotNullParameter(body12, "body12");
        Intrinsics.checkNotNullParameter(caps12, "caps12");
        Intrinsics.checkNotNullParameter(caps11, "caps11");
        this.heading32 = heading32;
        this.heading24 = heading24;
        this.heading20 = heading20;
        this.heading16 = heading16;
        this.body20 = body20;
        this.body20bold = body20bold;
        this.body16 = body16;
        this.body16Bold = body16Bold;
        this.body14 = body14;
        this.body14SemiBold = body14SemiBold;
        this.body12 = body12;
        this.caps12 = caps12;
        this.caps11 = caps11;
    }

    /**
     * Holds the style builders. Its constructor is private and the marker overload only delegates;
     * the static factory field holds the instance the mask constructor calls.
     */
    public static final class TypographyFactory {
        private TypographyFactory() {
        }

        /**
         * Static bridge that the mask constructor uses for the four heading slots. It forwards to
         * the private createBodyStyle on the given factory, so every result is a
         * TypographyStyle.TextStyle whose uppercase flag comes from isHeaderUppercase.
         */
        public static final TypographyStyle.TextStyle createTextStyle(AppTypography.TypographyFactory typographyFactory, FontWeight fontWeight, long fontSize, long lineHeight, float topPadding, float bottomPadding) {
            return typographyFactory.createBodyStyle(fontWeight, fontSize, lineHeight, topPadding, bottomPadding);
        }

        /**
         * Builds every body and caps default. The font comes from AppConfig's body font name, and
         * letterSpacing is passed through: the body slots pass an unspecified unit, and only
         * caps12 and caps11 pass a real spacing. The paddings become a baselinePadding modifier.
         * The result is a CapsStyle, so its uppercase flag follows isBodyUppercase at the moment
         * it is built.
         */
        private final TypographyStyle.CapsStyle createCapsStyle(long letterSpacing, FontWeight fontWeight, long fontSize, long lineHeight, float topPadding, float bottomPadding) {
            // FontRegistry throws IllegalArgumentException here when the configured body font name
            // has no entry, which aborts the whole mask constructor.
            FontFamily font = AppTypography.getFontRegistry().getFont(AppConfig.INSTANCE.getBodyFontName());
            return new TypographyStyle.CapsStyle(ComposeInterop.textStyle(fontSize, fontWeight, font, letterSpacing, lineHeight), BaselinePaddingKt.baselinePadding(androidx.compose.ui.Modifier.Companion, topPadding, bottomPadding));
        }

        public TypographyFactory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds the heading defaults with AppConfig's heading font and an unspecified letter
         * spacing, then wraps them in TypographyStyle.TextStyle. An unregistered heading font name
         * makes FontRegistry throw.
         */
        private final TypographyStyle.TextStyle createBodyStyle(FontWeight fontWeight, long fontSize, long lineHeight, float topPadding, float bottomPadding) {
            return new TypographyStyle.TextStyle(ComposeInterop.textStyle(fontSize, fontWeight, AppTypography.getFontRegistry().getFont(AppConfig.INSTANCE.getHeadingFontName()), ComposeInterop.unspecifiedTextUnit(), lineHeight), BaselinePaddingKt.baselinePadding(androidx.compose.ui.Modifier.Companion, topPadding, bottomPadding));
        }
    }

    // Each set bit in mask replaces the matching argument with its default style.
    public AppTypography(TypographyStyle heading32, TypographyStyle heading24, TypographyStyle heading20, TypographyStyle heading16, TypographyStyle body20, TypographyStyle body20bold, TypographyStyle body16, TypographyStyle body16Bold, TypographyStyle body14, TypographyStyle body14SemiBold, TypographyStyle body12, TypographyStyle caps12, TypographyStyle caps11, int mask, DefaultConstructorMarker marker) {
        // Arguments are evaluated left to right, so defaults are built in slot order and only for
        // set bits, and a passed argument is ignored when its bit is set. Example: mask 4097 (1 +
        // 4096) rebuilds heading32 and caps11 and keeps the other eleven arguments. Heading32 gets
        // 32sp with a 44.8sp line height (1.4 times the size) and Dp32 top and Dp12 bottom padding
        // from ThemeDefaults. Caps11 gets 11sp, a 16.5sp line height, 0.44sp spacing and a null
        // weight. Other ratios differ by slot: 31.2/24 = 1.3, 16.8/14 = 1.2, 13.2/12 = 1.1 and
        // 18/12 = 1.5.
        this((mask & 1) != 0 ? TypographyFactory.createTextStyle(factory, FontWeight.Companion.getBold(), TextUnitKt.getSp(32), TextUnitKt.getSp(44.8d), ThemeDefaults.getInstance().getPadding().getDp32(), ThemeDefaults.getInstance().getPadding().getDp12()) : heading32, (mask & 2) != 0 ? TypographyFactory.createTextStyle(factory, FontWeight.Companion.getBold(), TextUnitKt.getSp(24), TextUnitKt.getSp(31.2d), ThemeDefaults.getInstance().getPadding().getDp24(), ThemeDefaults.getInstance().getPadding().getDp8()) : heading24, (mask & 4) != 0 ? TypographyFactory.createTextStyle(factory, FontWeight.Companion.getBold(), TextUnitKt.getSp(20), TextUnitKt.getSp(28), ThemeDefaults.getInstance().getPadding().getDp24(), ThemeDefaults.getInstance().getPadding().getDp8()) : heading20, (mask & 8) != 0 ? TypographyFactory.createTextStyle(factory, FontWeight.Companion.getBold(), TextUnitKt.getSp(16), TextUnitKt.getSp(22.4d), ThemeDefaults.getInstance().getPadding().getDp16(), ThemeDefaults.getInstance().getPadding().getDp8()) : heading16, (mask & 16) != 0 ? factory.createCapsStyle(ComposeInterop.unspecifiedTextUnit(), FontWeight.Companion.getNormal(), TextUnitKt.getSp(20), TextUnitKt.getSp(28), ThemeDefaults.getInstance().getPadding().getDp24(), ThemeDefaults.getInstance().getPadding().getDp8()) : body20, (mask & 32) != 0 ? factory.createCapsStyle(ComposeInterop.unspecifiedTextUnit(), FontWeight.Companion.getBold(), TextUnitKt.getSp(20), TextUnitKt.getSp(28), ThemeDefaults.getInstance().getPadding().getDp24(), ThemeDefaults.getInstance().getPadding().getDp8()) : body20bold, (mask & 64) != 0 ? factory.createCapsStyle(ComposeInterop.unspecifiedTextUnit(), FontWeight.Companion.getNormal(), TextUnitKt.getSp(16), TextUnitKt.getSp(22.4d), ThemeDefaults.getInstance().getPadding().getDp16(), ThemeDefaults.getInstance().getPadding().getDp8()) : body16, (mask & 128) != 0 ? factory.createCapsStyle(ComposeInterop.unspecifiedTextUnit(), FontWeight.Companion.getBold(), TextUnitKt.getSp(16), TextUnitKt.getSp(22.4d), ThemeDefaults.getInstance().getPadding().getDp16(), ThemeDefaults.getInstance().getPadding().getDp8()) : body16Bold, (mask & 256) != 0 ? factory.createCapsStyle(ComposeInterop.unspecifiedTextUnit(), FontWeight.Companion.getNormal(), TextUnitKt.getSp(14), TextUnitKt.getSp(16.8d), ThemeDefaults.getInstance().getPadding().getDp16(), ThemeDefaults.getInstance().getPadding().getDp8()) : body14, (mask & 512) != 0 ? factory.createCapsStyle(ComposeInterop.unspecifiedTextUnit(), FontWeight.Companion.getSemiBold(), TextUnitKt.getSp(14), TextUnitKt.getSp(16.8d), ThemeDefaults.getInstance().getPadding().getDp16(), ThemeDefaults.getInstance().getPadding().getDp8()) : body14SemiBold, (mask & 1024) != 0 ? factory.createCapsStyle(ComposeInterop.unspecifiedTextUnit(), FontWeight.Companion.getNormal(), TextUnitKt.getSp(12), TextUnitKt.getSp(13.2d), ThemeDefaults.getInstance().getPadding().getDp12(), ThemeDefaults.getInstance().getPadding().getDp4()) : body12, (mask & 2048) != 0 ? factory.createCapsStyle(TextUnitKt.getSp(0.6000000000000001d), null, TextUnitKt.getSp(12), TextUnitKt.getSp(18), ThemeDefaults.getInstance().getPadding().getDp12(), ThemeDefaults.getInstance().getPadding().getDp8()) : caps12, (mask & 4096) != 0 ? factory.createCapsStyle(TextUnitKt.getSp(0.44d), null, TextUnitKt.getSp(11), TextUnitKt.getSp(16.5d), ThemeDefaults.getInstance().getPadding().getDp12(), ThemeDefaults.getInstance().getPadding().getDp4()) : caps11);
    }

    /**
     * Returns the same registry instance to every caller, including the factory's builders.
     */
    public static final FontRegistry getFontRegistry() {
        return fontRegistry;
    }

    public final TypographyStyle getBody12() {
        return this.body12;
    }

    public final TypographyStyle getBody14() {
        return this.body14;
    }

    public final TypographyStyle getBody14SemiBold() {
        return this.body14SemiBold;
    }

    public final TypographyStyle getBody16() {
        return this.body16;
    }

    public final TypographyStyle getBody16Bold() {
        return this.body16Bold;
    }

    public final TypographyStyle getBody20() {
        return this.body20;
    }

    public final TypographyStyle getBody20bold() {
        return this.body20bold;
    }

    public final TypographyStyle getCaps11() {
        return this.caps11;
    }

    public final TypographyStyle getHeading20() {
        return this.heading20;
    }

    public final TypographyStyle getHeading24() {
        return this.heading24;
    }

    public final TypographyStyle getCaps12() {
        return this.caps12;
    }

    /**
     * Role-named aliases start here. getBody returns body16, getBodySmall body14, getCaption
     * body12, getHeadline heading24, getHeading and getTitle both heading20, and getTitleMedium
     * body16Bold. They return the same objects as the size-named getters, so a slot's aliases
     * always match it.
     */
    public final TypographyStyle getBody() {
        return this.body16;
    }

    public final TypographyStyle getBodySmall() {
        return this.body14;
    }

    public final TypographyStyle getCaption() {
        return this.body12;
    }

    public final TypographyStyle getHeadline() {
        return this.heading24;
    }

    public final TypographyStyle getHeading() {
        return this.heading20;
    }

    public final TypographyStyle getTitle() {
        return this.heading20;
    }

    public final TypographyStyle getTitleMedium() {
        return this.body16Bold;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppTypography)) {
            return false;
        }
        AppTypography appTypography = (AppTypography) other;
        // Intrinsics.areEqual falls through to TypographyStyle.equals, which neither the base
        // class nor its subclasses override. Two typographies are therefore equal only when every
        // slot holds the same style instance, so two separate mask-built defaults compare unequal.
        if (!Intrinsics.areEqual(this.heading32, appTypography.heading32) || !Intrinsics.areEqual(this.heading24, appTypography.heading24) || !Intrinsics.areEqual(this.heading20, appTypography.heading20) || !Intrinsics.areEqual(this.heading16, appTypography.heading16) || !Intrinsics.areEqual(this.body20, appTypography.body20) || !Intrinsics.areEqual(this.body20bold, appTypography.body20bold) || !Intrinsics.areEqual(this.body16, appTypography.body16) || !Intrinsics.areEqual(this.body16Bold, appTypography.body16Bold) || !Intrinsics.areEqual(this.body14, appTypography.body14) || !Intrinsics.areEqual(this.body14SemiBold, appTypography.body14SemiBold) || !Intrinsics.areEqual(this.body12, appTypography.body12) || !Intrinsics.areEqual(this.caps12, appTypography.caps12) || !Intrinsics.areEqual(this.caps11, appTypography.caps11)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all thirteen slots in declaration order with multiplier 31, and int overflow
        // wraps. Because styles use Object's identity hash, the value matches equals only for
        // shared instances and is not stable across runs.
        return (((((((((((((((((((((((this.heading32.hashCode() * 31) + this.heading24.hashCode()) * 31) + this.heading20.hashCode()) * 31) + this.heading16.hashCode()) * 31) + this.body20.hashCode()) * 31) + this.body20bold.hashCode()) * 31) + this.body16.hashCode()) * 31) + this.body16Bold.hashCode()) * 31) + this.body14.hashCode()) * 31) + this.body14SemiBold.hashCode()) * 31) + this.body12.hashCode()) * 31) + this.caps12.hashCode()) * 31) + this.caps11.hashCode();
    }

    @Override
    public String toString() {
        TypographyStyle heading32 = this.heading32;
        TypographyStyle heading24 = this.heading24;
        TypographyStyle heading20 = this.heading20;
        TypographyStyle heading16 = this.heading16;
        TypographyStyle body20 = this.body20;
        TypographyStyle body20bold = this.body20bold;
        TypographyStyle body16 = this.body16;
        TypographyStyle body16Bold = this.body16Bold;
        TypographyStyle body14 = this.body14;
        TypographyStyle body14SemiBold = this.body14SemiBold;
        TypographyStyle body12 = this.body12;
        TypographyStyle caps12 = this.caps12;
        TypographyStyle caps11 = this.caps11;
        // Each style prints through Object.toString, so the output shows class names and identity
        // hashes rather than sizes or fonts.
        return "AppTypography(heading32=" + heading32 + ", heading24=" + heading24 + ", heading20=" + heading20 + ", heading16=" + heading16 + ", body20=" + body20 + ", body20bold=" + body20bold + ", body16=" + body16 + ", body16Bold=" + body16Bold + ", body14=" + body14 + ", body14SemiBold=" + body14SemiBold + ", body12=" + body12 + ", caps12=" + caps12 + ", caps11=" + caps11 + ")";
    }

    /**
     * Base of the two style kinds, holding a Compose TextStyle, a baseline-padding Modifier and a
     * flag that the subclasses fill from AppConfig's uppercase settings. All three fields are
     * final, so a style keeps the flag read when it was built even if AppConfig's setting changes
     * afterwards.
     */
    public static abstract class TypographyStyle {
        private final androidx.compose.ui.Modifier modifier;
        private final androidx.compose.ui.text.TextStyle textStyle;
        private final boolean flag;

        /**
         * Entry point the subclasses use with a null marker; it only forwards to the private
         * constructor.
         */
        public TypographyStyle(androidx.compose.ui.text.TextStyle textStyle, androidx.compose.ui.Modifier modifier, boolean flag, kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this(textStyle, modifier, flag);
        }

        private TypographyStyle(androidx.compose.ui.text.TextStyle textStyle, androidx.compose.ui.Modifier modifier, boolean flag) {
            this.textStyle = textStyle;
            this.modifier = modifier;
            this.flag = flag;
        }

        public final androidx.compose.ui.Modifier getModifier() {
            return this.modifier;
        }

        public final androidx.compose.ui.text.TextStyle getTextStyle() {
            return this.textStyle;
        }

        public final boolean getFlag() {
            return this.flag;
        }

        /**
         * Style kind used for all body and caps slots. Its flag is AppConfig.isBodyUppercase()
         * read at construction, and a null textStyle or modifier is rejected.
         */
        public static final class CapsStyle extends TypographyStyle {
            public CapsStyle(androidx.compose.ui.text.TextStyle textStyle, androidx.compose.ui.Modifier defaultModifier) {
                super(textStyle, defaultModifier, AppConfig.INSTANCE.isBodyUppercase(), null);
                Intrinsics.checkNotNullParameter(textStyle, "textStyle");
                Intrinsics.checkNotNullParameter(defaultModifier, "defaultModifier");
            }
        }

        /**
         * Style kind used for the heading slots, with its flag read from
         * AppConfig.isHeaderUppercase() at construction. Inside TypographyStyle the simple name
         * TextStyle refers to this class, so Compose's TextStyle has to be written fully
         * qualified.
         */
        public static final class TextStyle extends TypographyStyle {
            public TextStyle(androidx.compose.ui.text.TextStyle textStyle, androidx.compose.ui.Modifier defaultModifier) {
                super(textStyle, defaultModifier, AppConfig.INSTANCE.isHeaderUppercase(), null);
                Intrinsics.checkNotNullParameter(textStyle, "textStyle");
                Intrinsics.checkNotNullParameter(defaultModifier, "defaultModifier");
            }
        }
    }
}
