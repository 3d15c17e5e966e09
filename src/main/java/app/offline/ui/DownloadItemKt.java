/*
 * Draws one row of an offline downloads list from a DownloadData: a thumbnail box with a status
 * overlay, a column with title and date, and a trailing overflow menu. DownloadItem lays these out
 * left to right and hands the delete and retry callbacks on to ItemPopupMenu.
 * showThumbnailWithStatus looks the status up in WhenMappings to pick the overlay tint and the
 * badge (progress, information text or failure), and showThumbnail picks the images by media type.
 * The only local state is a MutableState<Boolean> for whether the menu is open; it is created in
 * ItemPopupMenu, and the open, dismiss, delete and retry actions all write it through
 * setMenuExpanded. Each drawing method gives its ScopeUpdateScope a lambda that calls the matching
 * public wrapper (Failed, Information, Progress, Thumbnail, ThumbnailWithStatus) or itself again
 * with the same arguments.
 */
package app.offline.ui;

import I.IconKt;
import I.ProgressIndicatorKt;

import K.Applier;
import K.ComposablesKt;
import K.Composer;
import K.ComposerKt;
import K.CompositionLocalMap;
import K.MutableState;
import K.RecomposeScopeImplKt;
import K.ScopeUpdateScope;
import K.SnapshotStateKt;
import K.Updater;

import M0.r_2;

import O0.Dp;

import S.ComposableLambdaKt;

import W.Alignment;

import a0.ClipKt;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.core.DrawableResIds;
import app.core.StringResIds;
import app.common.ui.AsyncImageKt;
import app.common.ui.ImageTransformation;
import app.common.ui.StyledTextKt;
import app.media.model.MediaType;
import app.offline.download.DownloadData;
import app.offline.download.DownloadStatus;
import app.theme.AppTheme;
import app.theme.AppTypography;
import app.time.TimeFormatting;
import app.ui.DurationFormatter;

import E.RoundedCornerShapeKt;

import d0.Color;

import hd.Function0;
import hd.Function2;
import hd.Function3;

import id.Intrinsics;
import id.Lambda;

import Uc.Unit;

import Vc.CollectionsKt;

import i0.Painter;

import y0.PainterResources_androidKt;
import y0.StringResources_androidKt;

import u.BorderKt;

import y.Arrangement;
import y.BoxScope;
import y.ColumnKt;
import y.ColumnScope;
import y.ColumnScopeInstance;
import y.RowKt;
import y.RowScope;
import y.RowScopeInstance;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.List;

import t0.ContentScale;
import t0.MeasurePolicy;

import v0.ComposeUiNode;

/**
 * Holds only static members: the row composable, its private drawing helpers, their public
 * forwarding wrappers and the WhenMappings lookup tables.
 */
