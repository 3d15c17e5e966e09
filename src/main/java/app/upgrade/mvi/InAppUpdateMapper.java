/*
 * Translates in-app update download states and update modes into commands and effects pushed to an
 * EffectSink. Each static method matches the given value against known cases and emits zero, one
 * or two items. A value that matches no case emits nothing and does not throw. The class keeps no
 * state of its own, so its methods can be called in any order and from several callers without
 * setup.
 */
package app.upgrade.mvi;

import app.update.DownloadState;
import app.update.UpdateMode;
import analytics.events.FirebaseLogger;
import com.ixlator.wla.android.main.mvi.InAppUpdateFailed;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public abstract class InAppUpdateMapper {

    /**
     * Downloading is matched by type because it carries a percentage. Every other case is a shared
     * instance compared with Intrinsics.areEqual, so a state matching none of the branches emits
     * nothing.
     */
    public static void mapInAppUpdateState(@NotNull EffectSink sink, @NotNull DownloadState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (state instanceof DownloadState.Downloading) {
            sink.emitEffect(new UpgradeEffect.ShowInAppUpdateDownloading(((DownloadState.Downloading) state).getPercentage()));
        } else if (Intrinsics.areEqual(state, DownloadState.Downloaded.INSTANCE)) {
            sink.emitEffect(UpgradeEffect.ShowInAppUpdatePending.INSTANCE);
        } else if (Intrinsics.areEqual(state, DownloadState.Installed.INSTANCE)) {
            sink.emitEffect(UpgradeEffect.ShowInAppUpdateInstalled.INSTANCE);
        } else if (Intrinsics.areEqual(state, DownloadState.Canceled.INSTANCE)) {
            sink.emitEffect(UpgradeEffect.Dismiss.INSTANCE);
        } else if (Intrinsics.areEqual(state, DownloadState.Unknown.INSTANCE)) {
            //do nothing
        } else if (Intrinsics.areEqual(state, DownloadState.Failed.INSTANCE)) {
            // The error is logged before the effect is emitted, so a sink that throws on the
            // effect does not skip the log entry.
            FirebaseLogger.INSTANCE.logError(new InAppUpdateFailed());
            sink.emitEffect(UpgradeEffect.ShowInAppUpdateFailed.INSTANCE);
        }
    }

    public static void mapForceUpdateState(@NotNull EffectSink sink, @NotNull UpdateMode state) {
        Intrinsics.checkNotNullParameter(state, "state");
        if (Intrinsics.areEqual(state, UpdateMode.Flexible.INSTANCE)) {
            // For Flexible the ResetState command reaches the sink before the StartInAppUpdate
            // effect. Immediate emits only ShowInAppUpdateFailed, and any other mode emits
            // nothing.
            sink.emitCommand(UpgradeCommand.ResetState.INSTANCE);
            sink.emitEffect(UpgradeEffect.StartInAppUpdate.INSTANCE);
        } else if (Intrinsics.areEqual(state, UpdateMode.Immediate.INSTANCE)) {
            sink.emitEffect(UpgradeEffect.ShowInAppUpdateFailed.INSTANCE);
        }
    }

    /**
     * Emits Close with no state to inspect and no other side effect.
     */
    public static void close(@NotNull EffectSink sink) {
        sink.emitEffect(UpgradeEffect.Close.INSTANCE);
    }
}
