/*
 * Drives one purchase through a BillingManager and reports the outcome to the screen as
 * PurchaseEffect.ResultEffect values. The constructor initializes the manager and starts
 * collecting its event flow. A ViewCreated intent with non-null parameters looks up SKU details.
 * It then runs an upgrade flow for a subscription change, or opens a normal billing flow
 * otherwise. Purchase events become success results. Billing and purchase errors are logged
 * through FirebaseLogger and turned into Cancelled results or Error results that carry a string
 * resource id.
 */
package purchase.ui;

import android.app.Activity;

import androidx.lifecycle.ViewModelKt;

import app.billing.BillingManager;
import events.PurchaseEvent;
import outcome.Outcome;
import app.core.StringResIds;
import app.flow.FlowCombiner;
import billing.purchase.PurchaseDetails;
import billing.purchase.PurchaseParameters;
import billing.purchase.PurchaseResult;

import com.android.billingclient.api.SkuDetails;
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.BillingError;
import com.ixlator.wla.sharedlibrary.inapppurchases.domain.model.PurchaseError;

import analytics.events.FirebaseLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import mvi.BaseViewModel;
import mvi.UiCommand;

import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

@HiltViewModel
public final class PurchaseViewModel extends BaseViewModel {

    /**
     * This billing manager is shared by every flow the view model starts, and the constructor
     * initializes it once.
     */
    private final BillingManager purchaseSubscriptionUseCase;

    @Inject
    public PurchaseViewModel(BillingManager purchaseSubscriptionUseCase) {
        super(UiCommand.Idle.INSTANCE);

        this.purchaseSubscriptionUseCase = purchaseSubscriptionUseCase;

        // Initialization runs before the event flow below is subscribed.
        purchaseSubscriptionUseCase.initialize();

        // Turns purchase events into result effects, or errors into error handling
        final class PurchaseResultObserver extends Lambda implements Function1 {
            PurchaseResultObserver() {
                super(1);
            }

            /**
             * Failures go to handlePurchaseError. Successes are split by event type.
             */
            public final void onPurchaseResult(Outcome result) {
                PurchaseViewModel viewModel = PurchaseViewModel.this;
                if (result instanceof Outcome.Failure) {
                    viewModel.handlePurchaseError((PurchaseError) ((Outcome.Failure) result).getError());
                } else {
                    if (!(result instanceof Outcome.Success)) {
                        // Covers any Outcome that is neither Failure nor Success, as an exhaustive
                        // when would.
                        throw new NoWhenBranchMatchedException();
                    }
                    PurchaseEvent event = (PurchaseEvent) ((Outcome.Success) result).getValue();
                    // A Purchased event becomes a success result that carries the SKU, the token
                    // and the package name. NoPurchase gives a success without details, and any
                    // other event type sends nothing.
                    if (event instanceof PurchaseEvent.Purchased) {
                        PurchaseEvent.Purchased purchased = (PurchaseEvent.Purchased) event;
                        ArrayList list = purchased.getPurchase().getSkus();
                        // Only the first SKU of the purchase is reported. An empty SKU list gives
                        // the MISSING_SKU placeholder instead of null, so PurchaseDetails always
                        // receives a string.
                        String sku = (String) kotlin.collections.CollectionsKt.firstOrNull(list);
                        if (sku == null) {
                            sku = "MISSING_SKU";
                        }
                        String purchaseToken = purchased.getPurchase().getPurchaseToken();
                        String packageName = purchased.getPurchase().getPackageName();
                        PurchaseDetails details = new PurchaseDetails(sku, purchaseToken, packageName);
                        PurchaseResult.Success success = new PurchaseResult.Success(details);
                        viewModel.sendEffect(new PurchaseEffect.ResultEffect(success));
                    } else if (Intrinsics.areEqual(event, PurchaseEvent.NoPurchase.INSTANCE)) {
                        // Kotlin default-argument constructor: success without purchase details
                        PurchaseResult.Success success = new PurchaseResult.Success(null, 1, null);
                        viewModel.sendEffect(new PurchaseEffect.ResultEffect(success));
                    }
                }
            }

            @Override
            public Object invoke(Object outcome) {
                onPurchaseResult((Outcome) outcome);
                return Unit.INSTANCE;
            }
        }
        PurchaseResultObserver observer = new PurchaseResultObserver();
        // Collection is tied to viewModelScope, which is cancelled when the view model is cleared.
        FlowCombiner.INSTANCE.collectInto(
                purchaseSubscriptionUseCase.getEventFlow(),
                ViewModelKt.getViewModelScope(this),
                observer
        );
    }

