/*
 * Draws a box whose modifier is decorated with a border, a translucent fill or both, chosen by a
 * ButtonVariant, then composes the caller's content inside it. AppBox folds each argument's change
 * state into a dirty mask and skips its body when nothing changed. Otherwise it resolves defaults,
 * builds the styled modifier and emits one layout node with a top-start box measure policy,
 * running content as that node's children. After the restart group closes, it registers a Restart
 * lambda so the runtime can run AppBox again with the same arguments.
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
import app.theme.ThemeHolder;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.shape.RoundedCornerShape;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.ui.layout.MeasurePolicy;

public abstract class BoxesKt {
    /**
     * The changed mask keeps a force flag in bit 0 and three bits per parameter starting at bit 1.
     * In defaults, bit 1 marks an omitted modifier, bit 2 an omitted variant and bit 4 omitted
     * content.
     */
    public static final void AppBox(Modifier modifier, ButtonVariant variant, kotlin.jvm.functions.Function2 content,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(-2099139631);
        int modifierDefault = defaults & 1;
        Modifier boxModifier;
        // An omitted parameter gets the static slot value 6. If the caller reported nothing for
        // the slot, the composer is asked, and the slot gets 4 for changed or 2 for the same
        // value.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            boxModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            boxModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            boxModifier = modifier;
        }
        int variantDefault = defaults & 2;
        ButtonVariant boxVariant;
        if (variantDefault != 0) {
            dirty |= 0x30;
            boxVariant = variant;
        } else if ((changed & 0x70) == 0) {
            boxVariant = variant;
            dirty |= restartComposer.changed(variant) ? 32 : 16;
        } else {
            boxVariant = variant;
        }
        // Content sits in bits 7 to 9, so it adds 256 when changed and 128 when unchanged;
        // changedInstance compares it by identity.
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 256 : 128;
        }
        // Skips the body when no parameter changed
        if ((dirty & 0x2db) == 146 && restartComposer.getSkipping()) {
            // For example, with all three parameters unchanged the slots read 2, 16 and 128, which
            // sum to 146 under mask 0x2db. The mask also requires the force bit to be clear.
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are resolved only after the skip decision: an omitted modifier becomes
            // Modifier.Companion and an omitted variant becomes Secondary.
            if (modifierDefault != 0) {
                boxModifier = Modifier.Companion;
            }
            if (variantDefault != 0) {
                boxVariant = ButtonVariant.Secondary.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2099139631, dirty, -1, "com.ixlator.wla.android.common.ui.AppBox (Boxes.kt:24)");
            }
            // The theme's card corner shape is used for both the border and the fill of every
            // variant.
            RoundedCornerShape shape = ComposeInterop.roundedCornerShape(ThemeHolder.getCurrent().getShapes().getCard());
            Modifier styledModifier;
            // Each branch opens and closes its own replace group with a distinct key, so the
            // composer can tell branches apart when the variant changes. The start and end calls
            // must stay balanced on every path.
            if (Objects.equals(boxVariant, ButtonVariant.Tinted.INSTANCE)) {
                restartComposer.startReplaceGroup(559370576);
                // Tinted draws only a 1 dp border in the foreground color at 20% alpha, with no
                // fill.
                styledModifier = ComposeInterop.border(boxModifier, DpKt.getDp(1),
                        ComposeInterop.copyAlpha(AppTheme.INSTANCE.getColors(restartComposer, 6).getForeground(), 0.2F), shape);
                restartComposer.endReplaceGroup();
            } else if (Objects.equals(boxVariant, ButtonVariant.Outlined.INSTANCE)) {
                restartComposer.startReplaceGroup(559376680);
                // Outlined draws a 1 dp border in accentStrong, with no fill.
                styledModifier = ComposeInterop.border(boxModifier, DpKt.getDp(1),
                        AppTheme.INSTANCE.getColors(restartComposer, 6).getAccentStrong(), shape);
                restartComposer.endReplaceGroup();
            } else if (Objects.equals(boxVariant, ButtonVariant.Secondary.INSTANCE)) {
                restartComposer.startReplaceGroup(559382374);
                // Secondary has no border; it fills the shape with the foreground color at 10%
                // alpha.
                styledModifier = ComposeInterop.background(boxModifier,
                        ComposeInterop.copyAlpha(AppTheme.INSTANCE.getColors(restartComposer, 6).getForeground(), 0.1F), shape);
                restartComposer.endReplaceGroup();
            } else if (Objects.equals(boxVariant, ButtonVariant.Primary.INSTANCE)) {
                restartComposer.startReplaceGroup(559394770);
                float borderWidth = DpKt.getDp(1);
                AppTheme theme = AppTheme.INSTANCE;
                // The border is applied to the caller's modifier first and the fill is chained
                // after it: the border is foreground at 50% and the fill is foreground at 10%.
                styledModifier = ComposeInterop.background(ComposeInterop.border(boxModifier, borderWidth,
                        ComposeInterop.copyAlpha(theme.getColors(restartComposer, 6).getForeground(), 0.5F),
                        shape),
                        ComposeInterop.copyAlpha(theme.getColors(restartComposer, 6).getForeground(), 0.1F),
                        shape);
                restartComposer.endReplaceGroup();
            } else if (Objects.equals(boxVariant, ButtonVariant.Ghost.INSTANCE)) {
                restartComposer.startReplaceGroup(559406674);
                float borderWidth = DpKt.getDp(1);
                AppTheme theme = AppTheme.INSTANCE;
                // Ghost matches Primary except that its border uses the theme's outline color.
                styledModifier = ComposeInterop.background(
                        ComposeInterop.border(boxModifier, borderWidth, theme.getColors(restartComposer, 6).getOutline(), shape),
                        ComposeInterop.copyAlpha(theme.getColors(restartComposer, 6).getForeground(), 0.1F),
                        shape);
                restartComposer.endReplaceGroup();
            } else {
                // Only a variant outside the six singletons reaches the throw. It still opens and
                // closes an empty group before throwing NoWhenBranchMatchedException.
                if (!Objects.equals(boxVariant, ButtonVariant.Disabled.INSTANCE)) {
                    restartComposer.startReplaceGroup(559326463);
                    restartComposer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                restartComposer.startReplaceGroup(559418738);
                float borderWidth = DpKt.getDp(1);
                AppTheme theme = AppTheme.INSTANCE;
                // Disabled pairs the accentStrong border used by Outlined with the same 10%
                // foreground fill used by Primary.
                styledModifier = ComposeInterop.background(
                        ComposeInterop.border(boxModifier, borderWidth, theme.getColors(restartComposer, 6).getAccentStrong(), shape),
                        ComposeInterop.copyAlpha(theme.getColors(restartComposer, 6).getForeground(), 0.1F),
                        shape);
                restartComposer.endReplaceGroup();
            }
            // Children are aligned to the top start. The false argument keeps the box from passing
            // its minimum constraints on to its children.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(restartComposer, styledModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeConstructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            // On first composition (inserting) a new node is created; otherwise the existing node
            // is reused. Its measure policy, composition locals, key hash and modifier are then
            // written, and anything composed before endNode becomes a child of it.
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
            // value, which avoids repeating the node update.
            if (updater.getInserting() || !Objects.equals(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setKeyHash);
            }
            ComposeInterop.updaterSet(updater, materialized, nodeCompanion.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Shifting by 6 moves content's slot from bits 7 to 9 down to bits 1 to 3, the first
            // slot of the lambda's own flags. For example, unchanged content reads 128 and arrives
            // as 2.
            content.invoke(restartComposer, dirty >> 6 & 0xe);
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // The resolved values are captured for the restart. Because defaults is passed through
        // unchanged, an omitted parameter is resolved again on each restart anyway.
        ButtonVariant finalVariant = boxVariant;
        // A null scope means there is nothing to update, so no restart lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = boxModifier;
            // Recomposes with the same arguments
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                public final void invoke(Composer nextComposer, int force) {
                    // ORing in 1 sets the force bit, so the restarted call never takes the skip
                    // path; the flags then pass through updateChangedFlags.
                    BoxesKt.AppBox(finalModifier, finalVariant, content, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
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
