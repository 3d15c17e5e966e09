/*
 * Starts an offline download for a request once the cellular-data choice is settled.
 * requestDownload logs a video or audio start event. If a preference is stored, it prepares the
 * download at once through the controller. If none is stored, it shows a dialog, and the answer is
 * saved and applied by the requirements updater before prepareDownload runs. Either answer leads
 * to the download being prepared; the choice only changes the network requirements.
 */
package app.offline.endoverlay;

import app.core.ColorResIds;
import app.core.DrawableResIds;
import app.core.StringResIds;
import app.core.StyleResIds;
import app.media.model.MediaType;
import app.offline.download.DownloadRequestData;
import app.settings.SettingsStore;

import analytics.events.AnalyticsEvent;
import analytics.events.EventName;
import analytics.events.FirebaseLogger;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfflineDownloadFlow {

    private final OfflineDownloadController exoDownloader;
    private final OfflineDownloadsRequirementsUpdater requirementsUpdater;
    private final SettingsStore settingsStore;

    public OfflineDownloadFlow(SettingsStore settingsStore, OfflineDownloadsRequirementsUpdater offlineDownloadsRequirementsUpdater, OfflineDownloadController exoDownloader) {
        this.settingsStore = settingsStore;
        this.requirementsUpdater = offlineDownloadsRequirementsUpdater;
        this.exoDownloader = exoDownloader;
    }

    /**
     * Only Video and Audio produce an event; any other media type is ignored.
     */
    private final void trackMediaTypeSelected(DownloadRequestData downloadData) {
        MediaType mediaType = downloadData.getMediaType();
        switch (mediaType) {
            case Video:
                FirebaseLogger.instance.logEvent(new AnalyticsEvent.PlainEvent(EventName.Companion.getStartedDownloadVideo()));
                break;
            case Audio:
                FirebaseLogger.instance.logEvent(new AnalyticsEvent.PlainEvent(EventName.Companion.getStartedDownloadAudio()));
                break;
            default:
                break;
        }
    }

    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so it
     * closes only through one of its two buttons, each of which runs the callback.
     */
    private final void showCellularDataDialog(Function1<Boolean, Unit> canUseCellularDataCallback, Activity activity) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, StyleResIds.cellularDataDialogTheme).setIcon(AppCompatResources.getDrawable(activity, DrawableResIds.cellularDataDialogIcon)).setTitle(StringResIds.cellularDataDialogTitle).setMessage(activity.getString(StringResIds.cellularDataDialogMessage) + '\n').setPositiveButton(StringResIds.cellularDataDialogAllow, (dialog, which) -> onCellularAllowed(canUseCellularDataCallback, dialog, which)).setNegativeButton(StringResIds.cancel, (dialog, which) -> onCellularDenied(canUseCellularDataCallback, dialog, which)).setCancelable(false);

        androidx.appcompat.app.AlertDialog alertDialog = builder.show();
        // The buttons are recoloured on the dialog returned by show(), after it is displayed.
        alertDialog.getButton(-1).setTextColor(activity.getColor(ColorResIds.dialogButtonText));
        alertDialog.getButton(-2).setTextColor(activity.getColor(ColorResIds.dialogButtonText));
    }

    /**
     * Runs the callback before dismissing, so the preference is applied and the download prepared
     * while the dialog is still up.
     */
    private static final void onCellularAllowed(Function1<Boolean, Unit> canUseCellularDataCallback, DialogInterface dialog, int which) {
        canUseCellularDataCallback.invoke(true);
        dialog.dismiss();
    }

    private static final void onCellularDenied(Function1<Boolean, Unit> canUseCellularDataCallback, DialogInterface dialog, int which) {
        canUseCellularDataCallback.invoke(false);
        dialog.dismiss();
    }

    public final void requestDownload(DownloadRequestData downloadData, Activity activity) {
        trackMediaTypeSelected(downloadData);
        // Until the user has chosen whether cellular data may be used, ask first and store the answer.
        if (this.settingsStore.getAllowCellularData() == null) {
            // The lambda reaches the private fields through the synthetic accessors below.
            // applyCellularPreference runs before prepareDownload, so the requirements are updated
            // before the download is prepared.
            showCellularDataDialog(canUseCellularData -> {
                access$getRequirementsUpdater$p(this).applyCellularPreference(canUseCellularData);
                access$getExoDownloader$p(this).prepareDownload(downloadData);
                return Unit.INSTANCE;
            }, activity);
        } else {
            this.exoDownloader.prepareDownload(downloadData);
        }
    }

    /**
     * Synthetic accessors used by the lambda in requestDownload.
     */
    public static final /* synthetic */ OfflineDownloadController access$getExoDownloader$p(OfflineDownloadFlow $this) {
        return $this.exoDownloader;
    }

    public static final /* synthetic */ OfflineDownloadsRequirementsUpdater access$getRequirementsUpdater$p(OfflineDownloadFlow $this) {
        return $this.requirementsUpdater;
    }

}
