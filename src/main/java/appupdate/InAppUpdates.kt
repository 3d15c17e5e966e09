package appupdate

import android.app.Activity
import app.update.DownloadState
import app.update.DownloadStatusKt
import app.update.PromptPolicyResolver
import app.update.UpdateMode
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The in-app update as MainActivity sees it: the update manager, the flexible download's states,
 * the update mode the policy picks, the check and the start of a flexible update.
 */
interface InAppUpdateHost {
    val appUpdateManager: AppUpdateManager
    val flexibleUpdateStates: Flow<DownloadState>
    val forceUpdateStates: Flow<UpdateMode>

    fun attachInAppUpdates(activity: Activity)

    fun checkForAppUpdates()

    fun startFlexibleUpdate()
}

class InAppUpdates : InAppUpdateHost {
    private lateinit var activity: Activity
    private var updateInfo: AppUpdateInfo? = null
    override lateinit var appUpdateManager: AppUpdateManager
    override val flexibleUpdateStates = MutableSharedFlow<DownloadState>(extraBufferCapacity = 16)
    override val forceUpdateStates = MutableSharedFlow<UpdateMode>(extraBufferCapacity = 1)

    override fun attachInAppUpdates(activity: Activity) {
        this.activity = activity
        // Play's update service is not available here: its fake offers no update until a test
        // sets one.
        appUpdateManager = FakeAppUpdateManager(activity)
        appUpdateManager.registerListener { flexibleUpdateStates.tryEmit(DownloadStatusKt.toDownloadState(it)) }
    }

    /**
     * The app offers flexible updates: only ShowUpdate prompts one; Skip and Defer do not.
     */
    override fun checkForAppUpdates() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            updateInfo = info
            val action = PromptPolicyResolver.INSTANCE.resolve(
                info.updatePriority(),
                info.clientVersionStalenessDays() ?: 0,
                info.updateAvailability(),
            )
            if (action == PromptPolicyResolver.PromptAction.ShowUpdate.INSTANCE) {
                forceUpdateStates.tryEmit(UpdateMode.Flexible.INSTANCE)
            }
        }
    }

    override fun startFlexibleUpdate() {
        val info = updateInfo ?: return
        appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE), UPDATE_REQUEST_CODE)
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 7001

        fun instance(): InAppUpdateHost = InAppUpdates()
    }
}
