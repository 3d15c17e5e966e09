/*
 * Defines two parameterless commands, ResetState and ClearSheet. Each is one shared instance
 * behind a private constructor with no equals override, so comparison is by identity.
 */
package app.upgrade.mvi;

import mvi.UiCommand;

public interface UpgradeCommand extends UiCommand {

    static final class ResetState implements UpgradeCommand {
        public static final UpgradeCommand.ResetState INSTANCE = new UpgradeCommand.ResetState();
        private ResetState() {}
    }

    static final class ClearSheet implements UpgradeCommand {
        public static final UpgradeCommand.ClearSheet INSTANCE = new UpgradeCommand.ClearSheet();
        private ClearSheet() {}
    }
}
