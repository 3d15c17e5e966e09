/*
 * Composable lambda that renders the subscription upgrade screen inside the activity's theme,
 * handing it an UpgradeFinishedCallback bound to the activity. SheetContent creates it, and
 * Compose runs it through invoke with a Composer and change flags.
 */
package com.ixlator.wla.android.subscriptions.upgrade;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import subscription.upgrade.ui.SubscriptionUpgradeScreenKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class UpgradeSheetContent
    extends Lambda
    implements Function2
{
    UpgradeSheetContent(SubscriptionUpgradeBottomSheetActivity activity)
    {
        super(2);
        this.activity = activity;
    }


    public void renderUpgradeSheet(Composer
                                            m, int $changed)
    {

        // Same skip rule as SheetContent: render unless the flags allow skipping and the composer
        // is skipping, otherwise keep the previous group.
        if((($changed & 0xb) ^ 0x2) != 0 || !m.getSkipping())
        {
            if(androidx.compose.runtime.ComposerKt.isTraceInProgress())
            {
                androidx.compose.runtime.ComposerKt.traceEventStart(1626418612, $changed, -1, "com.ixlator.wla.android.subscriptions.upgrade.SubscriptionUpgradeBottomSheetActivity.onCreate.<anonymous>.<anonymous> (SubscriptionUpgradeBottomSheetActivity.kt:33)");
            }

            // A new callback object is built on each run of this body, and each one targets the
            // same activity field.
            SubscriptionUpgradeScreenKt.SubscriptionUpgradeScreen(null, new UpgradeFinishedCallback(activity), m, 0, 1);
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
        // Unboxes the change flags Compose passes as an Object and returns Unit, as Function2
        // requires.
        renderUpgradeSheet((Composer
                                      ) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    final SubscriptionUpgradeBottomSheetActivity activity;
}
