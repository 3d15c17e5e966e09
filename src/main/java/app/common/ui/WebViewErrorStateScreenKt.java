/*
 * Shows an error screen for a failed web view, with an error title, a retry action and, when
 * asked, a redirect to downloads. WebViewErrorStateScreen picks the title resource from the two
 * flags and then either draws the downloads layout in ErrorWithDownloadsRedirection or hands off
 * to ErrorMessage. Both composables pack per-argument change flags into an int, skip their body
 * when the composer reports nothing changed, and register a restart callback that re-invokes them
 * with the same arguments. The downloads layout builds a full-screen box holding a centered column
 * of two texts and two buttons.
 */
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
import androidx.compose.ui.unit.DpKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.common.error.ErrorMessageKt;
import app.theme.AppTheme;
import app.theme.AppTypography;
import app.core.StringResIds;

public abstract class WebViewErrorStateScreenKt {
    /**
     * Draws the title, a downloads hint, a primary button that runs onOpenDownloads and a
     * secondary button that runs onRetry. In changed, each argument owns three bits: 14 for
     * titleRes, 48 for onOpenDownloads and 896 for onRetry.
     */
    private static final void ErrorWithDownloadsRedirection(final int titleRes, final Function0 onOpenDownloads, final Function0 onRetry, Composer composer, final int changed) {
        int dirty;
        Composer qComposerV2 = composer.startRestartGroup(-320060761);
        // A zero slot means the caller did not know whether the argument changed, so the composer
        // compares it and records 4 (changed) or 2 (same).
        if ((changed & 14) == 0) {
            dirty = changed | (qComposerV2.changed(titleRes) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= qComposerV2.changedInstance(onOpenDownloads) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= qComposerV2.changedInstance(onRetry) ? 256 : 128;
        }
        // 731 masks bit 0 plus the bits of the three slots, and 146 is the "same" bit of each
        // slot. The body is skipped only when all three report same, bit 0 is clear and the
        // composer allows skipping.
        if (((dirty & 731) ^ 146) != 0 || !qComposerV2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-320060761, dirty, -1, "com.example.app.android.common.ui.ErrorWithDownloadsRedirection (WebViewErrorStateScreen.kt:52)");
            }
            Modifier.Companion companion = Modifier.Companion;
            AppTheme appTheme = AppTheme.INSTANCE;
            // The background is applied before the padding, so it fills the whole screen while the
            // content sits 20 dp inside. The same 20 is reused for the spacer above the buttons.
            Modifier modifierC = SizeKt.fillMaxSize(ComposeInterop.background(companion, appTheme.getColors(qComposerV2, 6).getBackground(), RectangleShapeKt.getRectangleShape()), 1.0f);
            float f = 20;
            Modifier modifierI = ComposeInterop.padding(modifierC, DpKt.getDp(f));
            Alignment.Companion alignmentCompanion = Alignment.Companion;

            // Outer box filling the screen
            MeasurePolicy measurePolicyH = BoxKt.maybeCachedBoxMeasurePolicy(alignmentCompanion.getTopStart(), false);
            int keyHash = ComposablesKt.getCurrentCompositeKeyHash(qComposerV2, 0);
            CompositionLocalMap compositionLocalMapG = qComposerV2.getCurrentCompositionLocalMap();
            Modifier modifierE = ComposedModifierKt.materializeModifier(qComposerV2, modifierI);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 function0A = nodeCompanion.getConstructor();
            // If the composer's applier is not an Applier, invalidApplier is called before any
            // node is created.
            if (!(qComposerV2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // A new layout node is built on first insertion, and the existing node is reused on
            // later recompositions.
            qComposerV2.startReusableNode();
            if (qComposerV2.getInserting()) {
                qComposerV2.createNode(function0A);
            } else {
                qComposerV2.useNode();
            }
            Composer composerA = qComposerV2;
            ComposeInterop.updaterSet(composerA, measurePolicyH, nodeCompanion.getSetMeasurePolicy());
            ComposeInterop.updaterSet(composerA, compositionLocalMapG, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 function2B = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is written only when inserting or when it differs from the
            // remembered value, which avoids a redundant node update.
            if (composerA.getInserting() || !Intrinsics.areEqual(composerA.rememberedValue(), keyHash)) {
                composerA.updateRememberedValue(keyHash);
                composerA.apply(keyHash, function2B);
            }
            ComposeInterop.updaterSet(composerA, modifierE, nodeCompanion.getSetModifier());

            // Centered column holding the texts and buttons
            Modifier modifierAlign = BoxScopeInstance.INSTANCE.align(companion, alignmentCompanion.getCenter());
            Alignment.Horizontal horizontalAlignment = alignmentCompanion.getCenterHorizontally();
            MeasurePolicy measurePolicyA = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, qComposerV2, 48);
            int keyHash2 = ComposablesKt.getCurrentCompositeKeyHash(qComposerV2, 0);
            CompositionLocalMap compositionLocalMapG2 = qComposerV2.getCurrentCompositionLocalMap();
            Modifier modifierE2 = ComposedModifierKt.materializeModifier(qComposerV2, modifierAlign);
            Function0 function0A2 = nodeCompanion.getConstructor();
            if (!(qComposerV2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            qComposerV2.startReusableNode();
            if (qComposerV2.getInserting()) {
                qComposerV2.createNode(function0A2);
            } else {
                qComposerV2.useNode();
            }
            Composer composerA2 = qComposerV2;
            ComposeInterop.updaterSet(composerA2, measurePolicyA, nodeCompanion.getSetMeasurePolicy());
            ComposeInterop.updaterSet(composerA2, compositionLocalMapG2, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 function2B2 = nodeCompanion.getSetCompositeKeyHash();
            if (composerA2.getInserting() || !Intrinsics.areEqual(composerA2.rememberedValue(), keyHash2)) {
                composerA2.updateRememberedValue(keyHash2);
                composerA2.apply(keyHash2, function2B2);
            }
            ComposeInterop.updaterSet(composerA2, modifierE2, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // dirty & 14 forwards titleRes's change bits, so the string lookup can tell whether
            // its argument changed.
            String strA = StringResources_androidKt.stringResource(titleRes, qComposerV2, dirty & 14);
            long jD = appTheme.getColors(qComposerV2, 6).getText();
            AppTypography.TypographyStyle headlineStyle = appTheme.getTypography(qComposerV2, 6).getHeadline();
            TextAlign.Companion textAlignCompanion = TextAlign.Companion;
            StyledTextKt.StyledText(null, strA, jD, headlineStyle, ComposeInterop.textAlignCenter(), null, null, 0, 0, qComposerV2, 0, 481);
            SpacerKt.Spacer(ComposeInterop.height(companion, DpKt.getDp(12)), qComposerV2, 6);
            StyledTextKt.StyledText(null, StringResources_androidKt.stringResource(StringResIds.downloadsHint, qComposerV2, 0), appTheme.getColors(qComposerV2, 6).getText(), appTheme.getTypography(qComposerV2, 6).getBody(), ComposeInterop.textAlignCenter(), null, null, 0, 0, qComposerV2, 0, 481);
            SpacerKt.Spacer(ComposeInterop.height(companion, DpKt.getDp(f)), qComposerV2, 6);
            Modifier modifierG = SizeKt.fillMaxWidth(companion, 1.0f);
            String strOpenDownloads = StringResources_androidKt.stringResource(StringResIds.openDownloadsLabel, qComposerV2, 0);
            StyledButtonDefaults styledButtonDefaults = StyledButtonDefaults.INSTANCE;
            // (dirty & 112) moves onOpenDownloads's bits into the button's second slot, which
            // matches its onClick position. The 6 fills the lowest slot, used by the modifier.
            ButtonsKt.StyledButton(modifierG, onOpenDownloads, false, strOpenDownloads, styledButtonDefaults.getStyles(qComposerV2, 6).getStandard(), qComposerV2, (dirty & 112) | 6, 4);
            SpacerKt.Spacer(ComposeInterop.height(companion, DpKt.getDp(16)), qComposerV2, 6);
            // Shifting by 3 moves onRetry's bits from the 896 slot down into the 112 slot, the
            // button's second argument.
            ButtonsKt.StyledSecondaryButton(SizeKt.fillMaxWidth(companion, 1.0f), onRetry, StringResources_androidKt.stringResource(StringResIds.retryLabel, qComposerV2, 0), styledButtonDefaults.getStyles(qComposerV2, 6).getStandard(), qComposerV2, ((dirty >> 3) & 112) | 6, 0);
            // The first call closes the column and the second closes the outer box, in reverse
            // order of opening.
            qComposerV2.endNode();
            qComposerV2.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            qComposerV2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing was read that could invalidate this group, so
        // no restart callback is needed.
        ScopeUpdateScope scopeUpdateScopeZ = qComposerV2.endRestartGroup();
        if (scopeUpdateScopeZ != null) {
            scopeUpdateScopeZ.updateScope(new Function2() {
                public final void update(Composer lambdaComposer, int changedFlags) {
                    // changed | 1 sets bit 0, which falls inside the 731 mask, so the re-run
                    // always executes the body instead of skipping.
                    WebViewErrorStateScreenKt.access$ErrorWithDownloadsRedirection(titleRes, onOpenDownloads, onRetry, lambdaComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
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
     * Entry point: chooses the title and the layout from showDownloads and isNetworkError. Slots
     * are 14 showDownloads, 48 isNetworkError, 896 onRetry and 7168 onOpenDownloads.
     */
    public static final void WebViewErrorStateScreen(final boolean showDownloads, final boolean isNetworkError, final Function0 onRetry, final Function0 onOpenDownloads, Composer composer, final int changed) {
        int dirty;
        int stringRes;
        Intrinsics.checkNotNullParameter(onRetry, "onRetry");
        Intrinsics.checkNotNullParameter(onOpenDownloads, "onOpenDownloads");
        Composer qComposerV2 = composer.startRestartGroup(533300443);
        if ((changed & 14) == 0) {
            dirty = changed | (qComposerV2.changed(showDownloads) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= qComposerV2.changed(isNetworkError) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= qComposerV2.changedInstance(onRetry) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= qComposerV2.changedInstance(onOpenDownloads) ? 2048 : 1024;
        }
        // 5851 masks bit 0 and the four slots' bits, and 1170 is each slot's "same" bit. Any
        // changed argument or a forced run executes the body.
        if (((dirty & 5851) ^ 1170) != 0 || !qComposerV2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(533300443, dirty, -1, "com.example.app.android.common.ui.WebViewErrorStateScreen (WebViewErrorStateScreen.kt:27)");
            }
            // Example: a network error with showDownloads gives networkErrorDownloadsTitle, a
            // network error without it gives networkErrorTitle, and any other error gives
            // genericErrorTitle whatever showDownloads is.
            if (isNetworkError) {
                stringRes = showDownloads ? StringResIds.networkErrorDownloadsTitle : StringResIds.networkErrorTitle;
            } else {
                stringRes = StringResIds.genericErrorTitle;
            }
            // showDownloads still picks the layout for a generic error, so that case shows the
            // generic title with the downloads buttons.
            if (showDownloads) {
                // The two branches use different group keys, so flipping showDownloads replaces
                // the content instead of trying to reuse the other branch's nodes.
                qComposerV2.startReplaceGroup(-901590405);
                // onRetry's bits already sit in the 896 slot, which is also its slot in the
                // callee. onOpenDownloads's bits move from 7168 down to 112 by a shift of 6.
                // titleRes gets no bits, so the callee compares it itself.
                ErrorWithDownloadsRedirection(stringRes, onOpenDownloads, onRetry, qComposerV2, (dirty & 896) | ((dirty >> 6) & 112));
                qComposerV2.endReplaceGroup();
            } else {
                qComposerV2.startReplaceGroup(-901413860);
                // Shifting by 3 moves onRetry's bits into ErrorMessage's second slot, which
                // matches its position there.
                ErrorMessageKt.ErrorMessage(stringRes, onRetry, qComposerV2, (dirty >> 3) & 112);
                qComposerV2.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            qComposerV2.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScopeZ = qComposerV2.endRestartGroup();
        if (scopeUpdateScopeZ != null) {
            scopeUpdateScopeZ.updateScope(new Function2() {
                public final void update(Composer lambdaComposer, int changedFlags) {
                    // This re-enters the public composable with the captured arguments. Bit 0
                    // forces the body to run, as in the private composable.
                    WebViewErrorStateScreenKt.WebViewErrorStateScreen(showDownloads, isNetworkError, onRetry, onOpenDownloads, lambdaComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object composer, Object changed) {
                    update((Composer) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public static final void access$ErrorWithDownloadsRedirection(int titleRes, Function0 onOpenDownloads, Function0 onRetry, Composer composer, int changed) {
        ErrorWithDownloadsRedirection(titleRes, onOpenDownloads, onRetry, composer, changed);
    }
}
