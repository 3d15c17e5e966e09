/*
 * Defines the menu models behind the player's settings UI under one marker interface: an empty
 * menu, a settings list whose options may open a submenu, a video quality menu and a playback
 * speed menu. All types but EmptyMenu are immutable holders whose equals and hashCode use every
 * field. Adapters can therefore find the selected row by equality, and menus built separately
 * compare as equal. Constructors reject null for every object-typed parameter, and
 * PlaybackSpeedMenu also computes the next speed for cycling through its list.
 */
package playbackcontrols;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public interface PlayerMenu {

    /**
     * A stateless singleton with a private constructor. It has no equals override, so comparisons
     * are by identity, which works because INSTANCE is the only instance created. It can fill the
     * non-null subMenu slot of PlaybackSettingsOption.
     */
    final class EmptyMenu implements PlayerMenu {
        public static final EmptyMenu INSTANCE = new EmptyMenu();

        private EmptyMenu() {}
    }

    /**
     * A flat list of settings entries; equality and hash depend only on the list contents, in
     * order.
     */
    final class VideoSettingsMenu implements PlayerMenu {
        private final List<PlaybackSettingsOption> options;

        public VideoSettingsMenu(List<PlaybackSettingsOption> options) {
            Intrinsics.checkNotNullParameter(options, "options");
            this.options = options;
        }

        /**
         * Returns the stored list itself, not a copy, so callers share it with this menu.
         */
        public final List<PlaybackSettingsOption> getOptions() {
            return options;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoSettingsMenu)) {
                return false;
            }
            VideoSettingsMenu menu = (VideoSettingsMenu) other;
            // Intrinsics.areEqual is a null-tolerant equals; the lists compare their elements in
            // order with the elements' own equals.
            return Intrinsics.areEqual(options, menu.options);
        }

        @Override
        public int hashCode() {
            return options.hashCode();
        }

        @Override
        public String toString() {
            return "VideoSettingsMenu(options=" + options + ")";
        }
    }

    /**
     * Pairs the quality choices with the TrackGroupArray and renderer index they go with. All four
     * fields take part in equals and hashCode, so two menus with the same options but a different
     * renderer index are not equal.
     */
    final class VideoQualityMenu implements PlayerMenu {
        private final List<VideoQualityOption> options;
        private final VideoQualityOption selectedOption;
        private final TrackGroupArray trackGroups;
        private final int rendererIndex;

        public VideoQualityMenu(List<VideoQualityOption> options, VideoQualityOption selectedOption, TrackGroupArray trackGroups, int rendererIndex) {
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(selectedOption, "selectedOption");
            Intrinsics.checkNotNullParameter(trackGroups, "trackGroups");
            this.options = options;
            this.selectedOption = selectedOption;
            this.trackGroups = trackGroups;
            this.rendererIndex = rendererIndex;
        }

        public final List<VideoQualityOption> getOptions() {
            return options;
        }

        public final VideoQualityOption getSelectedOption() {
            return selectedOption;
        }

        public final TrackGroupArray getTrackGroups() {
            return trackGroups;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoQualityMenu)) {
                return false;
            }
            VideoQualityMenu menu = (VideoQualityMenu) other;
            if (!Intrinsics.areEqual(options, menu.options)) {
                return false;
            }
            if (!Intrinsics.areEqual(selectedOption, menu.selectedOption)) {
                return false;
            }
            if (!Intrinsics.areEqual(trackGroups, menu.trackGroups)) {
                return false;
            }
            return rendererIndex == menu.rendererIndex;
        }

        @Override
        public int hashCode() {
            return ((options.hashCode() * 31 + selectedOption.hashCode()) * 31 + trackGroups.hashCode()) * 31 + rendererIndex;
        }

        @Override
        public String toString() {
            return "VideoQualityMenu(options=" + options + ", selectedOption=" + selectedOption + ", trackGroups=" + trackGroups
                    + ", rendererIndex=" + rendererIndex + ")";
        }
    }

    /**
     * Holds the speed choices and the chosen one. getNextOption and the adapters' check mark only
     * find selectedOption when some element of options equals it.
     */
    final class PlaybackSpeedMenu implements PlayerMenu {
        private final List<PlaybackSpeedOption> options;
        private final PlaybackSpeedOption selectedOption;

        public PlaybackSpeedMenu(List<PlaybackSpeedOption> options, PlaybackSpeedOption selectedOption) {
            Intrinsics.checkNotNullParameter(options, "options");
            Intrinsics.checkNotNullParameter(selectedOption, "selectedOption");
            this.options = options;
            this.selectedOption = selectedOption;
        }

        /**
         * Cycles through the speed list: returns the option after the selected one, or the first
         * option after the last one. Returns null if the selected option is not in the list.
         */
        public final PlaybackSpeedOption getNextOption() {
            // indexOf matches by equals, so the selected option may be a distinct object with the
            // same speed and label.
            int index = options.indexOf(selectedOption);
            if (index == -1) {
                return null;
            }
            // With options [0.5x, 1x, 2x]: selected 1x gives index 1, and 2 > 1 returns 2x;
            // selected 2x gives index 2, 2 > 2 is false, so it wraps to 0.5x. With a one-element
            // list, index 0 is not below 0, so the same option is returned.
            return options.size() - 1 > index ? options.get(index + 1) : CollectionsKt.first(options);
        }

        public final List<PlaybackSpeedOption> getOptions() {
            return options;
        }

        public final PlaybackSpeedOption getSelectedOption() {
            return selectedOption;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlaybackSpeedMenu)) {
                return false;
            }
            PlaybackSpeedMenu menu = (PlaybackSpeedMenu) other;
            if (!Intrinsics.areEqual(options, menu.options)) {
                return false;
            }
            return Intrinsics.areEqual(selectedOption, menu.selectedOption);
        }

        @Override
        public int hashCode() {
            // Uses the same 31-based scheme as the other types and stays consistent with equals,
            // because both use exactly options and selectedOption.
            return options.hashCode() * 31 + selectedOption.hashCode();
        }

        @Override
        public String toString() {
            return "PlaybackSpeedMenu(options=" + options + ", selectedOption=" + selectedOption + ")";
        }
    }

    /**
     * One row of the settings list, with title and subtitle both required non-null. hasSubmenu is
     * a separate flag, and subMenu is always present, with no link enforced between the two.
     */
    final class PlaybackSettingsOption {
        private final String title;
        private final String subtitle;
        private final boolean hasSubmenu;
        private final PlayerMenu subMenu;

        public PlaybackSettingsOption(String title, String subtitle, boolean hasSubmenu, PlayerMenu subMenu) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subtitle, "subtitle");
            Intrinsics.checkNotNullParameter(subMenu, "subMenu");
            this.title = title;
            this.subtitle = subtitle;
            this.hasSubmenu = hasSubmenu;
            this.subMenu = subMenu;
        }

        /**
         * The menu to open for this row; EmptyMenu.INSTANCE can fill the slot when there is none,
         * since null is rejected.
         */
        public final PlayerMenu getSubMenu() {
            return subMenu;
        }

        public final String getSubtitle() {
            return subtitle;
        }

        public final String getTitle() {
            return title;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlaybackSettingsOption)) {
                return false;
            }
            PlaybackSettingsOption option = (PlaybackSettingsOption) other;
            if (!Intrinsics.areEqual(title, option.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(subtitle, option.subtitle)) {
                return false;
            }
            if (hasSubmenu != option.hasSubmenu) {
                return false;
            }
            return Intrinsics.areEqual(subMenu, option.subMenu);
        }

        @Override
        public int hashCode() {
            // Folds the four fields with the multiplier 31. subMenu's hash is included, so hashing
            // an option with a nested menu hashes that menu's options in turn.
            return ((title.hashCode() * 31 + subtitle.hashCode()) * 31 + Boolean.hashCode(hasSubmenu)) * 31 + subMenu.hashCode();
        }

        @Override
        public String toString() {
            return "PlaybackSettingsOption(title=" + title + ", subtitle=" + subtitle + ", hasSubmenu=" + hasSubmenu
                    + ", subMenu=" + subMenu + ")";
        }
    }

    /**
     * Common view of the two quality choices. The adapter shows only the name, while equality
     * stays per class, so an auto option never equals a manual one even with the same name.
     */
    interface VideoQualityOption {
        String getName();
    }

    final class VideoAutoTrackQualityOption implements VideoQualityOption {
        private final String name;

        public VideoAutoTrackQualityOption(String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoAutoTrackQualityOption)) {
                return false;
            }
            VideoAutoTrackQualityOption option = (VideoAutoTrackQualityOption) other;
            return Intrinsics.areEqual(name, option.name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return "VideoAutoTrackQualityOption(name=" + name + ")";
        }
    }

    /**
     * A specific track choice; index is part of equality, so two choices with the same name but
     * different indexes stay distinct.
     */
    final class VideoManualTrackQualityOption implements VideoQualityOption {
        private final int index;
        private final String name;

        public VideoManualTrackQualityOption(int index, String name) {
            Intrinsics.checkNotNullParameter(name, "name");
            this.index = index;
            this.name = name;
        }

        public final int getIndex() {
            return index;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof VideoManualTrackQualityOption)) {
                return false;
            }
            VideoManualTrackQualityOption option = (VideoManualTrackQualityOption) other;
            if (index != option.index) {
                return false;
            }
            return Intrinsics.areEqual(name, option.name);
        }

        @Override
        public int hashCode() {
            // Index weighted by 31 plus the name hash; for example, index 2 contributes 62 before
            // the name's hash is added.
            return index * 31 + name.hashCode();
        }

        @Override
        public String toString() {
            return "VideoManualTrackQualityOption(index=" + index + ", name=" + name + ")";
        }
    }

    /**
     * Represents a playback speed option.
     * @param speed the speed value, e.g. 1f (1.0x), 1.25f (1.25x), 2f (2.0x)
     * @param formattedSpeed the formatted representation of the speed for display, e.g. "1.25x"
     */
    final class PlaybackSpeedOption {
        private final float speed;
        private final String formattedSpeed;

        /**
         * formattedSpeed is the label shown in the row and is also part of equality, so two
         * options at the same speed with different labels, such as a resource string and "1x", are
         * not equal.
         */
        public PlaybackSpeedOption(float speed, String formattedSpeed) {
            Intrinsics.checkNotNullParameter(formattedSpeed, "formattedSpeed");
            this.speed = speed;
            this.formattedSpeed = formattedSpeed;
        }

        public final String getFormattedSpeed() {
            return formattedSpeed;
        }

        public final float getSpeed() {
            return speed;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PlaybackSpeedOption)) {
                return false;
            }
            PlaybackSpeedOption option = (PlaybackSpeedOption) other;
            // Float.compare instead of == keeps equals consistent with the floatToIntBits hash:
            // NaN equals NaN, while 0.0f and -0.0f are different.
            if (Float.compare(speed, option.speed) != 0) {
                return false;
            }
            return Intrinsics.areEqual(formattedSpeed, option.formattedSpeed);
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(speed) * 31 + formattedSpeed.hashCode();
        }

        @Override
        public String toString() {
            return "PlaybackSpeedOption(speed=" + speed + ", formattedSpeed=" + formattedSpeed + ")";
        }
    }
}
