/*
 * Renders an overlay on a translucent surface with a header, the next video's thumbnail beside its
 * title and relative publish time, and a row with Close and Play-next buttons. videoEndOverlay
 * starts an image request for the thumbnail, then hands visible and a content lambda to s.c_2.d;
 * that lambda builds a column and calls overlayContent, which calls thumbnailAndTitleRow, which
 * calls thumbnail. Each of the four methods repeats one node setup block per layout and, when
 * restartComposer.z() returns a scope, registers a lambda that calls the same method again with
 * its captured arguments and changed | 1.
 */
package app.video.endoverlay;

import G0.B_2;

import K.K1_2;
import K.Q0_2;
import K.c1_2;
import K.k_2;
import K.m_2;
import K.p_2;
import K.y_2;

import app.core.StringResIds;

import app.common.ui.AsyncImageKt;
import app.common.ui.ButtonStyle;
import app.common.ui.ButtonsKt;
import app.common.ui.StyledButtonDefaults;
import app.common.ui.StyledTextKt;

import app.theme.AppTheme;

import app.time.ModifierExtensions;
import app.time.TimeFormatting;

import O0.i_2;

import Uc.F_2;

import android.content.Context;

import androidx.compose.foundation.layout.h_2;
import androidx.compose.foundation.layout.s_2;
import androidx.compose.ui.e_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import d0.y0_2;

import hd.q_2;

import id.t_2;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import t0.I_2;

import v0.g_2;

import y.G_2;
import y.K_2;
import y.L_2;

import y0.f_2;

