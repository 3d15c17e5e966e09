package playbackcontrols;

import app.core.StringResIds;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the playback speed menu from a list of available speeds.
 *
 * @param resources app resources for getting localized strings
 */
public final class PlaybackSpeedMenuFactory {
    private final Resources resources;
    private final PlayerMenu.PlaybackSpeedOption defaultOption;

    /**
     * The default is built once, at speed 1 with the localized normal-speed label. buildSpeedMenu
     * falls back to it when no option matches the closest speed.
     */
    public PlaybackSpeedMenuFactory(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        this.resources = resources;
        String defaultSpeedFormatted = resources.getString(StringResIds.playbackSpeedNormal);
        Intrinsics.checkNotNullExpressionValue(defaultSpeedFormatted, "getString(...)");
        defaultOption = new PlayerMenu.PlaybackSpeedOption(
            1f, defaultSpeedFormatted
        );
    }

    /**
     * Bit 4 marks the third parameter as omitted and resets stringRes to null. targetSpeed and
     * speeds are always passed through unchanged.
     */
    public static PlayerMenu.PlaybackSpeedMenu buildSpeedMenu$default(PlaybackSpeedMenuFactory this$0, Float targetSpeed, float[] speeds, Integer stringRes, int mask, Object handler) {
        if ((mask & 4) != 0) {
            stringRes = null;
        }
        return this$0.buildSpeedMenu(targetSpeed, speeds, stringRes);
    }

    private String formatSpeedLabel(Float speed, Integer stringRes) {
        String label;
        // Only a speed of exactly 1f gets the resource label. Without stringRes it is labelled
        // "1x", and every other speed goes through formatSpeed.
        if (Intrinsics.areEqual(speed, 1f)) {
            label = stringRes != null ? this.resources.getString(stringRes) : null;
            if (label == null) {
                label = "1x";
            }
        } else {
            // Only a null argument yields an empty label. buildSpeedMenu always passes a boxed
            // value here.
            label = speed == null ? "" : formatSpeed(speed) + "x";
        }
        Intrinsics.checkNotNull(label);
        return label;
    }

    /** @return the speed option (from the provided list) that is closest to [targetSpeed] */
    private Float findClosestSpeed(float[] speeds, Float targetSpeed) {
        // speeds must be non-empty. With an empty array, resultIndex stays 0 and speeds[0] throws
        // ArrayIndexOutOfBoundsException.
        if (targetSpeed == null) {
            return null;
        }
        float floatTargetSpeed = targetSpeed;
        int resultIndex = 0;
        int i = 0;
        int length = speeds.length;
        float min = Float.MAX_VALUE;
        while (i < length) {
            int index = i;
            i++;
            float diff = Math.abs(floatTargetSpeed - speeds[index]);
            // Strict < keeps the earlier entry on a tie. Example: speeds [1, 2] with target 1.5
            // both differ by 0.5, so 1 is chosen.
            if (diff < min) {
                resultIndex = index;
                min = diff;
            }
        }
        return speeds[resultIndex];
    }

    /**
     * Formats float speed to
     * - e.g. 1f as "1"
     * - 1.25f as "1.25"
     *
     * @param speed the playback speed
     * @return the formatted speed string
     */
    private String formatSpeed(float speed) {
        // 2f % 1 is 0, giving "2". 1.25f % 1 is 0.25, giving "1.25".
        return speed % 1.0f == 0.0f ? String.valueOf((int) speed) : String.valueOf(speed);
    }

    /**
     * Builds a playback speed menu from a list of available speeds.
     * Note that any speed parameter that does not match a given speed option in [speeds] will be
     * mapped to the closest speed option in [speeds].
     * E.g. For speed options `0.5x, 1x, 2x, 3x`, we have the following mapping:
     * - 2.5f -> 2f
     * - 1.7f -> 2f
     * - 1.2f -> 1f
     *
     * @param targetSpeed The speed that should be selected in the menu. The closest speed
     * in [speeds] will be selected if it doesn't exist in [speeds].
     * @param speeds An array of playback speeds for the menu. E.g. [0.5, 1, 2, 3].
     * @param stringRes A string resource id for the normal speed option
     *
     * @return the speed menu or null if speeds or targetSpeed parameters are null.
     */
    public final PlayerMenu.PlaybackSpeedMenu buildSpeedMenu(Float targetSpeed, float[] speeds, Integer stringRes) {
        if (speeds == null) {
            return null;
        }
        Float targetClosest = findClosestSpeed(speeds, targetSpeed);
        if (targetClosest == null) {
            return null;
        }
        float targetClosestF = targetClosest;
        List<PlayerMenu.PlaybackSpeedOption> speedOptions = new ArrayList<>(speeds.length);
        for (float speed : speeds) {
            speedOptions.add(new PlayerMenu.PlaybackSpeedOption(speed, formatSpeedLabel(speed, stringRes)));
        }
        PlayerMenu.PlaybackSpeedOption optionAtTargetClosest = null;
        Iterator<PlayerMenu.PlaybackSpeedOption> iterator = speedOptions.iterator();
        while (iterator.hasNext()) {
            PlayerMenu.PlaybackSpeedOption option = iterator.next();
            // Exact == is sound because targetClosest was taken from this same array. Only a NaN
            // entry, which never equals itself, can fail to match.
            if (option.getSpeed() == targetClosestF) {
                optionAtTargetClosest = option;
                break;
            }
        }

        // A second, separate list is built for the menu. The selected option comes from the first
        // list, so it matches by equals (same speed and label), not by identity.
        List<PlayerMenu.PlaybackSpeedOption> allSpeedOptions = new ArrayList<>(speeds.length);
        for (float speed : speeds) {
            allSpeedOptions.add(new PlayerMenu.PlaybackSpeedOption(speed, formatSpeedLabel(speed, stringRes)));
        }
        // defaultOption is used only when the loop above found no match, as with a NaN closest
        // speed.
        PlayerMenu.PlaybackSpeedOption selectedOption = optionAtTargetClosest == null ? this.defaultOption : optionAtTargetClosest;
        return new PlayerMenu.PlaybackSpeedMenu(allSpeedOptions, selectedOption);
    }

    /**
     * Same as the three-argument form without a label resource, so speed 1 is labelled "1x".
     */
    public final PlayerMenu.PlaybackSpeedMenu buildSpeedMenu(Float targetSpeed, float[] speeds) {
        return buildSpeedMenu(targetSpeed, speeds, null);
    }

    public final PlayerMenu.PlaybackSpeedOption getDefaultOption() {
        return this.defaultOption;
    }
}
