/*
 * Composable empty-state screen. A box with the theme background contains a column holding an icon
 * on a primary-colored backdrop, then a title and a body read from the given string resource ids,
 * and a browse-feed button that calls onBrowseFeedClicked, shown only when showButton is true.
 * Per-argument change bits collected in $dirty decide whether the body runs. A restart lambda
 * re-invokes the function with the same arguments.
 */
package app.offline.ui;

import I.S_2;

import K.K1_2;
import K.Q0_2;
import K.c1_2;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.common.ui.ButtonsKt;
import app.common.ui.StyledButtonDefaults;
import app.common.ui.StyledTextKt;
import app.core.DrawableResIds;
import app.core.StringResIds;
import app.theme.AppTheme;

import t0.I_2;

import v0.g_2;

import y.L_2;

public abstract class DownloadsEmptyStateScreenKt {
   public static final void DownloadsEmptyStateScreen(int titleRes, int bodyRes, boolean showButton, hd.a_2 onBrowseFeedClicked, K.m_2 composer, int $changed) {
      int $dirty = $changed;
      id.t_2.h(onBrowseFeedClicked, "onBrowseFeedClicked");
      K.m_2 $composer = composer.q(-1903072726);
      // $changed gives each argument a three-bit slot (masks 14, 112, 896 and 7168). Only when the
      // caller leaves a slot at zero is the composer consulted, storing 4 or 2 (then 32/16,
      // 256/128, 2048/1024) according to its answer.
      if (($changed & 14) == 0) {
         $dirty = ($composer.i(titleRes) ? 4 : 2) | $changed;
      }

      if (($changed & 112) == 0) {
         $dirty |= $composer.i(bodyRes) ? 32 : 16;
      }

      if (($changed & 896) == 0) {
         $dirty |= $composer.c(showButton) ? 256 : 128;
      }

      if (($changed & 7168) == 0) {
         $dirty |= $composer.l(onBrowseFeedClicked) ? 2048 : 1024;
      }

      // 1170 is 2|16|128|1024, every slot holding the value its check yields when it returns
      // false, with bits 0 and 12 clear. Only then, and if v() also holds, is C() called and all
      // layout code bypassed.
      if (($dirty & 5851) == 1170 && $composer.v()) {
         $composer.C();
      } else {
         if (K.p_2.H()) {
            K.p_2.Q(-1903072726, $dirty, -1, "com.ixlator.wla.android.offline.ui.DownloadsEmptyStateScreen (EmptyStateScreen.kt:33)");
         }

         Modifier.Companion companion = Modifier.Companion;
         AppTheme theme = AppTheme.INSTANCE;
         // Box modifier: the theme background color, then SizeKt.e, then PaddingKt.i with 48.
         Modifier boxModifier = PaddingKt.i(SizeKt.e(BackgroundKt.d(companion, theme.getColors($composer, 6).getBackground(), null, 2, null), 0.0F, 1, null), O0.i_2.k(48));
         W.b_2.a_2 alignments = W.b_2.a;
         I_2 boxMeasurePolicy = BoxKt.h(alignments.n(), false);
         int boxKeyHash = K.k_2.a($composer, 0);
         K.y_2 boxLocalMap = $composer.G();
         Modifier boxMaterialized = ComposedModifierKt.e($composer, boxModifier);
         g_2.a_2 nodeFactory = g_2.s;
         hd.a_2 boxConstructor = nodeFactory.a();
         if (!($composer.x() instanceof K.g_2)) {
            K.k_2.c();
         }

         $composer.u();
         if ($composer.m()) {
            $composer.s(boxConstructor);
         } else {
            $composer.I();
         }

         K.m_2 boxUpdater = K1_2.a($composer);
         K1_2.c(boxUpdater, boxMeasurePolicy, nodeFactory.e());
         K1_2.c(boxUpdater, boxLocalMap, nodeFactory.g());
         hd.p_2 setBoxKeyHash = nodeFactory.b();
         // The key hash is stored again only when m() is true or the stored value f() differs from
         // boxKeyHash, so an unchanged hash is not rewritten.
         if (boxUpdater.m() || !id.t_2.d(boxUpdater.f(), boxKeyHash)) {
            boxUpdater.K(boxKeyHash);
            boxUpdater.B(boxKeyHash, setBoxKeyHash);
         }

         K1_2.c(boxUpdater, boxMaterialized, nodeFactory.f());
         Modifier columnModifier = BoxScopeInstance.a.e(companion, alignments.d());
         W.b_2.b_3 horizontalAlignment = alignments.f();
         I_2 columnMeasurePolicy = y.i_2.a(y.b_2.a.f(), horizontalAlignment, $composer, 48);
         int columnKeyHash = K.k_2.a($composer, 0);
         K.y_2 columnLocalMap = $composer.G();
         Modifier columnMaterialized = ComposedModifierKt.e($composer, columnModifier);
         hd.a_2 columnConstructor = nodeFactory.a();
         if (!($composer.x() instanceof K.g_2)) {
            K.k_2.c();
         }

         $composer.u();
         if ($composer.m()) {
            $composer.s(columnConstructor);
         } else {
            $composer.I();
         }

         K.m_2 columnUpdater = K1_2.a($composer);
         K1_2.c(columnUpdater, columnMeasurePolicy, nodeFactory.e());
         K1_2.c(columnUpdater, columnLocalMap, nodeFactory.g());
         hd.p_2 setColumnKeyHash = nodeFactory.b();
         if (columnUpdater.m() || !id.t_2.d(columnUpdater.f(), columnKeyHash)) {
            columnUpdater.K(columnKeyHash);
            columnUpdater.B(columnKeyHash, setColumnKeyHash);
         }

         K1_2.c(columnUpdater, columnMaterialized, nodeFactory.f());
         y.m_2 columnScope = y.m_2.a;
         // Icon modifier: a 40 square with the theme primary color and the shape from
         // E.g_2.c(200), wrapped by PaddingKt.i with 10. The icon is then tinted with onPrimary.
         Modifier iconModifier = PaddingKt.i(BackgroundKt.c(SizeKt.m(companion, O0.i_2.k(40)), theme.getColors($composer, 6).getPrimary(), E.g_2.c(O0.i_2.k(200))), O0.i_2.k(10));
         S_2.a(y0.c_2.c(DrawableResIds.downloadsEmptyIcon, $composer, 0), null, iconModifier, theme.getColors($composer, 6).getOnPrimary(), $composer, 56, 0);
         // The same 12 gap is used above the title and above the body; the gap above the button is
         // 20.
         float spacing = 12;
         L_2.a(SizeKt.h(companion, O0.i_2.k(spacing)), $composer, 6);
         // The title passes on the titleRes slot ($dirty & 14). The body shifts its slot down with
         // >> 3, for example 32 >> 3 = 4.
         StyledTextKt.StyledText(null, y0.f_2.a(titleRes, $composer, $dirty & 14), theme.getColors($composer, 6).getOnBackground(), theme.getTypography($composer, 6).getBody20bold(), M0.i_2.b.a(), null, null, 0, 0, $composer, 0, 481);
         L_2.a(SizeKt.h(companion, O0.i_2.k(spacing)), $composer, 6);
         StyledTextKt.StyledText(null, y0.f_2.a(bodyRes, $composer, $dirty >> 3 & 14), theme.getColors($composer, 6).getOnBackground(), theme.getTypography($composer, 6).getBody16(), M0.i_2.b.a(), null, null, 0, 0, $composer, 0, 481);
         // The button branch sits between U(236924909) and J(), so both run whether or not the
         // button is emitted.
         $composer.U(236924909);
         if (showButton) {
            L_2.a(SizeKt.h(companion, O0.i_2.k(20)), $composer, 6);
            // $dirty >> 6 & 112 moves the callback slot (bits 10 to 12) into bits 4 to 6, for
            // example 2048 >> 6 = 32, the slot for StyledButton's second parameter.
            ButtonsKt.StyledButton(null, onBrowseFeedClicked, false, y0.f_2.a(StringResIds.browseFeed, $composer, 0), StyledButtonDefaults.Instance.getStyles($composer, 6).getPrimary(), $composer, $dirty >> 6 & 112, 5);
         }

         $composer.J();
         $composer.R();
         $composer.R();
         if (K.p_2.H()) {
            K.p_2.P();
         }
      }

      // A restart lambda is registered only when z() returns a scope. It calls the function again
      // with the captured arguments and $changed with bit 0 set, passed through Q0_2.a.
      c1_2 scope = $composer.z();
      if (scope != null) {
         final class RestartLambda extends id.u_2 implements hd.p_2 {
            RestartLambda() {
               super(2);
            }

            public final void invokeEmpty(K.m_2 $composer, int $force) {
               DownloadsEmptyStateScreen(titleRes, bodyRes, showButton, onBrowseFeedClicked, $composer, Q0_2.a($changed | 1));
            }

            @Override
            public Object invoke(Object var1, Object var2) {
               this.invokeEmpty((K.m_2)var1, ((Number)var2).intValue());
               return Uc.F_2.a;
            }
         }
         scope.a(new RestartLambda());
      }

   }
}