public abstract class DownloadItemKt {
    /**
     * Builds the whole row. The receiver of type z.d_2 is used only to build itemModifier, and
     * none of the three callbacks is called here: onClick is wrapped in ClickAction, and the other
     * two go to ItemPopupMenu. $changed packs one field per argument, in order: receiver (mask
     * 14), downloadData (112), onClick (896), onDeleteClicked (7168) and onRetryClicked (57344).
     */
    public static final void DownloadItem(final z.d_2 $this$DownloadItem, final DownloadData downloadData, final Function0 onClick, final Function0 onDeleteClicked, final Function0 onRetryClicked, Composer $composer, final int $changed) {
        Intrinsics.h($this$DownloadItem, "<this>");
        Intrinsics.h(downloadData, "downloadData");
        Intrinsics.h(onClick, "onClick");
        Intrinsics.h(onDeleteClicked, "onDeleteClicked");
        Intrinsics.h(onRetryClicked, "onRetryClicked");
        Composer $composer3 = $composer.q(2039470356);
        if (ComposerKt.H()) {
            ComposerKt.Q(2039470356, $changed, -1, "com.example.app.offline.ui.DownloadItem (DownloadItem.kt:67)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // The row's modifier starts from the receiver scope through z.c_2.b and takes padding
        // built from companion; the click handling is added to it below.
        Modifier itemModifier = z.c_2.b($this$DownloadItem, PaddingKt.k(companion, Dp.k(20), 0.0f, 2, null), null, 1, null);
        $composer3.U(1798069977);
        // Decides from onClick's field whether the click wrapper is built again. Field 256: 256 ^
        // 384 = 128 fails the first test, but (256 & 384) == 256, so it is rebuilt. Field 128: 128
        // ^ 384 = 256 is not above 256 and 128 & 384 = 128, so it is kept. Field 0: 0 ^ 384 = 384
        // > 256, so the result of T(onClick) decides.
        boolean invalid$iv = ((($changed & 896) ^ 384) > 256 && $composer3.T(onClick)) || ($changed & 384) == 256;
        Object value$iv = $composer3.f();
        if (invalid$iv || value$iv == Composer.Companion.a()) {
            // ClickAction only forwards to onClick and returns Unit.INSTANCE from d(). A new one
            // replaces value$iv only when invalid$iv is true or the value read back equals
            // Composer.Companion.a().
            final class ClickAction extends Lambda implements Function0 {
                ClickAction() {
                    super(0);
                }

                public final void b() {
                    onClick.d();
                }

                @Override
                public Object d() {
                    b();
                    return Unit.INSTANCE;
                }
            }
            value$iv = new ClickAction();
            $composer3.K(value$iv);
        }
        final Function0 function0 = (Function0) value$iv;
        $composer3.J();
        // The click handler sits on the row modifier itself, so a tap anywhere on the row outside
        // the menu icon reaches onClick.
        Modifier modifierD = ClickableKt.d(itemModifier, false, null, null, function0, 7, null);
        Arrangement arrangement = Arrangement.INSTANCE;
        float spacing = Dp.k(14);
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy measurePolicyA = RowKt.b(arrangement.n(spacing, alignment.f()), alignment.h(), $composer3, 54);
        int compositeKeyHash = ComposablesKt.a($composer3, 0);
        CompositionLocalMap localMap = $composer3.G();
        Modifier materialized$iv$iv = ComposedModifierKt.e($composer3, modifierD);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 factory$iv$iv = nodeCompanion.a();
        if (!($composer3.x() instanceof Applier)) {
            ComposablesKt.c();
        }
        $composer3.u();
        if ($composer3.m()) {
            $composer3.s(factory$iv$iv);
        } else {
            $composer3.I();
        }
        Composer composerA = Updater.a($composer3);
        Updater.c(composerA, measurePolicyA, nodeCompanion.e());
        Updater.c(composerA, localMap, nodeCompanion.g());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        // The key hash goes through setCompositeKeyHash only when composerA.m() is true or the
        // value read back from composerA differs from compositeKeyHash. Otherwise the write is
        // skipped. Every Row, Column and Box node in this file is set up with this same sequence.
        if (composerA.m() || !Intrinsics.d(composerA.f(), compositeKeyHash)) {
            composerA.K(compositeKeyHash);
            composerA.B(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(composerA, materialized$iv$iv, nodeCompanion.f());
        RowScope rowScope = RowScopeInstance.INSTANCE;
        // The thumbnail box is the row's first child, placed before the text column. The 8 is
        // passed on as its flags, and showThumbnailWithStatus does no skip check on it.
        showThumbnailWithStatus(downloadData, $composer3, 8);
        Modifier columnModifier = rowScope.b(y.I_2.a(rowScope, PaddingKt.k(companion, 0.0f, Dp.k(9), 1, null), 1.0f, false, 2, null), alignment.h());
        MeasurePolicy measurePolicyA2 = ColumnKt.a(arrangement.f(), alignment.j(), $composer3, 0);
        int compositeKeyHash2 = ComposablesKt.a($composer3, 0);
        CompositionLocalMap localMap2 = $composer3.G();
        Modifier materialized$iv$iv2 = ComposedModifierKt.e($composer3, columnModifier);
        Function0 factory$iv$iv2 = nodeCompanion.a();
        if (!($composer3.x() instanceof Applier)) {
            ComposablesKt.c();
        }
        $composer3.u();
        if ($composer3.m()) {
            $composer3.s(factory$iv$iv2);
        } else {
            $composer3.I();
        }
        Composer composer2 = Updater.a($composer3);
        Updater.c(composer2, measurePolicyA2, nodeCompanion.e());
        Updater.c(composer2, localMap2, nodeCompanion.g());
        Function2 setCompositeKeyHash2 = nodeCompanion.b();
        if (composer2.m() || !Intrinsics.d(composer2.f(), compositeKeyHash2)) {
            composer2.K(compositeKeyHash2);
            composer2.B(compositeKeyHash2, setCompositeKeyHash2);
        }
        Updater.c(composer2, materialized$iv$iv2, nodeCompanion.f());
        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        AppTheme appTheme = AppTheme.INSTANCE;
        AppTypography.Style titleStyle = appTheme.getTypography($composer3, 6).getBody();
        // The title is taken as it is from downloadData.getTitle() and drawn in the theme's body
        // style and onBackground colour.
        StyledTextKt.StyledText(null, downloadData.getTitle(), appTheme.getColors($composer3, 6).getOnBackground(), titleStyle, 0, null, null, 3, r_2.a.b(), $composer3, 113246208, 113);
        Modifier dateModifier = a0.a_2.a(companion, 0.6f);
        ZonedDateTime zonedDateTimeN = downloadData.getDate();
        LocalDateTime dateTime;
        String date;
        // A null date leaves date null. toLocalDateTime keeps the wall-clock time of the
        // ZonedDateTime's own zone and does not convert it to the device zone, so 10:00 at
        // UTC+02:00 is formatted as 10:00.
        if (zonedDateTimeN != null && (dateTime = zonedDateTimeN.toLocalDateTime()) != null) {
            Intrinsics.e(dateTime);
            date = TimeFormatting.formatDate(dateTime);
        } else {
            date = null;
        }
        // A missing date becomes the empty string, so the caption StyledText still gets a non-null
        // string and the column keeps its second line.
        if (date == null) {
            date = "";
        }
        StyledTextKt.StyledText(dateModifier, date, appTheme.getColors($composer3, 6).getOnBackground(), appTheme.getTypography($composer3, 6).getCaption(), 0, null, null, 0, 0, $composer3, 6, 496);
        $composer3.R();
        DownloadStatus downloadStatusP = downloadData.getStatus();
        // Moves the callback fields down by one argument slot to match ItemPopupMenu's order:
        // onDeleteClicked goes from mask 7168 to 7168 >> 3 = 896, and onRetryClicked from 57344 to
        // 57344 >> 3 = 7168.
        int shiftedChanged = $changed >> 3;
        // The menu gets rowScope, so it is the row's last child after the text column. The 6 fills
        // the receiver's field, so ItemPopupMenu skips T() for it and checks the other three
        // fields itself.
        ItemPopupMenu(rowScope, downloadStatusP, onDeleteClicked, onRetryClicked, $composer3, 6 | shiftedChanged & 896 | shiftedChanged & 7168);
        $composer3.R();
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        // When z() returns a scope, it gets a RestartDownloadItem. That lambda calls DownloadItem
        // again with the same captured receiver, data and callbacks and with
        // RecomposeScopeImplKt.a($changed | 1), and it ignores its force argument. With a null
        // scope no lambda is handed over.
        ScopeUpdateScope scopeUpdateZ = $composer3.z();
        if (scopeUpdateZ != null) {
            final class RestartDownloadItem extends Lambda implements Function2 {
                RestartDownloadItem() {
                    super(2);
                }

                public final void b(Composer restartComposer, int force) {
                    DownloadItem($this$DownloadItem, downloadData, onClick, onDeleteClicked, onRetryClicked, restartComposer, RecomposeScopeImplKt.a($changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    b((Composer) restartComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateZ.a(new RestartDownloadItem());
        }
    }

    /**
     * Draws the failure badge: the ic_failed icon and then the text of the string resource
     * messageRes, both in Color.Companion.f(), in a row placed inside the parent box through
     * boxScope.e. i2 starts from i and fills the boxScope field (4 or 2) and the messageRes field
     * (32 or 16) only when the caller left that field at 0.
     */
    private static final void showFailed(final BoxScope boxScope, final int messageRes, Composer composer, final int i) {
        int i2;
        Composer composer2 = composer.q(-188692901);
        if ((i & 14) == 0) {
            i2 = (composer2.T(boxScope) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 112) == 0) {
            i2 |= composer2.i(messageRes) ? 32 : 16;
        }
        // Example from showThumbnailWithStatus, which passes i = 6: only messageRes is checked. If
        // i(messageRes) is false, i2 = 6 | 16 = 22 and 22 & 91 = 18, so when v() also holds, C()
        // is called instead of the drawing code. If it is true, 6 | 32 masks to 2, the test fails
        // and the badge is drawn.
        if ((i2 & 91) == 18 && composer2.v()) {
            composer2.C();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-188692901, i2, -1, "com.example.app.offline.ui.Failed (DownloadItem.kt:261)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Alignment.Companion alignment = Alignment.Companion;
            Modifier modifierE = boxScope.e(companion, alignment.d());
            MeasurePolicy measurePolicyA = RowKt.b(Arrangement.INSTANCE.n(Dp.k(8), alignment.f()), alignment.h(), composer2, 54);
            int compositeKeyHash = ComposablesKt.a(composer2, 0);
            CompositionLocalMap localMap = composer2.G();
            Modifier materialized = ComposedModifierKt.e(composer2, modifierE);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 function0 = nodeCompanion.a();
            if (!(composer2.x() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer2.u();
            if (composer2.m()) {
                composer2.s(function0);
            } else {
                composer2.I();
            }
            Composer composerA = Updater.a(composer2);
            Updater.c(composerA, measurePolicyA, nodeCompanion.e());
            Updater.c(composerA, localMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            if (composerA.m() || !Intrinsics.d(composerA.f(), compositeKeyHash)) {
                composerA.K(compositeKeyHash);
                composerA.B(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(composerA, materialized, nodeCompanion.f());
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            Painter painter = PainterResources_androidKt.c(DrawableResIds.ic_failed, composer2, 0);
            Color.Companion colors = Color.Companion;
            IconKt.a(painter, null, null, colors.f(), composer2, 3128, 4);
            AppTypography.Style style = AppTheme.INSTANCE.getTypography(composer2, 6).getBody();
            // (i2 >> 3) & 14 moves messageRes's field into the first slot of the string lookup.
            // With i2 = 22 that is 2 & 14 = 2.
            StyledTextKt.StyledText(null, StringResources_androidKt.a(messageRes, composer2, (i2 >> 3) & 14), colors.f(), style, 0, null, null, 0, 0, composer2, 384, 497);
            composer2.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        // The restart lambda goes through the public Failed, which forwards straight back here
        // with the same boxScope and messageRes.
        ScopeUpdateScope scopeUpdateZ = composer2.z();
        if (scopeUpdateZ != null) {
            final class RestartFailed extends Lambda implements Function2 {
                RestartFailed() {
                    super(2);
                }

                public final void b(Composer restartComposer, int force) {
                    Failed(boxScope, messageRes, restartComposer, RecomposeScopeImplKt.a(i | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    b((Composer) restartComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateZ.a(new RestartFailed());
        }
    }

    /**
     * Draws a single line of text in the body style and Color.Companion.f(), in a box placed
     * through boxScope.e. The skip logic matches showFailed, except that text is checked with T()
     * rather than i().
     */
    private static final void showInformation(final BoxScope boxScope, final String text, Composer composer, final int i) {
        int i2 = i;
        Composer composer2 = composer.q(-1700135388);
        if ((i & 14) == 0) {
            i2 = (composer2.T(boxScope) ? 4 : 2) | i;
        }
        if ((i & 112) == 0) {
            i2 |= composer2.T(text) ? 32 : 16;
        }
        if ((i2 & 91) == 18 && composer2.v()) {
            composer2.C();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(-1700135388, i2, -1, "com.example.app.offline.ui.Information (DownloadItem.kt:246)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Alignment.Companion alignment = Alignment.Companion;
            Modifier modifierE = boxScope.e(companion, alignment.d());
            MeasurePolicy measurePolicyN = BoxKt.h(alignment.n(), false);
            int compositeKeyHash = ComposablesKt.a(composer2, 0);
            CompositionLocalMap localMap = composer2.G();
            Modifier materialized = ComposedModifierKt.e(composer2, modifierE);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 function0 = nodeCompanion.a();
            if (!(composer2.x() instanceof Applier)) {
                ComposablesKt.c();
            }
            composer2.u();
            if (composer2.m()) {
                composer2.s(function0);
            } else {
                composer2.I();
            }
            Composer composerA = Updater.a(composer2);
            Updater.c(composerA, measurePolicyN, nodeCompanion.e());
            Updater.c(composerA, localMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            if (composerA.m() || !Intrinsics.d(composerA.f(), compositeKeyHash)) {
                composerA.K(compositeKeyHash);
                composerA.B(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(composerA, materialized, nodeCompanion.f());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            AppTypography.Style style = AppTheme.INSTANCE.getTypography(composer2, 6).getBody();
            // i2 & 112 keeps text's field in the same slot, because text is also StyledText's
            // second argument, and 384 is added. With i = 6 and an unchanged text: i2 = 22, 22 &
            // 112 = 16, and 16 | 384 = 400.
            StyledTextKt.StyledText(null, text, Color.Companion.f(), style, 0, null, null, 0, 0, composer2, i2 & 112 | 384, 497);
            composer2.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scopeUpdateZ = composer2.z();
        if (scopeUpdateZ != null) {
            final class RestartInformation extends Lambda implements Function2 {
                RestartInformation() {
                    super(2);
                }

                public final void b(Composer restartComposer, int force) {
                    Information(boxScope, text, restartComposer, RecomposeScopeImplKt.a(i | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    b((Composer) restartComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateZ.a(new RestartInformation());
        }
    }

    /**
     * The trailing overflow control: an icon that opens a dropdown of actions for this item.
     * expanded$delegate starts at false. OpenMenu sets it to true, and DismissMenu and both entry
     * actions set it to false, so the dropdown follows every write.
     */
    public static final void ItemPopupMenu(final RowScope $this$ItemPopupMenu, final DownloadStatus itemStatus, final Function0 onDeleteClicked, final Function0 onRetryClicked, Composer $composer, final int $changed) {
        int dirty = $changed;
        Intrinsics.h($this$ItemPopupMenu, "<this>");
        Intrinsics.h(itemStatus, "itemStatus");
        Intrinsics.h(onDeleteClicked, "onDeleteClicked");
        Intrinsics.h(onRetryClicked, "onRetryClicked");
        Composer $composer2 = $composer.q(1916658088);
        // Each field the caller left at 0 is filled here: 4, 32, 256 or 2048 when the check
        // reports true, and 2, 16, 128 or 1024 otherwise. The two callbacks are checked with l()
        // and the scope and status with T().
        if (($changed & 14) == 0) {
            dirty = ($composer2.T($this$ItemPopupMenu) ? 4 : 2) | $changed;
        }
        if (($changed & 112) == 0) {
            dirty |= $composer2.T(itemStatus) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            dirty |= $composer2.l(onDeleteClicked) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            dirty |= $composer2.l(onRetryClicked) ? 2048 : 1024;
        }
        // 1170 = 2 + 16 + 128 + 1024, so C() replaces the body only when all four fields hold
        // their 'false' values, the other masked bits (including bit 0) are clear, and v() holds.
        if ((dirty & 5851) == 1170 && $composer2.v()) {
            $composer2.C();
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(1916658088, dirty, -1, "com.example.app.offline.ui.ItemPopupMenu (DownloadItem.kt:155)");
            }
            $composer2.U(1902276649);
            Object value$iv = $composer2.f();
            Composer.Companion composerCompanion = Composer.Companion;
            // The state is created only when the value read back equals Composer.Companion.a().
            // Nothing else is compared, so a new itemStatus or new callbacks do not reset it to
            // false.
            if (value$iv == composerCompanion.a()) {
                value$iv = SnapshotStateKt.i(Boolean.FALSE, null, 2, null);
                $composer2.K(value$iv);
            }
            final MutableState expanded$delegate = (MutableState) value$iv;
            $composer2.J();
            Modifier.Companion companion = Modifier.Companion;
            Alignment.Companion alignment = Alignment.Companion;
            Modifier modifierW = SizeKt.w($this$ItemPopupMenu.b(companion, alignment.h()), alignment.n(), false, 2, null);
            MeasurePolicy measurePolicyN = BoxKt.h(alignment.n(), false);
            int compositeKeyHash = ComposablesKt.a($composer2, 0);
            CompositionLocalMap localMap = $composer2.G();
            Modifier materialized$i$iv = ComposedModifierKt.e($composer2, modifierW);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 factory$iv$iv = nodeCompanion.a();
            if (!($composer2.x() instanceof Applier)) {
                ComposablesKt.c();
            }
            $composer2.u();
            if ($composer2.m()) {
                $composer2.s(factory$iv$iv);
            } else {
                $composer2.I();
            }
            Composer i$iv = Updater.a($composer2);
            Updater.c(i$iv, measurePolicyN, nodeCompanion.e());
            Updater.c(i$iv, localMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            if (i$iv.m() || !Intrinsics.d(i$iv.f(), compositeKeyHash)) {
                i$iv.K(compositeKeyHash);
                i$iv.B(compositeKeyHash, setCompositeKeyHash);
            }
            Updater.c(i$iv, materialized$i$iv, nodeCompanion.f());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            $composer2.U(178151142);
            Object openAction$iv = $composer2.f();
            if (openAction$iv == composerCompanion.a()) {
                // OpenMenu captures only expanded$delegate. That is why it, like DismissMenu, is
                // built only on the marker check, while the delete and retry actions also check
                // their callbacks.
                final class OpenMenu extends Lambda implements Function0 {
                    OpenMenu() {
                        super(0);
                    }

                    public final void b() {
                        setMenuExpanded(expanded$delegate, true);
                    }

                    @Override
                    public Object d() {
                        b();
                        return Unit.INSTANCE;
                    }
                }
                openAction$iv = new OpenMenu();
                $composer2.K(openAction$iv);
            }
            Function0 openMenu = (Function0) openAction$iv;
            $composer2.J();
            // Only the icon is clickable, so a tap on the icon opens the menu and does not reach
            // the row's onClick modifier.
            Modifier iconModifier = ClickableKt.d(companion, false, null, null, openMenu, 7, null);
            Painter painter = PainterResources_androidKt.c(DrawableResIds.ic_more, $composer2, 0);
            AppTheme appTheme = AppTheme.INSTANCE;
            // The icon tint is the theme's onBackground passed through Color.k with 0.6f.
            IconKt.a(painter, null, iconModifier, Color.k(appTheme.getColors($composer2, 6).getOnBackground(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), $composer2, 56, 0);
            // The dropdown surface has the theme background, a border in the theme outline colour,
            // and a shape built from the theme's small corner size.
            Modifier menuModifier = BorderKt.e(BackgroundKt.d(companion, appTheme.getColors($composer2, 6).getBackground(), null, 2, null), Dp.k(1), appTheme.getColors($composer2, 6).getOutline(), RoundedCornerShapeKt.c(appTheme.getShapes($composer2, 6).getCorners().getSmall()));
            // The open flag is read here, while this function runs, and passed to the dropdown as
            // its first argument.
            boolean expanded = isMenuExpanded(expanded$delegate);
            $composer2.U(178172771);
            Object dismissAction$iv = $composer2.f();
            if (dismissAction$iv == composerCompanion.a()) {
                // DismissMenu is the dropdown's dismiss callback. It only clears the flag and runs
                // no item action.
                final class DismissMenu extends Lambda implements Function0 {
                    DismissMenu() {
                        super(0);
                    }

                    public final void b() {
                        setMenuExpanded(expanded$delegate, false);
                    }

                    @Override
                    public Object d() {
                        b();
                        return Unit.INSTANCE;
                    }
                }
                dismissAction$iv = new DismissMenu();
                $composer2.K(dismissAction$iv);
            }
            Function0 dismissMenu = (Function0) dismissAction$iv;
            $composer2.J();
            // Menu entries: the delete entry always, the retry entry only for failed downloads
            final class MenuItems extends Lambda implements Function3 {
                MenuItems() {
                    super(3);
                }

                public final void b(ColumnScope $this$DropdownMenu, Composer $composer3, int changedFlags) {
                    Intrinsics.h($this$DropdownMenu, "$this$DropdownMenu");
                    // The entries are composed unless changedFlags & 81 equals 16 and
                    // $composer3.v() holds, in which case C() is called instead.
                    if ((changedFlags & 81) == 16 && $composer3.v()) {
                        $composer3.C();
                    } else {
                        if (ComposerKt.H()) {
                            ComposerKt.Q(1314096032, changedFlags, -1, "com.example.app.offline.ui.ItemPopupMenu.<anonymous>.<anonymous> (DownloadItem.kt:183)");
                        }
                        $composer3.U(-392410900);
                        boolean invalidDelete = $composer3.T(onDeleteClicked);
                        Object deleteAction$iv = $composer3.f();
                        if (invalidDelete || deleteAction$iv == Composer.Companion.a()) {
                            // The delete wrapper closes the menu and then calls onDeleteClicked.
                            // It is built again when T(onDeleteClicked) is true or the value read
                            // back is the Composer.Companion.a() marker.
                            deleteAction$iv = new ItemPopupMenuDismissAction(onDeleteClicked, expanded$delegate);
                            $composer3.K(deleteAction$iv);
                        }
                        Function0 onDelete = (Function0) deleteAction$iv;
                        $composer3.J();
                        // The first entry's label comes from ItemPopupMenuLabel, which reads
                        // itemStatus, so the same entry is labelled as cancel or as delete
                        // depending on the status.
                        I.b_2.b(onDelete, null, false, null, null, ComposableLambdaKt.e(43433757, true, new ItemPopupMenuLabel(itemStatus), $composer3, 54), $composer3, 196608, 30);
                        if (itemStatus == DownloadStatus.FAILED) {
                            $composer3.U(-392390953);
                            boolean invalidRetry = $composer3.T(onRetryClicked);
                            Object retryAction$iv = $composer3.f();
                            if (invalidRetry || retryAction$iv == Composer.Companion.a()) {
                                // The retry wrapper follows the delete pattern: it closes the menu
                                // first, then calls onRetryClicked, and it is built again when
                                // onRetryClicked changes.
                                retryAction$iv = new ItemPopupMenuRetryAction(onRetryClicked, expanded$delegate);
                                $composer3.K(retryAction$iv);
                            }
                            Function0 onRetryClicked1 = (Function0) retryAction$iv;
                            $composer3.J();
                            // Unlike the first entry, the retry label is a fixed lambda from
                            // DownloadItemSingletons and does not depend on the status.
                            I.b_2.b(onRetryClicked1, null, false, null, null, DownloadItemSingletons.INSTANCE.retryLabel(), $composer3, 196608, 30);
                        }
                        if (ComposerKt.H()) {
                            ComposerKt.P();
                        }
                    }
                }

                @Override
                public Object f(Object obj, Object obj2, Object obj3) {
                    b((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The dropdown takes the open flag, DismissMenu, the styled surface modifier and
            // MenuItems as its content, so its entries are built only through MenuItems.
            I.b_2.a(expanded, dismissMenu, menuModifier, 0L, null, ComposableLambdaKt.e(1314096032, true, new MenuItems(), $composer2, 54), $composer2, 196656, 24);
            $composer2.R();
            if (ComposerKt.H()) {
                ComposerKt.P();
            }
        }
        ScopeUpdateScope scopeUpdateZ = $composer2.z();
        if (scopeUpdateZ != null) {
            final class RestartItemPopupMenu extends Lambda implements Function2 {
                RestartItemPopupMenu() {
                    super(2);
                }

                public final void b(Composer restartComposer, int force) {
                    ItemPopupMenu($this$ItemPopupMenu, itemStatus, onDeleteClicked, onRetryClicked, restartComposer, RecomposeScopeImplKt.a($changed | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    b((Composer) restartComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateZ.a(new RestartItemPopupMenu());
        }
    }

    /**
     * ItemPopupMenu stores only Boolean values in this state: FALSE when it is created, then true
     * or false from the actions.
     */
    private static final boolean isMenuExpanded(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    /**
     * In this file this is called only through setMenuExpanded, the public wrapper used by the
     * menu actions in this package.
     */
    private static final void writeMenuExpanded(MutableState<Boolean> mutableState, boolean z) {
        mutableState.setValue(z);
    }

    /**
     * Draws the downloading badge: a progress indicator and a percentage text side by side, in a
     * row placed through boxScope.e. It does no flag check, so the body runs on every call, and i
     * is used only for the restart path.
     */
    private static final void showProgress(final BoxScope boxScope, final DownloadData downloadData, Composer composer, final int i) {
        Composer composer2 = composer.q(122840758);
        if (ComposerKt.H()) {
            ComposerKt.Q(122840758, i, -1, "com.example.app.offline.ui.Progress (DownloadItem.kt:219)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Alignment.Companion companion2 = Alignment.Companion;
        Modifier modifierE = boxScope.e(companion, companion2.d());
        MeasurePolicy measurePolicyA = RowKt.b(Arrangement.INSTANCE.n(Dp.k(8), companion2.f()), companion2.k(), composer2, 6);
        int compositeKeyHash = ComposablesKt.a(composer2, 0);
        CompositionLocalMap localMap = composer2.G();
        Modifier materialized = ComposedModifierKt.e(composer2, modifierE);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 function0 = nodeCompanion.a();
        if (!(composer2.x() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer2.u();
        if (composer2.m()) {
            composer2.s(function0);
        } else {
            composer2.I();
        }
        Composer composerA = Updater.a(composer2);
        Updater.c(composerA, measurePolicyA, nodeCompanion.e());
        Updater.c(composerA, localMap, nodeCompanion.g());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        if (composerA.m() || !Intrinsics.d(composerA.f(), compositeKeyHash)) {
            composerA.K(compositeKeyHash);
            composerA.B(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(composerA, materialized, nodeCompanion.f());
        Modifier modifierB = RowScopeInstance.INSTANCE.b(SizeKt.m(PaddingKt.k(companion, Dp.k(1), 0.0f, 2, null), Dp.k(16)), companion2.h());
        // getProgress() is on a 0 to 100 scale. The indicator receives it divided by 100, so a
        // progress of 100 fills it at 1 and 50 gives half.
        float progress = downloadData.getProgress() / 100;
        Color.Companion palette = Color.Companion;
        long indicatorColor = palette.f();
        // The track colour is the indicator colour passed through Color.k with 0.3f.
        long trackColor = Color.k(palette.f(), 0.3f, 0.0f, 0.0f, 0.0f, 14, null);
        ProgressIndicatorKt.a(progress, modifierB, indicatorColor, Dp.k(1.5f), trackColor, 0, composer2, 28032, 32);
        AppTypography.Style style = AppTheme.INSTANCE.getTypography(composer2, 6).getBody();
        // The (int) cast drops any fraction before the percent sign is added.
        StyledTextKt.StyledText(null, ((int) downloadData.getProgress()) + "%", palette.f(), style, 0, null, null, 0, 0, composer2, 384, 497);
        composer2.R();
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        ScopeUpdateScope scopeUpdateZ = composer2.z();
        if (scopeUpdateZ != null) {
            final class RestartProgress extends Lambda implements Function2 {
                RestartProgress() {
                    super(2);
                }

                public final void b(Composer restartComposer, int force) {
                    Progress(boxScope, downloadData, restartComposer, RecomposeScopeImplKt.a(i | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    b((Composer) restartComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateZ.a(new RestartProgress());
        }
    }

    /**
     * Picks the images by media type. Video and VideoEmbed draw one AsyncImage clipped to a
     * rounded shape, with videoThumbnailSlot. Audio draws the same thumbnail URL twice: a backdrop
     * with one ImageTransformation(100, 1.0f) and a0.a_2.a with 0.8f, then a cover on top. Any
     * other type draws nothing, so only the status overlay fills the box.
     */
    private static final void showThumbnail(final BoxScope boxScope, final DownloadData downloadData, Composer composer, final int i) {
        Composer composer2 = composer.q(-132163163);
        if (ComposerKt.H()) {
            ComposerKt.Q(-132163163, i, -1, "com.example.app.offline.ui.Thumbnail (DownloadItem.kt:283)");
        }
        MediaType mediaType = downloadData.getMediaType();
        switch (mediaType) {
            case Video:
            case VideoEmbed: {
                composer2.U(-1985471387);
                Modifier modifierE = SizeKt.e(ClipKt.a(Modifier.Companion, RoundedCornerShapeKt.c(Dp.k(4))), 0.0f, 1, null);
                ContentScale contentScaleA = ContentScale.Companion.a();
                AsyncImageKt.AsyncImage(modifierE, null, downloadData.getThumbnailUrl(), null, contentScaleA, null, DownloadItemSingletons.INSTANCE.videoThumbnailSlot(), composer2, 1597440, 42);
                composer2.J();
                break;
            }
            case Audio: {
                composer2.U(-1984798873);
                Modifier.Companion companion = Modifier.Companion;
                Modifier modifierE2 = SizeKt.e(a0.a_2.a(ClipKt.a(companion, RoundedCornerShapeKt.c(Dp.k(4))), 0.8f), 0.0f, 1, null);
                // The backdrop gets a one-element transformation list, while the video image and
                // the audio cover pass null in that argument.
                List listE = CollectionsKt.e(new ImageTransformation(100, 1.0f));
                ContentScale.Companion contentScales = ContentScale.Companion;
                ContentScale contentScaleA2 = contentScales.a();
                String url = downloadData.getThumbnailUrl();
                DownloadItemSingletons downloadItemSingletons = DownloadItemSingletons.INSTANCE;
                AsyncImageKt.AsyncImage(modifierE2, listE, url, null, contentScaleA2, null, downloadItemSingletons.audioBackdropSlot(), composer2, 1597440, 40);
                // The cover uses AspectRatioKt with ratio 1.0f and is placed in the parent box
                // through boxScope.e, so it sits on the backdrop drawn before it.
                Modifier modifierE3 = boxScope.e(AspectRatioKt.b(companion, 1.0f, false, 2, null), Alignment.Companion.d());
                ContentScale contentScaleA3 = contentScales.a();
                AsyncImageKt.AsyncImage(modifierE3, null, downloadData.getThumbnailUrl(), null, contentScaleA3, null, downloadItemSingletons.audioCoverSlot(), composer2, 1597440, 42);
                composer2.J();
                break;
            }
            // An empty group is still opened and closed, so every branch of the switch does the
            // same composer calls.
            default:
                composer2.U(-1983655097);
                composer2.J();
                break;
        }
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        ScopeUpdateScope scopeUpdateZ = composer2.z();
        if (scopeUpdateZ != null) {
            final class RestartThumbnail extends Lambda implements Function2 {
                RestartThumbnail() {
                    super(2);
                }

                public final void b(Composer restartComposer, int force) {
                    Thumbnail(boxScope, downloadData, restartComposer, RecomposeScopeImplKt.a(i | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    b((Composer) restartComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateZ.a(new RestartThumbnail());
        }
    }

    /**
     * Stacks the media thumbnail, a tinted overlay holding the duration badge, and a status badge,
     * in that order, inside one box with a size set through SizeKt. Both the tint and the badge
     * come from the same WhenMappings status table. It does no flag check, so it is composed again
     * on each call.
     */
    private static final void showThumbnailWithStatus(final DownloadData downloadData, Composer composer, final int i) {
        Composer composer2 = composer.q(-432114076);
        if (ComposerKt.H()) {
            ComposerKt.Q(-432114076, i, -1, "com.example.app.offline.ui.ThumbnailWithStatus (DownloadItem.kt:107)");
        }
        Modifier.Companion companion = Modifier.Companion;
        Modifier modifierH = SizeKt.h(SizeKt.q(companion, Dp.k(150)), Dp.k(90));
        Alignment.Companion alignment = Alignment.Companion;
        MeasurePolicy measurePolicyN = BoxKt.h(alignment.n(), false);
        int compositeKeyHash = ComposablesKt.a(composer2, 0);
        CompositionLocalMap localMap = composer2.G();
        Modifier materialized = ComposedModifierKt.e(composer2, modifierH);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Function0 function0 = nodeCompanion.a();
        if (!(composer2.x() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer2.u();
        if (composer2.m()) {
            composer2.s(function0);
        } else {
            composer2.I();
        }
        Composer composerA = Updater.a(composer2);
        Updater.c(composerA, measurePolicyN, nodeCompanion.e());
        Updater.c(composerA, localMap, nodeCompanion.g());
        Function2 setCompositeKeyHash = nodeCompanion.b();
        if (composerA.m() || !Intrinsics.d(composerA.f(), compositeKeyHash)) {
            composerA.K(compositeKeyHash);
            composerA.B(compositeKeyHash, setCompositeKeyHash);
        }
        Updater.c(composerA, materialized, nodeCompanion.f());
        BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
        showThumbnail(boxScope, downloadData, composer2, 70);
        Modifier modifierE = SizeKt.e(companion, 0.0f, 1, null);
        DownloadStatus status = downloadData.getStatus();
        // A status that the table does not list reads 0 and falls into the default branch of both
        // switches below: tint Color.Companion.d() and no badge.
        int[] statusMap = WhenMappings.$SwitchMap$app$offline$download$DownloadStatus;
        // Overlay tint depends on the download status
        long jD;
        switch (statusMap[status.ordinal()]) {
            // DOWNLOADING (1) and NO_ACCESS (2) share Color.Companion.a() with 0.8f. FAILED (3)
            // gets Color.Companion.c() with 0.2f.
            case 1:
            case 2:
                jD = Color.k(Color.Companion.a(), 0.8f, 0.0f, 0.0f, 0.0f, 14, null);
                break;
            case 3:
                jD = Color.k(Color.Companion.c(), 0.2f, 0.0f, 0.0f, 0.0f, 14, null);
                break;
            default:
                jD = Color.Companion.d();
                break;
        }
        // The overlay modifier covers the thumbnail with the tint jD under a rounded shape and
        // adds padding before the duration text is placed.
        Modifier modifierI = PaddingKt.i(BackgroundKt.c(modifierE, jD, RoundedCornerShapeKt.c(Dp.k(4))), Dp.k(8));
        MeasurePolicy measurePolicyN2 = BoxKt.h(alignment.b(), false);
        int compositeKeyHash2 = ComposablesKt.a(composer2, 0);
        CompositionLocalMap localMap2 = composer2.G();
        Modifier materialized2 = ComposedModifierKt.e(composer2, modifierI);
        Function0 function02 = nodeCompanion.a();
        if (!(composer2.x() instanceof Applier)) {
            ComposablesKt.c();
        }
        composer2.u();
        if (composer2.m()) {
            composer2.s(function02);
        } else {
            composer2.I();
        }
        Composer composerA2 = Updater.a(composer2);
        Updater.c(composerA2, measurePolicyN2, nodeCompanion.e());
        Updater.c(composerA2, localMap2, nodeCompanion.g());
        Function2 setCompositeKeyHash2 = nodeCompanion.b();
        if (composerA2.m() || !Intrinsics.d(composerA2.f(), compositeKeyHash2)) {
            composerA2.K(compositeKeyHash2);
            composerA2.B(compositeKeyHash2, setCompositeKeyHash2);
        }
        Updater.c(composerA2, materialized2, nodeCompanion.f());
        // The duration text is built by DurationFormatter from getDuration() and drawn on its own
        // rounded, tinted background so it stays legible over the image.
        String strA = DurationFormatter.INSTANCE.format(downloadData.getDuration());
        Color.Companion palette = Color.Companion;
        long textColor = palette.f();
        AppTypography.Style style = AppTheme.INSTANCE.getTypography(composer2, 6).getCaption();
        StyledTextKt.StyledText(PaddingKt.j(BackgroundKt.c(companion, Color.k(palette.a(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), RoundedCornerShapeKt.c(Dp.k(100))), Dp.k(5), Dp.k(2)), strA, textColor, style, 0, null, null, 0, 0, composer2, 384, 496);
        composer2.R();
        // The status is read again and mapped through the same table to choose the badge: 1 shows
        // the percentage, 2 the no_access text, 3 the download_failed message, and any other value
        // shows nothing.
        switch (statusMap[downloadData.getStatus().ordinal()]) {
            case 1:
                composer2.U(-1330650520);
                showProgress(boxScope, downloadData, composer2, 70);
                composer2.J();
                break;
            case 2:
                composer2.U(-1330647506);
                // The no-access text is resolved to a string here. The flags 6 fill the boxScope
                // field, so showInformation checks only the text.
                showInformation(boxScope, StringResources_androidKt.a(StringResIds.no_access, composer2, 0), composer2, 6);
                composer2.J();
                break;
            case 3:
                composer2.U(-1330649080);
                // The failure badge gets the resource id and resolves the string itself.
                showFailed(boxScope, StringResIds.download_failed, composer2, 6);
                composer2.J();
                break;
            default:
                composer2.U(-1330644970);
                composer2.J();
                break;
        }
        composer2.R();
        if (ComposerKt.H()) {
            ComposerKt.P();
        }
        ScopeUpdateScope scopeUpdateZ = composer2.z();
        if (scopeUpdateZ != null) {
            final class RestartThumbnailWithStatus extends Lambda implements Function2 {
                RestartThumbnailWithStatus() {
                    super(2);
                }

                public final void b(Composer restartComposer, int force) {
                    ThumbnailWithStatus(downloadData, restartComposer, RecomposeScopeImplKt.a(i | 1));
                }

                @Override
                public Object invoke(Object restartComposer, Object force) {
                    b((Composer) restartComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateZ.a(new RestartThumbnailWithStatus());
        }
    }

    /**
     * Public entry for showFailed, reached from its restart lambda. It forwards all four arguments
     * unchanged.
     */
    public static final void Failed(BoxScope boxScope, int i, Composer composer, int i2) {
        showFailed(boxScope, i, composer, i2);
    }

    /**
     * Public entry for showInformation, used by its restart lambda. It forwards the arguments
     * unchanged.
     */
    public static final void Information(BoxScope boxScope, String str, Composer composer, int i) {
        showInformation(boxScope, str, composer, i);
    }

    /**
     * Public so the menu action classes can close the menu. It forwards to writeMenuExpanded.
     */
    public static final void setMenuExpanded(MutableState<Boolean> mutableState, boolean z) {
        writeMenuExpanded(mutableState, z);
    }

    /**
     * Public entry for showProgress, used by its restart lambda. It forwards the arguments
     * unchanged.
     */
    public static final void Progress(BoxScope boxScope, DownloadData downloadData, Composer composer, int i) {
        showProgress(boxScope, downloadData, composer, i);
    }

    /**
     * Public entry for showThumbnail, used by its restart lambda. It forwards the arguments
     * unchanged.
     */
    public static final void Thumbnail(BoxScope boxScope, DownloadData downloadData, Composer composer, int i) {
        showThumbnail(boxScope, downloadData, composer, i);
    }

    /**
     * Public entry for showThumbnailWithStatus, used by its restart lambda. It forwards the
     * arguments unchanged.
     */
    public static final void ThumbnailWithStatus(DownloadData downloadData, Composer composer, int i) {
        showThumbnailWithStatus(downloadData, composer, i);
    }

    /** Ordinal lookup tables for the enum switches above. */
    public abstract static class WhenMappings {
        /**
         * Indexed by DownloadStatus ordinal: DOWNLOADING 1, NO_ACCESS 2, FAILED 3, every other
         * status 0. Both status switches in showThumbnailWithStatus and ItemPopupMenuLabel read
         * it.
         */
        public static final int[] $SwitchMap$app$offline$download$DownloadStatus;
        /**
         * Indexed by MediaType ordinal: Video 1, VideoEmbed 2, Audio 3, every other type 0.
         */
        public static final int[] $SwitchMap$app$media$model$MediaType;

        static {
            // Each array has values().length slots, so every ordinal has an entry. Each store is
            // wrapped in its own try, so a constant missing at run time throws NoSuchFieldError,
            // is caught, and leaves its slot at 0, which the switches treat as the default case.
            int[] statusMap = new int[DownloadStatus.values().length];
            try {
                statusMap[DownloadStatus.DOWNLOADING.ordinal()] = 1;
            } catch (NoSuchFieldError e1) {}
            try {
                statusMap[DownloadStatus.NO_ACCESS.ordinal()] = 2;
            } catch (NoSuchFieldError e1) {}
            try {
                statusMap[DownloadStatus.FAILED.ordinal()] = 3;
            } catch (NoSuchFieldError e1) {}
            $SwitchMap$app$offline$download$DownloadStatus = statusMap;
            int[] mediaTypeMap = new int[MediaType.values().length];
            try {
                mediaTypeMap[MediaType.Video.ordinal()] = 1;
            } catch (NoSuchFieldError e1) {}
            try {
                mediaTypeMap[MediaType.VideoEmbed.ordinal()] = 2;
            } catch (NoSuchFieldError e1) {}
            try {
                mediaTypeMap[MediaType.Audio.ordinal()] = 3;
            } catch (NoSuchFieldError e1) {}
            $SwitchMap$app$media$model$MediaType = mediaTypeMap;
        }
    }
}
