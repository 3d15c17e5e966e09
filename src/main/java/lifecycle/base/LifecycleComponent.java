package lifecycle.base;

import L2.i_2;

import java.util.List;

public abstract class LifecycleComponent extends BaseComponent implements i_2, L2.c_2 {
    private List items;
    /**
     * Receives this while the field is initialized, before any subclass constructor body runs.
     */
    L2.d_2 helper = new L2.d_2(this);
    protected boolean started = false;

    @Override
    public void F(u2.e_2 state) {
        this.helper.F(state);
    }

    @Override
    public boolean G() {
        // Reflects only the last start() or stop() call. It is false until start() runs.
        return this.started;
    }

    public u2.e_2 getState() {
        return this.helper.R();
    }

    public String getFirstItem() {
        List list = this.items;
        // Returns null both for a null list and for an empty one.
        if (list != null && list.size() != 0) {
            return (String) this.items.get(0);
        }
        return null;
    }

    protected List getItems() {
        return this.items;
    }

    @Override
    public void i(String str, Throwable th) {
        this.helper.i(str, th);
    }

    @Override
    public void k(String str) {
        this.helper.k(str);
    }

    @Override
    public void start() {
        this.started = true;
    }

    @Override
    public void stop() {
        this.started = false;
    }
}
