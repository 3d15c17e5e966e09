package app.theme;

/**
 * The default dimensions, read outside composition.
 */
public final class LocalDimensions {
    private LocalDimensions() {
    }

    public static AppDimensions getDimensions() {
        return ThemeDefaults.getInstance();
    }
}
