/*
 * The screen reads TiersViewModel.uiState, sends every user action to the view model as a
 * SelectIntent, and turns each one-off TierChoiceState effect into a call to one of the caller's
 * callbacks. What is drawn depends only on state.selectState: TierVariantsList shows the chosen
 * tier's radio group, and any other value shows every tier.
 */
package subscriptions.purchase.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.RadioButton
import androidx.compose.foundation.layout.Row
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing2.Product
import app.billing2.SelectTierParameters
import app.billing2.TierModel
import app.billing2.UnlockTiers
import app.core.StringResIds
import app.util.CollectEffects
import subscription.tiers.SelectIntent
import subscription.tiers.SelectTierState
import subscription.tiers.TierChoiceState
import subscription.tiers.TiersViewModel
import subscriptions.ui.SubscriptionOptions

/**
 * The tier picker: the tiers of parameters with the restore row, then the chosen tier's variants
 * with a join button. A chosen variant goes to onPlanSelected; a billing error ends the screen
 * through onSelectedQuantityUpdated with its message; back from the tier list goes to onBack.
 */
@Composable
fun TierSelectionScreen(
    viewModel: TiersViewModel,
    onPlanSelected: (TierModel, Product) -> Unit,
    onSelectedQuantityUpdated: (Int) -> Unit,
    onBack: () -> Unit,
    onNoThanks: () -> Unit,
    parameters: SelectTierParameters,
    skipToSignUp: Boolean,
    snackbarHostState: SnackbarHostState,
) {
    val state: SelectTierState by viewModel.uiState.collectAsState()
    // Keyed on parameters, so Initiated is sent once per distinct parameters value and again only
    // when the caller passes new ones. Plain recompositions do not resend it.
    LaunchedEffect(parameters) {
        viewModel.onIntent(SelectIntent.Initiated(parameters))
    }
    // Back goes to the view model as Cancelled. onBack runs here only if the view model answers
    // with a Dismissed effect.
    BackHandler {
        viewModel.onIntent(SelectIntent.Cancelled.INSTANCE)
    }
    // Each effect is handled once as it arrives. The three billing outcomes end the screen through
    // onSelectedQuantityUpdated with a string resource id: Closed gives billingNotSupported,
    // Opened gives connectionError, and Retried gives billingError.
    CollectEffects(viewModel.effects) { effect ->
        when (effect) {
            is TierChoiceState.VariantChosen -> onPlanSelected(effect.tier, effect.tierVariantModel)
            TierChoiceState.Dismissed.INSTANCE -> onBack()
            TierChoiceState.Closed.INSTANCE -> onSelectedQuantityUpdated(StringResIds.billingNotSupported)
            TierChoiceState.Opened.INSTANCE -> onSelectedQuantityUpdated(StringResIds.connectionError)
            TierChoiceState.Retried.INSTANCE -> onSelectedQuantityUpdated(StringResIds.billingError)
        }
    }
    // padding comes after verticalScroll, so the 16dp sits inside the scrolled content rather than
    // around the viewport.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        when (val selectState = state.selectState) {
            is SelectTierState.SelectState.TierVariantsList -> {
                // The selected radio is found by equality with selectedVariant.
                selectState.selectedTier.variants.forEach { variant ->
                    Row {
                        // Picking a radio passes false as the third argument, whereas the tier
                        // list passes skipToSignUp.
                        RadioButton(
                            selected = variant == selectState.selectedVariant,
                            onClick = {
                                viewModel.onIntent(SelectIntent.TierSelected(selectState.selectedTier, variant, false))
                            },
                        )
                        Text(text = variant.label)
                    }
                }
                // Join sends the tier and variant held in the current state, which is the radio
                // that is selected now.
                Button(
                    onClick = { viewModel.onIntent(SelectIntent.JoinClicked(selectState.selectedTier, selectState.selectedVariant)) },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(text = stringResource(StringResIds.joinNowFormat, selectState.selectedVariant.shortLabel))
                }
            }

            else -> {
                // Every variant of every tier gets its own button.
                tiersOf(state.tiers).forEach { tier ->
                    Text(text = tier.name)
                    tier.perks.forEach { perk -> Text(text = perk) }
                    tier.variants.forEach { variant ->
                        Button(
                            onClick = { viewModel.onIntent(SelectIntent.TierSelected(tier, variant, skipToSignUp)) },
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            Text(text = variant.label)
                        }
                    }
                }
                // The restore row is hidden when there are no tiers. A successful restore calls
                // onBack.
                if (state.tiers.hasTiers()) {
                    SubscriptionOptions(
                        snackbarHostState = snackbarHostState,
                        cookiesData = parameters.webCookies,
                        onSubscriptionRestored = onBack,
                    )
                }
            }
        }
    }
}

/**
 * Flattens the tier state into one list. For PostUnlockingTiers, the tiers that unlock the content
 * come first, followed by the others. AllTiers is used as it is, and any other state draws no
 * tiers.
 */
private fun tiersOf(tiers: UnlockTiers): List<TierModel> = when (tiers) {
    is UnlockTiers.PostUnlockingTiers -> tiers.unlockContentTiers + tiers.otherTiers
    is UnlockTiers.AllTiers -> tiers.tiers
    else -> emptyList()
}
