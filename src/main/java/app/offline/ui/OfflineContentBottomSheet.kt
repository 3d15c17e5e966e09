// DownloadsSettingsScreen here stands for DownloadsSettingsScreenKt.java, which stays left out: mending it would cross the line floor.
package app.offline.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.ui.StyledText
import app.common.ui.whiteLabelScaffold
import app.core.StringResIds
import app.theme.Theme

/** The sheet the Downloads screen's offline-content action opens: the download settings. */
@Composable
fun OfflineContentBottomSheet(onDismissRequest: () -> Unit) {
    Dialog(onDismissRequest, DialogProperties(usePlatformDefaultWidth = false)) {
        DownloadsSettingsScreen(onNavigateBack = onDismissRequest)
    }
}

/** The download settings: one "download over Wi-Fi only" switch, shown once the stored choice is read. */
@Composable
fun DownloadsSettingsScreen(viewModel: OfflineRequirementsViewModel = viewModel(), onNavigateBack: () -> Unit) {
    whiteLabelScaffold(rememberScaffoldState(), stringResource(StringResIds.downloadsSettingsTitle), onNavigateBack,
        backgroundColor = Theme.colors.background) {
        val settingsState = viewModel.requirementsState.collectAsState().value ?: return@whiteLabelScaffold
        Row(Modifier.padding(20.dp, 16.dp).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            StyledText(Modifier.weight(1f), stringResource(StringResIds.downloadOverWifiOnly), Theme.colors.onBackground, Theme.typography.body16)
            // The switch shows the stored setting; a toggle changes it through the view model.
            Switch(settingsState.downloadOverWifiOnly, viewModel::onDownloadOverWifiOnlyChanged,
                colors = SwitchDefaults.colors(checkedThumbColor = Theme.colors.onBackground, checkedTrackColor = Theme.colors.primary,
                    uncheckedTrackColor = Theme.colors.onBackground, uncheckedTrackAlpha = 0.3f))
        }
    }
}
