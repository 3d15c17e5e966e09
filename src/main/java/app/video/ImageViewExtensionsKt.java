package app.video;

import E3.f_2;

import app.core.ActivityUtilsKt;
import app.core.DrawableResIds;
import app.util.ResourcesKt;

import id.t_2;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageViewExtensionsKt {
    /**
     * Loads thumbnailUrl into the view. A null URL instead shows the placeholder or hides the
     * view.
     */
    public static final void loadImage(ImageView imageView, String thumbnailUrl, boolean isImageForPostToolbar, boolean isCornersRounded, int placeholderResourceId, boolean isPlaceholderVisible) {
        t_2.h(imageView, "<this>");
        if (thumbnailUrl != null) {
            imageView.setVisibility(View.VISIBLE);
            // When the context is not usable, nothing is loaded, although the view has already
            // been made visible.
            if (ActivityUtilsKt.isActivityUsable(imageView.getContext())) {
                List<n3.l_2> transformationList = new ArrayList<>();
                if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                    transformationList.add(new com.bumptech.glide.load.resource.bitmap.j_2());
                }
                if (isImageForPostToolbar) {
                    transformationList.add(new Sc.b_2(20, 3));
                }
                if (isCornersRounded) {
                    Resources resources = imageView.getContext().getResources();
                    t_2.g(resources, "getResources(...)");
                    // The 6 dp corner radius scales with screen density, for example 18 px at
                    // density 3.0.
                    int dpToPx = ResourcesKt.dpToPx(resources, 6);
                    transformationList.add(new Sc.c_2(dpToPx, 0));
                }
                com.bumptech.glide.j_2 requestBuilder = ((com.bumptech.glide.j_2) com.bumptech.glide.b_2.t(imageView.getContext()).n().Z(placeholderResourceId))
                        .F0(x3.k_2.e(new a4.a_2()));
                if (!transformationList.isEmpty()) {
                    requestBuilder = requestBuilder.a(new f_2().m0((n3.l_2[]) transformationList.toArray(new n3.l_2[0])));
                }
                requestBuilder.C0(thumbnailUrl).z0(imageView);
                return;
            }
            return;
        }
        if (isPlaceholderVisible) {
            imageView.setImageResource(placeholderResourceId);
        } else {
            imageView.setImageDrawable(null);
        }
        // With a null URL the view becomes GONE, taking no layout space, unless the placeholder is
        // shown.
        imageView.setVisibility(isPlaceholderVisible ? View.VISIBLE : View.GONE);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public static void loadImage$default(ImageView imageView, String thumbnailUrl, boolean isImageForPostToolbar, boolean isCornersRounded, int placeholderResourceId, boolean isPlaceholderVisible, int defaultsMask, Object unused) {
        // Mask value 1 is not checked, so thumbnailUrl is passed as given. Values 2, 4 and 16
        // default the flags to false, and 8 defaults the placeholder to drawableB.
        loadImage(imageView, thumbnailUrl, (defaultsMask & 2) != 0 ? false : isImageForPostToolbar,
                (defaultsMask & 4) != 0 ? false : isCornersRounded,
                (defaultsMask & 8) != 0 ? DrawableResIds.drawableB : placeholderResourceId,
                (defaultsMask & 0x10) != 0 ? false : isPlaceholderVisible);
    }
}
