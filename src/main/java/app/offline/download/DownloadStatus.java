/*
 * Enumerates six download status constants, and the private entries field wraps values() in a
 * Kotlin EnumEntries list.
 */
package app.offline.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadStatus {
    DOWNLOADING,
    DOWNLOADED,
    FAILED,
    REMOVING,
    IDLE,
    NO_ACCESS;

    private static final EnumEntries<DownloadStatus> entries = EnumEntriesKt.enumEntries(values());

}
