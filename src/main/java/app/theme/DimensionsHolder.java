/*
 * Exposes a static composition local for AppDimensions. Its default, used when no AppTheme
 * provides a value, comes from a singleton factory lambda.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.internal.Lambda;

public abstract class DimensionsHolder {

    private static final ProvidableCompositionLocal dimensions = CompositionLocalKt.staticCompositionLocalOf((kotlin.jvm.functions.Function0) DefaultDimensions.INSTANCE);

    public static final ProvidableCompositionLocal getDimensions() {
        return dimensions;
    }

    private static final class DefaultDimensions extends Lambda implements kotlin.jvm.functions.Function0 {
        // Statische Instanz, damit sie nicht neu erstellt wird
        public static final DefaultDimensions INSTANCE = new DefaultDimensions();

        DefaultDimensions() {
            super(0);
        }

        @Override
        public final AppDimensions invoke() {
            // Mask 3 replaces both null arguments with default Padding and Radius parts. Each
            // invocation builds a new AppDimensions.
            return new AppDimensions(null, null, 3, null);
        }
    }
}
