/*
 * Shows a purchase upgrade offer in a modal bottom sheet that opens as soon as it enters
 * composition and routes user actions to the view model as intents. The public composable reads
 * the view model's UI state, turns one-off effects into a snackbar, a launch of the purchase
 * activity or a finishing callback, and passes state plus click handlers down to a private layout.
 * A purchase goes as a view-model intent, then a Purchase effect, then the activity launcher, and
 * the launcher's result goes back to the view model as another intent.
 */
package subscriptions.upgrade.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel

import com.ixlator.wla.android.billing.PurchaseActivity

import app.util.CollectEffects

import offers.UpgradeOffer

import app.theme.Theme as AppTheme

import app.subscription2.SubscriptionIntent as SubscriptionUpgradeUiEvent
import upgrade.SubscriptionUpgradeViewModel
import upgrade.SubscriptionUpgradeResult
import app.subscription2.SubscriptionEvent as UpgradeScreenEvent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubscriptionUpgradeBottomSheet(
    viewModel: SubscriptionUpgradeViewModel = hiltViewModel(),
    onUpgradeProcessFinished: (SubscriptionUpgradeResult) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()

    // The launcher is remembered across recompositions, so a result that arrives later still
    // reaches the same view model as PurchaseResultReceived.
    val purchaseLauncher = rememberLauncherForActivityResult(
        contract = PurchaseActivity.Companion.PurchaseContract(),
        onResult = { result ->
            viewModel.handleIntent(SubscriptionUpgradeUiEvent.PurchaseResultReceived(result))
        }
    )

    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        // The sheet cannot be moved by gestures.
        confirmValueChange = { false }
    )

    val snackbarHostState = remember { SnackbarHostState() }
    val resources = LocalContext.current.resources

    // Keying on Unit runs this once per entry into composition, animating the sheet from its
    // Hidden start value to visible.
    LaunchedEffect(Unit) {
        sheetState.show()
    }

    CollectEffects(viewModel.effects) { event ->
        when (event) {
            is UpgradeScreenEvent.ShowError -> {
                // The text is resolved from a string resource id at the moment of showing;
                // showSnackbar suspends until that snackbar is dismissed.
                snackbarHostState.showSnackbar(resources.getString(event.strResId))
            }

            is UpgradeScreenEvent.Purchase -> {
                purchaseLauncher.launch(event.purchase)
            }

            is UpgradeScreenEvent.Navigate -> {
                // hide() suspends until the hide animation ends, so the caller gets the result
                // only after the sheet is off screen.
                sheetState.hide()
                onUpgradeProcessFinished(event.step)
            }
        }
    }

    // The loading flag comes from the view model's pending-purchase state, so the overlay covers
    // the offer while a purchase is in progress.
    UpgradeModalBottomSheetLayout(
        sheetState = sheetState,
        isLoading = state.purchasePending,
        upgradeOffer = state.tier,
        onUpgradeButtonClicked = { sku ->
            viewModel.handleIntent(
                SubscriptionUpgradeUiEvent.Purchase(sku)
            )
        },
        onCloseButtonClicked = {
            viewModel.handleIntent(SubscriptionUpgradeUiEvent.Close)
        }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun UpgradeModalBottomSheetLayout(
    sheetState: ModalBottomSheetState,
    isLoading: Boolean,
    upgradeOffer: UpgradeOffer?,
    onUpgradeButtonClicked: (String) -> Unit,
    onCloseButtonClicked: () -> Unit
) {
    ModalBottomSheetLayout(
        sheetContent = {
            ConstraintLayout {
                // With a null offer nothing is drawn here; the overlay below can still appear.
                if (upgradeOffer != null) {
                    UpgradeContent(upgradeOffer, onUpgradeButtonClicked, onCloseButtonClicked)
                }

                // The overlay is composed after the content, so it sits on top of it and hides it
                // behind an opaque background.
                if (isLoading) {
                    val loader = createRef()

                    // Loading overlay covering the whole sheet content
                    Box(
                        modifier = Modifier
                            .constrainAs(loader) {
                                // Linking all four edges to the parent with fillToConstraints
                                // makes the box take the size the offer content gives the layout.
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                width = Dimension.fillToConstraints
                                height = Dimension.fillToConstraints
                            }
                            .background(AppTheme.colors.background),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = AppTheme.colors.primary)
                    }
                }
            }
        },
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        sheetState = sheetState,
        content = {}
    )
}
