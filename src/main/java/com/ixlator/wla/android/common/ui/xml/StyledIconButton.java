/*
 * A Material button whose icon tint comes from the configured text color, read once in the
 * constructor, so a later change to that setting does not recolor buttons that already exist.
 */
package com.ixlator.wla.android.common.ui.xml;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

import app.core.AppConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StyledIconButton extends MaterialButton {
	public StyledIconButton(Context context, AttributeSet attributeSet, int defaultStyle) {
		super(context, attributeSet, defaultStyle);
		// A "#" is prefixed to the config value, so it must be bare hex digits such as "FF0000";
		// Color.parseColor throws IllegalArgumentException for any other form. The list holds one
		// state set paired with one color.
		ColorStateList tintList = new ColorStateList(
			new int[][]{new int[]{16842910}},
			new int[]{Color.parseColor("#" + AppConfig.INSTANCE.getTextColor())});
		setIconTint(tintList);
	}

	// Synthetic constructor for Kotlin default arguments
	public StyledIconButton(Context context, AttributeSet attributeSet, int defaultStyle, int defaultDelta, DefaultConstructorMarker defaultMarker) {
		this(context, (defaultDelta & 2) != 0 ? null : attributeSet, (defaultDelta & 4) != 0 ? 0 : defaultStyle);
	}

	public StyledIconButton(Context context, AttributeSet attributeSet) {
		// Mask 4 keeps the given attributes and only defaults defaultStyle to 0.
		this(context, attributeSet, 0, 4, (DefaultConstructorMarker)null);
	}
}
