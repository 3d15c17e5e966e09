/*
 * Sets up the application process. After BaseApplication's own onCreate, it migrates stored login
 * state and initializes the shared library with the injected config and logger. It then starts
 * three listeners: a collector for upgrade-required signals, a one-shot hook on activity resume,
 * and a process-wide lifecycle observer for in-app review. Every @Inject lateinit field must be
 * set by the time super.onCreate returns, because onCreate reads them straight after and Kotlin
 * throws on reading an unset lateinit.
 */
package com.ixlator.wla.android.application

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwner
import app.auth.ApiClient
import callbacks.ActivityLifecycleCallbacksAdapter
import com.ixlator.wla.android.common.killswitch.UpgradeVersionActivity
import app.core.LoginStateMigrator
import injection.BaseApplication
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.offline.endoverlay.OfflineDownloadsRequirementsUpdater
import app.review.ReviewLifecycleObserver
import setup.SharedLibraryInitializer
import shared.SharedLibraryLogger
import shared.WhiteLabelAppConfig

class WhiteLabelApplication : BaseApplication() {

    @Inject
    lateinit var whiteLabelAppConfig: WhiteLabelAppConfig

    @Inject
    lateinit var sharedLibraryLogger: SharedLibraryLogger

    @Inject
    lateinit var offlineDownloadsRequirementsUpdater: OfflineDownloadsRequirementsUpdater

    @Inject
    lateinit var inAppReviewLifecycleObserver: ReviewLifecycleObserver

    @Inject
    lateinit var appStateSharedPreferencesMigrator: LoginStateMigrator

    override fun onCreate() {
        super.onCreate()

        appStateSharedPreferencesMigrator.migrateLoginState()
        SharedLibraryInitializer.initialize(whiteLabelAppConfig, sharedLibraryLogger)

        observeUpgradeRequired()
        registerActivityCallbacks()
        registerInAppReviewObserver()
    }

    private fun registerActivityCallbacks() {
        // Registered from onCreate, so the first activity that reaches onResume in the process
        // triggers the resume and then drops the callback.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter {
            override fun onActivityResumed(activity: Activity) {
                offlineDownloadsRequirementsUpdater.resumeDownloadService()
                // we want to trigger the code only once when app is started
                unregisterActivityLifecycleCallbacks(this)
            }
        })
    }

    private fun observeUpgradeRequired() {
        // MainScope is created here and never cancelled, so this collection lasts as long as the
        // process.
        MainScope().launch {
            // Each emitted value starts UpgradeVersionActivity from the application context. The
            // value itself is ignored.
            ApiClient.getInstance().upgradeRequired.collectLatest {
                startActivity(UpgradeVersionActivity.newIntent(this@WhiteLabelApplication))
            }
        }
    }

    private fun registerInAppReviewObserver() {
        // ProcessLifecycleOwner reports app-wide foreground and background transitions, so the
        // observer sees the process lifecycle rather than any single activity's.
        ProcessLifecycleOwner.get().lifecycle.addObserver(inAppReviewLifecycleObserver)
    }
}
