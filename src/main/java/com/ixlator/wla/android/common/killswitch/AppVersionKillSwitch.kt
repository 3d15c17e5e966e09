package com.ixlator.wla.android.common.killswitch

import android.content.Context
import app.core.AppConfig
import javax.inject.Inject
import outcome.Outcome
import usecase.IsAppVersionSupportedUseCase

/**
 * Handles "app kill switch".
 * Checks whether the client application version is still supported.
 * If not, the user is sent to [UpgradeVersionActivity].
 */
class AppVersionKillSwitch @Inject constructor(
    private val activity: Context,
    private val isAppVersionSupportedUseCase: IsAppVersionSupportedUseCase,
) {
    suspend fun checkAppVersion(clientSecrets: Map<String, String>) {
        // A failed check is ignored and the user stays in the app; only a successful false result
        // opens UpgradeVersionActivity.
        when (
            val result = isAppVersionSupportedUseCase(
                appVersion = AppConfig.INSTANCE.versionName,
                clientSecrets = clientSecrets,
            )
        ) {
            is Outcome.Failure -> {
                /* no-op */
            }

            is Outcome.Success -> {
                if (!result.value) {
                    activity.startActivity(
                        UpgradeVersionActivity.newIntent(activity),
                    )
                }
            }
        }
    }
}