    /**
     * Looks up SKU details for the requested SKU, and starts one billing flow for each details
     * result the flow emits.
     */
    private final void startPurchase(Activity activity, PurchaseParameters purchaseParameters) {
        final class SkuDetailsObserver extends Lambda implements Function1 {
            SkuDetailsObserver() {
                super(1);
            }

            public final void onSkuDetails(Outcome it) {
                PurchaseViewModel viewModel = PurchaseViewModel.this;
                Activity hostActivity = activity;
                PurchaseParameters parameters = purchaseParameters;
                if (it instanceof Outcome.Failure) {
                    // A failed details lookup goes to handleBillingError, and no billing flow
                    // starts.
                    viewModel.handleBillingError((BillingError) ((Outcome.Failure) it).getError());
                } else {
                    if (!(it instanceof Outcome.Success)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    SkuDetails details = (SkuDetails) ((Outcome.Success) it).getValue();
                    if (parameters.isSubscriptionChange()) {
                        // A subscription change uses the upgrade flow, whose failures are
                        // collected and reported. A new purchase calls launchPurchase directly.
                        viewModel.launchBillingFlow(hostActivity, details);
                    } else {
                        viewModel.openBillingFlow(hostActivity, details);
                    }
                }
            }

            @Override
            public Object invoke(Object outcome) {
                onSkuDetails((Outcome) outcome);
                return Unit.INSTANCE;
            }
        }
        SkuDetailsObserver observer = new SkuDetailsObserver();
        FlowCombiner.INSTANCE.collectInto(
                purchaseSubscriptionUseCase.skuDetailsFlow(purchaseParameters.getSku()),
                ViewModelKt.getViewModelScope(this),
                observer
        );
    }

    /**
     * Runs the manager's upgrade flow. Only failures are acted on; a success emits nothing here.
     */
    private final void launchBillingFlow(Activity activity, SkuDetails details) {
        final class BillingErrorObserver extends Lambda implements Function1 {
            BillingErrorObserver() {
                super(1);
            }

            public final void onBillingResult(Outcome it) {
                PurchaseViewModel viewModel = PurchaseViewModel.this;
                if (it instanceof Outcome.Failure) {
                    viewModel.handleBillingError((BillingError) ((Outcome.Failure) it).getError());
                } else if (!(it instanceof Outcome.Success)) {
                    throw new NoWhenBranchMatchedException();
                }
            }

            @Override
            public Object invoke(Object outcome) {
                onBillingResult((Outcome) outcome);
                return Unit.INSTANCE;
            }
        }
        BillingErrorObserver observer = new BillingErrorObserver();
        FlowCombiner.INSTANCE.collectInto(
                purchaseSubscriptionUseCase.upgradeFlow(activity, details),
                ViewModelKt.getViewModelScope(this),
                observer
        );
    }

    /**
     * Every billing error is logged first. Not-supported, generic and connection cases then send
     * an Error result with the matching string resource. Any other BillingError kind sends no
     * effect.
     */
    private final void handleBillingError(BillingError e) {
        FirebaseLogger.INSTANCE.logError(e);
        if (Intrinsics.areEqual(e, BillingError.BillingNotSupported.INSTANCE)) {
            sendEffect(new PurchaseEffect.ResultEffect(
                    new PurchaseResult.Error(StringResIds.errorBillingNotSupported)
            ));
        } else if (e instanceof BillingError.Unhandled
                || e instanceof BillingError.IncorrectSkuProvided
                || e instanceof BillingError.IncorrectSkusProvided) {
            sendEffect(new PurchaseEffect.ResultEffect(
                    new PurchaseResult.Error(StringResIds.errorGeneric)
            ));
        } else if (Intrinsics.areEqual(e, BillingError.ConnectionError.INSTANCE)) {
            sendEffect(new PurchaseEffect.ResultEffect(
                    new PurchaseResult.Error(StringResIds.errorConnection)
            ));
        }
    }

    /**
     * User cancellation and an existing subscription both become Cancelled rather than an Error
     * result. List-size problems and connection errors are logged without extra detail. A
     * PurchaseError outside the listed cases is neither logged nor reported.
     */
    private final void handlePurchaseError(PurchaseError e) {
        if (Intrinsics.areEqual(e, PurchaseError.UserCancelled.INSTANCE)
                || Intrinsics.areEqual(e, PurchaseError.AlreadySubscribed.INSTANCE)) {
            FirebaseLogger.INSTANCE.logError(e);
            sendEffect(new PurchaseEffect.ResultEffect(PurchaseResult.Cancelled.INSTANCE));
        } else if (e instanceof PurchaseError.Unhandled) {
            FirebaseLogger logger = FirebaseLogger.INSTANCE;
            // The three strings give the Kotlin class name, the billing debug message and a line
            // such as "Billing error code: 7" for a response code of 7.
            String[] messages = new String[]{
                    Reflection.getOrCreateKotlinClass(e.getClass()).toString(),
                    ((PurchaseError.Unhandled) e).getBillingResultDebugMessage(),
                    "Billing error code: " + ((PurchaseError.Unhandled) e).getBillingResultResponseCode()
            };
            logger.logError(e, messages);
            sendEffect(new PurchaseEffect.ResultEffect(
                    new PurchaseResult.Error(StringResIds.errorGeneric)
            ));
        } else if (e instanceof PurchaseError.PurchaseListHasIncorrectSize
                || Intrinsics.areEqual(e, PurchaseError.PurchaseListIsNullDespiteStatusOK.INSTANCE)) {
            FirebaseLogger.INSTANCE.logError(e);
            sendEffect(new PurchaseEffect.ResultEffect(
                    new PurchaseResult.Error(StringResIds.errorGeneric)
            ));
        } else if (Intrinsics.areEqual(e, PurchaseError.ConnectionError.INSTANCE)) {
            FirebaseLogger.INSTANCE.logError(e);
            sendEffect(new PurchaseEffect.ResultEffect(
                    new PurchaseResult.Error(StringResIds.errorConnection)
            ));
        }
    }

    /**
     * With null PurchaseParameters no purchase is attempted and no effect is sent, so the screen
     * gets no result for that intent.
     */
    private final void startPurchaseIfValid(Activity activity, PurchaseParameters purchaseParameters) {
        if (purchaseParameters != null) {
            startPurchase(activity, purchaseParameters);
        }
    }

    private final void openBillingFlow(Activity activity, SkuDetails details) {
        // Unlike launchBillingFlow, this collects no flow, so it reports no billing error of its
        // own.
        purchaseSubscriptionUseCase.launchPurchase(activity, details);
    }

    /**
     * Only ViewCreated is handled, and other intents are ignored. Each repeated ViewCreated intent
     * starts a new SKU lookup and a new collection.
     */
    public void handleIntent(PurchaseIntent intent) {
        if (intent instanceof PurchaseIntent.ViewCreated) {
            startPurchaseIfValid(
                    ((PurchaseIntent.ViewCreated) intent).getActivity(),
                    ((PurchaseIntent.ViewCreated) intent).getPurchaseParameters()
            );
        }
    }
}
