/*
 * Draws a tier's perks with Compose. PerksSection walks model.getPerks() in order and emits one
 * PerkText row per entry inside a column. That column sits in an outer node, which may also hold a
 * fade overlay. When collapsed, the modifier chain is built with the card width value and a
 * remembered scroll state. A remembered layout callback compares the laid-out size with that width
 * in pixels and reports the result through onExpandableChanged. Both functions register restart
 * lambdas so the runtime can rerun either one by itself with the same arguments.
 */
package app.subscriptions.ui;

import align.Alignments;

import androidx.compose.animation.AnimationModifierKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import app.billing2.TierModel;

import app.common.ui.StyledTextKt;

import app.core.DrawableResIds;

import app.theme.AppTheme;
import app.theme.ThemeSpacing;

import base.KeyValuePair;
import base.PairFactory;
import base.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;

import graphics.Brushes;
import graphics.ColorOps;

import java.util.List;

import lang.Intrinsics;
import lang.Lambda;

import material.IconComposable;

import measure.Coordinates;
import measure.MeasurePolicy;

import node.UiNodes;

import painter.Painter;

import res.PainterResources;

import rowcolumn.Arrangements;
import rowcolumn.ColumnMeasure;
import rowcolumn.ColumnScopeImpl;
import rowcolumn.RowMeasure;
import rowcolumn.RowScopeImpl;

import runtime.Applier;
import runtime.ChangedFlags;
import runtime.ComposerContext;
import runtime.Composables;
import runtime.CompositionLocalMap;
import runtime.NodeUpdater;
import runtime.RestartScope;
import runtime.Tracing;

import unit.DpUtils;
import unit.IntSizes;
import unit.ScreenDensity;

/**
 * Holds only static composable functions, which share no state with each other.
 */
