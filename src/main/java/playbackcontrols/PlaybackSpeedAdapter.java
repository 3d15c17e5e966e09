/*
 * Lists the speeds of a PlaybackSpeedMenu as selectable rows and passes the tapped
 * PlaybackSpeedOption to a callback. Rows use the shared SelectableViewHolder. Each bind reads the
 * option at that position from the menu, shows its formatted speed, and shows the check mark only
 * on the option equal to the menu's selected option. The menu reference is final, so showing a
 * different selection takes a new adapter.
 */
package playbackcontrols;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.resources.LayoutRes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * [RecyclerView.Adapter] that shows 'selectable' options that can be set by the user. This adapter
 * is used for Playback Speed menu.
 */
public final class PlaybackSpeedAdapter extends RecyclerView.Adapter<SelectableViewHolder> {

    private final PlayerMenu.PlaybackSpeedMenu playbackSpeedMenu;
    private final Function1<? super PlayerMenu.PlaybackSpeedOption, Unit> onItemClicked;

    public PlaybackSpeedAdapter(PlayerMenu.PlaybackSpeedMenu playbackSpeedMenu, Function1<? super PlayerMenu.PlaybackSpeedOption, Unit> onItemClicked) {
        Intrinsics.checkNotNullParameter(playbackSpeedMenu, "playbackSpeedMenu");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.playbackSpeedMenu = playbackSpeedMenu;
        this.onItemClicked = onItemClicked;
    }

    @Override
    public SelectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.selectableItem, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return new SelectableViewHolder(view);
    }

    public void bindOption(SelectableViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PlayerMenu.PlaybackSpeedOption option = playbackSpeedMenu.getOptions().get(position);
        holder.getTitleView().setText(option.getFormattedSpeed());
        // Equality is by value (speed and label), not identity, so a selected option that
        // PlaybackSpeedMenuFactory takes from a separate list still matches its row. INVISIBLE
        // rather than GONE keeps the mark's space, so titles stay aligned.
        holder.getCheckView().setVisibility(
            Intrinsics.areEqual(option, playbackSpeedMenu.getSelectedOption()) ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(view -> dispatchClick(this, option, view));
    }

    private static void dispatchClick(PlaybackSpeedAdapter this$0, PlayerMenu.PlaybackSpeedOption item, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.onItemClicked.invoke(item);
    }

    @Override
    public int getItemCount() {
        return playbackSpeedMenu.getOptions().size();
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        bindOption(holder, position);
    }
}
