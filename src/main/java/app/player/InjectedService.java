/*
 * Hilt base for ForegroundPlayerService. It creates a ServiceComponentManager on first use. In
 * onCreate it casts the generated component to ServiceInjector and injects this service before the
 * lifecycle superclass runs its own onCreate. componentManager and generatedComponent both read
 * that one lazily set field.
 */
package app.player;

import androidx.lifecycle.LifecycleService;

import com.ixlator.wla.android.video.service.ForegroundPlayerService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class InjectedService extends LifecycleService implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile, so a thread that sees a non-null value outside the lock also sees a fully built
     * manager.
     */
    private volatile ServiceComponentManager componentHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    public final ServiceComponentManager getComponent() {
        if (this.componentHolder == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                // This second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentHolder == null) {
                    this.componentHolder = this.createComponent();
                }
            }
        }

        return this.componentHolder;
    }

    @Override
    public final ServiceComponentManager componentManager() {
        return this.getComponent();
    }

    protected ServiceComponentManager createComponent() {
        return new ServiceComponentManager(this);
    }

    protected void inject() {
        // After the first call, the flag turns later calls into no-ops. The runtime object must be
        // a ForegroundPlayerService, or the cast inside throws ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjector)this.generatedComponent()).inject((ForegroundPlayerService)dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate sets injected fields before lifecycle observers receive
        // the create event.
        this.inject();
        super.onCreate();
    }

}
