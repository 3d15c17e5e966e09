/*
 * Pairs a Padding and a Radius into an immutable dimensions bundle with structural equality over
 * both parts. getShapes is an alias for the radius, and getSpacing wraps the padding in a new
 * Spacing on every call.
 */
package app.theme;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppDimensions {
    private final Padding padding;
    private final Radius radius;

    public AppDimensions(Padding padding, Radius radius) {
        // Both parts are required, and a null argument throws here. The marker overload is the
        // route to default parts.
        Intrinsics.checkNotNullParameter(padding, "padding");
        Intrinsics.checkNotNullParameter(radius, "radius");
        this.padding = padding;
        this.radius = radius;
    }

    // Bit 0 und 1 von mask ersetzen padding bzw. radius durch die Standardwerte.
    public AppDimensions(Padding padding, Radius radius, int mask, DefaultConstructorMarker marker) {
        // With mask 3, as DimensionsHolder passes, both nulls are replaced. When a bit is clear
        // the argument passes straight through, so a null there still fails the checks above.
        this((mask & 1) != 0 ? new Padding(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 511, null) : padding,
                (mask & 2) != 0 ? new Radius(0.0F, 0.0F, 0.0F, 7, null) : radius);
    }

    public final Padding getPadding() {
        return this.padding;
    }

    public final Radius getRadius() {
        return this.radius;
    }

    public final Radius getShapes() {
        return this.radius;
    }

    public final Spacing getSpacing() {
        // Allocates a new Spacing on each call, so two calls never return the same object.
        return new Spacing(this.padding);
    }

    public String toString() {
        return "AppDimensions(padding=" + this.padding + ", radius=" + this.radius + ")";
    }

    public int hashCode() {
        return this.padding.hashCode() * 31 + this.radius.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof AppDimensions)) {
            return false;
        } else {
            AppDimensions that = (AppDimensions) other;

            if (!Intrinsics.areEqual(this.padding, that.padding))
                return false;
            if (!Intrinsics.areEqual(this.radius, that.radius))
                return false;

            return true;
        }
    }
}
