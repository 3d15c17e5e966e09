/*
 * Hosts the Compose manage-subscription screen and returns its outcome to whoever launched it. The
 * nested ManageSubscriptionContract puts the ManageSubscriptionParameters into the launch intent
 * under PARAMETERS_KEY, and onCreate reads them back. A non-null MessageState from the screen is
 * stored under RESULT_KEY with RESULT_OK, and parseResult unwraps it. Every other way of leaving
 * the screen gives the caller null. Each resume also runs the app-version check.
 */
package com.ixlator.wla.android.subscriptions.manage.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.lifecycleScope
import app.billing2.MessageState
import app.subscription.ManageSubscriptionParameters
import app.theme.AppTheme
import com.ixlator.wla.android.common.killswitch.AppVersionKillSwitch
import javax.inject.Inject
import kotlinx.coroutines.launch
import subscriptions.manage.ManageSubscriptionScreen

class ManageSubscriptionActivity : ManageSubscriptionBaseActivity() {
    @Inject
    lateinit var supportedVersionChecker: AppVersionKillSwitch

    /**
     * Read fresh from the intent on each access; null when the extra is missing or of another
     * type.
     */
    private val inputParameters: ManageSubscriptionParameters?
        get() = intent.getParcelableExtra(
            ManageSubscriptionContract.PARAMETERS_KEY
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // finish() returns Unit, so the let returns from onCreate before setContent; no result is
        // set, and the contract yields null.
        val inputParameters = this.inputParameters ?: finish().let { return }

        setContent {
            AppTheme {
                ManageSubscriptionScreen(
                    parameters = inputParameters,
                    onResult = { messageState -> setResultAndFinish(messageState) },
                    onBackNotConsumed = { finish() }
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, and is cancelled with the activity's
        // lifecycle.
        lifecycleScope.launch {
            supportedVersionChecker.checkAppVersion(emptyMap())
        }
    }

    private fun setResultAndFinish(result: MessageState?) {
        // A null MessageState is ignored, so the activity stays open with no result set.
        result?.let {
            setResult(RESULT_OK, createResultIntent(it))
            finish()
        }
    }

    companion object {
        class ManageSubscriptionContract : ActivityResultContract<ManageSubscriptionParameters, MessageState?>() {
            override fun createIntent(context: Context, input: ManageSubscriptionParameters): Intent =
                Intent(context, ManageSubscriptionActivity::class.java)
                    .apply { putExtra(PARAMETERS_KEY, input) }

            override fun parseResult(resultCode: Int, intent: Intent?): MessageState? {
                // Any code other than RESULT_OK, including a cancelled or back-closed screen, maps
                // to null, as a missing extra does.
                return if (resultCode == RESULT_OK) {
                    intent?.getParcelableExtra<MessageState>(RESULT_KEY)
                } else {
                    null
                }
            }

            companion object {
                const val PARAMETERS_KEY: String = "PARAMETERS"
                const val RESULT_KEY: String = "RESULT"
            }
        }

        /**
         * Must write under the same RESULT_KEY that parseResult reads.
         */
        fun createResultIntent(result: MessageState): Intent =
            Intent().apply {
                putExtra(ManageSubscriptionContract.RESULT_KEY, result)
            }
    }
}
