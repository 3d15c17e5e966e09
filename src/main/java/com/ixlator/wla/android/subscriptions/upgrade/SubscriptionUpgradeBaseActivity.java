/*
 * Gives the upgrade bottom-sheet activity its Hilt wiring on top of BaseViewModelActivity. A
 * context-available listener registered in the constructor injects
 * SubscriptionUpgradeBottomSheetActivity once, through the component from getComponentManager,
 * which builds one ActivityComponentManager on first use. onCreate then feeds the default creation
 * extras to the component's SavedStateHandleHolder while it is invalid, and onDestroy clears the
 * holder. The default view-model factory is replaced by Hilt's activity factory wrapping it.
 */
package com.ixlator.wla.android.subscriptions.upgrade;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.common.ui.BaseViewModelActivity;

import subscription.upgrade.di.SubscriptionUpgradeInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SubscriptionUpgradeBaseActivity
extends BaseViewModelActivity
implements GeneratedComponentManager
{
    private final Object componentLock = new Object();

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private SavedStateHandleHolder componentLifecycle;

    private boolean injected = false;

    /**
     * Package-private, so subclasses must live in this package. The listener has to be added here,
     * before ComponentActivity dispatches context availability.
     */
    SubscriptionUpgradeBaseActivity()
    {
        this.registerInjector();
    }

    private void registerInjector()
    {
        // Injection runs as soon as a context is available
        this.addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener()
        {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() 
    {
        // Check if the application implements the component interface.
        if (getApplication() instanceof GeneratedComponentManager) 
        {
            // Assigned only inside this branch, so componentLifecycle stays null for applications
            // without components, and onDestroy then skips clear.
            this.componentLifecycle = this.getComponentManager().getSavedStateHandleHolder();

            if (this.componentLifecycle.isInvalid()) 
            {
                this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() 
    {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // Goes through getComponentManager, so it shares the single manager that inject also
        // reaches through generatedComponent.
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        SavedStateHandleHolder lifecycle = this.componentLifecycle;
        if (lifecycle != null) {
            lifecycle.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Every view model this activity requests, including the lazy one in the subclass, is
        // built through this Hilt-wrapped factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager()
    {
        // Double-checked locking: the volatile read avoids taking the lock once the manager
        // exists, and the re-check under the lock stops two first callers from each creating one.
        if (this.componentManager == null) 
        {
            Object object = this.componentLock;
            synchronized (object) 
            {
                if (this.componentManager == null) 
                {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() 
    {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() 
    {
        // Keeps injection to a single run per instance, whichever caller reaches it first.
        if (this.injected) 
        {
            return;
        }

        this.injected = true;

        ((SubscriptionUpgradeInjector) this.generatedComponent()).injectActivity((SubscriptionUpgradeBottomSheetActivity) UnsafeCasts.unsafeCast(this));
    }
}
