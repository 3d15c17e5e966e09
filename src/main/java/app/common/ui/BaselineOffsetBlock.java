/*
 * Places one measured child at x 0 and a fixed vertical offset, as the placement step of
 * baselinePadding's layout.
 */
package app.common.ui;

import kotlin.Unit;

import androidx.compose.ui.layout.Placeable;

final class BaselineOffsetBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    final Placeable placeable; // placeable
    final int offset; // offset

    BaselineOffsetBlock(Placeable placeable, int offset) {
        super(1);
        this.placeable = placeable;
        this.offset = offset;
    }

    /**
     * Placed with z-index 0; a negative offset puts the child above the layout's top edge.
     */
    public final void placeAtOffset(Placeable.PlacementScope layout) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "$this$layout");
        layout.placeRelative(placeable, 0, offset, 0f);
    }

    @Override
    public Object invoke(Object obj) {
        placeAtOffset((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }
}
