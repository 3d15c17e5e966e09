/*
 * Loads an image URL into an ImageView through Glide, with optional crop, blur and rounded-corner
 * transforms. A null URL instead shows the placeholder or hides the view. loadImage$default fills
 * unset arguments from a bitmask and then calls loadImage.
 */
package app.video;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.core.ActivityUtilsKt;
import app.core.DrawableResIds;
import app.util.ResourcesKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageViewExtensionsKt {
    public static final void loadImage(ImageView imageView, String thumbnailUrl, boolean isImageForPostToolbar, boolean isCornersRounded, int placeholderResourceId, boolean isPlaceholderVisible) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Any non-null URL makes the view visible first, even when loading is skipped just after.
        if (thumbnailUrl != null) {
            imageView.setVisibility(View.VISIBLE);
            // If the context's activity is not usable, the method returns with the view visible
            // and no request started, so the view keeps whatever image it already held.
            if (ActivityUtilsKt.isActivityUsable(imageView.getContext())) {
                // Glide applies the transforms in list order: crop, then blur, then corners. For
                // example, CENTER_CROP with both flags set gives [CenterCrop, Blur(20, 3),
                // RoundedCorners].
                List<Transformation<Bitmap>> transformationList = new ArrayList<>();
                if (imageView.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                    transformationList.add(new CenterCrop());
                }
                if (isImageForPostToolbar) {
                    transformationList.add(new BlurTransformation(20, 3));
                }
                if (isCornersRounded) {
                    Resources resources = imageView.getContext().getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                    // The radius is 6 dp converted to this device's pixels, and the 0 passed next
                    // is the library's margin argument.
                    int dpToPx = ResourcesKt.dpToPx(resources, 6);
                    transformationList.add(new RoundedCornersTransformation(dpToPx, 0));
                }
                // The cast restores the Drawable-typed builder that placeholder returns as a
                // generic options type. Every load fades in from the placeholder.
                RequestBuilder<Drawable> requestBuilder = ((RequestBuilder<Drawable>) Glide.with(imageView.getContext()).asDrawable().placeholder(placeholderResourceId))
                        .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()));
                // This is skipped when the list is empty, so a view without CENTER_CROP and with
                // both flags false gets no transform options.
                if (!transformationList.isEmpty()) {
                    requestBuilder = requestBuilder.apply(new RequestOptions().transform((Transformation<Bitmap>[]) transformationList.toArray(new Transformation[0])));
                }
                requestBuilder.load(thumbnailUrl).into(imageView);
                return;
            }
            return;
        }
        // With a null URL, either the placeholder is shown and the view stays visible, or the
        // image is cleared and the view becomes GONE so it takes no layout space.
        if (isPlaceholderVisible) {
            imageView.setImageResource(placeholderResourceId);
        } else {
            imageView.setImageDrawable(null);
        }
        imageView.setVisibility(isPlaceholderVisible ? View.VISIBLE : View.GONE);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public static void loadImage$default(ImageView imageView, String thumbnailUrl, boolean isImageForPostToolbar, boolean isCornersRounded, int placeholderResourceId, boolean isPlaceholderVisible, int defaultsMask, Object unused) {
        // Bits 2, 4, 8 and 0x10 map to the four trailing parameters in order. Bit 1 is never read,
        // so thumbnailUrl is always passed through. A mask of 0x18 gives placeholder
        // DrawableResIds.drawableB and isPlaceholderVisible false, and keeps the two booleans the
        // caller passed.
        loadImage(imageView, thumbnailUrl, (defaultsMask & 2) != 0 ? false : isImageForPostToolbar,
                (defaultsMask & 4) != 0 ? false : isCornersRounded,
                (defaultsMask & 8) != 0 ? DrawableResIds.drawableB : placeholderResourceId,
                (defaultsMask & 0x10) != 0 ? false : isPlaceholderVisible);
    }
}
