package app.common.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.common.error.ErrorMessageKt;
import app.theme.AppTheme;
import app.theme.AppTypography;
import app.core.StringResIds;

/**
 * Error-state screens for the web view. The public entry point chooses between a layout that
 * points to downloads and the shared error message.
 */
public abstract class WebViewErrorStateScreenKt {
    /**
     * Shows a title, a hint, then two full-width buttons: open downloads (primary) and retry
     * (secondary). titleRes must be a string resource id.
     */
    private static final void ErrorWithDownloadsRedirection(final int titleRes, final Function0 onOpenDownloads, final Function0 onRetry, Composer composer, final int changed) {
        int dirty;
        Composer qComposerV2 = composer.q(-320060761);
        // Each parameter owns a bit slot in changed: titleRes 14, onOpenDownloads 48, onRetry 896.
        // A slot the caller left at zero is filled here from a comparison with the last value: 4
        // on a change, 2 otherwise (32/16 and 256/128 for the later slots).
        if ((changed & 14) == 0) {
            dirty = changed | (qComposerV2.i(titleRes) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= qComposerV2.l(onOpenDownloads) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= qComposerV2.l(onRetry) ? 256 : 128;
        }
        // 731 keeps bit 0 and the low bits of every slot, and 146 is 2|16|128. The body can be
        // skipped only when every slot reads unchanged, bit 0 is clear and the composer check also
        // passes. For example, dirty 146 gives 0 and may skip, while 148 (titleRes changed) gives
        // 2 and always re-runs.
        if (((dirty & 731) ^ 146) != 0 || !qComposerV2.v()) {
            if (ComposerKt.H()) {
                ComposerKt.Q(-320060761, dirty, -1, "com.example.app.android.common.ui.ErrorWithDownloadsRedirection (WebViewErrorStateScreen.kt:52)");
            }
            Modifier.Companion companion = Modifier.Companion;
            AppTheme appTheme = AppTheme.INSTANCE;
            Modifier modifierC = SizeKt.c(BackgroundKt.d(companion, appTheme.getColors(qComposerV2, 6).getBackground(), null, 2, null), 0.0f, 1, null);
            // This 20dp is used for both the outer padding and the gap above the buttons, so
            // changing f moves both.
            float f = 20;
            Modifier modifierI = PaddingKt.i(modifierC, Dp.k(f));
            Alignment.Companion alignmentCompanion = Alignment.Companion;

            // Outer box filling the screen
            MeasurePolicy measurePolicyH = BoxKt.h(alignmentCompanion.n(), false);
            int keyHash = ComposablesKt.a(qComposerV2, 0);
            CompositionLocalMap compositionLocalMapG = qComposerV2.G();
            Modifier modifierE = ComposedModifierKt.e(qComposerV2, modifierI);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 function0A = nodeCompanion.a();
            if (!(qComposerV2.x() instanceof Applier)) {
                ComposablesKt.c();
            }
            qComposerV2.u();
            if (qComposerV2.m()) {
                qComposerV2.s(function0A);
            } else {
                qComposerV2.I();
            }
            Composer composerA = Updater.a(qComposerV2);
            Updater.c(composerA, measurePolicyH, nodeCompanion.e());
            Updater.c(composerA, compositionLocalMapG, nodeCompanion.g());
            Function2 function2B = nodeCompanion.b();
            if (composerA.m() || !Intrinsics.d(composerA.f(), keyHash)) {
                composerA.K(keyHash);
                composerA.B(keyHash, function2B);
            }
            Updater.c(composerA, modifierE, nodeCompanion.f());

            // Centered column holding the texts and buttons
            Modifier modifierAlign = BoxScopeInstance.INSTANCE.e(companion, alignmentCompanion.d());
            Alignment.Horizontal horizontalAlignment = alignmentCompanion.f();
            MeasurePolicy measurePolicyA = ColumnKt.a(Arrangement.INSTANCE.f(), horizontalAlignment, qComposerV2, 48);
            int keyHash2 = ComposablesKt.a(qComposerV2, 0);
            CompositionLocalMap compositionLocalMapG2 = qComposerV2.G();
            Modifier modifierE2 = ComposedModifierKt.e(qComposerV2, modifierAlign);
            Function0 function0A2 = nodeCompanion.a();
            if (!(qComposerV2.x() instanceof Applier)) {
                ComposablesKt.c();
            }
            qComposerV2.u();
            if (qComposerV2.m()) {
                qComposerV2.s(function0A2);
            } else {
                qComposerV2.I();
            }
            Composer composerA2 = Updater.a(qComposerV2);
            Updater.c(composerA2, measurePolicyA, nodeCompanion.e());
            Updater.c(composerA2, compositionLocalMapG2, nodeCompanion.g());
            Function2 function2B2 = nodeCompanion.b();
            if (composerA2.m() || !Intrinsics.d(composerA2.f(), keyHash2)) {
                composerA2.K(keyHash2);
                composerA2.B(keyHash2, function2B2);
            }
            Updater.c(composerA2, modifierE2, nodeCompanion.f());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Passes on only the titleRes slot, so the resource lookup sees the caller's change
            // state.
            String strA = StringResources_androidKt.a(titleRes, qComposerV2, dirty & 14);
            long jD = appTheme.getColors(qComposerV2, 6).getText();
            AppTypography.Style headlineStyle = appTheme.getTypography(qComposerV2, 6).getHeadline();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            StyledText.render(null, strA, jD, headlineStyle, textAlignCompanion.a(), null, null, 0, 0, qComposerV2, 0, 481);
            SpacerKt.a(SizeKt.h(companion, Dp.k(12)), qComposerV2, 6);
            StyledText.render(null, StringResources_androidKt.a(StringResIds.downloadsHint, qComposerV2, 0), appTheme.getColors(qComposerV2, 6).getText(), appTheme.getTypography(qComposerV2, 6).getBody(), textAlignCompanion.a(), null, null, 0, 0, qComposerV2, 0, 481);
            SpacerKt.a(SizeKt.h(companion, Dp.k(f)), qComposerV2, 6);
            Modifier modifierG = SizeKt.g(companion, 0.0f, 1, null);
            String strOpenDownloads = StringResources_androidKt.a(StringResIds.openDownloadsLabel, qComposerV2, 0);
            StyledButtonDefaults styledButtonDefaults = StyledButtonDefaults.INSTANCE;
            // dirty & 112 is the onOpenDownloads slot, already in the position of the button's
            // second parameter.
            ButtonsKt.PrimaryButton(modifierG, onOpenDownloads, false, strOpenDownloads, styledButtonDefaults.getStyles(qComposerV2, 6).getStandard(), qComposerV2, (dirty & 112) | 6, 4);
            SpacerKt.a(SizeKt.h(companion, Dp.k(16)), qComposerV2, 6);
            // Shifting by 3 moves the onRetry slot (896) to 112, the button's second parameter
            // slot.
            ButtonsKt.SecondaryButton(SizeKt.g(companion, 0.0f, 1, null), onRetry, StringResources_androidKt.a(StringResIds.retryLabel, qComposerV2, 0), styledButtonDefaults.getStyles(qComposerV2, 6).getStandard(), qComposerV2, ((dirty >> 3) & 112) | 6, 0);
            qComposerV2.R();
            qComposerV2.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        } else {
            qComposerV2.C();
        }
        ScopeUpdateScope scopeUpdateScopeZ = qComposerV2.z();
        if (scopeUpdateScopeZ != null) {
            // Registers a restart that calls this composable again with the same captured
            // arguments, so it can recompose without its caller.
            scopeUpdateScopeZ.a(new Function2() {
                public final void update(Composer lambdaComposer, int changedFlags) {
                    WebViewErrorStateScreenKt.access$ErrorWithDownloadsRedirection(titleRes, onOpenDownloads, onRetry, lambdaComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    update((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Public entry point. The title depends on both flags, while showDownloads alone picks the
     * layout.
     */
    public static final void WebViewErrorStateScreen(final boolean showDownloads, final boolean isNetworkError, final Function0 onRetry, final Function0 onOpenDownloads, Composer composer, final int changed) {
        int dirty;
        int stringRes;
        Intrinsics.h(onRetry, "onRetry");
        Intrinsics.h(onOpenDownloads, "onOpenDownloads");
        Composer qComposerV2 = composer.q(533300443);
        if ((changed & 14) == 0) {
            dirty = changed | (qComposerV2.c(showDownloads) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= qComposerV2.c(isNetworkError) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= qComposerV2.l(onRetry) ? 256 : 128;
        }
        // This function has four slots: showDownloads 14, isNetworkError 48, onRetry 896,
        // onOpenDownloads 7168.
        if ((changed & 7168) == 0) {
            dirty |= qComposerV2.l(onOpenDownloads) ? 2048 : 1024;
        }
        // 5851 and 1170 extend the three-slot check to four slots (1170 = 2|16|128|1024).
        if (((dirty & 5851) ^ 1170) != 0 || !qComposerV2.v()) {
            if (ComposerKt.H()) {
                ComposerKt.Q(533300443, dirty, -1, "com.example.app.android.common.ui.WebViewErrorStateScreen (WebViewErrorStateScreen.kt:27)");
            }
            // Non-network errors always use the generic title, even when the downloads layout is
            // shown.
            if (isNetworkError) {
                stringRes = showDownloads ? StringResIds.networkErrorDownloadsTitle : StringResIds.networkErrorTitle;
            } else {
                stringRes = StringResIds.genericErrorTitle;
            }
            if (showDownloads) {
                qComposerV2.U(-901590405);
                // Remaps the slots for the callee. onRetry stays at 896 because it is the third
                // parameter there too. onOpenDownloads moves from 7168 to 112 via >> 6. The
                // titleRes slot stays zero because stringRes is computed here, so the callee
                // compares it itself.
                ErrorWithDownloadsRedirection(stringRes, onOpenDownloads, onRetry, qComposerV2, (dirty & 896) | ((dirty >> 6) & 112));
                qComposerV2.J();
            } else {
                qComposerV2.U(-901413860);
                // The onRetry slot 896, shifted by 3, lands in 112, the callee's second parameter
                // slot.
                ErrorMessageKt.ErrorMessage(stringRes, onRetry, qComposerV2, (dirty >> 3) & 112);
                qComposerV2.J();
            }
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        } else {
            qComposerV2.C();
        }
        ScopeUpdateScope scopeUpdateScopeZ = qComposerV2.z();
        if (scopeUpdateScopeZ != null) {
            scopeUpdateScopeZ.a(new Function2() {
                public final void update(Composer lambdaComposer, int changedFlags) {
                    WebViewErrorStateScreenKt.WebViewErrorStateScreen(showDownloads, isNetworkError, onRetry, onOpenDownloads, lambdaComposer, RecomposeScopeImplKt.a(changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    update((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Bridge that lets the anonymous restart class call the private ErrorWithDownloadsRedirection.
     */
    public static final void access$ErrorWithDownloadsRedirection(int titleRes, Function0 onOpenDownloads, Function0 onRetry, Composer composer, int changed) {
        ErrorWithDownloadsRedirection(titleRes, onOpenDownloads, onRetry, composer, changed);
    }
}
