package com.ixlator.wla.android.subscriptions.upgrade;

import K.m_2;

import S.c_2;

import Uc.F_2;
import Uc.l_2;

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

import c.d_2;

import hd.p_2;

import id.O_2;
import id.k_2;
import id.t_2;
import id.u_2;

/**
 * Takes SubscriptionUpgradeActivityParameters under "PARAMETERS" and returns a
 * SubscriptionUpgradeStep under "RESULT" with RESULT_OK.
 */
public final class SubscriptionUpgradeBottomSheetActivity
    extends SubscriptionUpgradeBaseActivity
{
    public final static int MAX_DEPTH = 8;

    public static final Companion Companion;

    /**
     * Resolved on first getViewModel() and held in this activity's ViewModelStore; the null
     * producer makes creation extras come from the activity defaults.
     */
    private final l_2 viewModel = new ViewModelLazy(
            O_2.b(SubscriptionViewModel.class),
            new ViewModelStoreProvider(this),
            new DefaultViewModelFactoryProvider(this),
            new CreationExtrasProvider(null, this));

    private void finishWithResult(SubscriptionUpgradeStep result)
    {
        // The result must be set before finish() for the caller to receive it.
        setResult(Activity.RESULT_OK, Companion.createResultIntent(result));
        finish();

        // Zero animation resources: the sheet closes with no transition.
        overridePendingTransition(0, 0);
    }


    @Override
    public SubscriptionViewModel getViewModel()
    {
        return (SubscriptionViewModel) viewModel.getValue();
    }

    public void handleEffect(SubscriptionEffect effect)
    {
        t_2.h(effect, "effect");
    }

    @Override
    public void onEffect(UiEffect effect)
    {
        handleEffect((SubscriptionEffect) effect);
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so back never finishes directly; the view model gets BackPressed.
        getViewModel().handleIntent(SubscriptionIntent.BackPressed.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Content is set first; the same key 1868735804 appears in SheetContent's trace call.
        d_2.b(this, null, c_2.c(1868735804, true, new SheetContent()), 1, null);

        Intent intent = getIntent();
        // With no intent or no "PARAMETERS" extra, ParametersReceived is never sent.
        if(intent != null)
        {
            SubscriptionUpgradeActivityParameters parameters = intent.getParcelableExtra("PARAMETERS");
            if(parameters != null)
            {
                getViewModel().handleIntent(new SubscriptionIntent.ParametersReceived(parameters));
            }
        }
    }

    /**
     * Static entry used by UpgradeFinishedCallback to end this activity with a result.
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

        /**
         * The k_2 argument is ignored.
         */
        public Companion(k_2 marker)
        {
            this();
        }


        public final Intent createResultIntent(SubscriptionUpgradeStep result)
        {
            t_2.h(result, "result");
            Intent intent = new Intent();
            intent.putExtra("RESULT", result);

            return intent;
        }

        public static final class ResultContract
            extends f.a_2
        {

            @Override
            public Intent a(Context context, Object input)
            {
                return createIntent(context, (SubscriptionUpgradeActivityParameters) input);
            }

            public Intent createIntent(Context context, SubscriptionUpgradeActivityParameters input)
            {
                t_2.h(context, "context");
                t_2.h(input, "input");
                Intent intent = new Intent(context, SubscriptionUpgradeBottomSheetActivity.class);
                intent.putExtra("PARAMETERS", input);

                return intent;
            }


            @Override
            public SubscriptionUpgradeStep c(int resultCode, Intent intent) {
                // Any result code is accepted; a missing intent or extra, for example after
                // closing without a result, maps to UpgradeDismissed.
                SubscriptionUpgradeStep result = intent != null? intent.getParcelableExtra("RESULT") : null;
                return result == null ? SubscriptionUpgradeStep.UpgradeDismissed.INSTANCE : result;
            }
        }

    }

    final class SheetContent
        extends u_2
        implements p_2
    {
        SheetContent()
        {
            super(2);
        }

        public final void renderContent(m_2
                                                m, int $changed)
        {

            // Renders when the change flags or m.v() require it; otherwise m.C() is called.
            if((($changed & 0xb) ^ 0x2) != 0 || !m.v())
            {
                if(K.p_2.H())
                {
                    K.p_2.Q(1868735804, $changed, -1, "com.ixlator.wla.android.subscriptions.upgrade.SubscriptionUpgradeBottomSheetActivity.onCreate.<anonymous> (SubscriptionUpgradeBottomSheetActivity.kt:32)");
                }

                // AppTheme wraps UpgradeSheetContent, whose key 1626418612 matches its own trace
                // call.
                AppThemeKt.AppTheme(null, null, null,
                        c_2.e(1626418612, true, new UpgradeSheetContent(SubscriptionUpgradeBottomSheetActivity.this), m, 54),
                        m, 3072, 7);
                if(K.p_2.H())
                {
                    K.p_2.P();
                }
            }
            else
            {
                m.C();
            }
        }

        @Override
        public Object invoke(Object p1, Object p2)
        {
            renderContent((m_2
                                   ) p1, ((Number) p2).intValue());
            return F_2.a;
        }
    }
}
