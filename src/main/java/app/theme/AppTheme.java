package app.theme;

import K.m_2;
import K.p_2;

public final class AppTheme {
   public static final AppTheme INSTANCE = new AppTheme();

   private AppTheme() {
   }

   public final AppColors getColors(m_2 $composer, int $changed) {
      // Each p_2.Q under p_2.H() is matched by p_2.P under the same check before returning. Keep
      // the two calls paired when editing.
      if (p_2.H()) {
         p_2.Q(-773940486, $changed, -1, "com.example.app.android.common.ui.theme.AppTheme.<get-colors> (AppTheme.kt:13)");
      }

      // The cast relies on the holder only ever carrying AppColors, which is what AppColorsHolder
      // and AppThemeKt supply.
      AppColors colors = (AppColors)$composer.V(AppColorsHolder.getLocalColors());
      if (p_2.H()) {
         p_2.P();
      }

      return colors;
   }

   public final AppTypography getTypography(m_2 $composer, int $changed) {
      if (p_2.H()) {
         p_2.Q(-1538842151, $changed, -1, "com.example.app.android.common.ui.theme.AppTheme.<get-typography> (AppTheme.kt:18)");
      }

      AppTypography typography = (AppTypography)$composer.V(TypographyHolder.getLocalTypography());
      if (p_2.H()) {
         p_2.P();
      }

      return typography;
   }

   public final AppDimensions getDimensions(m_2 $composer, int $changed) {
      if (p_2.H()) {
         p_2.Q(-1551867465, $changed, -1, "com.example.app.android.common.ui.theme.AppTheme.<get-dimensions> (AppTheme.kt:23)");
      }

      AppDimensions dimensions = (AppDimensions)$composer.V(DimensionsHolder.getDimensions());
      if (p_2.H()) {
         p_2.P();
      }

      return dimensions;
   }
}
