/*
 * Turns the stored cellular-data choice into download requirements for OfflineDownloadService.
 * applyCellularPreference saves the choice, sends the matching requirements to the service and
 * logs it. resumeDownloadService re-sends the stored choice, if there is one, before asking the
 * service to resume downloads.
 */
package app.offline.endoverlay;

import analytics.events.AnalyticsEvent;
import analytics.events.EventName;
import analytics.events.FirebaseLogger;

import android.content.Context;

import app.settings.SettingsStore;

import com.ixlator.wla.android.offline.OfflineDownloadService;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Requirements;

import java.util.Objects;

public final class OfflineDownloadsRequirementsUpdater {

    private final Context context;
    private final SettingsStore settingsStore;

    public OfflineDownloadsRequirementsUpdater(Context context, SettingsStore settingsStore) {
        this.context = context;
        this.settingsStore = settingsStore;
    }

    /**
     * Allowing cellular keeps DownloadManager's default requirements, while refusing it limits
     * downloads to unmetered networks. The choice reaches the service as an intent through
     * DownloadService.sendSetRequirements.
     */
    private final void updateDownloadRequirements(boolean allowCellularData) {
        Requirements requirements;
        if (allowCellularData) {
            requirements = DownloadManager.DEFAULT_REQUIREMENTS;
        } else {
            requirements = new Requirements(Requirements.NETWORK_UNMETERED);
        }
        Objects.requireNonNull(requirements);
        DownloadService.sendSetRequirements(this.context, OfflineDownloadService.class, requirements, false);
    }

    private final void trackCellularAnalytics(boolean allowCellularDownloads) {
        if (allowCellularDownloads) {
            FirebaseLogger.instance.logEvent(new AnalyticsEvent.PlainEvent(EventName.Companion.getChooseCellular()));
        } else {
            FirebaseLogger.instance.logEvent(new AnalyticsEvent.PlainEvent(EventName.Companion.getChooseWifi()));
        }
    }

    public final Boolean getAllowCellularData() {
        return this.settingsStore.getAllowCellularData();
    }

    public final void resumeDownloadService() {
        Boolean allowCellularData = this.settingsStore.getAllowCellularData();
        // With no stored choice, the requirements are left as they are and only the resume request
        // is sent.
        if (allowCellularData != null) {
            updateDownloadRequirements(allowCellularData);
        }
        DownloadService.sendResumeDownloads(this.context, OfflineDownloadService.class, true);
    }

    public final void applyCellularPreference(boolean allowCellularDownloads) {
        // Saved first, so later calls to resumeDownloadService and the download flow's null check
        // see the new choice.
        this.settingsStore.setAllowCellularData(allowCellularDownloads);
        updateDownloadRequirements(allowCellularDownloads);
        trackCellularAnalytics(allowCellularDownloads);
    }
}
