/*
 * Hosts a purchase flow. A caller launches it through PurchaseContract, which packs
 * PurchaseParameters into the intent, and onCreate unpacks them and sends a ViewCreated intent to
 * a lazily created PurchaseViewModel. The view model answers with effects; for a ResultEffect,
 * createResultIntent packs the result, the activity sets it as its result and finishes.
 * PurchaseContract.parseResult then reads that result back, so the two extra keys must match
 * between the code that writes them and the code that reads them.
 */
package com.ixlator.wla.android.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.ViewModelLazy;

import billing.purchase.PurchaseParameters;
import billing.purchase.PurchaseResult;

import purchase.ui.PurchaseEffect;
import purchase.ui.PurchaseIntent;
import purchase.ui.PurchaseViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import mvi.UiEffect;

public final class PurchaseActivity extends PurchaseActivityBase {
    public static final PurchaseActivity.Companion Companion = new PurchaseActivity.Companion((DefaultConstructorMarker)null);
    public static final int $stable = 8;
    /**
     * Resolved on the first getValue from this activity's ViewModelStore, with the factory and
     * creation extras from the helper functions; later calls return the same instance.
     */
    private final Lazy viewModel$delegate;

    public PurchaseActivity() {
        DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
        // Passing null as the extras producer makes CreationExtrasProvider fall back to the
        // activity's default extras every time.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
    }

    @Override
    public void onEffect(UiEffect effect) {
        // The effect must be a PurchaseEffect; any other UiEffect fails this cast with
        // ClassCastException.
        this.onPurchaseEffect((PurchaseEffect)effect);
    }

    public void onPurchaseEffect(PurchaseEffect effect) {
        Intrinsics.checkNotNullParameter(effect, "effect");
        // Effects other than ResultEffect are ignored here, and the activity stays open.
        if (effect instanceof PurchaseEffect.ResultEffect) {
            Intent intent = PurchaseActivity.Companion.createResultIntent(((PurchaseEffect.ResultEffect)effect).getResult());
            // Result code -1 travels with the intent, but parseResult ignores the code and reads
            // only the extra.
            this.setResult(-1, intent);
            this.finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // Runs after super.onCreate, where the base class binds the saved-state holder, so the
        // view model is first created here. A null intent or a missing extra sends null
        // parameters.
        this.getViewModel().handleIntent(new PurchaseIntent.ViewCreated(this, intent != null ? (PurchaseParameters)intent.getParcelableExtra("PURCHASE_PARAMETERS") : null));
    }

    @Override
    public PurchaseViewModel getViewModel() {
        return (PurchaseViewModel)this.viewModel$delegate.getValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public final Intent createResultIntent(PurchaseResult result) {
            Intrinsics.checkNotNullParameter(result, "result");
            Intent intent = new Intent();
            intent.putExtra("PURCHASE_RESULT", result);
            return intent;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public static final class PurchaseContract extends ActivityResultContract<PurchaseParameters, PurchaseResult> {
            @Override
            public Intent createIntent(Context context, PurchaseParameters input) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(input, "input");
                // Targets PurchaseActivity explicitly and stores the parameters under the key that
                // onCreate reads.
                Intent intent = new Intent(context, PurchaseActivity.class);
                intent.putExtra("PURCHASE_PARAMETERS", input);
                return intent;
            }

            // Falls back to a cancelled result when no result was delivered.
            @Override
            public PurchaseResult parseResult(int resultCode, Intent intent) {
                PurchaseResult parcelableExtra = intent != null ? (PurchaseResult)intent.getParcelableExtra("PURCHASE_RESULT") : null;
                PurchaseResult result = parcelableExtra;
                if (parcelableExtra == null) {
                    result = PurchaseResult.Cancelled.INSTANCE;
                }

                return result;
            }
        }
    }
}
