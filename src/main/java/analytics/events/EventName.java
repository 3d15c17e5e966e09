/*
 * Wraps a single event-name string in a value type and declares the fixed set of names the app
 * logs. Two EventName objects are equal when their strings match, so a freshly constructed name
 * equals the predefined one with the same text. Every predefined name is built through
 * Companion.create while the class initializes, which is why the Companion field must be set up
 * before them. Public names are read directly as fields, private ones through the Companion
 * getters, and a few public fields are aliases that reuse an existing instance.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class EventName {
    /**
     * The raw string sent to analytics as the event name; it is never null because the constructor
     * checks it.
     */
    private final String value;

    /**
     * Must stay above the name fields: they pass this instance to create during static
     * initialization, and build is called on it.
     */
    public static final Companion Companion = new Companion();
    public static final EventName startedDownloadVideo = Companion.create(Companion, "started_download_video");
    public static final EventName finishedDownloadVideo = Companion.create(Companion, "finished_download_video");
    public static final EventName startedDownloadAudio = Companion.create(Companion, "started_download_audio");
    public static final EventName finishedDownloadAudio = Companion.create(Companion, "finished_download_audio");
    /**
     * Outside this class, private names like this one are read through the matching Companion
     * getter, here getRetryDownload().
     */
    private static final EventName retryDownload = Companion.create(Companion, "retry_download");
    private static final EventName deleteDownload = Companion.create(Companion, "delete_download");
    public static final EventName playOfflineVideo = Companion.create(Companion, "play_offline_video");
    public static final EventName playOfflineAudio = Companion.create(Companion, "play_offline_audio");
    private static final EventName playFromOthers = Companion.create(Companion, "play_from_others");
    public static final EventName openDownloads = Companion.create(Companion, "open_downloads");
    private static final EventName closeDownloads = Companion.create(Companion, "close_downloads");
    private static final EventName chooseVideoTab = Companion.create(Companion, "choose_video_tab");
    private static final EventName chooseAudioTab = Companion.create(Companion, "choose_audio_tab");
    private static final EventName openSettings = Companion.create(Companion, "open_settings");
    private static final EventName chooseWifi = Companion.create(Companion, "choose_wifi");
    private static final EventName chooseCellular = Companion.create(Companion, "choose_cellular");
    public static final EventName openDownloadContextMenu = Companion.create(Companion, "open_download_context_menu");
    private static final EventName playOfflineMediaFromContextMenu = Companion.create(Companion, "play_offline_media_from_context_menu");
    public static final EventName deleteOfflineMediaFromContextMenu = Companion.create(Companion, "delete_offline_media_from_context_menu");
    private static final EventName appRatingRequested = Companion.create(Companion, "app_rating_requested");
    private static final EventName appRatingSkipped = Companion.create(Companion, "app_rating_skipped");
    private static final EventName appRatingDisabled = Companion.create(Companion, "app_rating_disabled");
    private static final EventName appRatingMarkPostOpened = Companion.create(Companion, "app_rating_mark_post_opened");
    private static final EventName appRatingAppOpened = Companion.create(Companion, "app_rating_app_opened");
    /** The Downloads screen's video / audio toggle. */
    public static final EventName downloadsVideoSelected = chooseVideoTab;
    /**
     * Same object as chooseAudioTab, so logging it sends choose_audio_tab; like the other aliases
     * it must come after the field it copies in the static initialization order.
     */
    public static final EventName downloadsAudioSelected = chooseAudioTab;
    /** The Downloads screen's offline-content action, which opens the download settings. */
    public static final EventName offlineContentClicked = openSettings;

    public EventName(String value) {
        // A null string is rejected here, which lets equals and hashCode use value without null
        // checks.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventName)) {
            return false;
        }
        // Equality is by string content, so new EventName("open_downloads") equals
        // EventName.openDownloads even though they are different objects; hashCode below hashes
        // the same string to stay consistent.
        return Intrinsics.areEqual(this.value, ((EventName) other).value);
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        // For open_downloads this gives EventName(value=open_downloads); FirebaseLogger's debug
        // line prints this form, while getValue is what is sent.
        return "EventName(value=" + this.value + ")";
    }

    /**
     * Holds the factory and one getter per predefined name; the private constructor leaves the
     * static Companion field as the instance used here.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Used by the field initializers; the companion is needed only to call the private build,
         * which makes a new EventName each time, so repeated calls with one string give equal but
         * distinct objects.
         */
        public static final EventName create(Companion companion, String value) {
            return companion.build(value);
        }

        private final EventName build(String value) {
            return new EventName(value);
        }

        public final EventName getStartedDownloadVideo() {
            return EventName.startedDownloadVideo;
        }

        /**
         * An alias getter that returns the same object as getStartedDownloadVideo
         * (started_download_video); getDownloadAudio below likewise returns
         * started_download_audio.
         */
        public final EventName getDownloadVideo() {
            return EventName.startedDownloadVideo;
        }

        public final EventName getDownloadAudio() {
            return EventName.startedDownloadAudio;
        }

        public final EventName getFinishedDownloadVideo() {
            return EventName.finishedDownloadVideo;
        }

        public final EventName getStartedDownloadAudio() {
            return EventName.startedDownloadAudio;
        }

        public final EventName getFinishedDownloadAudio() {
            return EventName.finishedDownloadAudio;
        }

        public final EventName getRetryDownload() {
            return EventName.retryDownload;
        }

        public final EventName getDeleteDownload() {
            return EventName.deleteDownload;
        }

        public final EventName getPlayOfflineVideo() {
            return EventName.playOfflineVideo;
        }

        public final EventName getPlayOfflineAudio() {
            return EventName.playOfflineAudio;
        }

        public final EventName getPlayFromOthers() {
            return EventName.playFromOthers;
        }

        public final EventName getOpenDownloads() {
            return EventName.openDownloads;
        }

        public final EventName getCloseDownloads() {
            return EventName.closeDownloads;
        }

        public final EventName getChooseVideoTab() {
            return EventName.chooseVideoTab;
        }

        public final EventName getChooseAudioTab() {
            return EventName.chooseAudioTab;
        }

        public final EventName getOpenSettings() {
            return EventName.openSettings;
        }

        public final EventName getChooseWifi() {
            return EventName.chooseWifi;
        }

        public final EventName getChooseCellular() {
            return EventName.chooseCellular;
        }

        public final EventName getOpenDownloadContextMenu() {
            return EventName.openDownloadContextMenu;
        }

        public final EventName getPlayOfflineMediaFromContextMenu() {
            return EventName.playOfflineMediaFromContextMenu;
        }

        public final EventName getDeleteOfflineMediaFromContextMenu() {
            return EventName.deleteOfflineMediaFromContextMenu;
        }

        public final EventName getAppRatingRequested() {
            return EventName.appRatingRequested;
        }

        public final EventName getAppRatingSkipped() {
            return EventName.appRatingSkipped;
        }

        public final EventName getAppRatingDisabled() {
            return EventName.appRatingDisabled;
        }

        public final EventName getAppRatingMarkPostOpened() {
            return EventName.appRatingMarkPostOpened;
        }

        public final EventName getAppRatingAppOpened() {
            return EventName.appRatingAppOpened;
        }
    }
}
