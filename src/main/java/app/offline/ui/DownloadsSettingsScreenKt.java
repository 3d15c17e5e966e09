/*
 * Composable settings screen that wraps a "download over Wi-Fi only" switch in
 * MainKt.whiteLabelScaffold, with a title, a background color and onNavigateBack. When the caller
 * omits the view model, bit 1 of $default, it is fetched from the current ViewModelStoreOwner
 * through a factory. The scaffold content reads the view model's requirements state and, while
 * that state is non-null, draws a label and a switch. The switch sends changes through
 * DownloadOverWifiOnlyChangedReference to the view model. A restart lambda re-runs the screen with
 * the resolved view model.
 */
package app.offline.ui;

import I.C0_2;
import I.D0_2;
import I.f0_2;
import I.h0_2;

import K.F1_2;
import K.K1_2;
import K.Q0_2;
import K.c1_2;
import K.u1_2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.common.ui.MainKt;
import app.common.ui.StyledTextKt;
import app.core.StringResIds;
import app.offline.download.DownloadsSettingsState;
import app.theme.AppTheme;

import t0.I_2;

import v0.g_2;

import y.K_2;

public abstract class DownloadsSettingsScreenKt {
   public static final void DownloadsSettingsScreen(OfflineRequirementsViewModel viewModel, hd.a_2 onNavigateBack, K.m_2 composer, int $changed, int $default) {
      int $dirty = $changed;
      id.t_2.h(onNavigateBack, "onNavigateBack");
      K.m_2 $composer = composer.q(-1400643365);
      // Bit 1 of $default: the view model was not passed and is obtained from Hilt.
      int viewModelDefaulted = $default & 1;
      if (viewModelDefaulted != 0) {
         // Puts 2 in the view model's slot (bits 1 to 3), the value the skip test below expects
         // for a defaulted view model.
         $dirty = $changed | 2;
      }

      // A defaulted onNavigateBack gets 48 in its slot. Otherwise, when the caller left the slot
      // zero, the composer's answer stores 32 or 16.
      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 112) == 0) {
         $dirty |= $composer.l(onNavigateBack) ? 32 : 16;
      }

      OfflineRequirementsViewModel screenViewModel;
      // 91 masks bits 0, 1, 3, 4 and 6, and 18 is 2|16: bit 0 clear, the defaulted view model
      // marker, and 16 for onNavigateBack. Only then, if v() holds, is the body bypassed, and the
      // passed view model is kept.
      if (viewModelDefaulted == 1 && ($dirty & 91) == 18 && $composer.v()) {
         $composer.C();
         screenViewModel = viewModel;
      } else {
         $composer.p();
         // When bit 0 of $changed is set and H() is false, the passed view model is reused. -15 is
         // ~14, so & -15 clears bits 1 to 3, the view model's slot.
         if (($changed & 1) != 0 && !$composer.H()) {
            $composer.C();
            if (viewModelDefaulted != 0) {
               $dirty &= -15;
            }

            screenViewModel = viewModel;
         } else if (viewModelDefaulted != 0) {
            $composer.e(-550968255);
            // Without a ViewModelStoreOwner there is no way to build the view model, so this
            // throws IllegalStateException.
            ViewModelStoreOwner storeOwner = K1.a_2.a_5.a($composer, 8);
            if (storeOwner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
            }

            ViewModelProvider.Factory factory = E1.a_2.a(storeOwner, $composer, 8);
            $composer.e(564614654);
            ViewModel createdViewModel = K1.c_2.c(OfflineRequirementsViewModel.class, storeOwner, null, factory, $composer, 4168, 0);
            $composer.Q();
            $composer.Q();
            // The cast relies on K1.c_2.c being given OfflineRequirementsViewModel.class together
            // with the owner and factory.
            screenViewModel = (OfflineRequirementsViewModel)createdViewModel;
            $dirty &= -15;
         } else {
            screenViewModel = viewModel;
         }

         $composer.S();
         if (K.p_2.H()) {
            K.p_2.Q(-1400643365, $dirty, -1, "com.ixlator.wla.android.offline.ui.DownloadsSettingsScreen (DownloadsSettingsScreen.kt:27)");
         }

         $composer.U(-687388707);
         // A new NavigateBackLambda is built and stored with K() only when the onNavigateBack slot
         // equals 32 or the cached value f() equals K.m_2.a.a(). Otherwise the cached lambda is
         // reused.
         boolean invalid$iv = ($dirty & 112) == 32;
         Object it$iv = $composer.f();
         if (invalid$iv || it$iv == K.m_2.a.a()) {
            final class NavigateBackLambda extends id.u_2 implements hd.a_2 {
               NavigateBackLambda() {
                  super(0);
               }

               public final void invokeNavigateBack() {
                  // Calls d() on the onNavigateBack captured when this lambda was built. The
                  // lambda is rebuilt when the slot reads 32.
                  onNavigateBack.d();
               }

               @Override
               public Object d() {
                  this.invokeNavigateBack();
                  return Uc.F_2.a;
               }
            }
            it$iv = new NavigateBackLambda();
            $composer.K(it$iv);
         }

         hd.a_2 onBack = (hd.a_2)it$iv;
         $composer.J();
         c.c_2.a(false, onBack, $composer, 0, 1);
         h0_2 scaffoldState = f0_2.f(null, null, $composer, 0, 3);
         long backgroundColor = AppTheme.INSTANCE.getColors($composer, 6).getBackground();
         String title = y0.f_2.a(StringResIds.downloadsSettingsTitle, $composer, 0);
         // Final copy so the content lambda captures the view model resolved above, whichever
         // branch produced it.
         final OfflineRequirementsViewModel contentViewModel = screenViewModel;
         final class SettingsContentLambda extends id.u_2 implements hd.q_2 {
            SettingsContentLambda() {
               super(3);
            }

            private static final DownloadsSettingsState invoke$lambda$0(F1_2 state) {
               return (DownloadsSettingsState)state.getValue_2();
            }

            public final void invokeSettingsContent(y.z_2 it, K.m_2 $composer, int $changed) {
               id.t_2.h(it, "it");
               if (($changed & 81) == 16 && $composer.v()) {
                  $composer.C();
               } else {
                  if (K.p_2.H()) {
                     K.p_2.Q(1070222739, $changed, -1, "com.ixlator.wla.android.offline.ui.DownloadsSettingsScreen.<anonymous> (DownloadsSettingsScreen.kt:35)");
                  }

                  // The state object from getRequirementsState goes through u1_2.b, and its value
                  // is cast to DownloadsSettingsState. While it is null, no row is emitted and
                  // only the trace calls run.
                  DownloadsSettingsState settingsState = invoke$lambda$0(u1_2.b(contentViewModel.getRequirementsState(), null, $composer, 8, 1));
                  if (settingsState != null) {
                     OfflineRequirementsViewModel rowViewModel = contentViewModel;
                     Modifier.Companion companion = Modifier.Companion;
                     Modifier rowModifier = SizeKt.g(PaddingKt.j(companion, O0.i_2.k(20), O0.i_2.k(16)), 0.0F, 1, null);
                     W.b_2.c_2 verticalAlignment = W.b_2.a.h();
                     I_2 measurePolicy = y.G_2.b(y.b_2.a.d(), verticalAlignment, $composer, 54);
                     int compositeKeyHash = K.k_2.a($composer, 0);
                     K.y_2 localMap = $composer.G();
                     Modifier materializedModifier = ComposedModifierKt.e($composer, rowModifier);
                     g_2.a_2 nodeFactory = g_2.s;
                     hd.a_2 nodeConstructor = nodeFactory.a();
                     if (!($composer.x() instanceof K.g_2)) {
                        K.k_2.c();
                     }

                     $composer.u();
                     if ($composer.m()) {
                        $composer.s(nodeConstructor);
                     } else {
                        $composer.I();
                     }

                     K.m_2 updater = K1_2.a($composer);
                     K1_2.c(updater, measurePolicy, nodeFactory.e());
                     K1_2.c(updater, localMap, nodeFactory.g());
                     hd.p_2 setCompositeKeyHash = nodeFactory.b();
                     if (updater.m() || !id.t_2.d(updater.f(), compositeKeyHash)) {
                        updater.K(compositeKeyHash);
                        updater.B(compositeKeyHash, setCompositeKeyHash);
                     }

                     K1_2.c(updater, materializedModifier, nodeFactory.f());
                     Modifier labelModifier = y.I_2.a(K_2.a, companion, 1.0F, false, 2, null);
                     String label = y0.f_2.a(StringResIds.downloadOverWifiOnly, $composer, 0);
                     AppTheme theme = AppTheme.INSTANCE;
                     StyledTextKt.StyledText(labelModifier, label, theme.getColors($composer, 6).getOnBackground(), theme.getTypography($composer, 6).getBody16(), 0, null, null, 0, 0, $composer, 0, 496);
                     boolean downloadOverWifiOnly = settingsState.getDownloadOverWifiOnly();
                     // Built on each pass through the content, bound to the view model; each
                     // switch toggle calls onDownloadOverWifiOnlyChanged with the new Boolean.
                     DownloadOverWifiOnlyChangedReference onCheckedChange = new DownloadOverWifiOnlyChangedReference(rowViewModel);
                     C0_2 switchDefaults = C0_2.a;
                     long checkedTrackColor = theme.getColors($composer, 6).getPrimary();
                     long uncheckedTrackColor = theme.getColors($composer, 6).getOnBackground();
                     // The switch is checked when settingsState.getDownloadOverWifiOnly() is true.
                     // Its colors come from the theme's onBackground and primary, with 0.3F passed
                     // alongside the unchecked color.
                     D0_2.a(downloadOverWifiOnly, onCheckedChange, null, false, null,
                           switchDefaults.a(theme.getColors($composer, 6).getOnBackground(), checkedTrackColor, 0.0F, 0L, uncheckedTrackColor, 0.3F, 0L, 0L, 0L, 0L, $composer, 196608, C0_2.b, 972),
                           $composer, 0, 28);
                     // R() runs only on the branch that called u(), so the two stay paired when
                     // the state is null.
                     $composer.R();
                  }

                  if (K.p_2.H()) {
                     K.p_2.P();
                  }
               }
            }

            @Override
            public Object f(Object var1, Object var2, Object var3) {
               this.invokeSettingsContent((y.z_2)var1, (K.m_2)var2, ((Number)var3).intValue());
               return Uc.F_2.a;
            }
         }
         // $dirty << 3 & 896 moves the onNavigateBack slot from bits 4 to 6 to bits 7 to 9, for
         // example 32 << 3 = 256. The content lambda is keyed with 1070222739, the same number its
         // trace call uses.
         MainKt.whiteLabelScaffold(scaffoldState, title, onNavigateBack, 0, backgroundColor, 0.0F, null, S.c_2.e(1070222739, true, new SettingsContentLambda(), $composer, 54), $composer, $dirty << 3 & 896 | 12582912, 104);
         if (K.p_2.H()) {
            K.p_2.P();
         }
      }

      c1_2 scope = $composer.z();
      if (scope != null) {
         // The restart passes the resolved view model as an explicit argument, together with the
         // original $default bits and onNavigateBack.
         final OfflineRequirementsViewModel restartViewModel = screenViewModel;
         final class RestartLambda extends id.u_2 implements hd.p_2 {
            RestartLambda() {
               super(2);
            }

            public final void invokeScreen(K.m_2 $composer, int $force) {
               DownloadsSettingsScreen(restartViewModel, onNavigateBack, $composer, Q0_2.a($changed | 1), $default);
            }

            @Override
            public Object invoke(Object var1, Object var2) {
               this.invokeScreen((K.m_2)var1, ((Number)var2).intValue());
               return Uc.F_2.a;
            }
         }
         scope.a(new RestartLambda());
      }

   }
}
