/*
 * Shows a list of playback settings options in a RecyclerView, one row per option with a title and
 * a subtitle, and reports the tapped option to a callback. onCreateViewHolder inflates a row and
 * wraps it in OptionViewHolder, which looks up the two text views once. onBindViewHolder then
 * fills them from the option at that position and installs a click listener. The options list is
 * held by reference and read on every bind, so changes to it only show after the adapter is
 * notified.
 */
package playbackcontrols;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.util.Util;

import app.resources.LayoutRes;
import app.resources.ids.ViewIds;

import app.util.TextViewKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A [RecyclerView.Adapter] that shows options to the user. */
public final class PlaybackOptionsAdapter extends RecyclerView.Adapter<PlaybackOptionsAdapter.OptionViewHolder> {

    private final List<PlayerMenu.PlaybackSettingsOption> options;
    /**
     * Receives the option bound to the tapped row; the Unit it returns is ignored.
     */
    private final Function1<? super PlayerMenu.PlaybackSettingsOption, Unit> onItemClicked;

    public PlaybackOptionsAdapter(List<PlayerMenu.PlaybackSettingsOption> options, Function1<? super PlayerMenu.PlaybackSettingsOption, Unit> onItemClicked) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.options = options;
        this.onItemClicked = onItemClicked;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.optionItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new OptionViewHolder(view);
    }

    public void bindOption(OptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PlayerMenu.PlaybackSettingsOption option = this.options.get(position);
        holder.getTitleView().setText(option.getTitle());
        TextViewKt.setTextOrHide(holder.getSubtitleView(), option.getSubtitle());
        // The listener is replaced on every bind, so a recycled row always reports the option it
        // currently shows, captured at bind time rather than looked up at click time.
        holder.itemView.setOnClickListener(view -> dispatchClick(this, option, view));
    }

    private static void dispatchClick(PlaybackOptionsAdapter this$0, PlayerMenu.PlaybackSettingsOption item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.onItemClicked.invoke(item);
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        bindOption(holder, position);
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final TextView subtitleView;

        public OptionViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(ViewIds.optionTitle);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.titleView = (TextView) view;
            View view2 = itemView.findViewById(ViewIds.optionSubtitle);
            Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
            this.subtitleView = (TextView) view2;
            // From API 26 a view with a click listener is focusable by default; older versions
            // need it set explicitly so rows can take D-pad or keyboard focus.
            if (Util.SDK_INT < 26) {
                itemView.setFocusable(true);
            }
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getSubtitleView() {
            return this.subtitleView;
        }
    }
}
