package com.ixlator.wla.android.subscriptions.upgrade;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.common.ui.BaseViewModelActivity;

import subscription.upgrade.di.SubscriptionUpgradeInjector;

import xb.f_2;

import zb.b_2;
import zb.d_2;

/**
 * Base for SubscriptionUpgradeBottomSheetActivity: inject() casts the result of d_2.a(this) to
 * that class.
 */
public abstract class SubscriptionUpgradeBaseActivity
extends BaseViewModelActivity
implements b_2
{
    /**
     * Guards the one-time creation of componentManager; with the volatile field and the second
     * null check, every caller gets the same instance.
     */
    private final Object componentLock = new Object();

    private volatile xb.a_2 componentManager;
    private f_2 componentLifecycle;

    private boolean injected = false;

    SubscriptionUpgradeBaseActivity()
    {
        this.registerInjector();
    }

    private void registerInjector()
    {
        // Injection runs as soon as a context is available
        this.addOnContextAvailableListener(new d.b_2()
        {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() 
    {
        // Check if the application implements the component interface.
        if (getApplication() instanceof b_2) 
        {
            // Kept even when b() is false, because onDestroy calls a() on any lifecycle that was
            // stored.
            this.componentLifecycle = this.getComponentManager().b();

            // Creation extras are handed over only when b() reports true.
            if (this.componentLifecycle.b()) 
            {
                this.componentLifecycle.c(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object i() 
    {
        return this.getComponentManager().i();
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

        // Read once into a local so the null check and the call see the same value.
        f_2 lifecycle = this.componentLifecycle;
        if (lifecycle != null) {
            lifecycle.a();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // View models of this activity are built by whatever wb.a_2.a returns for the default
        // factory.
        return wb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public final xb.a_2 getComponentManager()
    {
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

    protected xb.a_2 createComponentManager() 
    {
        return new xb.a_2(this);
    }

    protected void inject() 
    {
        // The flag is set before the injector call, so a second call returns early.
        if (this.injected) 
        {
            return;
        }

        this.injected = true;

        ((SubscriptionUpgradeInjector) this.i()).injectActivity((SubscriptionUpgradeBottomSheetActivity) d_2.a(this));
    }
}
