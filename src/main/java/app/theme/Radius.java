/*
 * Holds three corner radii as Dp floats for buttons, inputs and images, and getPill and getCard
 * return the button and input values under role names. The mask constructor takes its defaults
 * from AppConfig strings parsed as whole numbers. A string that is not a decimal integer makes
 * Integer.parseInt throw NumberFormatException and fails construction.
 */
package app.theme;

import app.core.AppConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.unit.DpKt;

import app.common.ui.ComposeInterop;

public final class Radius {
    private final float buttonBorder;
    private final float imageBorder;
    private final float inputBorder;

    /**
     * Parameters run buttonBorder, inputBorder, imageBorder, which differs from the order the
     * fields are declared in, so pass arguments in this order.
     */
    public Radius(float buttonBorder, float inputBorder, float imageBorder, DefaultConstructorMarker marker) {
        this(buttonBorder, inputBorder, imageBorder);
    }

    public final float getButtonBorder() {
        return this.buttonBorder;
    }

    public final float getInputBorder() {
        return this.inputBorder;
    }

    public final float getPill() {
        return this.buttonBorder;
    }

    public final float getCard() {
        return this.inputBorder;
    }

    private Radius(float buttonBorder, float inputBorder, float imageBorder) {
        this.buttonBorder = buttonBorder;
        this.inputBorder = inputBorder;
        this.imageBorder = imageBorder;
    }

    // Each set bit in mask replaces the matching argument with its configured default.
    public Radius(float buttonBorder, float inputBorder, float imageBorder, int mask, DefaultConstructorMarker marker) {
        // A tag is parsed only when its bit is set: bit 1 reads getReleaseTagA for buttonBorder,
        // bit 2 reads getReleaseTagC for inputBorder and bit 4 reads getReleaseTagB for
        // imageBorder. Example: with mask 2 and a tag value of "8", inputBorder becomes 8dp and
        // the other two arguments are kept.
        this((mask & 1) != 0 ? DpKt.getDp(Integer.parseInt(AppConfig.INSTANCE.getReleaseTagA())) : buttonBorder, (mask & 2) != 0 ? DpKt.getDp(Integer.parseInt(AppConfig.INSTANCE.getReleaseTagC())) : inputBorder, (mask & 4) != 0 ? DpKt.getDp(Integer.parseInt(AppConfig.INSTANCE.getReleaseTagB())) : imageBorder, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Radius)) {
            return false;
        }
        Radius radius = (Radius) other;
        if (!ComposeInterop.dpEquals(this.buttonBorder, radius.buttonBorder) || !ComposeInterop.dpEquals(this.inputBorder, radius.inputBorder) || !ComposeInterop.dpEquals(this.imageBorder, radius.imageBorder)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the floats in constructor order, the same order equals checks them.
        return (((Float.hashCode(this.buttonBorder) * 31) + Float.hashCode(this.inputBorder)) * 31) + Float.hashCode(this.imageBorder);
    }

    @Override
    public String toString() {
        return "Radius(buttonBorder=" + ComposeInterop.dpToString(this.buttonBorder) + ", inputBorder=" + ComposeInterop.dpToString(this.inputBorder) + ", imageBorder=" + ComposeInterop.dpToString(this.imageBorder) + ")";
    }
}
