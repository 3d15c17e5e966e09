/*
 * Receives the effects, and the loaded page statuses with their cookies, that StatusMapper
 * forwards.
 */
package app.upgrade.mvi;

import app.billing2.PageStatus;
import org.jetbrains.annotations.NotNull;

import java.util.Map;

public interface StatusSink {

    public void emitEffect(UpgradeEffect arg);
    public void emitStatus(@NotNull Map arg, PageStatus.Loaded arg2);
}
