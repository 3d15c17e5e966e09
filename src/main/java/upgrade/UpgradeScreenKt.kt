/*
 * The JVM class name is fixed to UpgradeScreenKt, so Java callers reach UpgradeScreen under that
 * name. The screen is a full-size column centred both ways, holding a title, a message and one
 * button whose only action is the caller's onUpgradeClicked.
 */
@file:JvmName("UpgradeScreenKt")

package upgrade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.R

/**
 * The kill-switch screen: this app version is no longer supported, and the one button opens the
 * store listing.
 */
@Composable
fun UpgradeScreen(onUpgradeClicked: () -> Unit) {
    // spacedBy with CenterVertically does two things: it spaces the children 16dp apart and
    // centres the whole group within the column's height.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.upgrade_required_title), style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        Text(stringResource(R.string.upgrade_required_message), textAlign = TextAlign.Center)
        Button(onClick = onUpgradeClicked) {
            Text(stringResource(R.string.upgrade_required_button))
        }
    }
}
