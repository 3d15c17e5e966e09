/*
 * Lists the choices of a VideoQualityMenu as selectable rows showing each option's name, marks the
 * one equal to the menu's selected option, and hands the tapped option to a callback. It shares
 * the selectable row layout and SelectableViewHolder with the speed adapter. It reads the menu on
 * each bind, so the row count and order follow the menu's options list.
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

public final class VideoQualityAdapter extends RecyclerView.Adapter<SelectableViewHolder> {

    private final PlayerMenu.VideoQualityMenu videoQualityMenu;
    private final Function1<? super PlayerMenu.VideoQualityOption, Unit> onItemClicked;

    public VideoQualityAdapter(PlayerMenu.VideoQualityMenu videoQualityMenu, Function1<? super PlayerMenu.VideoQualityOption, Unit> onItemClicked) {
        Intrinsics.checkNotNullParameter(videoQualityMenu, "videoQualityMenu");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.videoQualityMenu = videoQualityMenu;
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

    public void bindQualityOption(SelectableViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PlayerMenu.VideoQualityOption option = videoQualityMenu.getOptions().get(position);
        holder.getTitleView().setText(option.getName());
        // Matched by equals: an auto option matches only an auto option with the same name, and a
        // manual option needs the same index and name, so a manual and an auto option named alike
        // never share the mark.
        holder.getCheckView().setVisibility(
            Intrinsics.areEqual(option, this.videoQualityMenu.getSelectedOption()) ? View.VISIBLE : View.INVISIBLE);
        // The click passes the option object itself, so the callback can tell auto from manual by
        // its type.
        holder.itemView.setOnClickListener(view -> dispatchClick(this, option, view));
    }

    private static void dispatchClick(VideoQualityAdapter this$0, PlayerMenu.VideoQualityOption option, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(option, "$option");
        this$0.onItemClicked.invoke(option);
    }

    @Override
    public int getItemCount() {
        return videoQualityMenu.getOptions().size();
    }

    @Override
    public void onBindViewHolder(SelectableViewHolder holder, int position) {
        bindQualityOption(holder, position);
    }
}
