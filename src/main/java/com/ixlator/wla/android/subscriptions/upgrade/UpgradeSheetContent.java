package com.ixlator.wla.android.subscriptions.upgrade;

import K.m_2;

import Uc.F_2;

import subscription.upgrade.ui.SubscriptionUpgradeScreenKt;

import hd.p_2;

import id.u_2;

/**
 * Inner content of the sheet: shows SubscriptionUpgradeScreen and routes its finish callback back
 * to the activity.
 */
final class UpgradeSheetContent
    extends u_2
    implements p_2
{
    UpgradeSheetContent(SubscriptionUpgradeBottomSheetActivity activity)
    {
        super(2);
        this.activity = activity;
    }


    public void renderUpgradeSheet(m_2
                                            m, int $changed)
    {

        // Renders when the change flags or m.v() require it; otherwise m.C() is called.
        if((($changed & 0xb) ^ 0x2) != 0 || !m.v())
        {
            if(K.p_2.H())
            {
                K.p_2.Q(1626418612, $changed, -1, "com.ixlator.wla.android.subscriptions.upgrade.SubscriptionUpgradeBottomSheetActivity.onCreate.<anonymous>.<anonymous> (SubscriptionUpgradeBottomSheetActivity.kt:33)");
            }

            // A new UpgradeFinishedCallback is created each render, bound to the same activity.
            SubscriptionUpgradeScreenKt.SubscriptionUpgradeScreen(null, new UpgradeFinishedCallback(activity), m, 0, 1);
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
        renderUpgradeSheet((m_2
                                      ) p1, ((Number) p2).intValue());
        return F_2.a;
    }

    final SubscriptionUpgradeBottomSheetActivity activity;
}
