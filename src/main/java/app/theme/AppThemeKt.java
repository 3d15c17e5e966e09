package app.theme;

import K.N0_2;
import K.P_2;
import K.Q0_2;
import K.c1_2;
import K.m_2;
import K.p_2;
import K.x_2;

import Uc.F_2;

import id.t_2;

public abstract class AppThemeKt {
   public static final void AppTheme(AppColors colors, AppTypography typography, AppDimensions dimensions, final hd.p_2 content, m_2 $composer, final int $changed, final int $default) {
      t_2.h(content, "content");
      $composer = $composer.q(-1039474555);
      int $dirty = $changed;
      // $changed holds a three-bit group per parameter: 14 for colors, 112 for typography, 896 for
      // dimensions and 7168 for content. $default bits 1, 2, 4 and 8 mark omitted arguments.
      if (($changed & 14) == 0) {
         $dirty = $changed | ((($default & 1) == 0 && $composer.T(colors)) ? 4 : 2);
      }

      if (($changed & 112) == 0) {
         $dirty |= ($default & 2) == 0 && $composer.T(typography) ? 32 : 16;
      }

      if (($changed & 896) == 0) {
         $dirty |= ($default & 4) == 0 && $composer.T(dimensions) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 7168) == 0) {
         $dirty |= $composer.l(content) ? 2048 : 1024;
      }

      // 5851 masks bit 0 plus the two low flags of each group. 1170 is 2+16+128+1024, so the C()
      // branch runs only when every parameter took its lower flag.
      if (($dirty & 5851) == 1170 && $composer.v()) {
         $composer.C();
      } else {
         $composer.p();
         // On this path the passed values are kept and defaults are not looked up again. Only
         // their dirty bits are cleared.
         if (($changed & 1) != 0 && !$composer.H()) {
            $composer.C();
            if (($default & 1) != 0) {
               // -15 is ~14 and clears the colors group. -113 and -897 clear typography and
               // dimensions the same way.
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
               // Omitted arguments are filled from AppTheme before being handed to the holders
               // below.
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

         $composer.S();
         if (p_2.H()) {
            p_2.Q(-1039474555, $dirty, -1, "com.example.app.android.common.ui.theme.AppTheme (AppTheme.kt:32)");
         }

         // A final copy, so the inner lambda sees colors after any default was filled in.
         final AppColors themeColors = colors;
         x_2.b(new N0_2[]{AppColorsHolder.getLocalColors().d(colors), TypographyHolder.getLocalTypography().d(typography), DimensionsHolder.getDimensions().d(dimensions)}, S.c_2.e(475731269, true, new hd.p_2() {
            public final void invoke(m_2 $composer, int $changed) {
               if (($changed & 11) == 2 && $composer.v()) {
                  $composer.C();
               } else {
                  if (p_2.H()) {
                     p_2.Q(475731269, $changed, -1, "com.example.app.android.common.ui.theme.AppTheme.<anonymous> (AppTheme.kt:38)");
                  }

                  // The system bar call runs before content, using the same colors provided above.
                  AppThemeKt.SetSystemBarsColor(themeColors, $composer, 0);
                  content.invoke($composer, 0);
                  if (p_2.H()) {
                     p_2.P();
                  }
               }

            }

            public Object invoke(Object composer, Object changed) {
               this.invoke((m_2)composer, ((Number)changed).intValue());
               return F_2.a;
            }
         }, $composer, 54), $composer, N0_2.i | 48);
         if (p_2.H()) {
            p_2.P();
         }
      }

      // The restart lambda captures the resolved values and the original $default, and sets bit 0
      // of $changed.
      final AppColors finalColors = colors;
      final AppTypography finalTypography = typography;
      final AppDimensions finalDimensions = dimensions;
      c1_2 scope = $composer.z();
      if (scope != null) {
         scope.a(new hd.p_2() {
            public final void invoke(m_2 composer, int changed) {
               AppTheme(finalColors, finalTypography, finalDimensions, content, composer, Q0_2.a($changed | 1), $default);
            }

            public Object invoke(Object composer, Object changed) {
               this.invoke((m_2)composer, ((Number)changed).intValue());
               return F_2.a;
            }
         });
      }

   }

   private static final void applySystemBarsColor(final AppColors colors, m_2 $composer, final int $changed) {
      $composer = $composer.q(-1594502259);
      int $dirty = $changed;
      if (($changed & 14) == 0) {
         $dirty = $changed | ($composer.T(colors) ? 4 : 2);
      }

      if (($dirty & 11) == 2 && $composer.v()) {
         $composer.C();
      } else {
         if (p_2.H()) {
            p_2.Q(-1594502259, $dirty, -1, "com.example.app.android.common.ui.theme.SetSystemBarsColor (AppTheme.kt:45)");
         }

         final C6.d_2 controller = C6.e_2.c($composer, 0);
         $composer.U(-729296556);
         // The stored lambda is rebuilt when the colors group equals 4, when T(controller) is
         // true, or when f() returns m_2.a.a(). Otherwise it is reused.
         boolean invalid = ($dirty & 14) == 4 | $composer.T(controller);
         Object remembered = $composer.f();
         if (invalid || remembered == m_2.a.a()) {
            remembered = new hd.a_2() {
               public final void invoke() {
                  C6.c_2.b(controller, colors.getBackground(), false, false, null, 14, null);
               }

               @Override
               public Object d() {
                  this.invoke();
                  return F_2.a;
               }
            };
            $composer.K(remembered);
         }

         hd.a_2 effect = (hd.a_2)remembered;
         $composer.J();
         P_2.g(effect, $composer, 0);
         if (p_2.H()) {
            p_2.P();
         }
      }

      c1_2 scope = $composer.z();
      if (scope != null) {
         scope.a(new hd.p_2() {
            public final void invoke(m_2 composer, int changed) {
               AppThemeKt.SetSystemBarsColor(colors, composer, Q0_2.a($changed | 1));
            }

            public Object invoke(Object composer, Object changed) {
               this.invoke((m_2)composer, ((Number)changed).intValue());
               return F_2.a;
            }
         });
      }

   }

   public static final void SetSystemBarsColor(AppColors colors, m_2 $composer, int $changed) {
      applySystemBarsColor(colors, $composer, $changed);
   }
}
