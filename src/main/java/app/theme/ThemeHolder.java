package app.theme;

/**
 * Read outside composition: the default dimensions, whose radii give the shapes.
 */
public final class ThemeHolder {
    private ThemeHolder() {
    }

    public static AppDimensions getCurrent() {
        return ThemeDefaults.getInstance();
    }
}
