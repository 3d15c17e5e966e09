/*
 * Kotlin function reference that the upgrade screen calls with the final SubscriptionUpgradeStep.
 * It forwards the step to the bound activity, which sets the result and finishes.
 */
package com.ixlator.wla.android.subscriptions.upgrade;

import kotlin.Unit;

import subscription.upgrade.SubscriptionUpgradeStep;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class UpgradeFinishedCallback
    extends FunctionReferenceImpl
    implements Function1
{
    UpgradeFinishedCallback(Object receiver)
    {
        // The receiver is the SubscriptionUpgradeBottomSheetActivity later cast in
        // onUpgradeFinished; the remaining arguments describe the referenced function for
        // reflection.
        super(1, receiver, SubscriptionUpgradeBottomSheetActivity.class,
                "onUpgradeProcessFinished", "onUpgradeProcessFinished(Lcom/ixlator/wla/android/subscriptions/upgrade/model/SubscriptionUpgradeResult;)V", 0);
    }


    @Override
    public Object invoke(Object p1)
    {
        onUpgradeFinished((SubscriptionUpgradeStep
                                   ) p1);
        return Unit.INSTANCE;
    }


    public final void onUpgradeFinished(SubscriptionUpgradeStep p0)
    {
        // A null step throws here, before any result is set or the activity finishes.
        Intrinsics.checkNotNullParameter(p0, "p0");
        SubscriptionUpgradeBottomSheetActivity.deliverResult((SubscriptionUpgradeBottomSheetActivity
                                                                    ) receiver, p0);
    }
}