public abstract class PerksKt {
  /** Renders one perk: an icon followed by the perk text, both at 60% opacity. */
  public static final void PerkText(String text, ComposerContext $composer, int $changed) {
    Intrinsics.checkNotNullParameter(text, "text");
    // Opens a restart group under this function's fixed key; endRestartGroup at the bottom closes
    // it on both the run path and the skip path.
    ComposerContext $composer2 = $composer.startRestartGroup(789313118);
    // $dirty starts from the caller's change flags. If those flags say nothing about text, the
    // composer is asked whether text differs from the last composition, and the answer is
    // recorded.
    int $dirty = $changed;
    if (($changed & 14) == 0) {
      $dirty |= $composer2.changed(text) ? 4 : 2;
    }
    // The body runs unless the recorded flags say text is unchanged and the composer allows
    // skipping; in that case skipToGroupEnd keeps the previous output.
    if (($dirty & 11) != 2 || !$composer2.getSkipping()) {
      // traceEventStart and traceEventEnd are guarded by the same check, so they stay paired.
      if (Tracing.isTraceInProgress()) {
        Tracing.traceEventStart(789313118, $dirty, -1, "com.ixlator.wla.android.subscriptions.ui.Perk (Perks.kt:87)");
      }
      // Children are packed at the start and centred vertically, which lines the icon up with the
      // text.
      MeasurePolicy rowMeasurePolicy = RowMeasure.rowMeasurePolicy(Arrangements.INSTANCE.start(), Alignments.COMPANION.centerVertically(), $composer2, 48);
      int rowCompositeKeyHash = Composables.currentCompositeKeyHash($composer2, 0);
      CompositionLocalMap rowLocalMap = $composer2.getLocalMap();
      Modifier rowModifier = ComposedModifierKt.e($composer2, Modifier.Companion);
      UiNodes.Factory rowNodeFactory = UiNodes.FACTORY;
      Function0 rowFactory = rowNodeFactory.getConstructor();
      // A node is started only once the applier has the expected type; any other applier is
      // reported through invalidApplier first.
      if (!($composer2.getApplier() instanceof Applier)) { Composables.invalidApplier(); }
      $composer2.startReusableNode();
      // On first composition a new layout node is created; on later ones the node already at this
      // slot is reused.
      if ($composer2.getInserting()) {
        $composer2.createNode(rowFactory);
      } else {
        $composer2.useNode();
      }
      // Pushes measure policy, locals and modifier onto the node. The key hash is written only
      // when inserting or when it differs from the remembered one, so an unchanged recomposition
      // skips that write.
      ComposerContext rowUpdater = NodeUpdater.of($composer2);
      NodeUpdater.set(rowUpdater, rowMeasurePolicy, rowNodeFactory.getSetMeasurePolicy());
      NodeUpdater.set(rowUpdater, rowLocalMap, rowNodeFactory.getSetLocalMap());
      Function2 rowSetCompositeKeyHash = rowNodeFactory.getSetCompositeKeyHash();
      if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.getRememberedValue(), Integer.valueOf(rowCompositeKeyHash))) {
        rowUpdater.setRememberedValue(Integer.valueOf(rowCompositeKeyHash));
        rowUpdater.apply(Integer.valueOf(rowCompositeKeyHash), rowSetCompositeKeyHash);
      }
      NodeUpdater.set(rowUpdater, rowModifier, rowNodeFactory.getSetModifier());
      RowScopeImpl rowScope = RowScopeImpl.INSTANCE;
      Painter icon = PainterResources.painterResource(DrawableResIds.drawableR, $composer2, 0);
      // The same 0.6-alpha copy of the theme content colour is built again for the text below, so
      // the icon and the text match.
      long iconTint = ColorOps.copy(AppTheme.INSTANCE.getColors($composer2, 6).getContent(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null);
      // The icon has a null content description and a padding built from the theme's icon gap,
      // which separates it from the text.
      IconComposable.icon(icon, null, PaddingKt.m(Modifier.Companion, 0.0f, 0.0f, ThemeSpacing.current().getSpacing().getIconGap(), 0.0f, 11, null), iconTint, $composer2, 440, 0);
      // Forwards text's change flags from $dirty, so StyledText can also skip when text is
      // unchanged.
      StyledTextKt.StyledText(null, text, ColorOps.copy(AppTheme.INSTANCE.getColors($composer2, 6).getContent(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), AppTheme.INSTANCE.getTypography($composer2, 6).getBody(), 0, null, null, 0, 0, $composer2, ($dirty << 3) & 112, 497);
      // Closes the row node; every startReusableNode must be matched by an endNode.
      $composer2.endNode();
      if (Tracing.isTraceInProgress()) {
        Tracing.traceEventEnd();
      }
    } else {
      // Skip path: nothing is emitted, and the row from the previous composition stays.
      $composer2.skipToGroupEnd();
    }
    // A null scope means there is nothing to register for a later restart.
    RestartScope endRestartGroup = $composer2.endRestartGroup();
    if (endRestartGroup != null) {
      // Captures text and the caller's flags, so that a recomposition of this row alone reruns
      // PerkText with the same text.
      final class PerkTextRestart extends Lambda implements Function2 {
        PerkTextRestart() {
          super(2);
        }

        public final void recompose(ComposerContext composer, int changed) {
          PerksKt.PerkText(text, composer, ChangedFlags.update($changed | 1));
        }

        @Override
        public Object invoke(Object composer, Object changed) {
          // Adapts the generic Function2 call to recompose, unboxing the flags.
          recompose((ComposerContext) composer, ((Number) changed).intValue());
          return Unit.INSTANCE;
        }
      }
      endRestartGroup.updateScope(new PerkTextRestart());
    }
  }

