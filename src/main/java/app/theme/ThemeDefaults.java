package app.theme;

/**
 * The default dimensions (all paddings and radii at their defaults), built once.
 */
public final class ThemeDefaults {
    private static final AppDimensions instance = new AppDimensions(null, null, 3, null);

    private ThemeDefaults() {
    }

    public static AppDimensions getInstance() {
        return instance;
    }
}
