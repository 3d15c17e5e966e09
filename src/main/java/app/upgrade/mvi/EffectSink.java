/*
 * Receives the commands and effects that InAppUpdateMapper produces.
 */
package app.upgrade.mvi;

public interface EffectSink {
    public void emitCommand(UpgradeCommand arg);
    public void emitEffect(UpgradeEffect arg);
}
