package app.common.ui;

import K.F1_2;
import K.Q0_2;
import K.c1_2;
import K.u1_2;

import Q2.c_2;
import Q2.v_2;

import Uc.F_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import d0.z0_2;

import java.util.List;

/**
 * Loads an image from url through a request built with the local Context and shows the placeholder
 * while the loader reports either of two states; any other state renders the default image
 * content.
 */
public abstract class AsyncImageKt {
    /**
     * Image Composable that shows a placeholder while loading.
     * @param placeholder Custom placeholder Composable
     */
    public 
    static final void AsyncImage(androidx.compose.ui.e_2 modifier, List list, String url, String contentDescription, t0.h_2 alignment, z0_2 contentScale, hd.q_2 placeholder, K.m_2 composer, int changed, int defaults) {
        // Copy kept so the restart lambda gets null when the description was defaulted.
        String localContentDescription = contentDescription;
        id.t_2.h(url, "url");
        id.t_2.h(placeholder, "placeholder");
        K.m_2 composer0 = composer.q(1581115867);
        int changed1 = changed;
        // Each parameter owns a 3-bit slot of changed1, starting at bit 1 for modifier. A
        // defaulted parameter gets both low slot bits, 6 here, and is never probed.
        if ((defaults & 1) != 0) {
            changed1 |= 6;
        } else if ((changed & 14) == 0) {
            // Probed only when the caller left the slot empty. A true result from composer0.T
            // writes 4, which blocks skipping; false writes 2.
            changed1 |= (composer0.T(modifier)) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            // The list slot only ever gets 16 when defaulted. A passed list is left unprobed with
            // an empty slot.
            changed1 |= 16;
        }
        if ((defaults & 4) != 0) {
            changed1 |= 384;
        } else if ((changed & 896) == 0) {
            changed1 |= (composer0.T(url)) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            changed1 |= 3072;
        } else if ((changed & 7168) == 0) {
            changed1 |= (composer0.T(contentDescription)) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            changed1 |= 24576;
        } else if ((changed & 57344) == 0) {
            changed1 |= (composer0.T(alignment)) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            changed1 |= 196608;
        } else if ((changed & 458752) == 0) {
            changed1 |= (composer0.T(contentScale)) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            changed1 |= 1572864;
        } else if ((changed & 3670016) == 0) {
            // placeholder is probed through composer0.l rather than composer0.T.
            changed1 |= (composer0.l(placeholder)) ? 1048576 : 524288;
        }
        // The list is never compared, so skipping is only possible when it is left at its default
        if ((defaults & 2) == 2 && (changed1 & 2995931) == 599186 && composer0.v()) {
            // Masked with 0x2DB6DB the flags must equal 0x92492. That means bit 0 is clear and, in
            // each slot, the low bit is set and the top bit clear, so slot values 2 and 6 pass and
            // 4 does not.
            composer0.C();
        } else {
            if ((defaults & 1) != 0) {
                modifier = androidx.compose.ui.e_2.a_5;
            }
            if ((defaults & 2) != 0) {
                list = Vc.s_2.n();
            }
            if ((defaults & 8) != 0) {
                localContentDescription = null;
            } else {
                localContentDescription = contentDescription;
            }
            if ((defaults & 16) != 0) {
                alignment = t0.h_2.a.b();
            }
            // contentScale defaults to null. It is written back below so the restart receives the
            // resolved value.
            z0_2 contentScale0 = ((defaults & 32) != 0) ? null : contentScale;
            if (K.p_2.H()) {
            K.p_2.Q(1581115867, changed1, -1, "com.example.wla.android.common.ui.AsyncImage (Image.kt:27)");
        }
            d3.f_2 request = d3.g_2.a(d3.i_2.q(new d3.f_2.a_2((Context)composer0.V(AndroidCompositionLocals_androidKt.g())).c(url), list), true).a();
            // Each shifted term moves a slot to the position of the matching argument. For
            // example, modifier bits 1–3 shift left 6 to bits 7–9, the third argument, and
            // contentScale bits 16–18 shift left 9 to bits 25–27, the ninth.
            Q2.q_2.a(request, localContentDescription, modifier, null, null, null, alignment, 0.0f, contentScale0, 0, false, S.c_2.e(806887548, true, new ImageContent(placeholder), composer0, 54), composer0, 8 | ((changed1 >> 6) & 112) | ((changed1 << 6) & 896) | ((changed1 << 6) & 3670016) | ((changed1 << 9) & 234881024), 48, 1720);
            if (K.p_2.H()) {
            K.p_2.P();
        }
            contentScale = contentScale0;
        }
        c1_2 lastArguments = composer0.z();
        if (lastArguments != null) {
            androidx.compose.ui.e_2 modifier0 = modifier;
            List list0 = list;
            String contentDescription0 = localContentDescription;
            t0.h_2 alignment0 = alignment;
            z0_2 contentScale1 = contentScale;
            final class RestartGroup extends id.u_2 implements hd.p_2 {
                RestartGroup() {
                    super(2);
                }

                public final void content(K.m_2 restartComposer, int i) {
                    // Bit 0 is forced on and defaults are passed unchanged, so the re-run resolves
                    // defaults the same way.
                    AsyncImage(modifier0, list0, url, contentDescription0, alignment0, contentScale1, placeholder, restartComposer, Q0_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((K.m_2) o, ((Number) o1).intValue());
                    return F_2.a;
                }
            }
            lastArguments.a(new RestartGroup());
        }
    }
    
    static final class ImageContent extends id.u_2 implements hd.q_2 {
        final hd.q_2 $placeholder; // placeholder
        ImageContent(hd.q_2 placeholder) {
            super(3);
            this.$placeholder = placeholder;
        }

        private static final c_2.c_3 invoke_kt$lambda$0(F1_2 state) {
            return (c_2.c_3) state.getValue_2();
        }

        public final void invoke(v_2 SubcomposeAsyncImage, K.m_2 composer, int changed) {
            id.t_2.h(SubcomposeAsyncImage, "$this$SubcomposeAsyncImage");
            if ((changed & 14) == 0) {
                changed |= (composer.T(SubcomposeAsyncImage)) ? 4 : 2;
            }
            // Skipping requires bits 1 and 4 set and bits 0, 3 and 6 clear (mask 91, expected 18).
            if ((changed & 91) == 18 && composer.v()) {
                composer.C();
            } else {
                if (K.p_2.H()) {
            K.p_2.Q(806887548, changed, -1, "com.example.wla.android.common.ui.AsyncImage.<anonymous> (Image.kt:39)");
        }
                F1_2 collectAsState = u1_2.b(SubcomposeAsyncImage.c().A(), null, composer, 8, 1);
                // Only these two state subtypes show the placeholder; every other state falls
                // through to the default content.
                if (invoke_kt$lambda$0(collectAsState) instanceof c_2.c_3.c_4 || invoke_kt$lambda$0(collectAsState) instanceof c_2.c_3.b_2) {
                    composer.U(834481194);
                    // Only the receiver slot of changed is forwarded, matching the placeholder's
                    // single receiver argument.
                    this.$placeholder.f(SubcomposeAsyncImage, composer, changed & 14);
                    composer.J();
                } else {
                    composer.U(834524346);
                    Q2.t_2.e(SubcomposeAsyncImage, null, null, null, null, null, 0.0f, null, false, composer, changed & 14, 255);
                    composer.J();
                }
                if (K.p_2.H()) {
            K.p_2.P();
        }
            }
        }
    
        @Override
        public Object f(Object obj1, Object obj2, Object obj3) {
            this.invoke((v_2)obj1, (K.m_2)obj2, ((Number)obj3).intValue());
            return F_2.a;
        }
    }
}
