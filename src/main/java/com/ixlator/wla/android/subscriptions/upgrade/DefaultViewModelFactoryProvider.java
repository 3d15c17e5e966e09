/*
 * Wraps the activity's getDefaultViewModelProviderFactory as a no-argument Kotlin function, so a
 * view-model lazy reads the factory only when the view model is first requested.
 */
package com.ixlator.wla.android.subscriptions.upgrade;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider
    extends Lambda
    implements kotlin.jvm.functions.Function0
{

    public DefaultViewModelFactoryProvider(ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }

    final ComponentActivity activity;
    @Override
    public final ViewModelProvider.Factory invoke()
    {
        // For subclasses of SubscriptionUpgradeBaseActivity, this is the Hilt-wrapped factory from
        // that class's override.
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");

        return factory;
    }
}
