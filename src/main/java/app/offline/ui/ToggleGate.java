/*
 * isEnabled always returns true, so every caller that checks this toggle finds it enabled.
 */
package app.offline.ui;

public abstract class ToggleGate {

    public static boolean isEnabled() {
        return true;
    }
}
