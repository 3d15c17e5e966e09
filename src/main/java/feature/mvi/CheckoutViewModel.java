/*
 * Runs the checkout screen's logic in MVI style: handleIntent routes each ViewIntent to a handler
 * that replaces the stored CheckoutParameters, sets a ViewState, or emits a one-off ViewAction.
 * ViewCreated has to arrive first, because the handlers for Continue, redirects, variant changes
 * and purchase confirmation read parameters, and getParameters throws while it is unset. A web
 * redirect stores cookies, shows Loading and asks the view to buy the selected SKU. The
 * PurchaseMade result that comes back either ends in a retry or error effect, or is confirmed
 * through PurchaseSync, whose outcome PurchaseResultHandler turns into a retry effect or an Idle
 * state carrying a generic error.
 */
package feature.mvi;

import app.core.StringResIds;

import app.billing2.Product;

import kotlin.Unit;

import app.ui.WebPages;

import androidx.lifecycle.ViewModelKt;

import com.ixlator.wla.sharedlibrary.subscriptions.domain.model.error.SubscriptionError;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mvi.BaseViewModel;

import outcome.Outcome;

import billing.purchase.PurchaseDetails;
import billing.purchase.PurchaseResult;

import app.subscription3.PurchaseSync;

import app.billing3.SubscriptionPurchase;

import app.flow.FlowCombiner;

import analytics.events.FirebaseLogger;

import checkout.CheckoutParameters;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

import dagger.hilt.android.lifecycle.HiltViewModel;
import javax.inject.Inject;

@HiltViewModel
public final class CheckoutViewModel extends BaseViewModel {
    /**
     * Used only by confirmPurchase, to sync a completed purchase together with the stored web
     * cookies.
     */
    private final PurchaseSync confirmSubscriptionPurchaseUseCase;

    /**
     * Holds the tier, selected variant and web cookies for the current checkout. It starts unset
     * and is replaced as a whole, through copy, on each change.
     */
    public CheckoutParameters parameters;

    @Inject
    public CheckoutViewModel(PurchaseSync purchaseSync) {
        // The first state is Idle with no error: mask 1 makes the Idle constructor ignore its
        // error argument and pass null.
        super(new ViewState.Idle(null, 1, null));
        // Fails fast on a null dependency before the field is stored.
        Intrinsics.checkNotNullParameter(purchaseSync, "confirmSubscriptionPurchaseUseCase");
        this.confirmSubscriptionPurchaseUseCase = purchaseSync;
    }

    /**
     * Lets PurchaseResultHandler emit an effect on a given view model instance.
     */
    public static final void dispatchAction(CheckoutViewModel viewModel, ViewAction action) {
        viewModel.sendEffect(action);
    }

    /**
     * Lets PurchaseResultHandler replace the state of a given view model instance.
     */
    public static final void dispatchState(CheckoutViewModel viewModel, ViewState state) {
        viewModel.setState(state);
    }

    /**
     * Returns the stored parameters, or throws UninitializedPropertyAccessException if ViewCreated
     * has not set them yet. The throw call does not return, so the final return null is never
     * reached.
     */
    public final CheckoutParameters getParameters() {
        CheckoutParameters checkoutParameters = this.parameters;
        if (checkoutParameters != null) {
            return checkoutParameters;
        }
        Intrinsics.throwUninitializedPropertyAccessException("parameters");
        return null;
    }

    /**
     * Rejects null, so once parameters is set it can never go back to unset through this setter.
     */
    public final void setParameters(CheckoutParameters checkoutParameters) {
        Intrinsics.checkNotNullParameter(checkoutParameters, "<set-?>");
        this.parameters = checkoutParameters;
    }

    /**
     * Intents are matched in order: the data-carrying ones by type, the singletons by equality.
     * Back and Dismiss both close the screen. Refresh only opens the browser page and leaves state
     * and parameters alone. An intent that matches no branch is ignored.
     */
    public void handleIntent(ViewIntent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        if (intent instanceof ViewIntent.ViewCreated) {
            handleViewCreated((ViewIntent.ViewCreated) intent);
        } else if (intent instanceof ViewIntent.RedirectedToPurchase) {
            handleRedirect((ViewIntent.RedirectedToPurchase) intent);
        } else if (Intrinsics.areEqual(intent, ViewIntent.Back.INSTANCE)) {
            sendEffect(ViewAction.CloseScreen.INSTANCE);
        } else if (intent instanceof ViewIntent.PurchaseMade) {
            handlePurchaseMade((ViewIntent.PurchaseMade) intent);
        } else if (Intrinsics.areEqual(intent, ViewIntent.Refresh.INSTANCE)) {
            sendEffect(new ViewAction.NavigateToBrowser(WebPages.INSTANCE.browserUrl()));
        } else if (intent instanceof ViewIntent.SelectedVariantChanged) {
            handleSelectedVariantChanged((ViewIntent.SelectedVariantChanged) intent);
        } else if (Intrinsics.areEqual(intent, ViewIntent.Dismiss.INSTANCE)) {
            sendEffect(ViewAction.CloseScreen.INSTANCE);
        } else if (Intrinsics.areEqual(intent, ViewIntent.Continue.INSTANCE)) {
            // Needs parameters to be set already; it re-sends the current tier and variant so the
            // view can update its checkout.
            sendEffect(new ViewAction.UpdateCheckout(getParameters().getTier(), getParameters().getSelectedVariant()));
        }
    }

    /**
     * Public entry point with the same effect as calling handleIntent directly.
     */
    public final void dispatch(ViewIntent intent) {
        handleIntent(intent);
    }

