/*
 * Holds two content lambdas, each created once through S.c_2.c and stored in a public static field
 * that can be reassigned. asyncImageContent is what thumbnail in VideoEndOverlayKt hands to
 * AsyncImage through getAsyncImageContent. nextVideoPreviewContent calls videoEndOverlay with
 * fixed sample data, visible set to true and two actions whose bodies are empty. The key given to
 * S.c_2.c for each field is the same number its invoke passes to p_2.Q.
 */
package app.video.endoverlay;

import E.g_2;

import K.m_2;
import K.p_2;

import O0.i_2;

import Q2.v_2;

import Uc.F_2;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.ui.e_2;

import d0.y0_2;

import hd.q_2;

import id.t_2;
import id.u_2;

import java.time.ZonedDateTime;

public final class VideoEndOverlayComposables {
    public static final VideoEndOverlayComposables INSTANCE = new VideoEndOverlayComposables();

    public static q_2 asyncImageContent = S.c_2.c(464131431, false, AsyncImageContent.INSTANCE);

    public static hd.p_2 nextVideoPreviewContent = S.c_2.c(1654487067, false, NextVideoPreviewContent.INSTANCE);

    public final q_2 getAsyncImageContent() {
        return asyncImageContent;
    }

    static final class AsyncImageContent extends u_2 implements q_2 {
        public static final AsyncImageContent INSTANCE = new AsyncImageContent();

        AsyncImageContent() {
            super(3);
        }

        /**
         * The three untyped arguments are cast to the scope, the composer and a Number, so a
         * different type in any slot throws ClassCastException before invoke runs; F_2.a is the
         * result.
         */
        @Override
        public Object f(Object o, Object o1, Object o2) {
            invoke((v_2) o, (m_2) o1, ((Number) o2).intValue());
            return F_2.a;
        }

        public final void invoke(v_2 asyncImageScope, m_2 composer, int changed) {
            t_2.h(asyncImageScope, "$this$AsyncImage");
            // Mask 81 is 64 + 16 + 1, so the early return needs bit 4 set, bits 0 and 6 clear and
            // composer.v() true: changed 16 gives 16 & 81 = 16 and may return early, while 17
            // gives 17 and always draws.
            if ((changed & 81) == 16 && composer.v()) {
                composer.C();
                return;
            }
            if (p_2.H()) {
                p_2.Q(464131431, changed, -1, "com.example.wla.android.video.overlay.videoend.ComposableSingletons$VideoEndOverlayKt.lambda-1.<anonymous> (VideoEndOverlay.kt:165)");
            }
            // Translucent rounded box drawn in the image slot
            f_2.a(androidx.compose.foundation.a_2.c(a0.a_2.a(e_2.a_5, 0.15f), y0_2.b.f(), g_2.c(i_2.k(4))), composer, 0);
            if (p_2.H()) {
                p_2.P();
            }
        }
    }

    static final class NextVideoPreviewContent extends u_2 implements hd.p_2 {
        public static final NextVideoPreviewContent INSTANCE = new NextVideoPreviewContent();

        NextVideoPreviewContent() {
            super(2);
        }

        @Override
        public Object invoke(Object o, Object o1) {
            invoke((m_2) o, ((Number) o1).intValue());
            return F_2.a;
        }

        public final void invoke(m_2 composer, int changed) {
            // Mask 11 is 8 + 2 + 1, so the body is passed over only when bit 1 is set, bits 0 and
            // 3 are clear and composer.v() is true: changed 2 may return early, changed 3 always
            // runs.
            if ((changed & 11) == 2 && composer.v()) {
                composer.C();
                return;
            }
            if (p_2.H()) {
                p_2.Q(1654487067, changed, -1, "com.example.wla.android.video.overlay.videoend.ComposableSingletons$VideoEndOverlayKt.lambda-2.<anonymous> (VideoEndOverlay.kt:182)");
            }
            // The publish date is one day after the current time, so every run builds a different
            // value; the flags 3512 go to videoEndOverlay unchanged.
            VideoEndOverlayKt.videoEndOverlay(new VideoEndOverlayData("Next Video Title - This is the suggested video", "https://picsum.photos/300/200", ZonedDateTime.now().plusDays(1L)), true, PlayNextAction.INSTANCE, CloseAction.INSTANCE, composer, 3512);
            if (p_2.H()) {
                p_2.P();
            }
        }

        static final class PlayNextAction extends u_2 implements hd.a_2 {
            public static final PlayNextAction INSTANCE = new PlayNextAction();

            PlayNextAction() {
                super(0);
            }

            @Override
            public Object d() {
                execute();
                return F_2.a;
            }

            public final void execute() {
            }
        }

        static final class CloseAction extends u_2 implements hd.a_2 {
            public static final CloseAction INSTANCE = new CloseAction();

            CloseAction() {
                super(0);
            }

            @Override
            public Object d() {
                execute();
                return F_2.a;
            }

            public final void execute() {
            }
        }
    }
}
