/*
 * Immutable value holding a typography style and padding for a button label; StyledButton and
 * StyledSecondaryButton read both when they lay out their text. copy$default and create copy a
 * style while keeping chosen fields. equals, hashCode and toString compare and print both fields.
 */
package app.common.ui;

import app.theme.AppTypography.TypographyStyle;

import java.util.Objects;

import androidx.compose.foundation.layout.PaddingValues;

public final class ButtonStyle {
    private final TypographyStyle textStyle;
    private final PaddingValues paddingValues;

    public ButtonStyle(TypographyStyle textStyle, PaddingValues paddingValues) {
        this.textStyle = textStyle;
        this.paddingValues = paddingValues;
    }

    /**
     * Each set bit in mask keeps the existing field instead of the passed value: bit 1 keeps
     * textStyle and bit 2 keeps paddingValues. For example, mask 2 yields the new textStyle with
     * the old padding. The marker argument is ignored.
     */
    public static ButtonStyle copy$default(ButtonStyle style, TypographyStyle textStyle, PaddingValues paddingValues, int mask,
            Object marker) {
        return style.copy((mask & 1) != 0 ? style.textStyle : textStyle,
                (mask & 2) != 0 ? style.paddingValues : paddingValues);
    }

    /**
     * create forwards all arguments unchanged to copy$default.
     */
    public static ButtonStyle create(ButtonStyle style, TypographyStyle textStyle, PaddingValues paddingValues, int mask,
            Object marker) {
        return copy$default(style, textStyle, paddingValues, mask, marker);
    }

    public final ButtonStyle copy(TypographyStyle textStyle, PaddingValues paddingValues) {
        return new ButtonStyle(textStyle, paddingValues);
    }

    public final PaddingValues getPaddingValues() {
        return paddingValues;
    }

    public final TypographyStyle getTextStyle() {
        return textStyle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ButtonStyle)) {
            return false;
        }
        ButtonStyle other = (ButtonStyle) o;
        if (!Objects.equals(textStyle, other.textStyle)) {
            return false;
        }
        if (!Objects.equals(paddingValues, other.paddingValues)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode calls hashCode on both fields directly, so both must be non-null here, while
        // equals goes through Objects.equals and accepts nulls.
        return textStyle.hashCode() * 31 + paddingValues.hashCode();
    }

    @Override
    public String toString() {
        return "ButtonStyle(textStyle=" + textStyle + ", paddingValues=" + paddingValues + ")";
    }
}