public abstract class VideoEndOverlayKt {
    public static final void videoEndOverlay(final VideoEndOverlayData data, final boolean visible, final hd.a_2 onPlayNext, final hd.a_2 onClose, m_2 composer, final int changed) {
        t_2.h(data, "data");
        t_2.h(onPlayNext, "onPlayNext");
        t_2.h(onClose, "onClose");
        m_2 restartComposer = composer.q(526382989);
        if (p_2.H()) {
            p_2.Q(526382989, changed, -1, "com.example.wla.android.video.overlay.videoend.VideoEndOverlay (VideoEndOverlay.kt:54)");
        }
        // The context is read from the composer and used here only for the image request;
        // thumbnailAndTitleRow reads it again for the date text.
        Context context = (Context) restartComposer.V(AndroidCompositionLocals_androidKt.g());
        // Preload the thumbnail so it is ready when the overlay is shown
        P2.t_2.a(context).e(new d3.f_2.a_2(context).c(data.getThumbnailUrl()).a());
        // The image request is issued on every call, whatever visible holds. The flags in the last
        // two arguments combine bits 4 to 6 of changed, moved to bits 1 to 3, with 200064: for
        // changed 3512, 3512 >> 3 = 439 and 439 & 14 = 6, giving 200070.
        s.c_2.d(visible, null, androidx.compose.animation.b_2.k(null, 0.0f, 3, null), androidx.compose.animation.b_2.m(null, 0.0f, 3, null), null, S.c_2.e(1108789685, true, new q_2() {
            @Override
            public Object f(Object o, Object o1, Object o2) {
                invoke((s.d_2) o, (m_2) o1, ((Number) o2).intValue());
                return F_2.a;
            }

            public final void invoke(s.d_2 animatedVisibilityScope, m_2 contentComposer, int contentChanged) {
                t_2.h(animatedVisibilityScope, "$this$AnimatedVisibility");
                if (p_2.H()) {
                    p_2.Q(1108789685, contentChanged, -1, "com.example.wla.android.video.overlay.videoend.VideoEndOverlay.<anonymous> (VideoEndOverlay.kt:68)");
                }
                e_2 overlayModifier = androidx.compose.foundation.layout.p_2.i(androidx.compose.foundation.a_2.d(ModifierExtensions.overlay(s_2.e(e_2.a_5, 0.0f, 1, null)), y0_2.k(AppTheme.INSTANCE.getColors(contentComposer, 6).getSurface(), 0.85f, 0.0f, 0.0f, 0.0f, 14, null), null, 2, null), i_2.k(20));
                y.b_2.e_2 verticalArrangement = y.b_2.a.b();
                W.b_2.b_3 horizontalAlignment = W.b_2.a.f();
                VideoEndOverlayData overlayData = data;
                hd.a_2 closeAction = onClose;
                hd.a_2 playNextAction = onPlayNext;
                I_2 columnPolicy = y.i_2.a(verticalArrangement, horizontalAlignment, contentComposer, 54);
                int keyHash = k_2.a(contentComposer, 0);
                y_2 locals = contentComposer.G();
                e_2 materializedModifier = androidx.compose.ui.c_2.e(contentComposer, overlayModifier);
                g_2.a_2 node = g_2.s;
                hd.a_2 nodeFactory = node.a();
                // This block, from the instance check up to the K1_2.c call with node.f(), recurs
                // once per layout in this file in the same order, and each u() call in it has
                // exactly one matching R() later in the same method, here the one right after
                // overlayContent.
                if (!(contentComposer.x() instanceof K.g_2)) {
                    k_2.c();
                }
                contentComposer.u();
                if (contentComposer.m()) {
                    contentComposer.s(nodeFactory);
                } else {
                    contentComposer.I();
                }
                m_2 updater = K1_2.a(contentComposer);
                K1_2.c(updater, columnPolicy, node.e());
                K1_2.c(updater, locals, node.g());
                hd.p_2 setKeyHash = node.b();
                // The key hash is written only when m() is true or the stored value from f()
                // differs from keyHash, so an unchanged hash causes no write.
                if (updater.m() || !t_2.d(updater.f(), Integer.valueOf(keyHash))) {
                    updater.K(Integer.valueOf(keyHash));
                    updater.B(Integer.valueOf(keyHash), setKeyHash);
                }
                K1_2.c(updater, materializedModifier, node.f());
                y.m_2 columnScope = y.m_2.a;
                // The literal 8 is overlayContent's changed value; closeAction goes before
                // playNextAction because overlayContent takes onClose second and onPlayNext third,
                // the reverse of videoEndOverlay's own parameter order.
                VideoEndOverlayKt.overlayContent(overlayData, closeAction, playNextAction, contentComposer, 8);
                contentComposer.R();
                if (p_2.H()) {
                    p_2.P();
                }
            }
        }, restartComposer, 54), restartComposer, ((changed >> 3) & 14) | 200064, 18);
        if (p_2.H()) {
            p_2.P();
        }
        // z() may return null, and then nothing is registered; otherwise the lambda ignores
        // nextChanged and calls videoEndOverlay again with the captured data, visible and
        // callbacks and Q0_2.a(changed | 1), which for changed 3512 is Q0_2.a(3513).
        c1_2 restartScope = restartComposer.z();
        if (restartScope != null) {
            restartScope.a(new hd.p_2() {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return F_2.a;
                }

                public final void invoke(m_2 nextComposer, int nextChanged) {
                    VideoEndOverlayKt.videoEndOverlay(data, visible, onPlayNext, onClose, nextComposer, Q0_2.a(changed | 1));
                }
            });
        }
    }

    /**
     * Builds a column with the header text, L_2.a calls sized from the theme's small and medium
     * spacing around thumbnailAndTitleRow, and a row with the two buttons. Its only shown caller
     * is videoEndOverlay's content lambda, which passes changed 8.
     */
    private static final void overlayContent(final VideoEndOverlayData data, final hd.a_2 onClose, final hd.a_2 onPlayNext, m_2 composer, final int changed) {
        m_2 restartComposer = composer.q(1705226612);
        if (p_2.H()) {
            p_2.Q(1705226612, changed, -1, "com.example.wla.android.video.overlay.videoend.OverlayContent (VideoEndOverlay.kt:87)");
        }
        e_2.a_2 modifierCompanion = e_2.a_5;
        e_2 columnModifier = s_2.s(modifierCompanion, 0.0f, i_2.k(600), 1, null);
        y.b_2 arrangement = y.b_2.a;
        y.b_2.l_2 verticalArrangement = arrangement.f();
        W.b_2.a_2 alignment = W.b_2.a;
        // The column policy uses arrangement.f() and alignment.j(), the same pair
        // thumbnailAndTitleRow uses for its inner column.
        I_2 columnPolicy = y.i_2.a(verticalArrangement, alignment.j(), restartComposer, 0);
        int columnKeyHash = k_2.a(restartComposer, 0);
        y_2 columnLocals = restartComposer.G();
        e_2 columnMaterialized = androidx.compose.ui.c_2.e(restartComposer, columnModifier);
        g_2.a_2 node = g_2.s;
        hd.a_2 columnFactory = node.a();
        if (!(restartComposer.x() instanceof K.g_2)) {
            k_2.c();
        }
        restartComposer.u();
        if (restartComposer.m()) {
            restartComposer.s(columnFactory);
        } else {
            restartComposer.I();
        }
        m_2 columnUpdater = K1_2.a(restartComposer);
        K1_2.c(columnUpdater, columnPolicy, node.e());
        K1_2.c(columnUpdater, columnLocals, node.g());
        hd.p_2 setColumnKeyHash = node.b();
        if (columnUpdater.m() || !t_2.d(columnUpdater.f(), Integer.valueOf(columnKeyHash))) {
            columnUpdater.K(Integer.valueOf(columnKeyHash));
            columnUpdater.B(Integer.valueOf(columnKeyHash), setColumnKeyHash);
        }
        K1_2.c(columnUpdater, columnMaterialized, node.f());
        y.m_2 columnScope = y.m_2.a;
        String headerText = f_2.a(StringResIds.overlayHeader, restartComposer, 0);
        // The header uses the primary text colour passed through y0_2.k with 0.6, where the date
        // text uses 0.7 and the title uses the colour as is.
        StyledTextKt.StyledText(null, headerText, y0_2.k(AppTheme.INSTANCE.getColors(restartComposer, 6).getTextPrimary(), 0.6f, 0.0f, 0.0f, 0.0f, 14, null), AppTheme.INSTANCE.getTypography(restartComposer, 6).getBodySmall(), M0.i_2.b.f(), null, null, 0, 0, restartComposer, 0, 481);
        L_2.a(s_2.h(modifierCompanion, AppTheme.INSTANCE.getDimensions(restartComposer, 6).getSpacing().getSmall()), restartComposer, 0);
        // thumbnailAndTitleRow receives a fixed 8, not this method's changed.
        thumbnailAndTitleRow(data, restartComposer, 8);
        L_2.a(s_2.h(modifierCompanion, AppTheme.INSTANCE.getDimensions(restartComposer, 6).getSpacing().getMedium()), restartComposer, 0);
        e_2 rowModifier = s_2.g(modifierCompanion, 0.0f, 1, null);
        // The value 16 is used three times: as the gap given to the row arrangement and as the
        // i_2.k value inside each button's ButtonStyle.
        float spacing = 16;
        I_2 rowPolicy = G_2.b(arrangement.m(i_2.k(spacing)), alignment.k(), restartComposer, 6);
        int rowKeyHash = k_2.a(restartComposer, 0);
        y_2 rowLocals = restartComposer.G();
        e_2 rowMaterialized = androidx.compose.ui.c_2.e(restartComposer, rowModifier);
        hd.a_2 rowFactory = node.a();
        if (!(restartComposer.x() instanceof K.g_2)) {
            k_2.c();
        }
        restartComposer.u();
        if (restartComposer.m()) {
            restartComposer.s(rowFactory);
        } else {
            restartComposer.I();
        }
        m_2 rowUpdater = K1_2.a(restartComposer);
        K1_2.c(rowUpdater, rowPolicy, node.e());
        K1_2.c(rowUpdater, rowLocals, node.g());
        hd.p_2 setRowKeyHash = node.b();
        if (rowUpdater.m() || !t_2.d(rowUpdater.f(), Integer.valueOf(rowKeyHash))) {
            rowUpdater.K(Integer.valueOf(rowKeyHash));
            rowUpdater.B(Integer.valueOf(rowKeyHash), setRowKeyHash);
        }
        K1_2.c(rowUpdater, rowMaterialized, node.f());
        K_2 rowScope = K_2.a;
        // Both buttons get the same modifier chain, y.I_2.a with 1.0f and false followed by s_2.j
        // with i_2.k(36), and the same primary style, so changing one without the other makes them
        // differ.
        float buttonHeight = 36;
        e_2 closeModifier = s_2.j(y.I_2.a(rowScope, modifierCompanion, 1.0f, false, 2, null), i_2.k(buttonHeight), 0.0f, 2, null);
        String closeText = f_2.a(StringResIds.closeButtonLabel, restartComposer, 0);
        // Close button flags are changed & 112, keeping bits 4 to 6 in place; with the caller's 8
        // this is 8 & 112 = 0.
        ButtonsKt.StyledSecondaryButton(closeModifier, onClose, closeText, ButtonStyle.create(StyledButtonDefaults.INSTANCE.getStyles(restartComposer, 6).getPrimary(), null, androidx.compose.foundation.layout.p_2.c(i_2.k(spacing), 0.0f, 2, null), 1, null), restartComposer, changed & 112, 0);
        // Play-next flags move bits 7 to 9 of changed down to bits 4 to 6 with (changed >> 3) &
        // 112; for 8 this is 1 & 112 = 0. The label comes from StringResIds.playNextButtonLabel.
        ButtonsKt.StyledButton(s_2.j(y.I_2.a(rowScope, modifierCompanion, 1.0f, false, 2, null), i_2.k(buttonHeight), 0.0f, 2, null), onPlayNext, false, f_2.a(StringResIds.playNextButtonLabel, restartComposer, 0), ButtonStyle.create(StyledButtonDefaults.INSTANCE.getStyles(restartComposer, 6).getPrimary(), null, androidx.compose.foundation.layout.p_2.c(i_2.k(spacing), 0.0f, 2, null), 1, null), restartComposer, (changed >> 3) & 112, 4);
        // These two R() calls match the u() calls made for the row and then the outer column, in
        // reverse of the order those were made; adding or removing a layout here must keep them
        // paired.
        restartComposer.R();
        restartComposer.R();
        if (p_2.H()) {
            p_2.P();
        }
        // Calling the method again passes data, onClose and onPlayNext in overlayContent's own
        // order with Q0_2.a(changed | 1), which for 8 is Q0_2.a(9).
        c1_2 restartScope = restartComposer.z();
        if (restartScope != null) {
            restartScope.a(new hd.p_2() {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return F_2.a;
                }

                public final void invoke(m_2 nextComposer, int nextChanged) {
                    VideoEndOverlayKt.overlayContent(data, onClose, onPlayNext, nextComposer, Q0_2.a(changed | 1));
                }
            });
        }
    }

    /**
     * Unlike the other three methods, this one computes a dirty value and may leave out its whole
     * body, in which case only restartComposer.C() runs before the restart lambda is registered.
     */
    private static final void thumbnail(final String thumbnailUrl, m_2 composer, final int changed) {
        m_2 restartComposer = composer.q(1006821178);
        int dirty;
        // When bits 1 to 3 of changed are all clear (mask 14), dirty is 4 or 2, depending on
        // restartComposer.T(thumbnailUrl), OR-ed with changed; otherwise changed is used as is.
        // thumbnailAndTitleRow passes 0, so dirty is 4 when T returns true and 2 when it returns
        // false.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.T(thumbnailUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs unless (dirty & 11) == 2 and v() is true: dirty 4 gives 0 and always runs,
        // dirty 2 gives 2 and is passed over when v() is true.
        if (!((dirty & 11) == 2 && restartComposer.v())) {
            if (p_2.H()) {
                p_2.Q(1006821178, dirty, -1, "com.example.wla.android.video.overlay.videoend.Thumbnail (VideoEndOverlay.kt:152)");
            }
            e_2.a_2 modifierCompanion = e_2.a_5;
            e_2 boxModifier = androidx.compose.foundation.layout.c_2.b(s_2.h(modifierCompanion, i_2.k(80)), 1.7777778f, false, 2, null);
            I_2 boxPolicy = androidx.compose.foundation.layout.f_2.h(W.b_2.a.n(), false);
            int keyHash = k_2.a(restartComposer, 0);
            y_2 locals = restartComposer.G();
            e_2 materializedModifier = androidx.compose.ui.c_2.e(restartComposer, boxModifier);
            g_2.a_2 node = g_2.s;
            hd.a_2 nodeFactory = node.a();
            if (!(restartComposer.x() instanceof K.g_2)) {
                k_2.c();
            }
            restartComposer.u();
            if (restartComposer.m()) {
                restartComposer.s(nodeFactory);
            } else {
                restartComposer.I();
            }
            m_2 updater = K1_2.a(restartComposer);
            K1_2.c(updater, boxPolicy, node.e());
            K1_2.c(updater, locals, node.g());
            hd.p_2 setKeyHash = node.b();
            if (updater.m() || !t_2.d(updater.f(), Integer.valueOf(keyHash))) {
                updater.K(Integer.valueOf(keyHash));
                updater.B(Integer.valueOf(keyHash), setKeyHash);
            }
            K1_2.c(updater, materializedModifier, node.f());
            h_2 boxScope = h_2.a;
            // (dirty << 6) & 896 moves bits 1 to 3 of dirty to bits 7 to 9 before OR with 1597440:
            // dirty 4 gives 256 | 1597440 = 1597696 and dirty 2 gives 1597568. The content lambda
            // comes from VideoEndOverlayComposables.
            AsyncImageKt.AsyncImage(s_2.e(a0.e_2.a(modifierCompanion, E.g_2.c(i_2.k(4))), 0.0f, 1, null), null, thumbnailUrl, null, t0.h_2.a.a(), null, VideoEndOverlayComposables.INSTANCE.getAsyncImageContent(), restartComposer, ((dirty << 6) & 896) | 1597440, 42);
            restartComposer.R();
            if (p_2.H()) {
                p_2.P();
            }
        } else {
            restartComposer.C();
        }
        c1_2 restartScope = restartComposer.z();
        if (restartScope != null) {
            restartScope.a(new hd.p_2() {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return F_2.a;
                }

                // Calling thumbnail again uses the original changed, not dirty, so the mask-14
                // check runs anew on whatever Q0_2.a(changed | 1) returns.
                public final void invoke(m_2 nextComposer, int nextChanged) {
                    VideoEndOverlayKt.thumbnail(thumbnailUrl, nextComposer, Q0_2.a(changed | 1));
                }
            });
        }
    }

    /**
     * Lays out a row with thumbnail beside a column of title and relative date text; the row gets
     * a 16 gap from arrangement.m and alignment.h(), and both layouts use the bare modifier
     * companion.
     */
    private static final void thumbnailAndTitleRow(final VideoEndOverlayData data, m_2 composer, final int changed) {
        m_2 restartComposer = composer.q(1921162568);
        if (p_2.H()) {
            p_2.Q(1921162568, changed, -1, "com.example.wla.android.video.overlay.videoend.ThumbnailAndTitleRow (VideoEndOverlay.kt:125)");
        }
        y.b_2 arrangement = y.b_2.a;
        y.b_2.e_2 horizontalArrangement = arrangement.m(i_2.k(16));
        W.b_2.a_2 alignment = W.b_2.a;
        W.b_2.c_2 verticalAlignment = alignment.h();
        e_2.a_2 modifierCompanion = e_2.a_5;
        I_2 rowPolicy = G_2.b(horizontalArrangement, verticalAlignment, restartComposer, 54);
        int rowKeyHash = k_2.a(restartComposer, 0);
        y_2 rowLocals = restartComposer.G();
        e_2 rowMaterialized = androidx.compose.ui.c_2.e(restartComposer, modifierCompanion);
        g_2.a_2 node = g_2.s;
        hd.a_2 rowFactory = node.a();
        if (!(restartComposer.x() instanceof K.g_2)) {
            k_2.c();
        }
        restartComposer.u();
        if (restartComposer.m()) {
            restartComposer.s(rowFactory);
        } else {
            restartComposer.I();
        }
        m_2 rowUpdater = K1_2.a(restartComposer);
        K1_2.c(rowUpdater, rowPolicy, node.e());
        K1_2.c(rowUpdater, rowLocals, node.g());
        hd.p_2 setRowKeyHash = node.b();
        if (rowUpdater.m() || !t_2.d(rowUpdater.f(), Integer.valueOf(rowKeyHash))) {
            rowUpdater.K(Integer.valueOf(rowKeyHash));
            rowUpdater.B(Integer.valueOf(rowKeyHash), setRowKeyHash);
        }
        K1_2.c(rowUpdater, rowMaterialized, node.f());
        K_2 rowScope = K_2.a;
        // thumbnail receives a fixed 0 as changed, so it always derives dirty from T.
        thumbnail(data.getThumbnailUrl(), restartComposer, 0);
        I_2 columnPolicy = y.i_2.a(arrangement.f(), alignment.j(), restartComposer, 0);
        int columnKeyHash = k_2.a(restartComposer, 0);
        y_2 columnLocals = restartComposer.G();
        e_2 columnMaterialized = androidx.compose.ui.c_2.e(restartComposer, modifierCompanion);
        hd.a_2 columnFactory = node.a();
        if (!(restartComposer.x() instanceof K.g_2)) {
            k_2.c();
        }
        restartComposer.u();
        if (restartComposer.m()) {
            restartComposer.s(columnFactory);
        } else {
            restartComposer.I();
        }
        m_2 columnUpdater = K1_2.a(restartComposer);
        K1_2.c(columnUpdater, columnPolicy, node.e());
        K1_2.c(columnUpdater, columnLocals, node.g());
        hd.p_2 setColumnKeyHash = node.b();
        if (columnUpdater.m() || !t_2.d(columnUpdater.f(), Integer.valueOf(columnKeyHash))) {
            columnUpdater.K(Integer.valueOf(columnKeyHash));
            columnUpdater.B(Integer.valueOf(columnKeyHash), setColumnKeyHash);
        }
        K1_2.c(columnUpdater, columnMaterialized, node.f());
        y.m_2 columnScope = y.m_2.a;
        String title = data.getTitle();
        // The title uses AppTheme's titleMedium style and the primary text colour unchanged, while
        // the header and the date pass that colour through y0_2.k.
        StyledTextKt.StyledText(null, title, AppTheme.INSTANCE.getColors(restartComposer, 6).getTextPrimary(), AppTheme.INSTANCE.getTypography(restartComposer, 6).getTitleMedium(), 0, null, B_2.b.c(), 2, M0.r_2.a.b(), restartComposer, 114819072, 49);
        ZonedDateTime publishedDate = data.getPublishedDate();
        String formattedDate = null;
        LocalDateTime localPublishedDate;
        // The date is moved to the device's zone before toLocalDateTime drops the zone. A
        // null date leaves formattedDate null, and an empty text is still laid out.
        if (publishedDate != null) {
            // Example: 12:00 at UTC on a device whose default zone is UTC+2 becomes local 14:00
            // before the offset is dropped.
            localPublishedDate = publishedDate.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
        } else {
            localPublishedDate = null;
        }
        if (localPublishedDate != null) {
            formattedDate = TimeFormatting.formatRelativeTime(localPublishedDate, (Context) restartComposer.V(AndroidCompositionLocals_androidKt.g()), null, 2, null);
        }
        StyledTextKt.StyledText(null, formattedDate == null ? "" : formattedDate, y0_2.k(AppTheme.INSTANCE.getColors(restartComposer, 6).getTextPrimary(), 0.7f, 0.0f, 0.0f, 0.0f, 14, null), AppTheme.INSTANCE.getTypography(restartComposer, 6).getBodySmall(), 0, null, null, 0, 0, restartComposer, 0, 497);
        // These two R() calls match the u() calls for the inner column and then the row, in
        // reverse of the order those were made.
        restartComposer.R();
        restartComposer.R();
        if (p_2.H()) {
            p_2.P();
        }
        // Calling this method again passes the captured data and Q0_2.a(changed | 1); with
        // overlayContent's 8 that is Q0_2.a(9).
        c1_2 restartScope = restartComposer.z();
        if (restartScope != null) {
            restartScope.a(new hd.p_2() {
                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((m_2) o, ((Number) o1).intValue());
                    return F_2.a;
                }

                public final void invoke(m_2 nextComposer, int nextChanged) {
                    VideoEndOverlayKt.thumbnailAndTitleRow(data, nextComposer, Q0_2.a(changed | 1));
                }
            });
        }
    }
}
