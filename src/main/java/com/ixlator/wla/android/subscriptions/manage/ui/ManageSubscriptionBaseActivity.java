package com.ixlator.wla.android.subscriptions.manage.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.subscription.ManageSubscriptionInjector;

import zb.b_2;
import zb.d_2;

/**
 * Base for ManageSubscriptionActivity: inject() casts the result of d_2.a(this) to that class, so
 * another subclass would fail at that cast.
 */
public abstract class ManageSubscriptionBaseActivity
extends ComponentActivity
implements b_2 
{

    /**
     * Used only to create componentManager once, so concurrent callers of getComponentManager()
     * all get the same instance.
     */
    private final Object componentLock = new Object();

    private volatile xb.a_2 componentManager;
    private xb.f_2 componentLifecycle;

    private boolean injected = false;

    /**
     * Registers the listener before any context exists, so injection is in place by the time
     * onCreate runs.
     */
    ManageSubscriptionBaseActivity() 
    {
        this.registerInjector();
    }

    private void registerInjector()
    {
        // Injection runs as soon as a context is available
        addOnContextAvailableListener(new d.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    private void injectIfNeeded() {
        // Only when the application itself provides the components
        if (getApplication() instanceof b_2
                && (this.componentLifecycle = this.getComponentManager().b()).b()) {
            this.componentLifecycle.c(this.getDefaultViewModelCreationExtras());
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
        // ComponentActivity.onCreate fires the context-available listener, so inject() has already
        // run here.
        super.onCreate(savedInstanceState);
        this.injectIfNeeded();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Read once into a local so the null check and the call see the same value.
        xb.f_2 lifecycle = this.componentLifecycle;
        if (lifecycle != null) {
            lifecycle.a();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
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
        // Set before injecting so repeated calls never inject twice.
        if (this.injected) 
        {
            return;
        }

        this.injected = true;

        ((ManageSubscriptionInjector) this.i()).injectActivity((ManageSubscriptionActivity) d_2.a(this));
    }
}
