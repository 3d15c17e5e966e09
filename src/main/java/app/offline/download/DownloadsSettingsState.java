/*
 * Immutable holder for a single boolean download setting, with equality, hashing and text form all
 * taken from that one flag.
 */
package app.offline.download;

public final class DownloadsSettingsState {
    private final boolean downloadOverWifiOnly;

    public DownloadsSettingsState(boolean downloadOverWifiOnly) {
        this.downloadOverWifiOnly = downloadOverWifiOnly;
    }

    public final boolean getDownloadOverWifiOnly() {
        return this.downloadOverWifiOnly;
    }

    /**
     * Two states are equal exactly when their flags match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadsSettingsState)) {
            return false;
        }
        DownloadsSettingsState downloadsSettingsState = (DownloadsSettingsState) other;
        return this.downloadOverWifiOnly == downloadsSettingsState.downloadOverWifiOnly;
    }

    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so equal states hash alike.
        return Boolean.hashCode(this.downloadOverWifiOnly);
    }

    public String toString() {
        return "DownloadsSettingsState(downloadOverWifiOnly=" + this.downloadOverWifiOnly + ")";
    }
}
