/*
 * Two restartable pill-shaped button composables. Each folds its arguments' change states into a
 * dirty mask and skips its body when nothing changed. Otherwise it builds a modifier chain of
 * clip, fill (plus a border for the secondary button) and a clickable bound to a remembered click
 * lambda, and appends the caller's modifier last. It then emits one center-aligned box node and
 * composes a StyledText label inside it, using the ButtonStyle's typography and padding. After the
 * restart group closes, each registers a Restart lambda so the runtime can run it again with the
 * same arguments.
 */
package app.common.ui;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.DpKt;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.ui.Alignment;

import app.theme.AppTheme;
import app.theme.AppTypography.TypographyStyle;
import app.theme.ThemeHolder;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;

import java.util.Objects;

import androidx.compose.ui.layout.MeasurePolicy;

public abstract class ButtonsKt {
    /**
     * Defaults bits are 1 for modifier, 2 for onClick, 4 for enabled, 8 for text and 16 for
     * buttonStyle. The changed slots are three bits each from bit 1, so text occupies bits 10 to
     * 12. An omitted parameter gets its slot's static value; otherwise an unreported slot is
     * filled by asking the composer, where the higher value means changed.
     */
    public static final void StyledButton(Modifier modifier, kotlin.jvm.functions.Function0 onClick, boolean enabled, String text,
            ButtonStyle buttonStyle, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(729161712);
        int modifierDefault = defaults & 1;
        Modifier buttonModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            buttonModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            buttonModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            buttonModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // onClick is compared by identity through changedInstance, so passing a new lambda
            // instance on every call counts as a change.
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(enabled) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(text) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            // buttonStyle is compared with changed, which uses ButtonStyle.equals, so a new
            // ButtonStyle with equal fields counts as unchanged.
            dirty |= restartComposer.changed(buttonStyle) ? 16384 : 8192;
        }
        // Skips the body when no parameter changed
        if ((0xb6db & dirty) == 9362 && restartComposer.getSkipping()) {
            // For example, five unchanged parameters give 2 + 16 + 128 + 1024 + 8192 = 9362 under
            // mask 0xb6db, with the force bit clear.
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                buttonModifier = Modifier.Companion;
            }
            // enabled defaults to true, and like the modifier default it is applied only after the
            // skip check.
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(729161712, dirty, -1, "com.ixlator.wla.android.common.ui.StyledButton (Buttons.kt:33)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // The pill clip comes first, so the rectangular fill that follows is cut to the pill
            // outline.
            Modifier clipped = ClipKt.clip(companion,
                    ComposeInterop.roundedCornerShape(ThemeHolder.getCurrent().getShapes().getPill()));
            long backgroundColor;
            // Both branches open a group with its own key and share the single endReplaceGroup
            // below. An enabled button takes accentStrong; a disabled one takes muted.
            if (enabled) {
                restartComposer.startReplaceGroup(82422337);
                backgroundColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getAccentStrong();
            } else {
                restartComposer.startReplaceGroup(82423284);
                backgroundColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getMuted();
            }
            restartComposer.endReplaceGroup();
            Modifier withBackground = ComposeInterop.background(clipped, backgroundColor,
                    RectangleShapeKt.getRectangleShape());
            restartComposer.startReplaceGroup(82425927);
            // 32 is the changed value for onClick's slot (bits 4 to 6); a same value (16) or a
            // static value (48) keeps the remembered lambda.
            boolean onClickChanged = (dirty & 0x70) == 32;
            Object clickHandler = restartComposer.rememberedValue();
            // The wrapper lambda is remembered so the clickable receives the same instance across
            // recompositions. It is rebuilt only when onClick changed or when nothing has been
            // stored yet. The surrounding replace group keeps this remembered slot at a fixed
            // position.
            if (onClickChanged || clickHandler == Composer.Companion.getEmpty()) {
                final class ClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    ClickHandler() {
                        super(0);
                    }

                    public final void handleClick() {
                        onClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        handleClick();
                        return Unit.INSTANCE;
                    }
                }
                clickHandler = new ClickHandler();
                restartComposer.updateRememberedValue(clickHandler);
            }
            kotlin.jvm.functions.Function0 rememberedOnClick = (kotlin.jvm.functions.Function0) clickHandler;
            restartComposer.endReplaceGroup();
            // enabled is passed to clickable, so a disabled button ignores clicks. The caller's
            // modifier comes after clip, fill and clickable in the chain, whereas AppBox starts
            // its chain from the caller's modifier.
            Modifier clickableModifier = ComposeInterop
                    .clickable(withBackground, enabled, rememberedOnClick).then(buttonModifier);
            // The label is centered. The false argument keeps the box from passing its minimum
            // constraints on to the label.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeConstructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // The node is created on first composition and reused afterwards. Its properties are
            // written before the label is composed, so the label becomes its child before endNode.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = restartComposer;
            ComposeInterop.updaterSet(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            ComposeInterop.updaterSet(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (updater.getInserting() || !Objects.equals(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            ComposeInterop.updaterSet(updater, materialized, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            long textColor;
            // Enabled text uses onAccent; disabled text uses the foreground color at 50% alpha.
            // Each branch opens its own group, and both close with the shared end below.
            if (enabled) {
                restartComposer.startReplaceGroup(-1818035486);
                textColor = AppTheme.INSTANCE.getColors(restartComposer, 6).getOnAccent();
            } else {
                restartComposer.startReplaceGroup(-1818034069);
                textColor = ComposeInterop.copyAlpha(AppTheme.INSTANCE.getColors(restartComposer, 6).getForeground(),
                        0.5F);
            }
            restartComposer.endReplaceGroup();
            TypographyStyle typographyStyle = buttonStyle.getTextStyle();
            // The ButtonStyle padding is applied to the text's modifier rather than to the
            // clickable box around it.
            StyledTextKt.StyledText(PaddingKt.padding(companion, buttonStyle.getPaddingValues()),
                    text, textColor, typographyStyle, ComposeInterop.textAlignCenter(), null, null, 0, 0, restartComposer,
                    dirty >> 6 & 0x70, 480);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The resolved modifier and enabled flag are captured, and defaults is passed through
            // unchanged, so omitted parameters are resolved again on restart.
            Modifier finalModifier = buttonModifier;
            boolean finalEnabled = enabled;
            // Recomposes with the same arguments
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer nextComposer, int force) {
                    // ORing in 1 sets the force bit, so the restarted call never skips its body.
                    ButtonsKt.StyledButton(finalModifier, onClick, finalEnabled, text, buttonStyle, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restart());
        }
    }

    /**
     * Takes the same parameters as StyledButton minus enabled, so text moves to slot 2 (bits 7 to
     * 9) and buttonStyle to slot 3. Defaults bits are 1 for modifier, 2 for onClick, 4 for text
     * and 8 for buttonStyle.
     */
    public static final void StyledSecondaryButton(Modifier modifier, kotlin.jvm.functions.Function0 onClick, String text,
            ButtonStyle buttonStyle, Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-323888962);
        int modifierDefault = defaults & 1;
        Modifier buttonModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            buttonModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            buttonModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            buttonModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(text) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(buttonStyle) ? 2048 : 1024;
        }
        // Skips the body when no parameter changed
        if ((dirty & 0x16db) == 1170 && restartComposer.getSkipping()) {
            // For example, four unchanged parameters give 2 + 16 + 128 + 1024 = 1170 under mask
            // 0x16db, with the force bit clear.
            restartComposer.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                buttonModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-323888962, dirty, -1,
                        "com.ixlator.wla.android.common.ui.StyledSecondaryButton (Buttons.kt:60)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier clipped = ClipKt.clip(companion,
                    ComposeInterop.roundedCornerShape(ThemeHolder.getCurrent().getShapes().getPill()));
            AppTheme theme = AppTheme.INSTANCE;
            // The surface fill is drawn after the pill clip, then a 1 dp border in foreground at
            // 30% alpha. The border uses the pill shape again so it follows the clipped outline.
            Modifier bordered = ComposeInterop.border(ComposeInterop.background(clipped,
                    theme.getColors(restartComposer, 6).getSurface(), RectangleShapeKt.getRectangleShape()), DpKt.getDp(1),
                    ComposeInterop.copyAlpha(theme.getColors(restartComposer, 6).getForeground(), 0.3F),
                    ComposeInterop.roundedCornerShape(ThemeHolder.getCurrent().getShapes().getPill()));
            restartComposer.startReplaceGroup(1474520363);
            // As in StyledButton, only the changed value 32 for onClick rebuilds the remembered
            // click wrapper.
            boolean onClickChanged = (dirty & 0x70) == 32;
            Object clickHandler = restartComposer.rememberedValue();
            if (onClickChanged || clickHandler == Composer.Companion.getEmpty()) {
                final class ClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    ClickHandler() {
                        super(0);
                    }

                    public final void handleClick() {
                        onClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        handleClick();
                        return Unit.INSTANCE;
                    }
                }
                clickHandler = new ClickHandler();
                restartComposer.updateRememberedValue(clickHandler);
            }
            kotlin.jvm.functions.Function0 rememberedOnClick = (kotlin.jvm.functions.Function0) clickHandler;
            restartComposer.endReplaceGroup();
            Modifier clickableModifier = ComposeInterop
                    .clickable(bordered, true, rememberedOnClick).then(buttonModifier);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeConstructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(nodeConstructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = restartComposer;
            ComposeInterop.updaterSet(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            ComposeInterop.updaterSet(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Objects.equals(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            ComposeInterop.updaterSet(updater, materialized, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The label always uses the plain foreground color.
            long textColor = theme.getColors(restartComposer, 6).getForeground();
            TypographyStyle typographyStyle = buttonStyle.getTextStyle();
            StyledTextKt.StyledText(PaddingKt.padding(companion, buttonStyle.getPaddingValues()),
                    text, textColor, typographyStyle, ComposeInterop.textAlignCenter(), null, null, 0, 0, restartComposer,
                    dirty >> 3 & 0x70, 480);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = buttonModifier;
            // Recomposes with the same arguments
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer nextComposer, int force) {
                    // The force bit set by ORing in 1 makes the restarted call run its body.
                    ButtonsKt.StyledSecondaryButton(finalModifier, onClick, text, buttonStyle, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Restart());
        }
    }
}
