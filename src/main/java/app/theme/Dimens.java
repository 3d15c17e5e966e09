package app.theme;

/**
 * The default dimensions, read outside composition.
 */
public final class Dimens {
    private Dimens() {
    }

    public static AppDimensions getDimens() {
        return ThemeDefaults.getInstance();
    }
}
