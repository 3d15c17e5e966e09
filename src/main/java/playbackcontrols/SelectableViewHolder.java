/*
 * Holds the title and check-mark views of one selectable row, looked up once when the holder is
 * created so binding does not search the view tree again; the speed and quality adapters share it.
 */
package playbackcontrols;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.util.Util;

import app.resources.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectableViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final View checkView;

        public SelectableViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(ViewIds.selectableTitle);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.titleView = (TextView) view;
            // The check view stays a plain View because the adapters only change its visibility.
            View view2 = itemView.findViewById(ViewIds.selectableCheck);
            Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
            this.checkView = view2;
            // As for option rows, before API 26 clickable rows are not focusable by default, so
            // focus is enabled explicitly.
            if (Util.SDK_INT < 26) {
                itemView.setFocusable(true);
            }
        }

        public final View getCheckView() {
            return this.checkView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
