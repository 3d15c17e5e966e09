/*
 * Implements the AppTheme composable. It fills in any omitted theme part from the currently
 * provided values, provides all three parts through composition locals, and inside that scope sets
 * the system bar color and then runs the content. Both composables follow the Compose calling
 * protocol: $changed and $default bit fields decide whether work can be skipped, and a restart
 * lambda registered at the end calls the function again with the same arguments when only this
 * scope must recompose. SetSystemBarsColor remembers a callback keyed on the colors and the system
 * UI controller, and runs it through a SideEffect.
 */
package app.theme;

import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.common.ui.ComposeInterop;
import com.google.accompanist.systemuicontroller.SystemUiController;
import com.google.accompanist.systemuicontroller.SystemUiControllerKt;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppThemeKt {
   /**
    * In $default, bits 1, 2 and 4 mark colors, typography and dimensions as omitted, and bit 8
    * marks the content. In $changed, each parameter owns a three-bit slot, starting at bit 1 for
    * colors.
    */
   public static final void AppTheme(AppColors colors, AppTypography typography, AppDimensions dimensions, final kotlin.jvm.functions.Function2 content, Composer $composer, final int $changed, final int $default) {
      Intrinsics.checkNotNullParameter(content, "content");
      $composer = $composer.startRestartGroup(-1039474555);
      int $dirty = $changed;
      if (($changed & 14) == 0) {
         // The argument is compared only when the caller left its slot empty. An omitted colors
         // argument is not compared and is recorded as 2, and a changed one as 4.
         $dirty = $changed | ((($default & 1) == 0 && $composer.changed(colors)) ? 4 : 2);
      }

      if (($changed & 112) == 0) {
         $dirty |= ($default & 2) == 0 && $composer.changed(typography) ? 32 : 16;
      }

      if (($changed & 896) == 0) {
         $dirty |= ($default & 4) == 0 && $composer.changed(dimensions) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         // An omitted content gets 3072 in its slot without any call to changedInstance.
         $dirty |= 3072;
      } else if (($changed & 7168) == 0) {
         $dirty |= $composer.changedInstance(content) ? 2048 : 1024;
      }

      // Skips when every slot reads as unchanged, that is 2+16+128+1024 = 1170 under the mask
      // 5851, which also requires bit 0 to be clear, and the composer allows skipping.
      if (($dirty & 5851) == 1170 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         $composer.startDefaults();
         // Bit 0 is set by the restart lambda below, which passes values that are already
         // resolved. In that case the defaults group is skipped instead of reading the locals
         // again.
         if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
            $composer.skipToGroupEnd();
            if (($default & 1) != 0) {
               // -15 equals ~14, so this clears the colors slot because the value now comes from a
               // default and not from the caller. -113 and -897 do the same for typography and
               // dimensions.
               $dirty &= -15;
            }

            if (($default & 2) != 0) {
               $dirty &= -113;
            }

            if (($default & 4) != 0) {
               $dirty &= -897;
            }
         } else {
            if (($default & 1) != 0) {
               // Reads the outer theme's colors, so a nested AppTheme that omits colors inherits
               // them.
               colors = AppTheme.INSTANCE.getColors($composer, 6);
               $dirty &= -15;
            }

            if (($default & 2) != 0) {
               typography = AppTheme.INSTANCE.getTypography($composer, 6);
               $dirty &= -113;
            }

            if (($default & 4) != 0) {
               dimensions = AppTheme.INSTANCE.getDimensions($composer, 6);
               $dirty &= -897;
            }
         }

         $composer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1039474555, $dirty, -1, "com.example.app.android.common.ui.theme.AppTheme (AppTheme.kt:32)");
         }

         // colors may have been reassigned above, and the lambda can only capture an effectively
         // final variable, so it is copied here.
         final AppColors themeColors = colors;
         // The three values are provided before the lambda runs, so SetSystemBarsColor and the
         // content both see them. rememberComposableLambda keeps one lambda instance under its key
         // across recompositions.
         CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{AppColorsHolder.getLocalColors().provides(colors), TypographyHolder.getLocalTypography().provides(typography), DimensionsHolder.getDimensions().provides(dimensions)}, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(475731269, true, new kotlin.jvm.functions.Function2() {
            public final void invoke(Composer $composer, int $changed) {
               if (($changed & 11) == 2 && $composer.getSkipping()) {
                  $composer.skipToGroupEnd();
               } else {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(475731269, $changed, -1, "com.example.app.android.common.ui.theme.AppTheme.<anonymous> (AppTheme.kt:38)");
                  }

                  // The system bars are set before the content is composed, using the same colors
                  // that were just provided.
                  AppThemeKt.SetSystemBarsColor(themeColors, $composer, 0);
                  content.invoke($composer, 0);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }
               }

            }

            public Object invoke(Object composer, Object changed) {
               this.invoke((Composer)composer, ((Number)changed).intValue());
               return Unit.INSTANCE;
            }
         }, $composer, 54), $composer, ProvidedValue.$stable | 48);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      // Final copies of the resolved values for the restart lambda. It then passes them back in,
      // so defaults are not resolved a second time.
      final AppColors finalColors = colors;
      final AppTypography finalTypography = typography;
      final AppDimensions finalDimensions = dimensions;
      // endRestartGroup returns null when this composition needs no restart, and in that case no
      // lambda is registered.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new kotlin.jvm.functions.Function2() {
            public final void invoke(Composer composer, int changed) {
               AppTheme(finalColors, finalTypography, finalDimensions, content, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
            }

            public Object invoke(Object composer, Object changed) {
               this.invoke((Composer)composer, ((Number)changed).intValue());
               return Unit.INSTANCE;
            }
         });
      }

   }

   /**
    * Only colors takes part in skipping. An unchanged colors argument reads 2 in its slot.
    */
   private static final void applySystemBarsColor(final AppColors colors, Composer $composer, final int $changed) {
      $composer = $composer.startRestartGroup(-1594502259);
      int $dirty = $changed;
      if (($changed & 14) == 0) {
         $dirty = $changed | ($composer.changed(colors) ? 4 : 2);
      }

      if (($dirty & 11) == 2 && $composer.getSkipping()) {
         $composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1594502259, $dirty, -1, "com.example.app.android.common.ui.theme.SetSystemBarsColor (AppTheme.kt:45)");
         }

         final SystemUiController controller = SystemUiControllerKt.rememberSystemUiController(null, $composer, 0, 1);
         $composer.startReplaceGroup(-729296556);
         // The non-short-circuit | makes composer.changed(controller) run every time. The callback
         // is rebuilt only when colors was flagged changed (4) or the controller differs.
         boolean invalid = ($dirty & 14) == 4 | $composer.changed(controller);
         Object remembered = $composer.rememberedValue();
         // The callback is also built on first composition, when nothing has been remembered yet.
         if (invalid || remembered == Composer.Companion.getEmpty()) {
            remembered = new kotlin.jvm.functions.Function0() {
               public final void apply() {
                  ComposeInterop.setSystemBarsColor(controller, colors.getBackground());
               }

               @Override
               public Object invoke() {
                  this.apply();
                  return Unit.INSTANCE;
               }
            };
            $composer.updateRememberedValue(remembered);
         }

         kotlin.jvm.functions.Function0 effect = (kotlin.jvm.functions.Function0)remembered;
         $composer.endReplaceGroup();
         // SideEffect runs the callback after each successful composition of this scope, not
         // during it, passing the controller and the palette's background color.
         EffectsKt.SideEffect(effect, $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new kotlin.jvm.functions.Function2() {
            public final void invoke(Composer composer, int changed) {
               // Restarts through the public wrapper with bit 0 set in the flags.
               AppThemeKt.SetSystemBarsColor(colors, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
            }

            public Object invoke(Object composer, Object changed) {
               this.invoke((Composer)composer, ((Number)changed).intValue());
               return Unit.INSTANCE;
            }
         });
      }

   }

   public static final void SetSystemBarsColor(AppColors colors, Composer $composer, int $changed) {
      applySystemBarsColor(colors, $composer, $changed);
   }
}
