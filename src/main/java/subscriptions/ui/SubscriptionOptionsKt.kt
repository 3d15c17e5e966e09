/*
 * Shows a row of retry, cancel and close links for a purchase restore, and starts that restore
 * once when the row first enters composition. The view model's state decides whether Cancel
 * appears, and its one-off effects become a snackbar message, a browser launch or the dismissal
 * callback. The same cookiesData map goes into both the initial Restore intent and any Cancel
 * intent. Private helpers pick link spacing from the screen width and resolve snackbar text from
 * string resource ids.
 */
@file:JvmName("SubscriptionOptionsKt")

package subscriptions.ui

import androidx.compose.ui.text.style.TextDecoration
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.common.ui.StyledText
import app.core.StringResIds
import restore.RestoreEffect
import restore.RestoreIntent
import ui.restore.RestoreState
import ui.restore.RestoreViewModel
import app.theme.Theme as AppTheme
import theme.appDimensions
import util.collectSideEffects

@Composable
@JvmName("subscriptionOptions")
fun SubscriptionOptions(
    viewModel: RestoreViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    context: Context = LocalContext.current,
    cookiesData: Map<String, String>,
    onSubscriptionRestored: () -> Unit
) {
    val restoreState: RestoreState by viewModel.uiState.collectAsState()
    // Keyed on Unit, so recomposition does not restart it, and a new cookiesData passed later does
    // not trigger another Restore.
    LaunchedEffect(Unit) {
        viewModel.dispatch(RestoreIntent.Restore(cookiesData))
    }
    // Each effect maps to exactly one action: success, failure and no-purchases each show their
    // own message, Dismiss calls the host callback, and OpenUrl launches a view intent.
    viewModel.effects.collectSideEffects { sideEffect ->
        when (sideEffect) {
            RestoreEffect.ShowSuccess -> {
                // showSnackbar suspends until the snackbar is dismissed or times out, so this
                // handler does not return before then.
                snackbarHostState.showSnackbarMessage(context.resources, StringResIds.restoreSuccessMessage)
            }
            RestoreEffect.ShowFailure -> {
                snackbarHostState.showSnackbarMessage(context.resources, StringResIds.restoreFailureMessage)
            }
            RestoreEffect.ShowNoPurchases -> {
                snackbarHostState.showSnackbarMessage(context.resources, StringResIds.noPurchasesMessage)
            }
            RestoreEffect.Dismiss -> {
                onSubscriptionRestored()
            }
            is RestoreEffect.OpenUrl -> {
                context.openUrl(sideEffect.url)
            }
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = appDimensions.spacing.small)
    ) {
        // Space between the items; the last one has none
        val horizontalPadding = if (isSmallerDevice()) {
            appDimensions.spacing.large
        } else {
            appDimensions.spacing.medium
        }
        StyledText(
            text = stringResource(StringResIds.retryLabel),
            color = AppTheme.colors.primary.copy(alpha = 0.6f),
            style = AppTheme.typography.body14,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier
                .padding(end = horizontalPadding)
                .clickable {
                    // Retry sends no cookies, unlike Restore and Cancel.
                    viewModel.dispatch(RestoreIntent.Retry)
                }
        )
        // Cancel only exists while a restore is running; with it gone, Close follows Retry
        // directly.
        if (restoreState.isLoading) {
            StyledText(
                text = stringResource(StringResIds.cancelLabel),
                color = AppTheme.colors.primary.copy(alpha = 0.6f),
                style = AppTheme.typography.body14,
                textDecoration = TextDecoration.Underline,
                modifier = Modifier
                    .padding(end = horizontalPadding)
                    .clickable {
                        viewModel.dispatch(RestoreIntent.Cancel(cookiesData = cookiesData))
                    }
            )
        }
        StyledText(
            text = stringResource(StringResIds.closeLabel),
            color = AppTheme.colors.primary.copy(alpha = 0.6f),
            style = AppTheme.typography.body14,
            textDecoration = TextDecoration.Underline,
            modifier = Modifier.clickable {
                viewModel.dispatch(RestoreIntent.Close)
            }
        )
    }
}

@Composable
private fun isSmallerDevice(): Boolean {
    val displayMetrics = LocalContext.current.resources.displayMetrics
    val density = displayMetrics.density
    // Converts the width from pixels to dp, e.g. 720 px at density 2.25 is 320 dp, which is below
    // 340 and counts as smaller; 1080 px at density 3.0 is 360 dp and does not.
    val widthDp = displayMetrics.widthPixels / density
    return widthDp < 340f
}

fun Context.openUrl(url: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(url)
    }
    // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
    startActivity(intent)
}

private suspend fun SnackbarHostState.showSnackbarMessage(
    resources: Resources,
    msgId: Int
) {
    // Resolves the text with the caller's Resources, so msgId must be a string resource id or
    // getString throws.
    val message = resources.getString(msgId)
    showSnackbar(message)
}
