package com.ixlator.wla.android.subscriptions.upgrade;

import Uc.F_2;

import subscription.upgrade.SubscriptionUpgradeStep;

import hd.l_2;

import id.q_2;
import id.t_2;

/**
 * Bridges the screen's finish callback to SubscriptionUpgradeBottomSheetActivity.deliverResult.
 */
final class UpgradeFinishedCallback
    extends q_2
    implements l_2
{
    UpgradeFinishedCallback(Object receiver)
    {
        super(1, receiver, SubscriptionUpgradeBottomSheetActivity.class,
                "onUpgradeProcessFinished", "onUpgradeProcessFinished(Lcom/ixlator/wla/android/subscriptions/upgrade/model/SubscriptionUpgradeResult;)V", 0);
    }


    @Override
    public Object invoke(Object p1)
    {
        onUpgradeFinished((SubscriptionUpgradeStep
                                   ) p1);
        return F_2.a;
    }


    /**
     * Finishes the sheet with the given step as its result.
     */
    public final void onUpgradeFinished(SubscriptionUpgradeStep p0)
    {
        t_2.h(p0, "p0");
        // The receiver given to the constructor must be a SubscriptionUpgradeBottomSheetActivity,
        // or this cast fails.
        SubscriptionUpgradeBottomSheetActivity.deliverResult((SubscriptionUpgradeBottomSheetActivity
                                                                    ) b, p0);
    }
}
