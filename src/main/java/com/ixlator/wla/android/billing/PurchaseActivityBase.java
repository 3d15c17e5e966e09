/*
 * Base class for PurchaseActivity that wires Hilt injection into the activity lifecycle. A
 * context-available listener registered in the constructor runs injection once, handing the
 * activity to the generated component's PurchaseActivityHandler. onCreate then binds the
 * component's SavedStateHandleHolder, which onDestroy clears, and view models are built through
 * Hilt's activity factory. All these paths share one lazily created component manager.
 */
package com.ixlator.wla.android.billing;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import purchase.PurchaseActivityHandler;

import app.common.ui.BaseActivity;

public abstract class PurchaseActivityBase extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile so that the double-checked creation in getComponent publishes a fully built manager
     * to other threads.
     */
    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();
    private SavedStateHandleHolder componentHolder;
    /**
     * Guards injectOnce so that a repeated context-available callback does not inject twice.
     */
    private boolean injected = false;

    PurchaseActivityBase() {
        this.registerInjectionCallback();
    }

    // Injects dependencies as soon as a context is available.
    private void registerInjectionCallback() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                PurchaseActivityBase.this.injectOnce();
            }
        });
    }

    private void injectIfNecessary() {
        // The holder is bound only when the application is a Hilt component manager; otherwise
        // componentHolder stays null and onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager) {
            this.componentHolder = this.getComponent().getSavedStateHandleHolder();
            // An invalid holder receives the activity's default creation extras.
            if (componentHolder.isInvalid()) {
                componentHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectIfNecessary();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (componentHolder != null) {
            componentHolder.clear();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before the handler runs, so a reentrant call returns at once.
            injected = true;
            PurchaseActivityHandler purchaseActivityHandler = (PurchaseActivityHandler) generatedComponent();
            purchaseActivityHandler.handle(UnsafeCasts.<PurchaseActivity>unsafeCast(this));
        }
    }
}
