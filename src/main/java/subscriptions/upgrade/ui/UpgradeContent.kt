/*
 * Draws an UpgradeOffer in a padded column and only reports choices upward. A variant button hands
 * its sku to onUpgradeButtonClicked, and the close button calls onCloseButtonClicked.
 */
package subscriptions.upgrade.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.core.StringResIds
import offers.UpgradeOffer

/**
 * The offered tier: its name and perks, one upgrade button per variant, and a close button.
 */
@Composable
internal fun UpgradeContent(
    upgradeOffer: UpgradeOffer,
    onUpgradeButtonClicked: (String) -> Unit,
    onCloseButtonClicked: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = upgradeOffer.name)
        upgradeOffer.perks.forEach { perk -> Text(text = perk) }
        // There is one full-width button per variant, in the offer's order. An offer with no
        // variants shows only its name, perks and close button.
        upgradeOffer.variants.forEach { variant ->
            Button(onClick = { onUpgradeButtonClicked(variant.sku) }, modifier = Modifier.fillMaxWidth()) {
                Text(text = variant.label)
            }
        }
        // Close is always the last item, below every variant.
        TextButton(onClick = onCloseButtonClicked, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(StringResIds.closeLabel))
        }
    }
}
