/*
 * Renders the strip of other downloads. OtherDownloads takes a DownloadsViewModel, either the one
 * passed in or one built by Hilt from the current ViewModelStoreOwner. It collects the view
 * model's downloads flow as Compose State and emits nothing while the list is empty; otherwise it
 * lays out a Column with a heading and a LazyRow whose ItemRowContent calls DownloadItem for each
 * entry. DownloadItem draws one fixed-width clickable card with a thumbnail, a title and a
 * relative date. Both functions register a restart lambda that calls them again with the force bit
 * set.
 */
package app.offline.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import android.content.Context;

import app.common.ui.AsyncImageKt;
import app.common.ui.StyledTextKt;
import app.core.R;
import app.offline.download.DownloadData;
import app.theme.AppTheme;
import app.time.TimeFormatting;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class DownloadsKt {

    /**
     * Bit 1 of defaults means viewModel is to be resolved here rather than taken as given, and bit
     * 2 marks onDownloadClick as defaulted; changed carries the caller's change flags, whose
     * lowest bit is the force bit set on restart.
     */
    public static final void OtherDownloads(DownloadsViewModel viewModel, Function1 onDownloadClick, Composer composer, int changed, int defaults) {

        // Final so the restart lambdas can capture it; it holds whichever view model this pass
        // actually used, so a restart passes it back explicitly.
        final DownloadsViewModel resolvedViewModel;
        int dirty = changed;
        Intrinsics.checkNotNullParameter(onDownloadClick, "onDownloadClick");

        Composer restarted = composer.startRestartGroup(-99200393);
        int pendingDirty;
        int defaultViewModel = defaults & 1;

        // A defaulted view model gets the value 2 in its slot, the same value an unchanged
        // argument carries, so on its own it never prevents skipping.
        if(defaultViewModel != 0)
            pendingDirty = dirty | 2;
        else
            pendingDirty = dirty;

        // A defaulted callback sets both of its bits (48); otherwise, when the caller sent no
        // flags for it (bits 112 all zero), the instance is compared: 32 if it differs from last
        // time, 16 if it is the same.
        if((defaults & 2) != 0)
            pendingDirty |= 48;
        else
        if((changed & 112) == 0) {
            int callbackChanged;

            if(restarted.changedInstance(onDownloadClick))
                callbackChanged = 32;
            else
                callbackChanged = 16;

            pendingDirty |= callbackChanged;
        }

        // Worked case: view model defaulted and callback unchanged gives 2|16 = 18, and 18 & 91 =
        // 18, so the body is skipped if the composer allows it; a changed callback gives 2|32 =
        // 34, and 34 & 91 = 2, which runs. An explicitly passed view model never takes this skip
        // path.
        if(defaultViewModel == 1 && (pendingDirty & 91) == 18 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
            resolvedViewModel = viewModel;
        }
        else {
            // startDefaults and endDefaults bracket the evaluation of default values so that the
            // composer can skip it on a restart.
            restarted.startDefaults();

            // On a restart the force bit is set, and while the defaults stay valid the view model
            // passed back by the restart lambda is reused rather than created again; & -15 clears
            // bits 2, 4 and 8, the view model's slot.
            if((changed & 1) != 0 && !restarted.getDefaultsInvalid()) {
                restarted.skipToGroupEnd();

                if(defaultViewModel != 0)
                    pendingDirty &= -15;

                resolvedViewModel = viewModel;
                dirty = pendingDirty;
            }
            else {

                if(defaultViewModel != 0) {
                    // Default view model comes from the current ViewModelStoreOwner
                    restarted.startReplaceableGroup(-550968255);

                    // Without an owner nothing can supply a view model, so the else branch below
                    // throws IllegalStateException instead of rendering.
                    ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(restarted, 8);

                    if(owner != null) {
                        // The Hilt factory is tied to this owner, and ViewModelKt.viewModel asks
                        // that owner's store by class with a null key, so later passes get the
                        // same DownloadsViewModel instance back.
                        ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, restarted, 8);
                        restarted.startReplaceableGroup(564614654);

                        ViewModel created = ViewModelKt.viewModel(DownloadsViewModel.class, owner, null, factory, restarted, 4168, 0);

                        // The two replaceable groups opened in this branch are closed in reverse
                        // order before the branch is left, keeping the group structure balanced.
                        restarted.endReplaceableGroup();
                        restarted.endReplaceableGroup();
                        resolvedViewModel = (DownloadsViewModel) created;
                        // The view model bits are cleared because the value now comes from the
                        // default and not from the caller.
                        dirty = pendingDirty & -15;

                    }
                    else
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());

                }
                else {
                    dirty = pendingDirty;
                    resolvedViewModel = viewModel;
                }
            }

            restarted.endDefaults();
            if(ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-99200393, dirty, -1, "com.example.app.android.offline.ui.OtherDownloads (OtherDownloads.kt:40)");

            // Collecting the downloads flow into State means that reading its value during
            // composition subscribes this restart scope, so each new list recomposes
            // OtherDownloads.
            State downloadsState = SnapshotStateKt.collectAsState(resolvedViewModel.getDownloads(), null, restarted, 8, 1);

            List downloads = getDownloads(downloadsState);
            // An empty list produces no heading and no row at all.
            if(downloads.isEmpty()) {
                // Nothing is shown when there are no downloads
                if(ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventEnd();

                // This early return bypasses the shared tail at the end of the method, so it has
                // to close the restart group and register the restart lambda itself; without that,
                // a later non-empty list could not recompose this function. No Column node was
                // started on this path, so no endNode is needed.
                ScopeUpdateScope emptyScope = restarted.endRestartGroup();

                if(emptyScope != null)
                    emptyScope.updateScope(new Function2() {
                        public final void recompose(Composer innerComposer, int force) {
                            // The force bit is ORed into changed so that the restarted call goes
                            // through the defaults block and reuses resolvedViewModel.
                            DownloadsKt.OtherDownloads(resolvedViewModel, onDownloadClick, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                        }
                        @Override
                        public Object invoke(Object innerComposer, Object force) {
                            recompose((Composer)innerComposer, ((Number)force).intValue());
                            return Unit.INSTANCE;
                        }
                    });

                return;
            }
            else {
                Modifier modifier = Modifier.Companion;
                Arrangement arrangement = Arrangement.INSTANCE;
                Arrangement.Vertical top = arrangement.getTop();
                Alignment.Horizontal start = Alignment.Companion.getStart();

                // Children of the column stack from the top and align to the start edge.
                MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, start, restarted, 0);
                int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
                CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(restarted, modifier);
                Function0 constructor = ComposeUiNode.Companion.getConstructor();

                if(!(restarted.getApplier() instanceof Applier))
                    ComposablesKt.invalidApplier();

                // Emits the Column's layout node: a new node is created on first composition, and
                // on later passes the existing node is reused and only updated.
                restarted.startReusableNode();

                if(restarted.getInserting())
                    restarted.createNode(constructor);
                else
                    restarted.useNode();

                Composer updater = Updater.constructor(restarted);
                Updater.set(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                Updater.set(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The composite key hash is pushed to the node only when inserting or when it
                // differs from the stored value, which avoids redundant node updates.
                if(updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                    updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
                    updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
                }

                Updater.set(updater, materialized, ComposeUiNode.Companion.getSetModifier());
                ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                float horizontalPadding = 20F;
                // Only the heading gets the 20dp horizontal inset, and its vertical padding stays
                // at the default; the row gets its inset from contentPadding below.
                Modifier titleModifier = PaddingKt.padding$default(modifier, Dp.constructor(horizontalPadding), 0F, 2, null);
                String title = StringResources_androidKt.stringResource(R.string.other_downloads_title, restarted, 0);
                AppTheme theme = AppTheme.INSTANCE;
                StyledTextKt.StyledText(titleModifier, title, theme.getColors(restarted, 6).getText(), theme.getTypography(restarted, 6).getHeading(), 0, null, null, 0, 0, restarted, 6, 496);
                // The row spans the full width on the theme's surface color, with 20dp content
                // padding on every side and a 16dp gap between cards.
                Modifier listModifier = BackgroundKt.background$default(SizeKt.fillMaxWidth$default(modifier, 0F, 1, null), theme.getColors(restarted, 6).getSurface(), null, 2, null);
                PaddingValues contentPadding = PaddingKt.PaddingValues(Dp.constructor(horizontalPadding));
                Arrangement.HorizontalOrVertical itemSpacing = arrangement.spacedBy(Dp.constructor(16F));

                restarted.startReplaceGroup(-2058962207);

                // The cached item-content lambda is rebuilt only when the State object changes or
                // when the callback bits equal 32 (changed). For example, the same State with
                // callback bits 16 reuses the cached lambda, so LazyRow receives an identical
                // content instance.
                boolean invalid = restarted.changed(downloadsState) | (dirty & 112) == 32;

                Object remembered = restarted.rememberedValue();
                if(invalid || remembered == Composer.Companion.getEmpty()) {
                    // The item-content lambda captures the State rather than a list, so each time
                    // LazyRow runs it the lambda reads the current downloads.
                    Function1 listContent = new Function1() {
                        public final void content(LazyListScope scope) {
                            Intrinsics.checkNotNullParameter(scope, "$this$LazyRow");

                            List items = DownloadsKt.access$getDownloads(downloadsState);
                            Function1 onClick = onDownloadClick;
                            KeyLambda contentType = KeyLambda.INSTANCE;

                            // Passes the item count, no key function, ItemAtLambda as the content
                            // type mapper and a tracked ItemRowContent for each index. Because
                            // KeyLambda returns null, every item has the same content type.
                            scope.items(items.size(), null, new ItemAtLambda(contentType, items), ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemRowContent(items, onClick)));
                        }
                        @Override
                        public Object invoke(Object scope) {
                            content((LazyListScope)scope);
                            return Unit.INSTANCE;
                        }
                    };
                    // The lambda is stored in the slot table so that later compositions can reuse
                    // it until invalid becomes true.
                    restarted.updateRememberedValue(listContent);
                    remembered = listContent;
                }

                Function1 rememberedContent = (Function1)remembered;

                restarted.endReplaceGroup();

                LazyDslKt.LazyRow(listModifier, null, contentPadding, false, itemSpacing, null, null, false, rememberedContent, restarted, 24960, 234);

                // Closes the Column node started before the heading; it has to pair with
                // startReusableNode on this path.
                restarted.endNode();
                if(ComposerKt.isTraceInProgress())
                    ComposerKt.traceEventEnd();

            }
        }

        // Shared tail for the skip and non-empty paths; a null scope means nothing read during
        // this pass can trigger a restart.
        ScopeUpdateScope endScope = restarted.endRestartGroup();

        if(endScope != null)
            endScope.updateScope(new Function2() {
                public final void recompose(Composer innerComposer, int force) {
                    // Passes resolvedViewModel explicitly, so a view model created through Hilt is
                    // handed back, and together with the force bit the defaults block reuses it.
                    DownloadsKt.OtherDownloads(resolvedViewModel, onDownloadClick, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
                @Override
                public Object invoke(Object innerComposer, Object force) {
                    recompose((Composer)innerComposer, ((Number)force).intValue());
                    return Unit.INSTANCE;
                }
            });

    }

    /**
     * Has no skip check, so whenever it is called or restarted the whole card is emitted again;
     * only the click lambda is cached.
     */
    private static final void DownloadItem(DownloadData download, Function0 onClick, Composer composer, int changed) {
        Composer restarted = composer.startRestartGroup(-367274147);
        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventStart(-367274147, changed, -1, "com.example.app.android.offline.ui.DownloadItem (OtherDownloads.kt:73)");

        Modifier modifier = Modifier.Companion;
        // One width value drives both the card and the thumbnail, so the image always spans the
        // full 296dp card.
        float itemWidth = 296;
        Modifier sized = SizeKt.width(modifier, Dp.constructor(itemWidth));

        restarted.startReplaceGroup(1798059963);

        // Worked cases for the onClick bits (changed & 112): 0 (unknown) gives 0^48 = 48 > 32, so
        // the composer compares onClick; 32 gives 16, which is not greater than 32, but (changed &
        // 48) == 32 is true, so the lambda is rebuilt; 16 gives 32 and (16 & 48) = 16, so the
        // cached lambda is kept.
        boolean invalid = ((changed & 112 ^ 48) > 32 && restarted.changed(onClick)) || (changed & 48) == 32;

        Object remembered = restarted.rememberedValue();

        if(invalid || remembered == Composer.Companion.getEmpty()) {
            // Delegates to the current onClick, so the clickable modifier receives a stable
            // remembered instance until invalid forces a rebuild.
            Function0 clickAction = new Function0() {
                public final void click() {
                    onClick.invoke();
                }
                @Override
                public Object invoke() {
                    click();
                    return Unit.INSTANCE;
                }
            };
            restarted.updateRememberedValue(clickAction);
            remembered = clickAction;
        }

        Function0 rememberedClick = (Function0)remembered;

        restarted.endReplaceGroup();

        // The clickable is applied to the sized modifier, so the whole 296dp-wide column is the
        // tap target.
        Modifier clickable = ClickableKt.clickable$default(sized, false, null, null, rememberedClick, 7, null);
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal start = Alignment.Companion.getStart();

        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(top, start, restarted, 0);
        int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restarted, 0);
        CompositionLocalMap localMap = restarted.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(restarted, clickable);
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        // Compose requires a valid Applier here; otherwise invalidApplier raises an error before
        // any node is emitted.
        boolean validApplier = restarted.getApplier() instanceof Applier;
        if(!validApplier)
            ComposablesKt.invalidApplier();

        restarted.startReusableNode();

        boolean inserting = restarted.getInserting();
        if(inserting)
            restarted.createNode(constructor);
        else
            restarted.useNode();

        Composer updater = Updater.constructor(restarted);

        Updater.set(updater, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        Updater.set(updater, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // As in the list column, the key hash is written only on insert or when it differs from
        // the stored value.
        if(updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            updater.updateRememberedValue(Integer.valueOf(compositeKeyHash));
            updater.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }

        Updater.set(updater, materialized, ComposeUiNode.Companion.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The image is clipped to 4dp rounded corners and sized 296 by 166dp.
        Modifier thumbnailModifier = SizeKt.size(ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(Dp.constructor(4))), Dp.constructor(itemWidth), Dp.constructor(166));
        // The image source is the download's thumbnail, and the shared placeholder tile from
        // OtherDownloadsSingletons fills the image slot.
        AsyncImageKt.AsyncImage(thumbnailModifier, null, download.getThumbnail(), null, ContentScale.Companion.a(), null, OtherDownloadsSingletons.INSTANCE.getDownloadLambda(), restarted, 1597440, 42);
        SpacerKt.Spacer(SizeKt.height(modifier, Dp.constructor(8)), restarted, 6);

        String title = download.getTitle();
        AppTheme theme = AppTheme.INSTANCE;
        StyledTextKt.StyledText(null, title, theme.getColors(restarted, 6).getText(), theme.getTypography(restarted, 6).getTitle(), 0, null, null, 2, TextOverflow.Companion.b(), restarted, 113246208, 113);

        // A null date produces no conversion and no formatting, and the caption falls back to an
        // empty string.
        ZonedDateTime date = download.getDate();
        LocalDateTime localDate = null;
        // withZoneSameInstant keeps the instant and changes only the zone; for example 10:00 at
        // UTC becomes 12:00 local time in a UTC+2 system zone before it is formatted.
        if(date != null)
            localDate = date.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();

        String formattedDate = null;
        if(localDate != null) {
            Intrinsics.checkNotNull(localDate);
            // The Android Context is read from LocalContext during composition and passed to the
            // relative-time formatter.
            formattedDate = TimeFormatting.formatRelativeTime$default(localDate, (Context)restarted.consume(AndroidCompositionLocals_androidKt.getLocalContext()), null, 2, null);
        }

        String dateText = formattedDate;
        // Falling back to an empty string keeps the caption text in the column even when there is
        // no date.
        if(formattedDate == null)
            dateText = "";

        float dateAlpha = 0.6F;
        // The caption uses the theme text color with alpha 0.6, and copy$default leaves the other
        // color channels unchanged.
        StyledTextKt.StyledText(modifier, dateText, Color.copy$default(theme.getColors(restarted, 6).getText(), dateAlpha, 0F, 0F, 0F, 14, null), theme.getTypography(restarted, 6).getCaption(), 0, null, null, 0, 0, restarted, 6, 496);
        restarted.endNode();

        if(ComposerKt.isTraceInProgress())
            ComposerKt.traceEventEnd();

        // Re-invokes DownloadItem through the access bridge with the force bit set, using the same
        // download and onClick.
        ScopeUpdateScope endScope = restarted.endRestartGroup();
        if(endScope != null)
            endScope.updateScope(new Function2() {
                public final void recompose(Composer innerComposer, int force) {
                    DownloadsKt.access$DownloadItem(download, onClick, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
                @Override
                public Object invoke(Object innerComposer, Object force) {
                    recompose((Composer)innerComposer, ((Number)force).intValue());
                    return Unit.INSTANCE;
                }
            });

    }

    /**
     * The value is cast to List without checking; reading it inside composition subscribes the
     * current scope to later changes.
     */
    private static final List getDownloads(State downloadsState) {
        return (List)downloadsState.getValue();
    }

    /**
     * These access bridges let ItemRowContent and the list lambda call the private members.
     */
    public static final void access$DownloadItem(DownloadData download, Function0 onClick, Composer composer, int changed) {
        DownloadItem(download, onClick, composer, changed);
    }
    public static final List access$getDownloads(State downloadsState) {
        return getDownloads(downloadsState);
    }
}
