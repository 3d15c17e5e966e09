/*
 * Hooks a ComponentActivity into a Hilt activity component so that ManageSubscriptionActivity gets
 * its members injected. The constructor registers a context-available listener that calls inject
 * once, using the component from a lazily built ActivityComponentManager. After super.onCreate,
 * the default view-model creation extras go to the component's SavedStateHandleHolder, and
 * onDestroy clears that holder. The view-model factory is wrapped so Hilt view models can be built
 * for this activity.
 */
package com.ixlator.wla.android.subscriptions.manage.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.subscription.ManageSubscriptionInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManageSubscriptionBaseActivity
extends ComponentActivity
implements GeneratedComponentManager 
{

    private final Object componentLock = new Object();

    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder componentLifecycle;

    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it. The listener is added
     * here so it already exists when ComponentActivity dispatches context availability.
     */
    ManageSubscriptionBaseActivity() 
    {
        this.registerInjector();
    }

    private void registerInjector()
    {
        // Injection runs as soon as a context is available
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Only when the application itself provides the components
        if (getApplication() instanceof GeneratedComponentManager
                && (this.componentLifecycle = this.getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            this.componentLifecycle.setExtras(this.getDefaultViewModelCreationExtras());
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
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        dagger.hilt.android.internal.managers.SavedStateHandleHolder lifecycle = this.componentLifecycle;
        // Null when injectIfNeeded never stored a holder, as with an application that does not
        // implement GeneratedComponentManager.
        if (lifecycle != null) {
            lifecycle.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Wraps the platform default factory, so view models requested through this activity pass
        // through Hilt's activity factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager()
    {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock keeps concurrent first callers from building two.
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
        // The flag limits injection to one run per instance, even if the context listener fires
        // again.
        if (this.injected) 
        {
            return;
        }

        this.injected = true;

        ((ManageSubscriptionInjector) this.generatedComponent()).injectActivity((ManageSubscriptionActivity) UnsafeCasts.unsafeCast(this));
    }
}
