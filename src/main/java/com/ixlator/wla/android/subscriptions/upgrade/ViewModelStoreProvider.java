/*
 * Exposes the activity's ViewModelStore as a no-argument Kotlin function, so the view-model lazy
 * looks up the store only when the view model is first needed.
 */
package com.ixlator.wla.android.subscriptions.upgrade;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider
    extends Lambda
    implements kotlin.jvm.functions.Function0
{

    public ViewModelStoreProvider(ComponentActivity activity)
    {
        super(0);
        this.activity = activity;
    }

    final ComponentActivity activity;
    @Override
    public final ViewModelStore invoke()
    {
        ViewModelStore store = activity.getViewModelStore();
        // Throws if the activity returns a null store, rather than passing null on to the lazy.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
