/*
 * Builds the Compose layout for choosing a subscription tier. tiersList is the entry point. When
 * the UnlockTiers value reports tiers, it lays out a full-width column. That column holds a
 * weighted inner column with a header and the tier list, followed by subscriptionOptions. For
 * PostUnlockingTiers, the remaining tiers sit behind expandableTiers, which keeps a remembered
 * expanded flag and composes tiers only while that flag is true. tiers draws one Tier per model
 * and marks a model selected when one of its variants carries selectedTierId. All four composables
 * open a restart group and register a lambda that reruns them with the arguments of the call that
 * registered it.
 */
package subscriptions.purchase.ui;

import I.S_2;
import I.o0_2;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.core.DrawableResIds;
import app.core.StringResIds;

import app.billing2.Product;
import app.billing2.TierModel;
import app.billing2.UnlockTiers;

import app.common.ui.StyledTextKt;

import app.theme.AppTheme;
import app.theme.LocalDimensions;

import subscriptions.ui.SubscriptionOptionsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the tier composables as static methods and has no fields. The only state, the expanded
 * flag, lives in the composer's remembered values rather than in this class.
 */
public abstract class TiersKt {

    /**
     * Draws a header row with a toggle text and an icon, and beneath it a column that contains the
     * given tiers only while expanded. The flags in i use three-bit slots per parameter: mask 14
     * for tiers, 112 for selectedTierId and 896 for onTierSelected. tiers takes the same
     * parameters in the same order, so those slots are forwarded unchanged. There is no skip check
     * here, unlike tierListHeader, so the body runs whenever this scope recomposes.
     */
    public static final void expandableTiers(final List tiers, final String selectedTierId,
                                             final Function2 onTierSelected, Composer composer, final int i) {
        // A null list or callback throws NullPointerException before anything is composed.
        // selectedTierId is not checked and is handed on to tiers as it is, null included.
        Intrinsics.checkNotNullParameter(tiers, "tiers");
        Intrinsics.checkNotNullParameter(onTierSelected, "onTierSelected");
        Composer composerStartRestartGroup = composer.startRestartGroup(590430090);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(590430090, i, -1, "com.example.app.android.subscriptions.purchase.ui.ExpandableTiers (Tiers.kt:116)");
        }
        // The replaceable group isolates the remember slot. The Empty sentinel is returned only
        // when nothing has been stored yet, so the flag is created once, as false, and later
        // passes read back the same MutableState until this call leaves the composition.
        composerStartRestartGroup.startReplaceableGroup(-1271701700);
        Object objRememberedValue = composerStartRestartGroup.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            composerStartRestartGroup.updateRememberedValue(objRememberedValue);
        }
        final MutableState mutableState = (MutableState) objRememberedValue;
        composerStartRestartGroup.endReplaceableGroup();
        // Medium gap above the header row, read from LocalDimensions.
        SpacerKt.Spacer(SizeKt.height(Modifier.Companion, LocalDimensions.getDimensions().getSpacing().getMedium()), composerStartRestartGroup, 6);
        composerStartRestartGroup.startReplaceableGroup(-1271697034);
        Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
        // The toggle is remembered too, so the row's modifier gets the same function instance on
        // each pass. It closes over mutableState, which is itself remembered, so the captured
        // reference keeps pointing at the live flag.
        if (objRememberedValue2 == Composer.Companion.getEmpty()) {
            // Flips the expanded state when the header row is clicked
            final class ToggleExpanded extends Lambda implements Function0 {
                ToggleExpanded() {
                    super(0);
                }

                public final void toggle() {
                    setExpandedState(mutableState, !isExpandedState(mutableState));
                }

                @Override
                public Object invoke() {
                    toggle();
                    return Unit.INSTANCE;
                }
            }
            objRememberedValue2 = new ToggleExpanded();
            composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
        }
        composerStartRestartGroup.endReplaceableGroup();
        Function0 function0 = (Function0) objRememberedValue2;
        Modifier.Companion companion = Modifier.Companion;
        // The remembered toggle is passed into the header row's modifier. Each time it runs it
        // inverts the flag, and that write recomposes this scope with the other text, icon and
        // content.
        Modifier modifierClickable$default = ClickableKt.d(companion, false, null, null, function0, 7, null);
        Alignment.Companion companion2 = Alignment.Companion;
        Alignment.Vertical centerVertically = companion2.h();
        Arrangement arrangement = Arrangement.INSTANCE;
        MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.d(), centerVertically, composerStartRestartGroup, 54);
        // Emitting a layout node follows a fixed order: read the composite key hash and current
        // composition locals, resolve the modifier, start the node, and create it only while
        // inserting, reusing the existing node otherwise. Then the measure policy, locals, key
        // hash and modifier are handed to the matching ComposeUiNode setters. The same order
        // repeats for each node in this file, and each startNode is closed by an endNode.
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize = ComposedModifierKt.materialize(composerStartRestartGroup, modifierClickable$default);
        ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
        Function0 constructor = companion3.getConstructor();
        if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composerStartRestartGroup.startNode();
        if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor);
        } else {
            composerStartRestartGroup.useNode();
        }
        Composer updaterComposer = Updater.a(composerStartRestartGroup);
        Updater.c(updaterComposer, measurePolicyRowMeasurePolicy, companion3.getSetMeasurePolicy());
        Updater.c(updaterComposer, currentCompositionLocalMap, companion3.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion3.getSetCompositeKeyHash();
        // The key hash is written only on first insertion, or when it differs from the value
        // remembered next to the node. This spares the setter call on ordinary recompositions
        // where the hash is unchanged.
        if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updaterComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updaterComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(updaterComposer, modifierMaterialize, companion3.getSetModifier());
        // The box gets weight 1 inside the row, so it takes the width left after the icon that
        // follows and keeps that icon at the row's end.
        Modifier modifierWeight$default = RowScope.weight$default(RowScopeInstance.INSTANCE, companion, 1.0f, false, 2, null);
        Alignment contentAlignment = companion2.n();
        MeasurePolicy measurePolicyBox = BoxKt.h(contentAlignment, false);
        int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize2 = ComposedModifierKt.materialize(composerStartRestartGroup, modifierWeight$default);
        Function0 constructor2 = companion3.getConstructor();
        if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composerStartRestartGroup.startNode();
        if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor2);
        } else {
            composerStartRestartGroup.useNode();
        }
        Composer updaterComposer2 = Updater.a(composerStartRestartGroup);
        Updater.c(updaterComposer2, measurePolicyBox, companion3.getSetMeasurePolicy());
        Updater.c(updaterComposer2, currentCompositionLocalMap2, companion3.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash2 = companion3.getSetCompositeKeyHash();
        if (updaterComposer2.getInserting() || !Intrinsics.areEqual(updaterComposer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
            updaterComposer2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
            updaterComposer2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
        }
        Updater.c(updaterComposer2, modifierMaterialize2, companion3.getSetModifier());
        BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
        // The text switches with the flag: expandedToggleText while open and collapsedToggleText
        // while closed. Reading the state here is what ties this scope to the flag's changes.
        String strStringResource = StringResources_androidKt.stringResource(isExpandedState(mutableState) ? StringResIds.expandedToggleText : StringResIds.collapsedToggleText, composerStartRestartGroup, 0);
        AppTheme appTheme = AppTheme.INSTANCE;
        StyledTextKt.StyledText(null, strStringResource, Color.k(appTheme.getColors(composerStartRestartGroup, 6).getText(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), appTheme.getTypography(composerStartRestartGroup, 6).getBody(), 0, null, null, 0, 0, composerStartRestartGroup, 0, 497);
        // Closes the weighted box. The icon call that follows becomes its sibling inside the row.
        composerStartRestartGroup.endNode();
        // The icon resource reads the same flag as the text in the same pass, so the expanded and
        // collapsed resources are chosen together.
        S_2.a(PainterResources_androidKt.painterResource(isExpandedState(mutableState) ? DrawableResIds.expandedIcon : DrawableResIds.collapsedIcon, composerStartRestartGroup, 0), null, PaddingKt.m(companion, LocalDimensions.getDimensions().getSpacing().getLarge(), 0.0f, 0.0f, 0.0f, 14, null), Color.k(appTheme.getColors(composerStartRestartGroup, 6).getText(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), composerStartRestartGroup, 440, 0);
        // Closes the header row. The content column below is a sibling of the row in the caller's
        // layout.
        composerStartRestartGroup.endNode();
        // animateContentSize on the content column animates the height change when the tiers
        // appear or disappear after a toggle.
        Modifier modifierAnimateContentSize$default = AnimationModifierKt.animateContentSize$default(companion, null, null, 3, null);
        MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), companion2.getStart(), composerStartRestartGroup, 0);
        int currentCompositeKeyHash3 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap3 = composerStartRestartGroup.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize3 = ComposedModifierKt.materialize(composerStartRestartGroup, modifierAnimateContentSize$default);
        Function0 constructor3 = companion3.getConstructor();
        if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composerStartRestartGroup.startNode();
        if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor3);
        } else {
            composerStartRestartGroup.useNode();
        }
        Composer updaterComposer3 = Updater.a(composerStartRestartGroup);
        Updater.c(updaterComposer3, measurePolicyColumnMeasurePolicy, companion3.getSetMeasurePolicy());
        Updater.c(updaterComposer3, currentCompositionLocalMap3, companion3.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash3 = companion3.getSetCompositeKeyHash();
        if (updaterComposer3.getInserting() || !Intrinsics.areEqual(updaterComposer3.rememberedValue(), Integer.valueOf(currentCompositeKeyHash3))) {
            updaterComposer3.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash3));
            updaterComposer3.apply(Integer.valueOf(currentCompositeKeyHash3), setCompositeKeyHash3);
        }
        Updater.c(updaterComposer3, modifierMaterialize3, companion3.getSetModifier());
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        // This group wraps the conditional content. The slots that follow stay in the same place
        // whether the spacer and tiers are present or not.
        composerStartRestartGroup.startReplaceableGroup(-240118764);
        if (isExpandedState(mutableState)) {
            SpacerKt.Spacer(SizeKt.height(companion, LocalDimensions.getDimensions().getSpacing().getMedium()), composerStartRestartGroup, 6);
            // Worked example: only the bits under masks 112 and 896 are taken from i, so the
            // selectedTierId and onTierSelected slots keep their positions. The first slot gets
            // the constant 8 in place of i & 14.
            tiers(tiers, selectedTierId, onTierSelected, composerStartRestartGroup, (i & 112) | 8 | (i & 896));
        }
        composerStartRestartGroup.endReplaceableGroup();
        composerStartRestartGroup.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When endRestartGroup yields a scope, the lambda registered on it reruns expandableTiers
        // with the captured tiers, selectedTierId and onTierSelected, and with i | 1 passed
        // through updateChangedFlags.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class RestartExpandableTiers extends Lambda implements Function2 {
                RestartExpandableTiers() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed) {
                    TiersKt.expandableTiers(tiers, selectedTierId, onTierSelected, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartExpandableTiers());
        }
    }

    /**
     * Unboxes the flag. In this file the state is only created with Boolean.FALSE and written with
     * Boolean.valueOf, so the cast holds.
     */
    private static final boolean isExpandedState(MutableState mutableState) {
        return ((Boolean) mutableState.getValue()).booleanValue();
    }

    /**
     * Writing the snapshot state invalidates the scopes that read it. Here that is the toggle
     * text, the icon and the expanded content of expandableTiers.
     */
    private static final void setExpandedState(MutableState mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Draws a title in the title typography, a large gap, a subtitle in the body typography with
     * the text color at reduced alpha, and an extra-small gap. It emits no node of its own, so
     * these children land directly in the caller's column. It is the one composable here that
     * checks its changed flags and can skip its body.
     */
    private static final void tierListHeader(final String str, final String str2, Composer composer, final int i) {
        int i2;
        Composer composerStartRestartGroup = composer.startRestartGroup(-1968446699);
        // If the caller's slot for str (mask 14) is zero, the composer decides: 4 when str changed
        // and 2 when it did not. The next check does the same for str2 in the next slot, with 32
        // for changed and 16 for unchanged.
        if ((i & 14) == 0) {
            i2 = (composerStartRestartGroup.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composerStartRestartGroup.changed(str2) ? 32 : 16;
        }
        // Worked example with mask 91: both strings unchanged gives 2 | 16 = 18, so the body is
        // skipped if the composer is skipping. str changed gives 4 | 16 = 20, masked to 16, so the
        // body runs. str2 changed gives 2 | 32 = 34, masked to 2, so it runs. A set lowest bit
        // makes the masked value odd, so it cannot equal 18.
        if ((i2 & 91) == 18 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1968446699, i2, -1, "com.example.app.android.subscriptions.purchase.ui.TierListHeader (Tiers.kt:86)");
            }
            AppTheme appTheme = AppTheme.INSTANCE;
            // (i2 << 3) & 112 moves str's slot from bits 1 to 3 up to bits 4 to 6. That is the
            // slot of StyledText's second argument, where str is passed.
            StyledTextKt.StyledText(null, str, appTheme.getColors(composerStartRestartGroup, 6).getText(), appTheme.getTypography(composerStartRestartGroup, 6).getTitle(), 0, null, null, 0, 0, composerStartRestartGroup, (i2 << 3) & 112, 497);
            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, LocalDimensions.getDimensions().getSpacing().getLarge()), composerStartRestartGroup, 6);
            // str2 already occupies bits 4 to 6, and it is also StyledText's second argument here,
            // so i2 & 112 passes its bits as they are.
            StyledTextKt.StyledText(null, str2, Color.k(appTheme.getColors(composerStartRestartGroup, 6).getText(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), appTheme.getTypography(composerStartRestartGroup, 6).getBody(), 0, null, null, 0, 0, composerStartRestartGroup, i2 & 112, 497);
            SpacerKt.Spacer(SizeKt.height(Modifier.Companion, LocalDimensions.getDimensions().getSpacing().getExtraSmall()), composerStartRestartGroup, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A rerun from the registered lambda passes i | 1 through updateChangedFlags along with
        // the captured str and str2.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class RestartTierListHeader extends Lambda implements Function2 {
                RestartTierListHeader() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed) {
                    TiersKt.tierListHeader(str, str2, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartTierListHeader());
        }
    }

    /**
     * Stacks one Tier per model in a column and passes each model a selected flag derived from
     * selectedTierId. Items are emitted by index inside one replaceable group with no per-item
     * key, so each Tier's slot is tied to its position in the list rather than to the model it
     * shows.
     */
    public static final void tiers(final List tiers, final String selectedTierId, final Function2 onTierSelected, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(tiers, "tiers");
        Intrinsics.checkNotNullParameter(onTierSelected, "onTierSelected");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1582458978);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1582458978, i, -1, "com.example.app.android.subscriptions.purchase.ui.Tiers (Tiers.kt:102)");
        }
        // The spacing between tiers is the medium spacing, read through AppTheme.getDimensions
        // with this composer.
        Arrangement.HorizontalOrVertical horizontalOrVerticalSpacedBy = Arrangement.INSTANCE.m(AppTheme.INSTANCE.getDimensions(composerStartRestartGroup, 6).getSpacing().getMedium());
        Modifier.Companion companion = Modifier.Companion;
        MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(horizontalOrVerticalSpacedBy, Alignment.Companion.getStart(), composerStartRestartGroup, 0);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
        CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
        Modifier modifierMaterialize = ComposedModifierKt.materialize(composerStartRestartGroup, companion);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composerStartRestartGroup.startNode();
        if (composerStartRestartGroup.getInserting()) {
            composerStartRestartGroup.createNode(constructor);
        } else {
            composerStartRestartGroup.useNode();
        }
        Composer updaterComposer = Updater.a(composerStartRestartGroup);
        Updater.c(updaterComposer, measurePolicyColumnMeasurePolicy, companion2.getSetMeasurePolicy());
        Updater.c(updaterComposer, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            updaterComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            updaterComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        Updater.c(updaterComposer, modifierMaterialize, companion2.getSetModifier());
        ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
        composerStartRestartGroup.startReplaceableGroup(-136369577);
        // An empty list still emits the column node, just with no children.
        int size = tiers.size();
        for (int index = 0; index < size; index++) {
            TierModel tierModel = (TierModel) tiers.get(index);
            Iterable variants = tierModel.getVariants();
            // A tier counts as selected when any of its variants has the selected id
            boolean z2 = false;
            // Worked example: with variants whose friendly ids are "m1" and "y1" and
            // selectedTierId "y1", the loop stops at the second variant with true. An empty
            // collection never touches the iterator and stays false. A null selectedTierId matches
            // only a null friendly id, because Intrinsics.areEqual accepts null on both sides.
            if (!(variants instanceof Collection) || !((Collection) variants).isEmpty()) {
                Iterator it2 = variants.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    if (Intrinsics.areEqual(((Product) it2.next()).getFriendlyId(), selectedTierId)) {
                        z2 = true;
                        break;
                    }
                }
            }
            // onTierSelected is the third argument of Tier as well, so its slot is forwarded with
            // mask 896. The second slot stays zero because the selected flag is computed locally,
            // and the first slot gets the constant 8.
            TierKt.Tier(tierModel, z2, onTierSelected, composerStartRestartGroup, (i & 896) | 8);
        }
        composerStartRestartGroup.endReplaceableGroup();
        composerStartRestartGroup.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // When endRestartGroup yields a scope, the lambda registered on it reruns tiers with the
        // captured list, id and callback.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class RestartTiers extends Lambda implements Function2 {
                RestartTiers() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed) {
                    TiersKt.tiers(tiers, selectedTierId, onTierSelected, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartTiers());
        }
    }

    /**
     * Top-level layout for the tier area. It receives the UnlockTiers value, the selection id and
     * callback, the restore callback, cookiesData and snackbarHostState. When hasTiers() is false,
     * nothing is emitted, but the restart group still ends and registers its lambda, so the call
     * reruns when invalidated. The flag slots are three bits per parameter in argument order, so
     * snackbarHostState, the sixth, sits at bits 16 to 18.
     */
    public static final void tiersList(final UnlockTiers tiers, final String selectedTierId, final Function2 onTierSelected, final Function0 onSubscriptionRestored, final Map cookiesData, final o0_2 snackbarHostState, Composer composer, final int i) {
        Intrinsics.checkNotNullParameter(tiers, "tiers");
        Intrinsics.checkNotNullParameter(onTierSelected, "onTierSelected");
        Intrinsics.checkNotNullParameter(onSubscriptionRestored, "onSubscriptionRestored");
        Intrinsics.checkNotNullParameter(cookiesData, "cookiesData");
        Intrinsics.checkNotNullParameter(snackbarHostState, "snackbarHostState");
        Composer composerStartRestartGroup = composer.startRestartGroup(-1936550494);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1936550494, i, -1, "com.example.app.android.subscriptions.purchase.ui.TiersList (Tiers.kt:44)");
        }
        // Both startNode calls and both matching endNode calls are inside this branch, so the node
        // count stays balanced when it is skipped.
        if (tiers.hasTiers()) {
            Modifier.Companion companion = Modifier.Companion;
            // The outer column fills the available width and stacks its children from the top,
            // aligned to the start.
            Modifier modifierFillMaxWidth$default = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), Alignment.Companion.getStart(), composerStartRestartGroup, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize = ComposedModifierKt.materialize(composerStartRestartGroup, modifierFillMaxWidth$default);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0 constructor = companion2.getConstructor();
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer = Updater.a(composerStartRestartGroup);
            Updater.c(updaterComposer, measurePolicyColumnMeasurePolicy, companion2.getSetMeasurePolicy());
            Updater.c(updaterComposer, currentCompositionLocalMap, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
            if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                updaterComposer.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
                updaterComposer.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
            }
            Updater.c(updaterComposer, modifierMaterialize, companion2.getSetModifier());
            // The inner column gets weight 1 in the outer column, so it receives the height left
            // after subscriptionOptions. Its modifier is built with a scroll state from
            // rememberScrollState, starting at 0, which is kept across recompositions.
            Modifier modifierScroll = ScrollKt.d(ColumnScope.weight$default(ColumnScopeInstance.INSTANCE, companion, 1.0f, false, 2, null), ScrollKt.rememberScrollState(0, composerStartRestartGroup, 0, 1), false, null, false, 14, null);
            Modifier modifierPadding = PaddingKt.k(modifierScroll, LocalDimensions.getDimensions().getSpacing().getSmall(), 0.0f, 2, null);
            MeasurePolicy measurePolicyColumnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangement.getTop(), Alignment.Companion.f(), composerStartRestartGroup, 48);
            int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composerStartRestartGroup, 0);
            CompositionLocalMap currentCompositionLocalMap2 = composerStartRestartGroup.getCurrentCompositionLocalMap();
            Modifier modifierMaterialize2 = ComposedModifierKt.materialize(composerStartRestartGroup, modifierPadding);
            Function0 constructor2 = companion2.getConstructor();
            if (!(composerStartRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startNode();
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(constructor2);
            } else {
                composerStartRestartGroup.useNode();
            }
            Composer updaterComposer2 = Updater.a(composerStartRestartGroup);
            Updater.c(updaterComposer2, measurePolicyColumnMeasurePolicy2, companion2.getSetMeasurePolicy());
            Updater.c(updaterComposer2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
            if (updaterComposer2.getInserting() || !Intrinsics.areEqual(updaterComposer2.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                updaterComposer2.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                updaterComposer2.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
            }
            Updater.c(updaterComposer2, modifierMaterialize2, companion2.getSetModifier());
            // Each UnlockTiers subtype gets its own replaceable group key. Switching between
            // AllTiers and PostUnlockingTiers therefore replaces the header and list instead of
            // reusing the other branch's slots. Any other subtype emits an empty group, so nothing
            // is drawn above subscriptionOptions.
            if (tiers instanceof UnlockTiers.AllTiers) {
                composerStartRestartGroup.startReplaceableGroup(-1970114672);
                tierListHeader(StringResources_androidKt.stringResource(StringResIds.allTiersTitle, composerStartRestartGroup, 0), StringResources_androidKt.stringResource(StringResIds.allTiersSubtitle, composerStartRestartGroup, 0), composerStartRestartGroup, 0);
                // AllTiers shows every tier at once, under the allTiers title and subtitle. The
                // flags for selectedTierId and onTierSelected keep their slots because tiers takes
                // them in the same positions.
                tiers(((UnlockTiers.AllTiers) tiers).getTiers(), selectedTierId, onTierSelected, composerStartRestartGroup, (i & 112) | 8 | (i & 896));
                composerStartRestartGroup.endReplaceableGroup();
            } else if (tiers instanceof UnlockTiers.PostUnlockingTiers) {
                composerStartRestartGroup.startReplaceableGroup(-1969698528);
                tierListHeader(StringResources_androidKt.stringResource(StringResIds.postUnlockingTitle, composerStartRestartGroup, 0), StringResources_androidKt.stringResource(StringResIds.postUnlockingSubtitle, composerStartRestartGroup, 0), composerStartRestartGroup, 0);
                UnlockTiers.PostUnlockingTiers postUnlockingTiers = (UnlockTiers.PostUnlockingTiers) tiers;
                List unlockContentTiers = postUnlockingTiers.getUnlockContentTiers();
                // i5 is computed once and shared by tiers and expandableTiers, since both take
                // selectedTierId and onTierSelected in the same slots as tiersList.
                int i5 = (i & 112) | 8 | (i & 896);
                tiers(unlockContentTiers, selectedTierId, onTierSelected, composerStartRestartGroup, i5);
                // The expandable section appears only when otherTiers is non-empty. An empty list
                // yields no toggle row and no spacer.
                if (!postUnlockingTiers.getOtherTiers().isEmpty()) {
                    expandableTiers(postUnlockingTiers.getOtherTiers(), selectedTierId, onTierSelected, composerStartRestartGroup, i5);
                }
                composerStartRestartGroup.endReplaceableGroup();
            } else {
                composerStartRestartGroup.startReplaceableGroup(-1969134824);
                composerStartRestartGroup.endReplaceableGroup();
            }
            // Closes the scrollable inner column. subscriptionOptions is placed after it in the
            // outer column, outside the scrolling area.
            composerStartRestartGroup.endNode();
            // Worked example of the flag remap: (i >> 12) & 112 moves snackbarHostState's slot
            // from bits 16 to 18 down to bits 4 to 6, its slot as the second argument here. (i <<
            // 3) & 57344 moves onSubscriptionRestored from bits 10 to 12 up to bits 13 to 15, its
            // slot as the fifth argument. The constant 4096 fills the fourth slot, where
            // cookiesData is passed.
            SubscriptionOptionsKt.subscriptionOptions(null, snackbarHostState, null, cookiesData, onSubscriptionRestored, composerStartRestartGroup, ((i >> 12) & 112) | 4096 | ((i << 3) & 57344), 5);
            // Closes the full-width outer column opened inside the hasTiers branch.
            composerStartRestartGroup.endNode();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        // The registered lambda captures all six arguments and reruns tiersList with them, passing
        // i | 1 through updateChangedFlags.
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class RestartTiersList extends Lambda implements Function2 {
                RestartTiersList() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed) {
                    TiersKt.tiersList(tiers, selectedTierId, onTierSelected, onSubscriptionRestored, cookiesData, snackbarHostState, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new RestartTiersList());
        }
    }
}
