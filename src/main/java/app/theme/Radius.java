package app.theme;

import app.core.AppConfig;

import id.SyntheticMarker;

import unit.Dp;

/**
 * Corner radii as Dp values stored as raw floats. They are compared through the Dp helpers.
 */
public final class Radius {
    private final float buttonBorder;
    private final float imageBorder;
    private final float inputBorder;

    public Radius(float buttonBorder, float inputBorder, float imageBorder, SyntheticMarker marker) {
        this(buttonBorder, inputBorder, imageBorder);
    }

    public final float getButtonBorder() {
        return this.buttonBorder;
    }

    public final float getInputBorder() {
        return this.inputBorder;
    }

    /**
     * The parameter order is button, input, image. This differs from the field declaration order.
     */
    private Radius(float buttonBorder, float inputBorder, float imageBorder) {
        this.buttonBorder = buttonBorder;
        this.inputBorder = inputBorder;
        this.imageBorder = imageBorder;
    }

    // Each set bit in mask replaces the matching argument with its configured default.
    public Radius(float buttonBorder, float inputBorder, float imageBorder, int mask, SyntheticMarker marker) {
        // Bit 1 is buttonBorder from tag A, bit 2 is inputBorder from tag C and bit 4 is
        // imageBorder from tag B. A tag is parsed only when its bit is set. It must be a whole
        // number, for example "8" gives 8 dp, or Integer.parseInt throws NumberFormatException.
        this((mask & 1) != 0 ? Dp.constructorImpl(Integer.parseInt(AppConfig.INSTANCE.getReleaseTagA())) : buttonBorder, (mask & 2) != 0 ? Dp.constructorImpl(Integer.parseInt(AppConfig.INSTANCE.getReleaseTagC())) : inputBorder, (mask & 4) != 0 ? Dp.constructorImpl(Integer.parseInt(AppConfig.INSTANCE.getReleaseTagB())) : imageBorder, null);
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
        if (!Dp.equalsImpl(this.buttonBorder, radius.buttonBorder) || !Dp.equalsImpl(this.inputBorder, radius.inputBorder) || !Dp.equalsImpl(this.imageBorder, radius.imageBorder)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((Dp.hashCodeImpl(this.buttonBorder) * 31) + Dp.hashCodeImpl(this.inputBorder)) * 31) + Dp.hashCodeImpl(this.imageBorder);
    }

    @Override
    public String toString() {
        return "Radius(buttonBorder=" + Dp.toStringImpl(this.buttonBorder) + ", inputBorder=" + Dp.toStringImpl(this.inputBorder) + ", imageBorder=" + Dp.toStringImpl(this.imageBorder) + ")";
    }
}
