/*
 * Singleton accessor that reads the colors, typography and dimensions currently provided in
 * composition. Callers get whatever an enclosing AppTheme provided, or the locals' defaults if
 * there is none. Each getter consumes its composition local through the given Composer and wraps
 * the read in trace start and end events while tracing is active; $changed is used only for
 * tracing.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class AppTheme {
   public static final AppTheme INSTANCE = new AppTheme();

   private AppTheme() {
   }

   public final AppColors getColors(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-773940486, $changed, -1, "com.example.app.android.common.ui.theme.AppTheme.<get-colors> (AppTheme.kt:13)");
      }

      // The cast assumes an AppColors was stored under this local, which is the only type
      // AppThemeKt provides here.
      AppColors colors = (AppColors)$composer.consume(AppColorsHolder.getLocalColors());
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return colors;
   }

   public final AppTypography getTypography(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1538842151, $changed, -1, "com.example.app.android.common.ui.theme.AppTheme.<get-typography> (AppTheme.kt:18)");
      }

      AppTypography typography = (AppTypography)$composer.consume(TypographyHolder.getLocalTypography());
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return typography;
   }

   public final AppDimensions getDimensions(Composer $composer, int $changed) {
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1551867465, $changed, -1, "com.example.app.android.common.ui.theme.AppTheme.<get-dimensions> (AppTheme.kt:23)");
      }

      AppDimensions dimensions = (AppDimensions)$composer.consume(DimensionsHolder.getDimensions());
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return dimensions;
   }
}
