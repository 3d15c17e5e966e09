package app.upgrade.mvi

import app.update.DownloadStatusKt
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.model.InstallStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class InAppUpdateMapperTest {
    /**
     * A fixed InstallState; only the status and the byte counts vary between cases.
     */
    private fun playState(status: Int, done: Long, total: Long) = object : InstallState() {
        override fun installStatus() = status
        override fun bytesDownloaded() = done
        override fun totalBytesToDownload() = total
        override fun installErrorCode() = 0
        override fun packageName() = "app"
    }

    @Test
    fun downloadShowsProgressThenRestartSnackbar() {
        val effects = mutableListOf<UpgradeEffect>()
        // Commands are ignored; only effects are collected, in order.
        val sink = object : EffectSink {
            override fun emitCommand(arg: UpgradeCommand) = Unit
            override fun emitEffect(arg: UpgradeEffect) { effects += arg }
        }
        InAppUpdateMapper.mapInAppUpdateState(sink, DownloadStatusKt.toDownloadState(playState(InstallStatus.DOWNLOADING, 1, 3)))
        InAppUpdateMapper.mapInAppUpdateState(sink, DownloadStatusKt.toDownloadState(playState(InstallStatus.DOWNLOADED, 3, 3)))
        // 1 of 3 bytes downloaded maps to 33 percent; 3 of 3 bytes, marked downloaded, maps to the
        // pending effect.
        assertEquals(listOf(UpgradeEffect.ShowInAppUpdateDownloading(33), UpgradeEffect.ShowInAppUpdatePending.INSTANCE), effects)
    }
}
