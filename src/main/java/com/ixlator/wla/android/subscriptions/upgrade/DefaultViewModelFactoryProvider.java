package com.ixlator.wla.android.subscriptions.upgrade;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import id.t_2;
import id.u_2;

/**
 * Reads the factory on each d() call, so the override in the base activity is used.
 */
public final class DefaultViewModelFactoryProvider
    extends u_2
    implements hd.a_2
{

    public DefaultViewModelFactoryProvider(ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }

    final ComponentActivity activity;
    @Override
    public final ViewModelProvider.Factory d()
    {
        // Read at call time rather than at construction.
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        t_2.g(factory, "defaultViewModelProviderFactory");

        return factory;
    }
}
