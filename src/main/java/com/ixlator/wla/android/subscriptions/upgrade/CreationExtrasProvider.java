package com.ixlator.wla.android.subscriptions.upgrade;

import androidx.activity.ComponentActivity;

import id.t_2;
import id.u_2;

/**
 * Prefers extras from extrasProducer and falls back to the activity defaults.
 */
public final class CreationExtrasProvider
    extends u_2
    implements hd.a_2
{

    public CreationExtrasProvider(hd.a_2 extrasProducer, ComponentActivity activity)
    {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    final hd.a_2 extrasProducer;
    final ComponentActivity activity;
    @Override
    public final J1.a_2 d()
    {

        J1.a_2 extras;

        hd.a_2 producer;
        producer = extrasProducer;
        // A null producer, as passed by SubscriptionUpgradeBottomSheetActivity, goes straight to
        // the defaults.
        if(producer != null)
        {
            extras = (J1.a_2) producer.d();
            // A null result from the producer also falls back to the defaults.
            if(extras != null)
            {
                return extras;
            }
        }
        extras = activity.getDefaultViewModelCreationExtras();
        t_2.g(extras, "this.defaultViewModelCreationExtras");
        return extras;
    }
}
