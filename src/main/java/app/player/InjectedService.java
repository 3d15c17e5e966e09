package app.player;

import androidx.lifecycle.z_2;

import com.ixlator.wla.android.video.service.ForegroundPlayerService;

import xb.g_2;

public abstract class InjectedService extends z_2 implements zb.b_2 {
    /**
     * volatile lets reads outside the lock see a fully built holder.
     */
    private volatile g_2 componentHolder;
    private final Object componentLock = new Object();
    private boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    public final g_2 getComponent() {
        if (this.componentHolder == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                // Checked again under the lock so that racing threads create only one holder.
                if (this.componentHolder == null) {
                    this.componentHolder = this.createComponent();
                }
            }
        }

        return this.componentHolder;
    }

    protected g_2 createComponent() {
        return new g_2(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Set before the call, so a failed injection is never retried.
            this.injected = true;
            ((ServiceInjector)this.i()).inject((ForegroundPlayerService)zb.d_2.a(this));
        }

    }

    @Override
    public final Object i() {
        return this.getComponent().i();
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so fields are filled before the base class starts.
        this.inject();
        super.onCreate();
    }

}
