/*
 * Supplies CreationExtras for a view-model lookup as a no-argument Kotlin function. An optional
 * producer is asked first, and the activity's default extras are the fallback.
 */
package com.ixlator.wla.android.subscriptions.upgrade;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider
    extends Lambda
    implements kotlin.jvm.functions.Function0
{

    public CreationExtrasProvider(kotlin.jvm.functions.Function0 extrasProducer, ComponentActivity activity)
    {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    final kotlin.jvm.functions.Function0 extrasProducer;
    final ComponentActivity activity;
    @Override
    public final androidx.lifecycle.viewmodel.CreationExtras invoke()
    {

        androidx.lifecycle.viewmodel.CreationExtras extras;

        kotlin.jvm.functions.Function0 producer;
        producer = extrasProducer;
        // A null producer, or one that returns null, falls through to the activity's defaults.
        // SubscriptionUpgradeBottomSheetActivity passes null, so it always gets the defaults.
        if(producer != null)
        {
            extras = (androidx.lifecycle.viewmodel.CreationExtras) producer.invoke();
            if(extras != null)
            {
                return extras;
            }
        }
        extras = activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
