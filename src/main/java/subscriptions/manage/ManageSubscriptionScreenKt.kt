/*
 * Builds the subscription management screen from three view models' UI states: the scaffold title
 * comes from the tier selection state, and the body hosts the tier picker under a loading overlay.
 * Picking a plan sends a VariantChosen event to the subscription view model. That view model's
 * effects are collected by HandleEffects, which shows snackbar messages, launches the purchase or
 * sign-up activity, or closes the screen through onResult. Purchase results return to the same
 * view model as PurchaseFinished events, so it can emit further effects.
 */
package subscriptions.manage

import android.content.res.Resources
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.hilt.navigation.compose.hiltViewModel
import app.billing2.MessageState
import app.billing2.SelectTierParameters
import app.common.ui.loadingScreen
import app.common.ui.whiteLabelScaffold
import app.core.StringResIds
import app.subscription.ManageSubscriptionParameters
import app.subscription.manage.ManageSubscriptionAction
import app.subscription.manage.ManageSubscriptionEvent
import app.subscription.manage.ManageSubscriptionState
import app.subscription.manage.SubscriptionViewModel
import app.theme.Theme as AppTheme
import app.util.CollectEffects
import billing.purchase.PurchaseParameters
import com.ixlator.wla.android.billing.PurchaseActivity
import com.ixlator.wla.android.signup.SignUpActivity
import checkout.CheckoutParameters as SignUpInput
import subscription.tiers.SelectIntent
import subscription.tiers.SelectTierState
import subscription.tiers.TiersViewModel
import subscriptions.purchase.ui.TierSelectionScreen
import ui.restore.BillingState
import ui.restore.RestoreViewModel

@Composable
fun ManageSubscriptionScreen(
    manageSubscriptionViewModel: SubscriptionViewModel = hiltViewModel(),
    tiersViewModel: TiersViewModel = hiltViewModel(),
    restoreViewModel: RestoreViewModel = hiltViewModel(),
    parameters: ManageSubscriptionParameters,
    onResult: (MessageState) -> Unit,
    onBackNotConsumed: () -> Unit,
) {
    // One scaffold state is shared: its snackbar host goes to TierSelectionScreen and to
    // HandleEffects, so messages from both appear in the same host.
    val scaffoldState: ScaffoldState = rememberScaffoldState()
    val manageState: ManageSubscriptionState by manageSubscriptionViewModel.uiState.collectAsState()
    val tiersState: SelectTierState by tiersViewModel.uiState.collectAsState()
    val restoreState: BillingState by restoreViewModel.uiState.collectAsState()
    // Recomputed whenever tiersState changes, so the title follows the tier picker's current step.
    val title = getTitle(tiersState)
    // The scaffold's back arrow does not leave the screen; it only sends Cancelled to the tiers
    // view model, while the picker's own back path goes to onBackNotConsumed.
    val onBack = {
        tiersViewModel.onIntent(SelectIntent.Cancelled.INSTANCE)
    }
    // Rebuilt on each recomposition from the caller's cookiesData and selectTierMode.
    val purchaseParameters = SelectTierParameters(parameters.cookiesData, parameters.selectTierMode)

    whiteLabelScaffold(
        scaffoldState = scaffoldState,
        title = title,
        onBack = onBack,
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppTheme.colors.background)
            ) {
                // Only the plan choice reaches the subscription view model. A quantity update
                // reports its message resource as a StringResError, and "no thanks" reports
                // NoMessage, both straight to onResult.
                TierSelectionScreen(
                    viewModel = tiersViewModel,
                    onPlanSelected = { tier, variant ->
                        manageSubscriptionViewModel.onIntent(
                            ManageSubscriptionEvent.VariantChosen(
                                tier,
                                variant,
                                parameters.cookiesData,
                                parameters.skipToSignUp,
                            ),
                        )
                    },
                    onSelectedQuantityUpdated = { onResult(MessageState.StringResError(it)) },
                    onBack = onBackNotConsumed,
                    onNoThanks = { onResult(MessageState.NoMessage.INSTANCE) },
                    parameters = purchaseParameters,
                    skipToSignUp = parameters.skipToSignUp,
                    snackbarHostState = scaffoldState.snackbarHostState,
                )
            }
            // Loading overlay while any of the view models is busy
            if (listOf(
                    manageState.isInProgress,
                    tiersState.isLoading,
                    restoreState.isLoading,
                ).any { it }
                )
                // Drawn after the picker in the same Box, so it covers it; any single busy flag is
                // enough, e.g. restoreState.isLoading alone shows it.
                loadingScreen()
        }
        // Placed inside the scaffold content so it uses the same scaffoldState and is composed
        // only while the screen is.
        HandleEffects(
            scaffoldState = scaffoldState,
            manageSubscriptionViewModel = manageSubscriptionViewModel,
            onCloseScreen = onResult,
        )
    }
}

