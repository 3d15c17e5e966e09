/*
 * Builds Cast options when the Cast framework asks for them. Media notifications open MainActivity
 * and MediaImagePicker chooses the images. The receiver app is relaunched even if it is already
 * running, and saved sessions resume with the reconnection service enabled. Each builder result is
 * checked for null before it is used, and the receiver application id is fixed in code.
 */
package com.ixlator.wla.android.casting;

import android.content.Context;

import com.ixlator.wla.android.main.MainActivity;
import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.common.images.WebImage;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CastOptionsProvider implements OptionsProvider {
    @Override
    public CastOptions getCastOptions(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The media notification targets MainActivity by its class name.
        NotificationOptions notificationOptions = (new NotificationOptions.Builder()).setTargetActivityClassName(MainActivity.class.getName()).build();
        Intrinsics.checkNotNullExpressionValue(notificationOptions, "build(...)");
        CastMediaOptions mediaOptions = (new CastMediaOptions.Builder()).setImagePicker(new CastOptionsProvider.MediaImagePicker()).setNotificationOptions(notificationOptions).build();
        Intrinsics.checkNotNullExpressionValue(mediaOptions, "build(...)");
        // The receiver application is relaunched even when it is already running.
        LaunchOptions launchOptions = (new LaunchOptions.Builder()).setRelaunchIfRunning(true).build();
        Intrinsics.checkNotNullExpressionValue(launchOptions, "build(...)");
        CastOptions castOptions = (new CastOptions.Builder()).setLaunchOptions(launchOptions).setResumeSavedSession(true).setEnableReconnectionService(true).setReceiverApplicationId("YOUR_RECEIVER_APP_ID").setCastMediaOptions(mediaOptions).build();
        Intrinsics.checkNotNullExpressionValue(castOptions, "build(...)");
        return castOptions;
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        // Returns null, so the framework receives no additional session providers.
        return null;
    }

    private static final class MediaImagePicker extends ImagePicker {
        public MediaImagePicker() {
        }

        // With several images, hint type 0 gets the first one and any other type the second.
        @Override
        public WebImage onPickImage(MediaMetadata mediaMetadata, ImageHints hints) {
            Intrinsics.checkNotNullParameter(hints, "hints");
            int imageType = hints.getType();
            // Null metadata, or metadata with no images, yields null, so the framework gets no
            // image.
            if (mediaMetadata != null) {
                if (!mediaMetadata.hasImages()) {
                    mediaMetadata = null;
                }
                if (mediaMetadata != null) {
                    List images = mediaMetadata.getImages();
                    Intrinsics.checkNotNullExpressionValue(images, "getImages(...)");
                    // hasImages has already ruled out an empty list. Example: with two images,
                    // hint type 0 returns the first and type 1 returns the second. A lone image is
                    // returned whatever the hint, and images after the second are never picked.
                    return images.size() == 1 ? (WebImage)images.get(0) : (imageType == 0 ? (WebImage)images.get(0) : (WebImage)images.get(1));
                }
            }

            return null;
        }
    }
}
