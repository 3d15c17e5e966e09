/*
 * Extends the logback converter base with a started flag toggled by start and stop, and routes
 * context and status calls to a ContextAwareBase helper. It also exposes a possibly null option
 * list through getItems and getFirstItem.
 */
package lifecycle.base;

import ch.qos.logback.core.Context;
import ch.qos.logback.core.spi.ContextAware;
import ch.qos.logback.core.spi.ContextAwareBase;
import ch.qos.logback.core.spi.LifeCycle;

import java.util.List;

public abstract class LifecycleComponent extends BaseComponent implements LifeCycle, ContextAware {
    private List items;
    /**
     * Created with this as its origin, so status messages recorded through addError and addInfo
     * are attributed to this component.
     */
    ContextAwareBase helper = new ContextAwareBase(this);
    protected boolean started = false;

    @Override
    public void setContext(Context state) {
        this.helper.setContext(state);
    }

    @Override
    public boolean isStarted() {
        return this.started;
    }

    public Context getState() {
        return this.helper.getContext();
    }

    /**
     * Returns null when the list is null or empty; otherwise it returns the first element, cast to
     * String.
     */
    public String getFirstItem() {
        List list = this.items;
        if (list != null && list.size() != 0) {
            return (String) this.items.get(0);
        }
        return null;
    }

    protected List getItems() {
        return this.items;
    }

    @Override
    public void addError(String str, Throwable th) {
        this.helper.addError(str, th);
    }

    @Override
    public void addInfo(String str) {
        this.helper.addInfo(str);
    }

    @Override
    public void start() {
        // Only sets the flag; there are no checks before the component counts as started.
        this.started = true;
    }

    @Override
    public void stop() {
        this.started = false;
    }
}
