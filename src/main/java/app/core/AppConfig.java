/*
 * Holds fixed build and branding settings and exposes them through getters on the single INSTANCE:
 * application id, domain, auth host, theme colors, font names, version and text-case flags. Every
 * value is a private static final field, so the getters only read and never change state. The two
 * case flags are copied from UppercaseFlags when this class initializes.
 */
package app.core;

public final class AppConfig {
    /**
     * The constructor is private, so the instance made in the static block is the only one, and
     * callers reach the instance getters through INSTANCE.
     */
    public static final AppConfig INSTANCE;

    private static final String applicationId = "com.vendor.wla.storefront";

    private static final String domain = "storefront.example";
    private static final boolean debugEnabled = false;

    /**
     * Colors are stored as eight hex digits with no leading #, so callers must turn them into
     * color ints themselves.
     */
    private static final String backgroundColor = "FFF9F8FF";

    private static final String bodyFontName = "SuisseIntl";

    private static final String primaryColor = "FF97512B";

    private static final String buildType = "release";

    private static final String surfaceColor = "FFFFECDB";

    private static final String shadowColor = "33040101";

    private static final String textColor = "FF040101";

    private static final String headingFontName = "Cinzel";
    private static final int versionCode = 2007001;

    private static final String versionName = "2.7.1";
    /**
     * Unboxes the Boolean from UppercaseFlags during this class's static initialization. If that
     * field were null, the unboxing would throw and AppConfig would fail to initialize.
     */
    private static final boolean bodyUppercase = ((Boolean) UppercaseFlags.bodyUppercase).booleanValue();
    private static final boolean headerUppercase = ((Boolean) UppercaseFlags.headerUppercase).booleanValue();

    private static final String releaseTagA = "67";

    private static final String authHost = "auth.vendor.example";

    private static final String releaseTagB = "6";

    private static final String releaseTagC = "2";

    static {
        AppConfig appConfig = new AppConfig();
        INSTANCE = appConfig;
    }

    private AppConfig() {
    }

    public final String getApplicationId() {
        return applicationId;
    }

    public final String getSurfaceColor() {
        return surfaceColor;
    }

    public final String getTextColor() {
        return textColor;
    }

    public final String getShadowColor() {
        return shadowColor;
    }

    public final String getBackgroundColor() {
        return backgroundColor;
    }

    public final String getPrimaryColor() {
        return primaryColor;
    }

    /**
     * Always returns false, since debugEnabled is a final constant.
     */
    public final boolean isDebug() {
        return debugEnabled;
    }

    public final String getBodyFontName() {
        return bodyFontName;
    }

    public final String getHeadingFontName() {
        return headingFontName;
    }

    public final String getAuthHost() {
        return authHost;
    }

    public final String getReleaseTagA() {
        return releaseTagA;
    }

    public final String getReleaseTagB() {
        return releaseTagB;
    }

    public final String getReleaseTagC() {
        return releaseTagC;
    }

    public final String getDomain() {
        return domain;
    }

    public final int getVersionCode() {
        return versionCode;
    }

    public final String getVersionName() {
        return versionName;
    }

    public final boolean isBodyUppercase() {
        return bodyUppercase;
    }

    public final boolean isHeaderUppercase() {
        return headerUppercase;
    }
}
