/*
 * Sizes content so its first baseline sits top Dp below the layout's top and its last baseline
 * sits bottom Dp above its bottom. The layout lambda measures the child and reads both baselines.
 * It then computes the extra space above and below and places the child with BaselineOffsetBlock.
 */
package app.common.ui;

import androidx.compose.ui.layout.AlignmentLineKt;
import androidx.compose.ui.layout.LayoutModifierKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

public abstract class BaselinePaddingKt {
    public static final androidx.compose.ui.Modifier baselinePadding(androidx.compose.ui.Modifier modifier, float top, float bottom) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier, "$this$baselinePadding");
        return LayoutModifierKt.layout(modifier, new LayoutBlock(top, bottom));
    }

    static final class LayoutBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
        final float $top; // top
        final float $bottom; // bottom

        public LayoutBlock(float top, float bottom) {
            super(3);
            this.$top = top;
            this.$bottom = bottom;
        }

        public final MeasureResult invoke(MeasureScope layout, Measurable measurable, long constraints) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "$this$layout");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measurable, "measurable");

            final Placeable placeable = ComposeInterop.measure(measurable, constraints);

            // Integer.MIN_VALUE means the child reports no such baseline, so content without text
            // baselines fails here with IllegalStateException.
            if (placeable.get(AlignmentLineKt.getFirstBaseline()) == Integer.MIN_VALUE) {
                throw new IllegalStateException("Check failed.".toString());
            }

            int firstBaseline = placeable.get(AlignmentLineKt.getFirstBaseline());

            if (placeable.get(AlignmentLineKt.getLastBaseline()) == Integer.MIN_VALUE) {
                throw new IllegalStateException("Check failed.".toString());
            }

            int lastBaseline = placeable.get(AlignmentLineKt.getLastBaseline());

            // Example at density 1 with top 32, bottom 24, child height 50, first baseline 20 and
            // last baseline 40. Descent is 10, i_bottom is 14 and i_top is 12, so the layout is 50
            // + 12 + 14 = 76 high and the child sits at y 12. If a baseline is already farther
            // than requested, i_top or i_bottom goes negative and the layout shrinks.
            int descent = placeable.getHeight() - lastBaseline;
            int i_bottom = ComposeInterop.roundToPx(layout, this.$bottom) - descent;

            int i_top = ComposeInterop.roundToPx(layout, this.$top) - firstBaseline;
            int height = placeable.getHeight() + i_top;
            int finalHeight = height;
            int finalOffset = height - placeable.getHeight();

            return layout.layout(placeable.getWidth(), finalHeight + i_bottom, kotlin.collections.MapsKt.emptyMap(), new BaselineOffsetBlock(placeable, finalOffset));
        }

        @Override
        public Object invoke(Object obj1, Object obj2, Object obj3) {
            return this.invoke(
                    (MeasureScope) obj1,
                    (Measurable) obj2,
                    ComposeInterop.unboxConstraints(obj3)
            );
        }
    }
}
