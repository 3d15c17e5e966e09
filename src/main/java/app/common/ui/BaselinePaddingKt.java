package app.common.ui;

import t0.G_2;
import t0.K_2;
import t0.L_2;
import t0.M_2;
import t0.Z_2;
import t0.b_2;

public abstract class BaselinePaddingKt {
    /**
     * Places the child so its first baseline sits top from the layout's top edge and its last
     * baseline sits bottom from the layout's bottom edge.
     */
    public static final androidx.compose.ui.e_2 baselinePadding(androidx.compose.ui.e_2 modifier, float top, float bottom) {
        id.t_2.h(modifier, "$this$baselinePadding");
        return androidx.compose.ui.layout.b_2.a(modifier, new LayoutBlock(top, bottom));
    }

    static final class LayoutBlock extends id.u_2 implements hd.q_2 {
        final float $top; // top
        final float $bottom; // bottom

        public LayoutBlock(float top, float bottom) {
            super(3);
            this.$top = top;
            this.$bottom = bottom;
        }

        public final t0.K_2 invoke(M_2 layout, G_2 measurable, long constraints) {
            id.t_2.h(layout, "$this$layout");
            id.t_2.h(measurable, "measurable");

            final Z_2 placeable = measurable.M(constraints);

            // A child without a first or last baseline fails here with IllegalStateException;
            // Integer.MIN_VALUE marks a missing line.
            if (placeable.G(b_2.a()) == Integer.MIN_VALUE) {
                throw new IllegalStateException("Check failed.".toString());
            }

            int firstBaseline = placeable.G(b_2.a());

            if (placeable.G(b_2.b()) == Integer.MIN_VALUE) {
                throw new IllegalStateException("Check failed.".toString());
            }

            int lastBaseline = placeable.G(b_2.b());

            int descent = placeable.p0() - lastBaseline;
            // If layout.R0(bottom) is 32, the height is 40 and the last baseline is 30, then
            // descent is 10 and i_bottom is 22.
            int i_bottom = layout.R0(this.$bottom) - descent;

            // If layout.R0(top) is 48 and the first baseline is 30, i_top is 18 and the total
            // height is 40 + 18 + 22 = 80. This goes negative when top is below the baseline,
            // which shrinks the layout.
            int i_top = layout.R0(this.$top) - firstBaseline;
            int height = placeable.p0() + i_top;
            int finalHeight = height;
            int finalOffset = height - placeable.p0();

            return t0.L_2.b(layout, placeable.H0(), finalHeight + i_bottom, null, new BaselineOffsetBlock(placeable, finalOffset), 4, null);
        }

        @Override
        public Object f(Object obj1, Object obj2, Object obj3) {
            return this.invoke(
                    (M_2) obj1,
                    (G_2) obj2,
                    ((O0.b_2) obj3).r()
            );
        }
    }
}
