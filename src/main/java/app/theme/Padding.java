/*
 * Holds nine density-independent spacing values as raw floats, compared and printed through
 * ComposeInterop's Dp helpers. An instance comes either from explicit values via the marker
 * constructor or from the mask constructor, which swaps in fixed defaults for flagged slots. The
 * private constructor is the only place the fields are set.
 */
package app.theme;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.ui.unit.DpKt;

import app.common.ui.ComposeInterop;

public final class Padding {
    /**
     * Each field holds a Dp unwrapped to float, so hashCode uses Float.hashCode while equality
     * goes through dpEquals.
     */
    private final float dp12;
    private final float dp16;
    private final float dp2;
    private final float dp20;
    private final float dp24;
    private final float dp32;
    private final float dp4;
    private final float dp8;
    private final float dp72;

    /**
     * Takes explicit values for all nine slots; the marker only keeps this signature apart from
     * the private one.
     */
    public Padding(float dp2, float dp4, float dp8, float dp12, float dp16, float dp20, float dp24, float dp32, float dp72, DefaultConstructorMarker marker) {
        this(dp2, dp4, dp8, dp12, dp16, dp20, dp24, dp32, dp72);
    }

    public final float getDp12() {
        return this.dp12;
    }

    public final float getDp16() {
        return this.dp16;
    }

    public final float getDp2() {
        return this.dp2;
    }

    public final float getDp20() {
        return this.dp20;
    }

    public final float getDp24() {
        return this.dp24;
    }

    public final float getDp32() {
        return this.dp32;
    }

    public final float getDp4() {
        return this.dp4;
    }

    public final float getDp8() {
        return this.dp8;
    }

    private Padding(float dp2, float dp4, float dp8, float dp12, float dp16, float dp20, float dp24, float dp32, float dp72) {
        this.dp2 = dp2;
        this.dp4 = dp4;
        this.dp8 = dp8;
        this.dp12 = dp12;
        this.dp16 = dp16;
        this.dp20 = dp20;
        this.dp24 = dp24;
        this.dp32 = dp32;
        this.dp72 = dp72;
    }

    // Each set bit in mask replaces the matching argument with its default size.
    public Padding(float dp2, float dp4, float dp8, float dp12, float dp16, float dp20, float dp24, float dp32, float dp72, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: bit 1 gives 2dp, 2 gives 4dp, 4 gives 8dp, 8 gives 12dp, 16
        // gives 16dp, 32 gives 20dp, 64 gives 24dp, 128 gives 32dp and 256 gives 72dp. Example:
        // mask 129 (1 + 128) sets dp2 to 2dp and dp32 to 32dp and keeps the seven passed values,
        // while mask 511 ignores every argument.
        this((mask & 1) != 0 ? DpKt.getDp(2) : dp2, (mask & 2) != 0 ? DpKt.getDp(4) : dp4, (mask & 4) != 0 ? DpKt.getDp(8) : dp8, (mask & 8) != 0 ? DpKt.getDp(12) : dp12, (mask & 16) != 0 ? DpKt.getDp(16) : dp16, (mask & 32) != 0 ? DpKt.getDp(20) : dp20, (mask & 64) != 0 ? DpKt.getDp(24) : dp24, (mask & 128) != 0 ? DpKt.getDp(32) : dp32, (mask & 256) != 0 ? DpKt.getDp(72) : dp72, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Padding)) {
            return false;
        }
        Padding padding = (Padding) other;
        // Compares slot by slot with dpEquals and stops at the first mismatch.
        if (!ComposeInterop.dpEquals(this.dp2, padding.dp2) || !ComposeInterop.dpEquals(this.dp4, padding.dp4) || !ComposeInterop.dpEquals(this.dp8, padding.dp8) || !ComposeInterop.dpEquals(this.dp12, padding.dp12) || !ComposeInterop.dpEquals(this.dp16, padding.dp16) || !ComposeInterop.dpEquals(this.dp20, padding.dp20) || !ComposeInterop.dpEquals(this.dp24, padding.dp24) || !ComposeInterop.dpEquals(this.dp32, padding.dp32) || !ComposeInterop.dpEquals(this.dp72, padding.dp72)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the nine floats in constructor order with multiplier 31; int overflow wraps.
        return (((((((((((((((Float.hashCode(this.dp2) * 31) + Float.hashCode(this.dp4)) * 31) + Float.hashCode(this.dp8)) * 31) + Float.hashCode(this.dp12)) * 31) + Float.hashCode(this.dp16)) * 31) + Float.hashCode(this.dp20)) * 31) + Float.hashCode(this.dp24)) * 31) + Float.hashCode(this.dp32)) * 31) + Float.hashCode(this.dp72);
    }

    @Override
    public String toString() {
        // Formats each slot with dpToString rather than printing the raw float.
        return "Padding(dp2=" + ComposeInterop.dpToString(this.dp2) + ", dp4=" + ComposeInterop.dpToString(this.dp4) + ", dp8=" + ComposeInterop.dpToString(this.dp8) + ", dp12=" + ComposeInterop.dpToString(this.dp12) + ", dp16=" + ComposeInterop.dpToString(this.dp16) + ", dp20=" + ComposeInterop.dpToString(this.dp20) + ", dp24=" + ComposeInterop.dpToString(this.dp24) + ", dp32=" + ComposeInterop.dpToString(this.dp32) + ", dp72=" + ComposeInterop.dpToString(this.dp72) + ")";
    }
}
