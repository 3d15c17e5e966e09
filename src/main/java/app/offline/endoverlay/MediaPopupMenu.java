/*
 * Shows a small popup with download actions for one media item, anchored at a tap position. show
 * offers open and remove entries, while showOverWebView offers only remove. Both log that the menu
 * opened, inflate the layout and place it through createPopup. Only then do they attach click
 * handlers, which capture the shown popup so they can dismiss it. Opening launches
 * DownloadsActivity with the item mapped to an offline source; removing cancels the download
 * through the controller, keyed by the post id string.
 */
package app.offline.endoverlay;

import analytics.events.AnalyticsEvent;
import analytics.events.EventName;
import analytics.events.FirebaseLogger;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import app.cast.playback.PlaybackDataMappers;
import app.common.ui.Coordinates;
import app.media.model.MediaData;
import app.media.model.MediaSource;
import app.ui.binding.SingleTextBinding;
import app.ui.binding.TwoTextBinding;

import com.ixlator.wla.android.offline.ui.DownloadsActivity;

public final class MediaPopupMenu {

    private final Activity activity;
    private final OfflineDownloadController exoDownloader;

    public MediaPopupMenu(Activity activity, OfflineDownloadController exoDownloader) {
        this.activity = activity;
        this.exoDownloader = exoDownloader;
    }

    /**
     * Measures the content first so its width is known. It then places the popup so its right edge
     * sits at the tap point: x = parent screen x + coordinates x − width, and y = parent screen y
     * + coordinates y. Example: a parent at (100, 200), a tap at (300, 50) and a width of 120 give
     * (280, 250).
     */
    private final PopupWindow createPopup(ViewGroup parent, ViewGroup contentView, Coordinates coordinates) {
        contentView.measure(0, 0);
        int width = contentView.getMeasuredWidth();
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        int parentX = parentLocation[0];
        int parentY = parentLocation[1];
        PopupWindow popup = new PopupWindow(contentView, -2, -2, true);
        popup.showAtLocation(parent, 0, parentX + coordinates.getX() - width, coordinates.getY() + parentY);
        return popup;
    }

    public final void show(MediaData mediaData, ViewGroup parent, Coordinates coordinates) {
        FirebaseLogger.instance.logEvent(new AnalyticsEvent.PlainEvent(EventName.Companion.getOpenDownloadContextMenu()));
        TwoTextBinding inflate = TwoTextBinding.inflate(LayoutInflater.from(this.activity));
        LinearLayout root = inflate.getRoot();
        PopupWindow popup = createPopup(parent, root, coordinates);
        // The second entry opens offline playback and the first removes the download.
        inflate.secondTextView.setOnClickListener(view -> onOpenClicked(popup, this, mediaData, view));
        inflate.firstTextView.setOnClickListener(view -> onRemoveClicked(this, mediaData, popup, view));
    }

    public final void showOverWebView(MediaData mediaData, WebView parent, Coordinates coordinates) {
        FirebaseLogger.instance.logEvent(new AnalyticsEvent.PlainEvent(EventName.Companion.getOpenDownloadContextMenu()));
        SingleTextBinding inflate = SingleTextBinding.inflate(LayoutInflater.from(this.activity));
        LinearLayout root = inflate.getRoot();
        PopupWindow popup = createPopup(parent, root, coordinates);
        inflate.textView.setOnClickListener(view -> onRemoveFromWebClicked(this, mediaData, popup, view));
    }

    private static final void onOpenClicked(PopupWindow popup, MediaPopupMenu this$0, MediaData mediaData, View view) {
        popup.dismiss();
        Activity activity = this$0.activity;
        // The offline source uses String.valueOf(postId) as its id, which is the same key
        // cancelDownload receives, so playback and removal refer to the same download.
        Intent intent = DownloadsActivity.Companion.createIntent(activity, PlaybackDataMappers.mapWithSource(mediaData, new MediaSource.OfflineMedia(String.valueOf(mediaData.getPostId()), mediaData.getPlaybackId())));
        intent.addFlags(603979776);
        this$0.activity.startActivity(intent);
        FirebaseLogger.instance.logEvent(new AnalyticsEvent.PlainEvent(EventName.Companion.getPlayOfflineVideo()));
    }

    private static final void onRemoveClicked(MediaPopupMenu this$0, MediaData mediaData, PopupWindow popup, View view) {
        // Cancels before dismissing. The WebView handler below performs the same three steps.
        this$0.exoDownloader.cancelDownload(String.valueOf(mediaData.getPostId()));
        popup.dismiss();
        FirebaseLogger.instance.logEvent(new AnalyticsEvent.PlainEvent(EventName.Companion.getDeleteDownload()));
    }

    private static final void onRemoveFromWebClicked(MediaPopupMenu this$0, MediaData mediaData, PopupWindow popup, View view) {
        this$0.exoDownloader.cancelDownload(String.valueOf(mediaData.getPostId()));
        popup.dismiss();
        FirebaseLogger.instance.logEvent(new AnalyticsEvent.PlainEvent(EventName.Companion.getDeleteDownload()));
    }
}
