package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition local that carries the AppTypography; its default has every style at its default.
 */
public abstract class TypographyHolder {
    private static final ProvidableCompositionLocal localTypography = CompositionLocalKt.staticCompositionLocalOf(
            (kotlin.jvm.functions.Function0) () -> new AppTypography(null, null, null, null, null, null, null, null, null, null, null, null, null, 8191, null));

    public static final ProvidableCompositionLocal getLocalTypography() {
        return localTypography;
    }
}
