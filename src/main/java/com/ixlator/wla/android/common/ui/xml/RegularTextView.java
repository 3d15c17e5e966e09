/*
 * A text view that, when constructed, sets its typeface to the configured body font loaded through
 * the font registry and applies the configured all-caps setting, so every instance, including ones
 * inflated from XML, shares the app's body text style.
 */
package com.ixlator.wla.android.common.ui.xml;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.core.AppConfig;
import app.theme.FontRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegularTextView extends AppCompatTextView {
	public RegularTextView(Context context, AttributeSet attributeSet, int defaultStyle) {
		super(context, attributeSet, defaultStyle);
		String fontName = AppConfig.INSTANCE.getBodyFontName();
		setTypeface(new FontRegistry().loadTypeface(fontName, context));
		setAllCaps(AppConfig.INSTANCE.isBodyUppercase());
	}

	// Synthetic constructor for Kotlin default arguments
	public RegularTextView(Context context, AttributeSet attributeSet, int defaultStyle, int defaultDelta, DefaultConstructorMarker defaultMarker) {
		// Bit 2 of defaultDelta replaces attributeSet with null, and bit 4 replaces defaultStyle
		// with 0; other bits change nothing.
		this(context, (defaultDelta & 2) != 0 ? null : attributeSet, (defaultDelta & 4) != 0 ? 0 : defaultStyle);
	}

	public RegularTextView(Context context, AttributeSet attributeSet) {
		// Mask 4 keeps the given attributes and only defaults defaultStyle to 0.
		this(context, attributeSet, 0, 4, (DefaultConstructorMarker)null);
	}
}