    private final void handleViewCreated(ViewIntent.ViewCreated intent) {
        // Parameters are stored before LoadPage is built, because the next line reads them back
        // through getParameters.
        setParameters(intent.getParameters());
        // The page URL is derived from the selected variant's id, and the same tier and variant
        // travel with it.
        sendEffect(new ViewAction.LoadPage(WebPages.INSTANCE.pageUrl(getParameters().getSelectedVariant().getId()), getParameters().getTier(), getParameters().getSelectedVariant()));
    }

    private final void handleRedirect(ViewIntent.RedirectedToPurchase intent) {
        // Mask 6 (binary 110) keeps the second and third fields from the current parameters, so
        // only the web cookies are replaced with the ones from the redirect.
        setParameters(CheckoutParameters.copy$default(getParameters(), intent.getWebCookies(), null, null, 6, null));
        // Loading is set before the Purchase effect goes out, so the view shows progress while the
        // billing flow runs.
        setState(ViewState.Loading.INSTANCE);
        sendEffect(new ViewAction.Purchase(getParameters().getSelectedVariant().getSku()));
    }

    private final void handlePurchaseMade(ViewIntent.PurchaseMade intent) {
        PurchaseResult result = intent.getResult();
        // A cancelled purchase only asks the view to show its retry screen; state and parameters
        // stay as they are.
        if (Intrinsics.areEqual(result, PurchaseResult.Cancelled.INSTANCE)) {
            sendEffect(ViewAction.RetryScreen.INSTANCE);
        } else if (result instanceof PurchaseResult.Error) {
            // A billing error is shown with the string resource that comes with it; no state
            // change happens in this branch.
            sendEffect(new ViewAction.ShowError(((PurchaseResult.Error) intent.getResult()).getMessageStringRes()));
        } else if (result instanceof PurchaseResult.Success) {
            // A success without purchase details cannot be confirmed. unit stays null in that
            // case, and the view is sent to the retry screen instead.
            PurchaseDetails purchaseDetails = ((PurchaseResult.Success) intent.getResult()).getPurchaseDetails();
            Unit unit = null;
            if (purchaseDetails != null) {
                confirmPurchase(purchaseDetails);
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                sendEffect(ViewAction.RetryScreen.INSTANCE);
            }
        }
    }

    private final void confirmPurchase(PurchaseDetails purchaseDetails) {
        // Loading is shown again, because confirmation is a separate round trip after the billing
        // flow itself.
        setState(ViewState.Loading.INSTANCE);
        FlowCombiner flowCombiner = FlowCombiner.instance;
        PurchaseSync purchaseSync = this.confirmSubscriptionPurchaseUseCase;
        // These cookies come from the last RedirectedToPurchase, or from the ViewCreated
        // parameters if no redirect was handled.
        Map webCookies = getParameters().getWebCookies();
        String sku = purchaseDetails.getSku();
        String purchaseToken = purchaseDetails.getPurchaseToken();
        String packageName = purchaseDetails.getPackageName();
        // The sync call gets the cookies and a SubscriptionPurchase built from the billing SKU,
        // token and package name. Its results go to PurchaseResultHandler, with the work tied to
        // viewModelScope.
        flowCombiner.collectInto(
                purchaseSync.syncSubscription(webCookies, new SubscriptionPurchase(
                        sku, purchaseToken, packageName)), ViewModelKt.getViewModelScope(this),
                new PurchaseResultHandler());
    }

    /**
     * Scans the tier's variants in list order and takes the first whose type equals the requested
     * billing period, so with duplicates the earlier entry wins. No match throws
     * NoSuchElementException and leaves parameters unchanged. No effect is sent either way.
     */
    private final void handleSelectedVariantChanged(ViewIntent.SelectedVariantChanged intent) {
        Object obj;
        List list = getParameters().getTier().getVariants();
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                obj = null;
                break;
            }
            obj = iterator.next();
            if (((Product) obj).getType() == intent.getSelectedVariantType()) {
                break;
            }
        }
        if (obj != null) {
            // Mask 3 (binary 011) keeps the cookies and second field and replaces only the
            // selected variant with the match found above.
            setParameters(CheckoutParameters.copy$default(getParameters(), null, null, (Product) obj, 3, null));
            return;
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Single-argument callback for the confirmation flow: invoke casts its argument to Outcome and
     * hands it to handle.
     */
    private final class PurchaseResultHandler extends Lambda implements Function1 {
        PurchaseResultHandler() {
            // Declares an arity of 1, matching Function1.
            super(1);
        }

        public final void handle(Outcome result) {
            Intrinsics.checkNotNullParameter(result, "result");
            if (result instanceof Outcome.Failure) {
                // The failure's error is logged as a SubscriptionError, then the screen returns to
                // Idle with the generic error message so the view can show it.
                FirebaseLogger.instance.logError((SubscriptionError) ((Outcome.Failure) result).getError());
                dispatchState(CheckoutViewModel.this, new ViewState.Idle(new ViewState.Error(StringResIds.error_generic)));
            } else if (result instanceof Outcome.Success) {
                // On a confirmed purchase the view is sent to the retry screen; the state is not
                // changed in this branch.
                dispatchAction(CheckoutViewModel.this, ViewAction.RetryScreen.INSTANCE);
            } else {
                // Any Outcome that is neither Failure nor Success ends in an exception instead of
                // being silently dropped.
                throw new NoWhenBranchMatchedException();
            }
        }

        @Override
        public Object invoke(Object p1) {
            handle((Outcome) p1);
            return Unit.INSTANCE;
        }
    }
}
