@file:JvmName("SubscriptionUpgradeScreenKt")

package subscription.upgrade.ui

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.subscription2.SubscriptionViewModel
import subscription.upgrade.SubscriptionUpgradeStep
import subscriptions.upgrade.ui.SubscriptionUpgradeBottomSheet

/**
 * The upgrade bottom sheet; onUpgradeProcessFinished gets the step it ended with.
 */
@Composable
fun SubscriptionUpgradeScreen(
    viewModel: SubscriptionViewModel = hiltViewModel(),
    onUpgradeProcessFinished: (SubscriptionUpgradeStep) -> Unit,
) = SubscriptionUpgradeBottomSheet(viewModel, onUpgradeProcessFinished)
