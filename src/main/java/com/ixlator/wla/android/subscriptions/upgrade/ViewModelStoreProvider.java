package com.ixlator.wla.android.subscriptions.upgrade;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import id.t_2;
import id.u_2;

/**
 * Gives ViewModelLazy the activity's store, so the view model lives as long as that store.
 */
public final class ViewModelStoreProvider
    extends u_2
    implements hd.a_2
{

    public ViewModelStoreProvider(ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }

    final ComponentActivity activity;
    @Override
    public final ViewModelStore d()
    {
        // Read at call time rather than at construction.
        ViewModelStore store = activity.getViewModelStore();
        t_2.g(store, "viewModelStore");
        return store;
    }
}