@Composable
internal fun HandleEffects(
    scaffoldState: ScaffoldState,
    manageSubscriptionViewModel:
    SubscriptionViewModel,
    onCloseScreen: (MessageState) -> Unit,
) {
    // Read during composition because showMessage runs later in the collector's suspend block,
    // where composition locals cannot be read.
    val resources = LocalContext.current.resources
    // The launcher is registered during composition and remembered across recompositions, so it
    // exists before any effect calls launch.
    val purchaseLauncher =
        rememberLauncherForActivityResult(
            contract = PurchaseActivity.Companion.PurchaseContract(),
            onResult = { result ->
                manageSubscriptionViewModel.onIntent(ManageSubscriptionEvent.PurchaseFinished(result))
            },
        )
    // The sign-up activity's result is ignored; nothing is fed back to the view model.
    val signUpLauncher =
        rememberLauncherForActivityResult(
            contract = SignUpActivity.Companion.SignUpContract(),
            onResult = {},
        )
    // Each action ends in exactly one of three outcomes: a snackbar, an activity launch, or
    // closing the screen.
    CollectEffects(manageSubscriptionViewModel.effects) { action ->
        when (action) {
            ManageSubscriptionAction.ShowTerms.INSTANCE -> {
                showMessage(scaffoldState, resources, StringResIds.termsMessage)
            }

            ManageSubscriptionAction.ContinueWithoutPurchase.INSTANCE -> {
                showMessage(scaffoldState, resources, StringResIds.continueWithoutPurchaseMessage)
            }

            ManageSubscriptionAction.RestorePurchases.INSTANCE -> {
                showMessage(scaffoldState, resources, StringResIds.restorePurchasesMessage)
            }

            is ManageSubscriptionAction.StartSubscriptionPurchaseFlow -> {
                // Same launcher and parameters type as the change flow below; the only difference
                // is the second argument, false here and true there.
                purchaseLauncher.launch(PurchaseParameters(action.sku, false))
            }

            ManageSubscriptionAction.ReloadTiers.INSTANCE -> {
                showMessage(scaffoldState, resources, StringResIds.reloadTiersMessage)
            }

            ManageSubscriptionAction.ShowAlreadyTiedError.INSTANCE -> {
                showMessage(scaffoldState, resources, StringResIds.accountAlreadyLinked)
            }

            is ManageSubscriptionAction.CloseScreen -> {
                // Uses the same onResult callback as the picker's quantity-error and "no thanks"
                // paths.
                onCloseScreen(action.result)
            }

            is ManageSubscriptionAction.ShowPurchaseError -> {
                // action.error is passed to showMessage, which resolves it as a string resource
                // id.
                showMessage(scaffoldState, resources, action.error)
            }

            is ManageSubscriptionAction.RedirectToSignUpProcess -> {
                // SignUpInput is an alias of CheckoutParameters, filled from the action's cookies,
                // tier and selected variant.
                signUpLauncher.launch(
                    SignUpInput(
                        action.webCookies,
                        action.tier,
                        action.selectedVariant,
                    )
                )
            }

            is ManageSubscriptionAction.StartSubscriptionChangeFlow -> {
                purchaseLauncher.launch(PurchaseParameters(action.sku, true))
            }
        }
    }
}

/**
 * Returns an empty title for the tiers list and for any other state; only the variants list shows
 * the selected tier's name.
 */
@Composable
private fun getTitle(subscriptionUiState: SelectTierState): String =
    when (val selectState = subscriptionUiState.selectState) {
        is SelectTierState.SelectState.TiersList -> {
            ""
        }

        is SelectTierState.SelectState.TierVariantsList -> {
            selectState.selectedTier.name
        }

        else -> ""
    }

/**
 * showSnackbar suspends until the snackbar is dismissed, so the calling coroutine waits that long
 * before it continues.
 */
private suspend fun showMessage(
    scaffoldState: ScaffoldState,
    resources: Resources,
    @StringRes messageRes: Int,
) {
    // The text is resolved at call time from the resources captured in HandleEffects.
    val message = resources.getString(messageRes)
    scaffoldState.snackbarHostState.showSnackbar(message)
}
