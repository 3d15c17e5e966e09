/*
 * Resolves font names to Compose FontFamily objects or to Android Typeface resources through a
 * FontResources lookup. Any name it does not hold fails with IllegalArgumentException.
 */
package app.theme;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import androidx.compose.ui.text.font.FontFamily;


import kotlin.jvm.internal.Intrinsics;

import kotlin.KotlinNothingValueException;

public final class FontRegistry {
    private final FontResources fonts = new FontResources();

    private final Void throwUnknownFont() {
        throw new IllegalArgumentException("Wrong font name - check app client palette!");
    }

    public FontFamily getFont(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        FontFamily fontFamily = this.fonts.getFontFamilies().get(name);
        if (fontFamily == null) {
            // throwUnknownFont always throws, so the next line never runs.
            throwUnknownFont();
            throw new KotlinNothingValueException();
        }
        return fontFamily;
    }

    public Typeface loadTypeface(String name, Context context) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(context, "context");
        Integer typefaceResId = this.fonts.getTypefaceIds().get(name);
        if (typefaceResId == null) {
            throwUnknownFont();
            throw new KotlinNothingValueException();
        }
        // The resource id is looked up by name first, so an unknown name fails before any Context
        // resource access.
        return ResourcesCompat.getFont(context, typefaceResId);
    }
}
