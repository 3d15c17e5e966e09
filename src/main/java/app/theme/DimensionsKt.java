package app.theme;

/**
 * The default dimensions, read outside composition.
 */
public final class DimensionsKt {
    private DimensionsKt() {
    }

    public static AppDimensions getDimensions() {
        return ThemeDefaults.getInstance();
    }
}
