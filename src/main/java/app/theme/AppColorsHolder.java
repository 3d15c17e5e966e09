/*
 * Builds the app's single color palette once, during class initialization, from hex strings in
 * AppConfig. The palette is published both as a static field and as the default value of a static
 * composition local. The input background is computed: the surface's luminance picks a mix weight,
 * and the text color is blended into the surface at that weight.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import app.core.AppConfig;

import androidx.compose.ui.graphics.ColorKt;

import app.common.ui.ComposeInterop;

public abstract class AppColorsHolder {

    private static final ProvidableCompositionLocal localColors;

    private static final AppColors colors;

    static {
        AppConfig appConfig = AppConfig.INSTANCE;
        // Each config string is parsed as base 16. A string that is empty or not hex throws
        // NumberFormatException here, which fails class initialization, so every later use of this
        // class fails as well.
        long primary = ColorKt.Color(Long.parseLong(appConfig.getPrimaryColor(), 16));
        // onPrimary comes from the configured background color, and background comes from the
        // configured surface color.
        long onPrimary = ColorKt.Color(Long.parseLong(appConfig.getBackgroundColor(), 16));
        long background = ColorKt.Color(Long.parseLong(appConfig.getSurfaceColor(), 16));
        long onBackground = ColorKt.Color(Long.parseLong(appConfig.getTextColor(), 16));
        long onBackgroundAlpha20Percent = ColorKt.Color(Long.parseLong(appConfig.getShadowColor(), 16));
        // The error color is a fixed literal and is not read from AppConfig.
        long error = ColorKt.Color(4292943904L);
        long surface = ColorKt.Color(Long.parseLong(appConfig.getSurfaceColor(), 16));
        long textColor = ColorKt.Color(Long.parseLong(appConfig.getTextColor(), 16));
        // The luminance weights sum to 1, so luminance lies between 0 and 255. That makes alpha
        // run from 0.1 for a black surface down to 0.04 for a white one, so darker surfaces get a
        // stronger text tint.
        float alpha = lerpChannel(0.04f, 0.1f, luminance(surface));
        // Example: black text on a white surface gives alpha 0.04, so each channel is 0*0.04 +
        // 255*0.96 = 244.8, which the int cast truncates to 244.
        long inputBackground = blendColors(textColor, surface, alpha);
        colors = new AppColors(primary, onPrimary, background, onBackground, onBackgroundAlpha20Percent, error, inputBackground, null);
        // The default factory returns this same palette object, so composables with no provider
        // above them get these config colors.
        localColors = CompositionLocalKt.staticCompositionLocalOf((kotlin.jvm.functions.Function0) () -> colors);
    }

    public static final AppColors getColors() {
        return colors;
    }

    public static final ProvidableCompositionLocal getLocalColors() {
        return localColors;
    }

    /**
     * Blendet zwei Farben basierend auf einer Alpha-Transparenz.
     */
    private static final long blendColors(long color1, long color2, float alpha) {
        int firstArgb = ComposeInterop.toArgb(color1);
        int secondArgb = ComposeInterop.toArgb(color2);
        // The result is always fully opaque with alpha 255, and the input colors' alpha channels
        // are ignored. Each mixed channel is truncated toward zero by the int cast.
        float inverseAlpha = 1 - alpha;
        return ColorKt.Color((int) (((firstArgb >> 16) & 0xFF) * alpha + ((secondArgb >> 16) & 0xFF) * inverseAlpha),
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
        int r = (ComposeInterop.toArgb(color) >> 16) & 0xFF;
        int g = (ComposeInterop.toArgb(color) >> 8) & 0xFF;
        int b = ComposeInterop.toArgb(color) & 0xFF;
        return 0.299f * r + 0.587f * g + 0.114f * b;
    }
}
