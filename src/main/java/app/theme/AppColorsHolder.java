package app.theme;

import K.M0_2;
import K.x_2;

import app.core.AppConfig;

import d0.A0_2;

import rd.a_2;

/**
 * Builds the single AppColors instance once at class load from AppConfig strings. localColors
 * hands out that same instance.
 */
public abstract class AppColorsHolder {

    private static final M0_2 localColors;

    private static final AppColors colors;

    static {
        AppConfig appConfig = AppConfig.INSTANCE;
        // A string that Long.parseLong rejects throws here, and the class then fails to
        // initialize.
        long primary = A0_2.d(Long.parseLong(appConfig.getPrimaryColor(), a_2.a(16)));
        long onPrimary = A0_2.d(Long.parseLong(appConfig.getBackgroundColor(), a_2.a(16)));
        long background = A0_2.d(Long.parseLong(appConfig.getSurfaceColor(), a_2.a(16)));
        long onBackground = A0_2.d(Long.parseLong(appConfig.getTextColor(), a_2.a(16)));
        long onBackgroundAlpha20Percent = A0_2.d(Long.parseLong(appConfig.getShadowColor(), a_2.a(16)));
        long error = A0_2.d(4292943904L);
        long surface = A0_2.d(Long.parseLong(appConfig.getSurfaceColor(), a_2.a(16)));
        long textColor = A0_2.d(Long.parseLong(appConfig.getTextColor(), a_2.a(16)));
        // Alpha falls from 0.1 at luminance 0 to 0.04 at luminance 255, so darker surfaces mix in
        // more text color.
        float alpha = lerpChannel(0.04f, 0.1f, luminance(surface));
        long inputBackground = blendColors(textColor, surface, alpha);
        colors = new AppColors(primary, onPrimary, background, onBackground, onBackgroundAlpha20Percent, error, inputBackground, null);
        localColors = x_2.f((hd.a_2) () -> colors);
    }

    public static final AppColors getColors() {
        return colors;
    }

    public static final M0_2 getLocalColors() {
        return localColors;
    }

    /**
     * Blendet zwei Farben basierend auf einer Alpha-Transparenz.
     */
    private static final long blendColors(long color1, long color2, float alpha) {
        int firstArgb = A0_2.i(color1);
        int secondArgb = A0_2.i(color2);
        float inverseAlpha = 1 - alpha;
        // Each channel is a weighted sum truncated to int. For example, text 200, surface 100 and
        // alpha 0.1 give 20 + 90 = 110.
        return A0_2.c((int) (((firstArgb >> 16) & 0xFF) * alpha + ((secondArgb >> 16) & 0xFF) * inverseAlpha),
                (int) (((firstArgb >> 8) & 0xFF) * alpha + ((secondArgb >> 8) & 0xFF) * inverseAlpha),
                (int) ((firstArgb & 0xFF) * alpha + (secondArgb & 0xFF) * inverseAlpha), 255);
    }

    /**
     * Berechnet einen gewichteten Alphakanal zwischen zwei Werten.
     */
    private static final float lerpChannel(float min, float max, float luminance) {
        return max - (max - min) * luminance / 255.0f;
    }

    /**
     * Berechnet die Luminanz einer Farbe.
     */
    private static final float luminance(long color) {
        int r = (A0_2.i(color) >> 16) & 0xFF;
        int g = (A0_2.i(color) >> 8) & 0xFF;
        int b = A0_2.i(color) & 0xFF;
        // The weights sum to 1, so the result stays within 0 to 255, the range lerpChannel divides
        // by.
        return 0.299f * r + 0.587f * g + 0.114f * b;
    }
}