  /**
   * Renders the perks in a column that is limited to a collapsed size unless expanded, with an
   * optional fade overlay, and reports whether the content is larger than the collapsed size.
   */
  public static final void PerksSection(boolean isExpanded, TierModel model, boolean showFade, Function1 onExpandableChanged, ComposerContext $composer, int $changed) {
    Intrinsics.checkNotNullParameter(model, "model");
    Intrinsics.checkNotNullParameter(onExpandableChanged, "onExpandableChanged");
    // Unlike PerkText, this function has no skip check, so its whole body runs on every call.
    ComposerContext $composer2 = $composer.startRestartGroup(213601865);
    if (Tracing.isTraceInProgress()) {
      Tracing.traceEventStart(213601865, $changed, -1, "com.ixlator.wla.android.subscriptions.ui.PerksSection (Perks.kt:44)");
    }
    // Converts the card width from dp to whole pixels using the current density. For example, 120
    // dp at density 2.0 gives 240 px. This value is the threshold the size callback compares
    // against.
    int collapsedWidthPx = ((ScreenDensity) $composer2.consume(CompositionLocalsKt.getLocalDensity())).roundToPx(PerkDimens.INSTANCE.getCardWidth());
    // This group encloses the nested group opened below; both are closed together after the scroll
    // branch.
    $composer2.startReplaceGroup(-2092150888);
    // animateContentSize comes first in the chain, so size changes between the collapsed and
    // expanded states are animated.
    Modifier sizedModifier = AnimationModifierKt.animateContentSize$default(Modifier.Companion, null, null, 3, null);
    // Expanded and collapsed take different sizing calls. Only the collapsed one receives the card
    // width, the same number used for the pixel threshold.
    if (isExpanded) {
      sizedModifier = SizeKt.u(sizedModifier, null, false, 3, null);
    } else {
      sizedModifier = SizeKt.j(sizedModifier, 0.0f, PerkDimens.INSTANCE.getCardWidth(), 1, null);
    }
    $composer2.startReplaceGroup(-2092150220);
    // Scroll is added only while collapsed. Its state is remembered inside its own replace group,
    // so it is created only in the collapsed branch.
    if (!isExpanded) {
      sizedModifier = ScrollKt.d(sizedModifier, ScrollKt.rememberScrollState(0, $composer2, 0, 1), false, null, false, 12, null);
    }
    $composer2.endReplaceGroup();
    $composer2.endReplaceGroup();
    $composer2.startReplaceGroup(-2092146061);
    // The size callback is re-created when the listener or the collapsed size changed.
    boolean invalid = (((($changed & 7168) ^ 3072) > 2048 && $composer2.changed(onExpandableChanged)) || ($changed & 3072) == 2048);
    // The callback captures collapsedWidthPx, so a new density or card width must also produce a
    // new callback, or it would compare against the old value.
    invalid |= $composer2.changedInt(collapsedWidthPx);
    Object positionCallback = $composer2.getRememberedValue();
    // The empty sentinel means nothing has been remembered yet at this slot.
    if (invalid || positionCallback == ComposerContext.COMPANION.getEmpty()) {
      final class SizeObserver extends Lambda implements Function1 {
        SizeObserver() {
          super(1);
        }

        /**
         * Runs on each layout pass and reports true only when the measured extent is strictly
         * greater than the threshold. For example, 300 px against 240 px reports true; 240 px
         * against 240 px reports false.
         */
        public final void onPositioned(Coordinates coordinates) {
          Intrinsics.checkNotNullParameter(coordinates, "coordinates");
          onExpandableChanged.invoke(IntSizes.extent(coordinates.getSize()) > collapsedWidthPx);
        }

        @Override
        public Object invoke(Object coordinates) {
          onPositioned((Coordinates) coordinates);
          return Unit.INSTANCE;
        }
      }
      positionCallback = new SizeObserver();
      // Remembering the callback keeps the same instance across recompositions while nothing it
      // captures changes, so the modifier chain stays equal.
      $composer2.setRememberedValue(positionCallback);
    }
    $composer2.endReplaceGroup();
    Modifier sizedWithSizeAnimation = OnGloballyPositionedModifierKt.onGloballyPositioned(sizedModifier, (Function1) positionCallback);
    // Outer node, aligned top-start, whose children are the perks column and the optional fade
    // Box.
    MeasurePolicy columnMeasurePolicy = BoxKt.h(Alignments.COMPANION.topStart(), false);
    int columnCompositeKeyHash = Composables.currentCompositeKeyHash($composer2, 0);
    CompositionLocalMap columnLocalMap = $composer2.getLocalMap();
    Modifier columnModifier = ComposedModifierKt.e($composer2, sizedWithSizeAnimation);
    UiNodes.Factory columnNodeFactory = UiNodes.FACTORY;
    Function0 columnFactory = columnNodeFactory.getConstructor();
    if (!($composer2.getApplier() instanceof Applier)) { Composables.invalidApplier(); }
    $composer2.startReusableNode();
    if ($composer2.getInserting()) {
      $composer2.createNode(columnFactory);
    } else {
      $composer2.useNode();
    }
    ComposerContext columnUpdater = NodeUpdater.of($composer2);
    NodeUpdater.set(columnUpdater, columnMeasurePolicy, columnNodeFactory.getSetMeasurePolicy());
    NodeUpdater.set(columnUpdater, columnLocalMap, columnNodeFactory.getSetLocalMap());
    Function2 columnSetCompositeKeyHash = columnNodeFactory.getSetCompositeKeyHash();
    if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.getRememberedValue(), Integer.valueOf(columnCompositeKeyHash))) {
      columnUpdater.setRememberedValue(Integer.valueOf(columnCompositeKeyHash));
      columnUpdater.apply(Integer.valueOf(columnCompositeKeyHash), columnSetCompositeKeyHash);
    }
    NodeUpdater.set(columnUpdater, columnModifier, columnNodeFactory.getSetModifier());
    BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
    Modifier fillMaxWidth = SizeKt.g(Modifier.Companion, 0.0f, 1, null);
    // Despite its row-prefixed variable names, this policy lays the perks out as a column, spaced
    // by the theme item gap and aligned to the start.
    MeasurePolicy rowMeasurePolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.INSTANCE.spacedBy(ThemeSpacing.current().getSpacing().getItemGap()), Alignments.COMPANION.start(), $composer2, 6);
    int rowCompositeKeyHash = Composables.currentCompositeKeyHash($composer2, 0);
    CompositionLocalMap rowLocalMap = $composer2.getLocalMap();
    Modifier rowModifier = ComposedModifierKt.e($composer2, fillMaxWidth);
    UiNodes.Factory rowNodeFactory = UiNodes.FACTORY;
    Function0 rowFactory = rowNodeFactory.getConstructor();
    if (!($composer2.getApplier() instanceof Applier)) { Composables.invalidApplier(); }
    $composer2.startReusableNode();
    if ($composer2.getInserting()) {
      $composer2.createNode(rowFactory);
    } else {
      $composer2.useNode();
    }
    ComposerContext rowUpdater = NodeUpdater.of($composer2);
    NodeUpdater.set(rowUpdater, rowMeasurePolicy, rowNodeFactory.getSetMeasurePolicy());
    NodeUpdater.set(rowUpdater, rowLocalMap, rowNodeFactory.getSetLocalMap());
    Function2 rowSetCompositeKeyHash = rowNodeFactory.getSetCompositeKeyHash();
    if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.getRememberedValue(), Integer.valueOf(rowCompositeKeyHash))) {
      rowUpdater.setRememberedValue(Integer.valueOf(rowCompositeKeyHash));
      rowUpdater.apply(Integer.valueOf(rowCompositeKeyHash), rowSetCompositeKeyHash);
    }
    NodeUpdater.set(rowUpdater, rowModifier, rowNodeFactory.getSetModifier());
    ColumnScopeImpl columnScope = ColumnScopeImpl.INSTANCE;
    // An empty perk list emits no rows, but the column and the outer node are still created.
    $composer2.startReplaceGroup(-1969481187);
    List perks = model.getPerks();
    int perkCount = perks.size();
    // size() is read once before the loop. Every element is cast to String, so a non-String
    // element throws, and PerkText rejects a null one.
    for (int i = 0; i < perkCount; i++) {
      PerkText((String) perks.get(i), $composer2, 0);
    }
    $composer2.endReplaceGroup();
    // Closes the column; the fade Box below is then emitted as its sibling inside the outer node,
    // after the column.
    $composer2.endNode();
    $composer2.startReplaceGroup(-658579421);
    // The fade appears only when requested and collapsed, so an expanded section never shows it,
    // even when showFade is true.
    if (showFade && !isExpanded) {
      // Gets a 120 dp value and a gradient that runs from transparent at stop 0 to the theme
      // background colour at stop 0.95.
      BoxKt.Box(BackgroundKt.background$default(SizeKt.h(SizeKt.g(Modifier.Companion, 0.0f, 1, null), DpUtils.dp(120)), Brushes.Factory.gradient(Brushes.FACTORY, new KeyValuePair[]{PairFactory.pairOf(0.0F, ColorOps.box(ColorOps.COMPANION.transparent())), PairFactory.pairOf(0.95F, ColorOps.box(AppTheme.INSTANCE.getColors($composer2, 6).getBackground()))}, 0.0F, 0.0F, 0, 14, null), null, 0.0F, 6, null), $composer2, 0);
    }
    $composer2.endReplaceGroup();
    // Closes the outer node opened above the column, keeping the node starts and ends balanced.
    $composer2.endNode();
    if (Tracing.isTraceInProgress()) {
      Tracing.traceEventEnd();
    }
    RestartScope endRestartGroup = $composer2.endRestartGroup();
    if (endRestartGroup != null) {
      final class PerksSectionRestart extends Lambda implements Function2 {
        PerksSectionRestart() {
          super(2);
        }

        public final void recompose(ComposerContext composer, int changed) {
          // Reruns the section with all four captured arguments and the caller's flags passed
          // through ChangedFlags.update.
          PerksKt.PerksSection(isExpanded, model, showFade, onExpandableChanged, composer, ChangedFlags.update($changed | 1));
        }

        @Override
        public Object invoke(Object composer, Object changed) {
          recompose((ComposerContext) composer, ((Number) changed).intValue());
          return Unit.INSTANCE;
        }
      }
      endRestartGroup.updateScope(new PerksSectionRestart());
    }
  }
}
