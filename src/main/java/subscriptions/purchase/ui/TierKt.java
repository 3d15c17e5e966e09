/*
 * Compose UI for one subscription tier card: Tier puts a column inside an AppBox, and that column
 * shows HeaderSection, then Perks, then ExpandTierSection once Perks has reported that it can
 * expand. HeaderSection shows the tier name, the first variant's label and free trial, a select
 * button and, when both billing periods exist, a clickable yearly-saving line; both selections
 * call onTierSelected with the model and the chosen Product. Two remembered states live in Tier's
 * content: whether perks are expanded, flipped by ToggleExpandedAction, and whether they can
 * expand, written by ExpandedStateSetter. Tier and the three sections each register a restart
 * lambda, so Compose can re-run one of them alone with the same captured arguments.
 */
package subscriptions.purchase.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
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
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.common.ui.BoxesKt;
import app.common.ui.ButtonStyle;
import app.common.ui.ButtonVariant;
import app.common.ui.ButtonsKt;
import app.common.ui.StyledButtonDefaults;
import app.common.ui.StyledTextKt;

import app.billing2.Product;
import app.billing2.TierModel;

import app.core.MenuResIds;
import app.core.StringResIds;

import app.subscriptions.ui.PerksKt;

import app.theme.AppTheme;
import app.theme.AppTypography;
import app.theme.DimensionsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public abstract class TierKt {
    /**
     * Draws the clickable expand label only while expanded is false; when it is true no node is
     * emitted, so the section disappears from the column once the perks are expanded. changed
     * carries Compose's per-parameter change bits from the caller.
     */
    private static final void ExpandTierSection(final boolean expanded, final Function0 onClick, Composer composer, final int changed) {
        int dirty = changed;
        Composer composer2 = composer.startRestartGroup(-652465826);
        // Each parameter owns a bit slot, bits 1-3 for expanded and 4-6 for onClick; if the caller
        // left a slot at zero, the composer is asked and records 4 or 32 for changed, 2 or 16 for
        // same.
        if ((changed & 14) == 0) {
            dirty = (composer2.changed(expanded) ? 4 : 2) | changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composer2.changedInstance(onClick) ? 32 : 16;
        }
        // Skip test: with both arguments unchanged, dirty is 2|16 = 18, and masking with 91 keeps
        // those bits, so 18 reuses the previous output; a changed expanded gives 4|16 = 20, which
        // masks to 16, so the body runs.
        if ((dirty & 91) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-652465826, dirty, -1, "com.example.app.android.subscriptions.purchase.ui.ExpandTierSection (Tier.kt:158)");
            }
            if (!expanded) {
                Modifier.Companion companion = Modifier.Companion;
                // onClick is handed to ClickableKt.d together with the base Modifier, and the
                // result becomes the column's modifier when it is materialized below.
                Modifier clickableMod = ClickableKt.d(companion, false, null, null, onClick, 7, null);
                // Clickable column holding a spacer and the label
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.f(), Alignment.Companion.j(), composer2, 0);
                // The composite key hash, the current composition locals and the materialized
                // modifier are read before the node is entered, then written into it below.
                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
                CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materialize(composer2, clickableMod);
                ComposeUiNode.Companion factory = ComposeUiNode.Companion;
                Function0 constructor = factory.getConstructor();
                if (!(composer2.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                // A layout node is created only on first insertion; later compositions reuse the
                // existing node and only refresh its properties.
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                Composer composer4 = Updater.a(composer2);
                Updater.c(composer4, measurePolicy, factory.getSetMeasurePolicy());
                Updater.c(composer4, localMap, factory.getSetResolvedCompositionLocals());
                Function2 setBlock = factory.getSetCompositeKeyHash();
                // The key hash is written only on insertion or when it differs from the remembered
                // one, so an unchanged node gets no redundant update.
                if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), compositeKeyHash)) {
                    composer4.updateRememberedValue(compositeKeyHash);
                    composer4.apply(compositeKeyHash, setBlock);
                }
                Updater.c(composer4, materialized, factory.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                // A spacer sized from the small spacing dimension sits above the label.
                SpacerKt.Spacer(SizeKt.h(companion, DimensionsKt.getDimensions().getSpacing().getSmall()), composer2, 6);
                // The label comes from StringResIds.expandTier and is drawn with the theme text
                // color and the body14 style.
                String label = StringResources_androidKt.stringResource(StringResIds.expandTier, composer2, 0);
                AppTheme appTheme = AppTheme.INSTANCE;
                StyledTextKt.StyledText(null, label, appTheme.getColors(composer2, 6).getTextColor(), appTheme.getTypography(composer2, 6).getBody14(), 0, M0.j_2.b.c(), null, 0, 0, composer2, 196608, 465);
                // endNode closes the node opened by startReusableNode; the two calls must stay
                // paired or the composer's node tree goes out of step.
                composer2.endNode();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise the lambda
        // registered here lets Compose re-run this section by itself.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class ExpandTierSectionRestart extends Lambda implements Function2 {
                ExpandTierSectionRestart() {
                    super(2);
                }

                public final void restart(Composer composer3, int ignored) {
                    // Re-enters through the public forwarder with the captured arguments, setting
                    // the low bit of changed before updateChangedFlags adjusts the flags for the
                    // restart.
                    TierKt.showExpandTierSection(expanded, onClick, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new ExpandTierSectionRestart());
        }
    }

    /**
     * Emits nothing visible when the product has no free-trial day count; otherwise it emits one
     * uppercased text combining the day count, a trial label and a note. It has no skip check, so
     * its body runs every time HeaderSection calls it.
     */
    private static final void FreeTrial(final Product product, final Resources resources, Composer composer, final int changed) {
        Composer composer2 = composer.startRestartGroup(-1166522342);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1166522342, changed, -1, "com.example.app.android.subscriptions.purchase.ui.FreeTrial (Tier.kt:136)");
        }
        Integer num = product.getFreeTrialDays();
        if (num != null) {
            int days = num.intValue();
            // getQuantityString chooses the plural form for days and also fills it with days as
            // the format argument, so a count of 7 selects the form for 7 and inserts 7.
            String daysLabel = resources.getQuantityString(MenuResIds.days, days, Integer.valueOf(days));
            Intrinsics.checkNotNullExpressionValue(daysLabel, "getQuantityString(...)");
            String trialLabel = StringResources_androidKt.stringResource(StringResIds.freeTrial, composer2, 0);
            String linkLabel = StringResources_androidKt.stringResource(StringResIds.freeTrialNote, composer2, 0);
            // The text is daysLabel, a space, trialLabel, a space-newline-space break, then
            // linkLabel; uppercasing with Locale.ROOT keeps the case mapping independent of the
            // device locale.
            String text = (daysLabel + " " + trialLabel + " \n " + linkLabel).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(text, "toUpperCase(...)");
            AppTheme appTheme = AppTheme.INSTANCE;
            long textColor = Color.k(appTheme.getColors(composer2, 6).getTextColor(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null);
            AppTypography.TypographyStyle body12 = appTheme.getTypography(composer2, 6).getBody12();
            G0.B_2 autoSize = G0.B_2.b.a();
            StyledTextKt.StyledText(PaddingKt.m(Modifier.Companion, 0.0f, DimensionsKt.getDimensions().getSpacing().getExtraSmall(), 0.0f, 0.0f, 13, null), text, textColor, body12, M0.i_2.b.a(), null, autoSize, 0, 0, composer2, 1572870, 416);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class FreeTrialRestart extends Lambda implements Function2 {
                FreeTrialRestart() {
                    super(2);
                }

                public final void restart(Composer composer3, int ignored) {
                    TierKt.showFreeTrial(product, resources, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new FreeTrialRestart());
        }
    }

    /**
     * Top of the tier card. Everything here comes from the first variant except the optional
     * yearly-saving line. model.getVariants() must be non-empty, because CollectionsKt.first
     * throws NoSuchElementException on an empty list. expanded switches the button label and hides
     * the billing-start caption.
     */
    private static final void HeaderSection(final TierModel model, final boolean expanded, final Function2 onTierSelected, Composer composer, final int changed) {
        Composer composer2 = composer.startRestartGroup(-1589385902);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1589385902, changed, -1, "com.example.app.android.subscriptions.purchase.ui.HeaderSection (Tier.kt:75)");
        }
        final Product firstProduct = (Product) CollectionsKt.first(model.getVariants());
        // Resources are taken from the composition's LocalContext so that FreeTrial can call
        // getQuantityString.
        Resources resources = ((Context) composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
        String name = model.getName();
        AppTheme appTheme = AppTheme.INSTANCE;
        long textColor = appTheme.getColors(composer2, 6).getTextColor();
        AppTypography.TypographyStyle body14 = appTheme.getTypography(composer2, 6).getBody14();
        StyledTextKt.StyledText(null, name, textColor, body14, 0, null, null, 0, 0, composer2, 0, 497);
        Modifier.Companion companion = Modifier.Companion;
        SpacerKt.Spacer(SizeKt.h(companion, DimensionsKt.getDimensions().getSpacing().getSmall()), composer2, 6);
        String label = firstProduct.getLabel();
        long labelColor = appTheme.getColors(composer2, 6).getTextColor();
        AppTypography.TypographyStyle caps12 = appTheme.getTypography(composer2, 6).getCaps12();
        M0.i_2.a_2 textAlign = M0.i_2.b;
        StyledTextKt.StyledText(null, label, labelColor, caps12, textAlign.a(), null, null, 0, 0, composer2, 0, 481);
        // Only the first variant is passed, so a free trial on any other variant is not shown.
        FreeTrial(firstProduct, resources, composer2, 64);
        SpacerKt.Spacer(SizeKt.h(companion, DimensionsKt.getDimensions().getSpacing().getMedium()), composer2, 6);
        Modifier fillMaxWidth$default = SizeKt.fillMaxWidth$default(companion, 0.0f, 1, null);
        int ctaLabelRes;
        // The two branches open groups with different keys, so Compose keeps their slot contents
        // apart; the endReplaceGroup after stringResource closes whichever group was opened.
        if (expanded) {
            composer2.startReplaceGroup(207044698);
            ctaLabelRes = StringResIds.tierSelected;
        } else {
            composer2.startReplaceGroup(207046078);
            ctaLabelRes = StringResIds.selectTier;
        }
        String ctaLabel = StringResources_androidKt.stringResource(ctaLabelRes, composer2, 0);
        composer2.endReplaceGroup();
        ButtonStyle primary = StyledButtonDefaults.INSTANCE.getStyles(composer2, 6).getPrimary();
        final class SelectFirstProduct extends Lambda implements Function0 {
            SelectFirstProduct() {
                super(0);
            }

            public final void select() {
                // The main button always reports the first variant, whatever its billing period.
                onTierSelected.invoke(model, firstProduct);
            }

            @Override
            public Object invoke() {
                select();
                return Unit.INSTANCE;
            }
        }
        // The button receives !expanded as its third argument and the label chosen above.
        ButtonsKt.StyledButton(fillMaxWidth$default, new SelectFirstProduct(), !expanded, ctaLabel, primary, composer2, 6, 0);
        // This group wraps the conditional caption, so the slots after it keep their positions
        // whether or not the caption is emitted.
        composer2.startReplaceGroup(207052998);
        if (!expanded) {
            SpacerKt.Spacer(SizeKt.h(companion, DimensionsKt.getDimensions().getSpacing().getLarge()), composer2, 6);
            // Format arguments for billingStart are the first variant's short label and today's
            // date from todayLabel, written as an English three-letter month and a two-digit day.
            Object[] objArr = {firstProduct.getShortLabel(), todayLabel()};
            StyledTextKt.StyledText(null, StringResources_androidKt.stringResource(StringResIds.billingStart, objArr, composer2, 64), appTheme.getColors(composer2, 6).getTextColor(), appTheme.getTypography(composer2, 6).getCaption(), textAlign.a(), null, null, 0, 0, composer2, 0, 481);
        }
        composer2.endReplaceGroup();
        SpacerKt.Spacer(SizeKt.h(companion, DimensionsKt.getDimensions().getSpacing().getMedium()), composer2, 6);
        // The saving line is considered only when the variants include both billing periods; the
        // first variant that is a YearlyProduct instance supplies the percentage, and if no
        // variant is one, firstOrNull yields null and nothing is drawn.
        if (hasBothPeriods(model)) {
            Iterable variants = (Iterable) model.getVariants();
            ArrayList yearlyProducts = new ArrayList<>();
            for (Object variant : variants) {
                if (variant instanceof Product.YearlyProduct) {
                    yearlyProducts.add(variant);
                }
            }
            final Product.YearlyProduct yearlyProduct = (Product.YearlyProduct) CollectionsKt.firstOrNull(yearlyProducts);
            if (yearlyProduct != null) {
                // The saving percent is turned into text with String.valueOf before formatting, so
                // yearlySaving receives a string argument.
                Object[] objArr2 = {String.valueOf(yearlyProduct.getSavingPercent())};
                String text = StringResources_androidKt.stringResource(StringResIds.yearlySaving, objArr2, composer2, 64);
                AppTheme appTheme2 = AppTheme.INSTANCE;
                long textColor2 = appTheme2.getColors(composer2, 6).getTextColor();
                AppTypography.TypographyStyle yearlyStyle = appTheme2.getTypography(composer2, 6).getBody14();
                M0.j_2 fontWeight = M0.j_2.b.c();
                Modifier.Companion companion2 = Modifier.Companion;
                final class SelectYearlyProduct extends Lambda implements Function0 {
                    SelectYearlyProduct() {
                        super(0);
                    }

                    public final void select() {
                        // Clicking the saving line selects the yearly variant instead of the first
                        // one.
                        onTierSelected.invoke(model, yearlyProduct);
                    }

                    @Override
                    public Object invoke() {
                        select();
                        return Unit.INSTANCE;
                    }
                }
                StyledTextKt.StyledText(ClickableKt.d(companion2, false, null, null, new SelectYearlyProduct(), 7, null), text, textColor2, yearlyStyle, 0, fontWeight, null, 0, 0, composer2, 196608, 464);
                SpacerKt.Spacer(SizeKt.h(companion2, DimensionsKt.getDimensions().getSpacing().getMedium()), composer2, 6);
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class HeaderSectionRestart extends Lambda implements Function2 {
                HeaderSectionRestart() {
                    super(2);
                }

                public final void restart(Composer composer3, int ignored) {
                    TierKt.showHeaderSection(model, expanded, onTierSelected, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new HeaderSectionRestart());
        }
    }

    /**
     * Public entry point. model and onTierSelected are null-checked first, and the call throws if
     * either is null. expanded is the caller's selection flag and reaches only HeaderSection; perk
     * expansion is separate local state kept inside the content lambda.
     */
    public static final void Tier(final TierModel model, final boolean expanded, final Function2 onTierSelected, Composer composer, final int changed) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(onTierSelected, "onTierSelected");
        Composer composer2 = composer.startRestartGroup(-1262863188);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1262863188, changed, -1, "com.example.app.android.subscriptions.purchase.ui.Tier (Tier.kt:38)");
        }
        final class TierContent extends Lambda implements Function2 {
            TierContent() {
                super(2);
            }

            /**
             * isExpanded and canExpand read a state the same way; the name only tells which
             * remembered state is passed in, and both states are created non-null, so unboxing
             * cannot fail.
             */
            private static boolean isExpanded(MutableState state) {
                return (Boolean) state.getValue();
            }

            private static boolean canExpand(MutableState state) {
                return (Boolean) state.getValue();
            }

            public final void content(Composer composer3, int changed3) {
                // The same skip test as the sections, applied to this lambda's single changed
                // slot: 2 means unchanged, so the remembered output is reused when skipping is
                // allowed.
                if ((changed3 & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(458279461, changed3, -1, "com.example.app.android.subscriptions.purchase.ui.Tier.<anonymous> (Tier.kt:40)");
                    }
                    Alignment.Horizontal horizontalAlignment = Alignment.Companion.f();
                    Modifier modifier = PaddingKt.i(Modifier.Companion, DimensionsKt.getDimensions().getSpacing().getPadding());
                    // The captured arguments are copied into locals before the column is built.
                    TierModel tierModel = model;
                    boolean isSelected = expanded;
                    Function2 onSelected = onTierSelected;
                    // Column with the header, the perks and the expand toggle
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.f(), horizontalAlignment, composer3, 48);
                    int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materialize(composer3, modifier);
                    ComposeUiNode.Companion factory = ComposeUiNode.Companion;
                    Function0 constructor = factory.getConstructor();
                    if (!(composer3.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor);
                    } else {
                        composer3.useNode();
                    }
                    Composer composer4 = Updater.a(composer3);
                    Updater.c(composer4, measurePolicy, factory.getSetMeasurePolicy());
                    Updater.c(composer4, localMap, factory.getSetResolvedCompositionLocals());
                    Function2 setBlock = factory.getSetCompositeKeyHash();
                    if (composer4.getInserting() || !Intrinsics.areEqual(composer4.rememberedValue(), compositeKeyHash)) {
                        composer4.updateRememberedValue(compositeKeyHash);
                        composer4.apply(compositeKeyHash, setBlock);
                    }
                    Updater.c(composer4, materialized, factory.getSetModifier());
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    // The header comes first in the column and receives the outer expanded flag.
                    TierKt.showHeaderSection(tierModel, isSelected, onSelected, composer3, 8);
                    composer3.startReplaceGroup(-608096379);
                    // The perk-expansion state is created once, starting false, and
                    // rememberedValue returns it on each recomposition; it lives in this tier's
                    // composition and resets if the tier leaves composition and re-enters.
                    Object expandedValue = composer3.rememberedValue();
                    Composer.Companion composerCompanion = Composer.Companion;
                    if (expandedValue == composerCompanion.getEmpty()) {
                        expandedValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                        composer3.updateRememberedValue(expandedValue);
                    }
                    MutableState expandedState = (MutableState) expandedValue;
                    composer3.endReplaceGroup();
                    composer3.startReplaceGroup(-608094235);
                    // The can-expand flag is remembered the same way and also starts false, so the
                    // toggle stays hidden until the setter writes true.
                    Object canExpandValue = composer3.rememberedValue();
                    if (canExpandValue == composerCompanion.getEmpty()) {
                        canExpandValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                        composer3.updateRememberedValue(canExpandValue);
                    }
                    MutableState canExpandState = (MutableState) canExpandValue;
                    composer3.endReplaceGroup();
                    // Reading both states here subscribes this content to them, so a write to
                    // either one recomposes it.
                    boolean perksExpanded = isExpanded(expandedState);
                    boolean perksCanExpand = canExpand(canExpandState);
                    composer3.startReplaceGroup(-608087336);
                    // The setter is created once and bound to canExpandState, so the instance
                    // passed to Perks stays the same across recompositions.
                    Object setter = composer3.rememberedValue();
                    if (setter == composerCompanion.getEmpty()) {
                        setter = new ExpandedStateSetter(canExpandState);
                        composer3.updateRememberedValue(setter);
                    }
                    Function1 onCanExpandChanged = (Function1) setter;
                    composer3.endReplaceGroup();
                    // Perks gets the expanded flag, the model, the can-expand flag and the setter;
                    // any Boolean it passes to the setter is stored in canExpandState and
                    // recomposes this content.
                    PerksKt.Perks(perksExpanded, tierModel, perksCanExpand, onCanExpandChanged, composer3, 3136);
                    composer3.startReplaceGroup(-608085581);
                    // The expand control exists only after canExpandState becomes true; the
                    // surrounding replace group keeps the slot positions stable in either case.
                    if (canExpand(canExpandState)) {
                        boolean sectionExpanded = isExpanded(expandedState);
                        composer3.startReplaceGroup(-608081397);
                        Object toggle = composer3.rememberedValue();
                        if (toggle == composerCompanion.getEmpty()) {
                            // The toggle is remembered once over expandedState, so each click
                            // flips the flag that Perks receives as its first argument on the next
                            // recomposition.
                            toggle = new ToggleExpandedAction(expandedState);
                            composer3.updateRememberedValue(toggle);
                        }
                        Function0 onToggle = (Function0) toggle;
                        composer3.endReplaceGroup();
                        // ExpandTierSection draws nothing once sectionExpanded is true, so after
                        // the first click the toggle label is gone.
                        TierKt.showExpandTierSection(sectionExpanded, onToggle, composer3, 48);
                    }
                    composer3.endReplaceGroup();
                    composer3.endNode();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                content((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            }
        }
        // AppBox hosts the content with the Ghost variant; rememberComposableLambda stores the
        // TierContent lambda under key 458279461, the same key its body traces with.
        BoxesKt.AppBox(null, ButtonVariant.Ghost.INSTANCE, ComposableLambdaKt.rememberComposableLambda(458279461, true, new TierContent(), composer2, 54), composer2, 432, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            final class TierRestart extends Lambda implements Function2 {
                TierRestart() {
                    super(2);
                }

                public final void restart(Composer composer3, int ignored) {
                    // Re-runs Tier with the same captured model, flag and callback.
                    TierKt.Tier(model, expanded, onTierSelected, composer3, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new TierRestart());
        }
    }

    /**
     * Public forwarders to the private composables; TierContent and the restart lambdas call the
     * sections through these methods.
     */
    public static final void showExpandTierSection(boolean expanded, Function0 onClick, Composer composer, int changed) {
        ExpandTierSection(expanded, onClick, composer, changed);
    }

    public static final void showFreeTrial(Product product, Resources resources, Composer composer, int changed) {
        FreeTrial(product, resources, composer, changed);
    }

    public static final void showHeaderSection(TierModel tierModel, boolean expanded, Function2 function2, Composer composer, int changed) {
        HeaderSection(tierModel, expanded, function2, composer, changed);
    }

    /**
     * Formats the current date in the system default zone as an English three-letter month
     * abbreviation, a space and a zero-padded two-digit day; fixing Locale.ENGLISH keeps the month
     * name the same on every device.
     */
    public static final String todayLabel() {
        LocalDate now = LocalDate.now();
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("MMM dd", Locale.ENGLISH);
        String format = now.format(ofPattern);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    // True when the tier offers both a monthly and a yearly variant
    private static final boolean hasBothPeriods(TierModel model) {
        Iterable variants = (Iterable) model.getVariants();
        // The initial capacity is the variant count when variants is a Collection and 10
        // otherwise; it affects allocation only.
        ArrayList types = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(variants, 10));
        for (Product product : (Iterable<Product>) variants) {
            types.add(product.getType());
        }
        // Example: the types Yearly, Monthly, Yearly give true; Monthly, Monthly gives false; no
        // variants gives false. Order and duplicates do not matter.
        return types.containsAll((Collection) CollectionsKt.listOf(new Product.BillingPeriod[]{Product.BillingPeriod.Monthly, Product.BillingPeriod.Yearly}));
    }
}
