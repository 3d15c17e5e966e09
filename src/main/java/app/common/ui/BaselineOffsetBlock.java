package app.common.ui;

import Uc.F_2;

import t0.Z_2;

final class BaselineOffsetBlock extends id.u_2 implements hd.l_2 {
    final Z_2 placeable; // placeable
    final int offset; // offset

    BaselineOffsetBlock(Z_2 placeable, int offset) {
        super(1);
        this.placeable = placeable;
        this.offset = offset;
    }

    public final void placeAtOffset(Z_2.a_2 layout) {
        id.t_2.h(layout, "$this$layout");
        // The child goes at x 0 and y offset; a negative offset moves it up past the top edge.
        Z_2.a_2.l(layout, placeable, 0, offset, 0f, 4, null);
    }

    @Override
    public Object invoke(Object obj) {
        placeAtOffset((Z_2.a_2) obj);
        return F_2.a;
    }
}
