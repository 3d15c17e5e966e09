/*
 * Shows a remote image loaded with Coil and swaps in a caller-supplied placeholder Composable
 * while the image is loading or has failed. AsyncImage fills in values for omitted arguments and
 * builds an ImageRequest from the url, the transformation list and crossfade. It hands that
 * request to ComposeInterop.subcomposeAsyncImage together with an ImageContent lambda.
 * ImageContent watches the painter's state inside that subcomposition and draws either the
 * placeholder or the loaded content. After the body runs, a restart lambda is registered so the
 * group can recompose on its own with the same arguments.
 */
package app.common.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorFilter;

import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;

import kotlin.Unit;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.layout.ContentScale;
import coil3.compose.SubcomposeAsyncImageKt;
import coil3.request.ImageRequest;
import coil3.request.ImageRequestsKt;
import coil3.request.ImageRequests_androidKt;

import java.util.List;

public abstract class AsyncImageKt {
    /**
     * Image Composable that shows a placeholder while loading.
     * @param placeholder Custom placeholder Composable
     */
    public 
    static final void AsyncImage(Modifier modifier, List list, String url, String contentDescription, ContentScale alignment, ColorFilter contentScale, kotlin.jvm.functions.Function3 placeholder, Composer composer, int changed, int defaults) {
        String localContentDescription = contentDescription;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Composer composer0 = composer.startRestartGroup(1581115867);
        // changed1 holds a three-bit change slot for each parameter in parameter order: modifier
        // uses mask 14, url 896, contentDescription 7168, and so on. An omitted argument has its
        // slot marked static. Otherwise the composer compares the new value, but only when the
        // caller left that slot empty.
        int changed1 = changed;
        if ((defaults & 1) != 0) {
            changed1 |= 6;
        } else if ((changed & 14) == 0) {
            changed1 |= (composer0.changed(modifier)) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            changed1 |= 16;
        }
        if ((defaults & 4) != 0) {
            changed1 |= 384;
        } else if ((changed & 896) == 0) {
            changed1 |= (composer0.changed(url)) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            changed1 |= 3072;
        } else if ((changed & 7168) == 0) {
            changed1 |= (composer0.changed(contentDescription)) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            changed1 |= 24576;
        } else if ((changed & 57344) == 0) {
            changed1 |= (composer0.changed(alignment)) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            changed1 |= 196608;
        } else if ((changed & 458752) == 0) {
            changed1 |= (composer0.changed(contentScale)) ? 131072 : 65536;
        }
        if ((defaults & 64) != 0) {
            changed1 |= 1572864;
        } else if ((changed & 3670016) == 0) {
            changed1 |= (composer0.changedInstance(placeholder)) ? 1048576 : 524288;
        }
        // The list is never compared, so skipping is only possible when it is left at its default
        if ((defaults & 2) == 2 && (changed1 & 2995931) == 599186 && composer0.getSkipping()) {
            // Skipping reuses the previous output, so none of the defaults below are resolved and
            // the parameters stay as passed in.
            composer0.skipToGroupEnd();
        } else {
            // Defaults resolved here are the empty Modifier, an empty transformation list, no
            // description, ContentScale Fit for alignment, and no color filter.
            if ((defaults & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if ((defaults & 2) != 0) {
                list = kotlin.collections.CollectionsKt.emptyList();
            }
            if ((defaults & 8) != 0) {
                localContentDescription = null;
            } else {
                localContentDescription = contentDescription;
            }
            if ((defaults & 16) != 0) {
                alignment = ContentScale.Companion.getFit();
            }
            ColorFilter contentScale0 = ((defaults & 32) != 0) ? null : contentScale;
            if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1581115867, changed1, -1, "com.example.wla.android.common.ui.AsyncImage (Image.kt:27)");
        }
            // The Context comes from LocalContext of the current composition. The request loads
            // url, carries list as its transformations and enables crossfade. A new request object
            // is built each time this branch runs.
            ImageRequest request = ImageRequestsKt.crossfade(ImageRequests_androidKt.transformations(new ImageRequest.Builder((Context)composer0.consume(AndroidCompositionLocals_androidKt.getLocalContext())).data(url), list), true).build();
            // The trailing flag arguments move each three-bit change slot to the callee's
            // parameter position. For example, contentDescription's slot (mask 7168) shifted right
            // by 6 lands under mask 112, the slot after request. Modifier's slot (mask 14) shifted
            // left by 6 lands under mask 896, the third position.
            ComposeInterop.subcomposeAsyncImage(request, localContentDescription, modifier, null, null, null, alignment, 0.0f, contentScale0, 0, false, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(806887548, true, new ImageContent(placeholder), composer0, 54), composer0, 8 | ((changed1 >> 6) & 112) | ((changed1 << 6) & 896) | ((changed1 << 6) & 3670016) | ((changed1 << 9) & 234881024), 48, 1720);
            if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
            // Writes the resolved color filter back, so the restart lambda below captures it
            // rather than the raw argument.
            contentScale = contentScale0;
        }
        // endRestartGroup returns null when no recomposition scope has to be kept. Otherwise the
        // lambda registered below re-runs AsyncImage with the resolved values, the original
        // defaults mask, and changed with bit 0 set.
        ScopeUpdateScope lastArguments = composer0.endRestartGroup();
        if (lastArguments != null) {
            Modifier modifier0 = modifier;
            List list0 = list;
            String contentDescription0 = localContentDescription;
            ContentScale alignment0 = alignment;
            ColorFilter contentScale1 = contentScale;
            final class RestartGroup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartGroup() {
                    super(2);
                }

                public final void content(Composer restartComposer, int i) {
                    AsyncImage(modifier0, list0, url, contentDescription0, alignment0, contentScale1, placeholder, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    content((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            lastArguments.updateScope(new RestartGroup());
        }
    }
    
    /**
     * Content lambda for the subcomposition. It collects the painter's state flow as Compose
     * State, draws the placeholder for Loading and Error, and draws the real image for any other
     * state.
     */
    static final class ImageContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
        final kotlin.jvm.functions.Function3 $placeholder; // placeholder
        ImageContent(kotlin.jvm.functions.Function3 placeholder) {
            super(3);
            this.$placeholder = placeholder;
        }

        private static final AsyncImagePainter.State invoke_kt$lambda$0(State state) {
            return (AsyncImagePainter.State) state.getValue();
        }

        public final void invoke(SubcomposeAsyncImageScope SubcomposeAsyncImage, Composer composer, int changed) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(SubcomposeAsyncImage, "$this$SubcomposeAsyncImage");
            if ((changed & 14) == 0) {
                changed |= (composer.changed(SubcomposeAsyncImage)) ? 4 : 2;
            }
            // Skips only when the scope slot reports no change and the composer allows skipping.
            if ((changed & 91) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(806887548, changed, -1, "com.example.wla.android.common.ui.AsyncImage.<anonymous> (Image.kt:39)");
        }
                State collectAsState = SnapshotStateKt.collectAsState(SubcomposeAsyncImage.getPainter().getState(), null, composer, 8, 1);
                // Each branch has its own replace-group key, which keeps their slot data apart.
                // Switching from placeholder to image after loading therefore does not reuse the
                // placeholder's remembered state.
                if (invoke_kt$lambda$0(collectAsState) instanceof AsyncImagePainter.State.Loading || invoke_kt$lambda$0(collectAsState) instanceof AsyncImagePainter.State.Error) {
                    composer.startReplaceGroup(834481194);
                    this.$placeholder.invoke(SubcomposeAsyncImage, composer, changed & 14);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(834524346);
                    SubcomposeAsyncImageKt.SubcomposeAsyncImageContent(SubcomposeAsyncImage, null, null, null, null, null, 0.0f, null, false, composer, changed & 14, 255);
                    composer.endReplaceGroup();
                }
                if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
            }
        }
    
        @Override
        public Object invoke(Object obj1, Object obj2, Object obj3) {
            this.invoke((SubcomposeAsyncImageScope)obj1, (Composer)obj2, ((Number)obj3).intValue());
            return Unit.INSTANCE;
        }
    }
}
