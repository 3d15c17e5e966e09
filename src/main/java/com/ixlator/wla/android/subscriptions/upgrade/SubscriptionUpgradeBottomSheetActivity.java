/*
 * Shows the subscription upgrade flow as a Compose screen and returns its outcome to the caller as
 * an activity result. onCreate sets the content (SheetContent theming UpgradeSheetContent). If the
 * launching intent carries PARAMETERS, it also sends a Start intent to the SubscriptionViewModel,
 * which is obtained lazily through three provider functions. The screen reports completion through
 * UpgradeFinishedCallback, which reaches deliverResult and finishWithResult to set RESULT_OK with
 * a RESULT extra and close. ResultContract builds the launching intent and parses the result,
 * turning a missing result into UpgradeDismissed.
 */
package com.ixlator.wla.android.subscriptions.upgrade;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.Lazy;

import mvi.UiEffect;

import app.subscription2.SubscriptionEffect;
import app.subscription2.SubscriptionIntent;
import app.subscription2.SubscriptionViewModel;

import app.theme.AppThemeKt;

import subscription.upgrade.SubscriptionUpgradeActivityParameters;
import subscription.upgrade.SubscriptionUpgradeStep;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import androidx.activity.compose.ComponentActivityKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionUpgradeBottomSheetActivity
    extends SubscriptionUpgradeBaseActivity
{
    public final static int MAX_DEPTH = 8;

    /**
     * Set in the static initializer; holds createResultIntent and ResultContract.
     */
    public static final Companion Companion;

    /**
     * ViewModelLazy resolves the view model on the first getValue from this activity's store, its
     * Hilt-wrapped default factory and its default creation extras, then keeps returning that
     * instance.
     */
    private final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this),
            new CreationExtrasProvider(null, this));

    private void finishWithResult(SubscriptionUpgradeStep result)
    {
        // ResultContract reads only the RESULT extra and ignores the result code.
        setResult(Activity.RESULT_OK, Companion.createResultIntent(result));
        finish();

        // Zero for both animations, so the sheet closes without a transition.
        overridePendingTransition(0, 0);
    }


    @Override
    public SubscriptionViewModel getViewModel()
    {
        return (SubscriptionViewModel) viewModel.getValue();
    }

    public void handleEffect(SubscriptionEffect effect)
    {
        Intrinsics.checkNotNullParameter(effect, "effect");
    }

    @Override
    public void onEffect(UiEffect effect)
    {
        handleEffect((SubscriptionEffect) effect);
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so Back does not finish the activity here. It is sent to the view
        // model as SubscriptionIntent.Back instead.
        getViewModel().handleIntent(SubscriptionIntent.Back.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The key passed to composableLambdaInstance is the same one SheetContent uses for
        // traceEventStart.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1868735804, true, new SheetContent()));

        Intent intent = getIntent();
        // With no intent, or no PARAMETERS extra, no Start intent is sent to the view model.
        if(intent != null)
        {
            SubscriptionUpgradeActivityParameters parameters = intent.getParcelableExtra("PARAMETERS");
            if(parameters != null)
            {
                getViewModel().handleIntent(new SubscriptionIntent.Start(parameters));
            }
        }
    }

    /**
     * Static entry point for UpgradeFinishedCallback, a separate class that cannot call the
     * private finishWithResult.
     */
    public static final void deliverResult(SubscriptionUpgradeBottomSheetActivity activity, SubscriptionUpgradeStep result)
    {
        activity.finishWithResult(result);
    }

    static
    {
        Companion = new Companion(null);
    }

    public static final class Companion
    {
        private Companion()
        {

        }

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }


        public final Intent createResultIntent(SubscriptionUpgradeStep result)
        {
            Intrinsics.checkNotNullParameter(result, "result");
            Intent intent = new Intent();
            // The step is stored as a Parcelable under RESULT, the key parseResult reads back.
            intent.putExtra("RESULT", result);

            return intent;
        }

        public static final class ResultContract
            extends androidx.activity.result.contract.ActivityResultContract<SubscriptionUpgradeActivityParameters, SubscriptionUpgradeStep>
        {

            /**
             * Untyped overload that casts the input to SubscriptionUpgradeActivityParameters and
             * delegates to createIntent.
             */
            public Intent a(Context context, Object input)
            {
                return createIntent(context, (SubscriptionUpgradeActivityParameters) input);
            }

            public Intent createIntent(Context context, SubscriptionUpgradeActivityParameters input)
            {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                Intent intent = new Intent(context, SubscriptionUpgradeBottomSheetActivity.class);
                // PARAMETERS is the key onCreate reads to start the view model.
                intent.putExtra("PARAMETERS", input);

                return intent;
            }


            @Override
            public SubscriptionUpgradeStep parseResult(int resultCode, Intent intent) {
                // The result code is ignored: any intent holding RESULT yields that step, while a
                // missing intent or extra (for example RESULT_CANCELED with no data) maps to
                // UpgradeDismissed.
                SubscriptionUpgradeStep result = intent != null? intent.getParcelableExtra("RESULT") : null;
                return result == null ? SubscriptionUpgradeStep.UpgradeDismissed.instance : result;
            }
        }

    }

    /**
     * Inner class, so it can hand the outer activity to UpgradeSheetContent.
     */
    final class SheetContent
        extends Lambda
        implements Function2
    {
        SheetContent()
        {
            super(2);
        }

        public final void renderContent(Composer
                                                m, int $changed)
        {

            // Composes the body unless the change flags allow skipping and the composer is
            // skipping. In that case skipToGroupEnd keeps the previous output.
            if((($changed & 0xb) ^ 0x2) != 0 || !m.getSkipping())
            {
                if(androidx.compose.runtime.ComposerKt.isTraceInProgress())
                {
                    androidx.compose.runtime.ComposerKt.traceEventStart(1868735804, $changed, -1, "com.ixlator.wla.android.subscriptions.upgrade.SubscriptionUpgradeBottomSheetActivity.onCreate.<anonymous> (SubscriptionUpgradeBottomSheetActivity.kt:32)");
                }

                // AppTheme wraps UpgradeSheetContent; the remembered lambda keeps one instance
                // across recompositions of this group.
                AppThemeKt.AppTheme(null, null, null,
                        ComposableLambdaKt.rememberComposableLambda(1626418612, true, new UpgradeSheetContent(SubscriptionUpgradeBottomSheetActivity.this), m, 54),
                        m, 3072, 7);
                if(androidx.compose.runtime.ComposerKt.isTraceInProgress())
                {
                    androidx.compose.runtime.ComposerKt.traceEventEnd();
                }
            }
            else
            {
                m.skipToGroupEnd();
            }
        }

        @Override
        public Object invoke(Object p1, Object p2)
        {
            // Function2 entry point called by Compose: it unboxes the change flags and returns
            // Unit.
            renderContent((Composer
                                   ) p1, ((Number) p2).intValue());
            return Unit.INSTANCE;
        }
    }
}
