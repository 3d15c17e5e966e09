package app.video

import android.widget.ImageView
import app.core.DrawableResIds

/**
 * Kotlin form of [ImageViewExtensionsKt.loadImage]: blur is the toolbar blur, rounded the rounded
 * corners, fillPlaceholder shows the placeholder when the URL is null.
 */
fun ImageView.loadImage(
    url: String? = null,
    blur: Boolean = false,
    rounded: Boolean = false,
    placeholder: Int = DrawableResIds.drawableB,
    fillPlaceholder: Boolean = false,
) = ImageViewExtensionsKt.loadImage(this, url, blur, rounded, placeholder, fillPlaceholder)
