package ui.view.tags;

/**
 * Told when the view it was added to is detached (ListenerList runs it).
 */
public interface ViewDetachListener {
    void onDetached();
}
