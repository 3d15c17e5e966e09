/*
 * Draws a string in one of the app's typography styles inside a single Box layout node. StyledText
 * fills in values for omitted arguments and emits the Box node directly through the composer. It
 * then calls ComposeInterop.text with the caller's modifier chained to the style's modifier and
 * with the style's TextStyle. The text is upper-cased when the style's flag is set. A restart
 * lambda registered at the end lets the function recompose alone with the same resolved arguments.
 */
package app.common.ui;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.style.TextDecoration;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;

import androidx.compose.ui.Alignment;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;

import app.theme.AppTypography;

import java.util.Locale;

import androidx.compose.ui.layout.MeasurePolicy;

public abstract class StyledTextKt {
    /**
     * defaults holds one bit per parameter in order, from 1 for modifier up to 256 for overflow.
     * For modifier, textAlign, textDecoration, fontWeight, maxLines and overflow, a set bit makes
     * the code below substitute the default value.
     */
    public static final void StyledText(
            Modifier modifier,
            String text,
            long fontSize,
            AppTypography.TypographyStyle style,
            int textAlign,
            TextDecoration textDecoration,
            FontWeight fontWeight,
            int maxLines,
            int overflow,
            Composer composer,
            int changed,
            int defaults
    ) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(style, "style");

        Composer composer0 = composer.startRestartGroup(70467239);

        // changed1 gathers a three-bit change slot per parameter: modifier uses mask 14, text 112,
        // fontSize 896, and so on by factors of 8. An omitted argument is marked static; otherwise
        // the composer compares the value when the caller's slot is empty.
        int changed1 = changed;
        if ((defaults & 1) != 0) {
            changed1 |= 6;
        } else if ((changed & 14) == 0) {
            changed1 |= (composer0.changed(modifier)) ? 4 : 2;
        }

        if ((defaults & 2) != 0) {
            changed1 |= 48;
        } else if ((changed & 112) == 0) {
            changed1 |= (composer0.changed(text)) ? 32 : 16;
        }

        if ((defaults & 4) != 0) {
            changed1 |= 384;
        } else if ((changed & 896) == 0) {
            changed1 |= (composer0.changed(fontSize)) ? 256 : 128;
        }

        if ((defaults & 8) != 0) {
            changed1 |= 3072;
        } else if ((changed & 7168) == 0) {
            changed1 |= (composer0.changed(style)) ? 2048 : 1024;
        }

        // textAlign is handled differently: even when omitted, its slot is not marked static. The
        // defaults branch below clears that slot with -57345, which equals ~57344.
        if ((changed & 57344) == 0) {
            changed1 |= ((defaults & 16) == 0 && composer0.changed(textAlign)) ? 16384 : 8192;
        }

        if ((defaults & 32) != 0) {
            changed1 |= 196608;
        } else if ((changed & 458752) == 0) {
            changed1 |= (composer0.changed(textDecoration)) ? 131072 : 65536;
        }

        if ((defaults & 64) != 0) {
            changed1 |= 1572864;
        } else if ((changed & 3670016) == 0) {
            changed1 |= (composer0.changed(fontWeight)) ? 1048576 : 524288;
        }

        if ((defaults & 128) != 0) {
            changed1 |= 12582912;
        } else if ((changed & 29360128) == 0) {
            changed1 |= (composer0.changed(maxLines)) ? 8388608 : 4194304;
        }

        if ((defaults & 256) != 0) {
            changed1 |= 100663296;
        } else if ((changed & 234881024) == 0) {
            changed1 |= (composer0.changed(overflow)) ? 67108864 : 33554432;
        }

        // Skips only when every slot reports an unchanged value and the composer allows skipping;
        // the reused output keeps the earlier result.
        if ((191739611 & changed1) == 38347922 && composer0.getSkipping()) {
            composer0.skipToGroupEnd();
        } else {
            composer0.startDefaults();

            // Bit 0 of changed is set on restart calls from the lambda below, and those calls
            // already pass resolved values. Defaults are therefore recomputed only on a first call
            // or after the composer marks them invalid.
            if ((changed & 1) != 0 && !composer0.getDefaultsInvalid()) {
                composer0.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    changed1 = changed1 & -57345;
                }
            } else {
                if ((defaults & 1) != 0) {
                    modifier = Modifier.Companion;
                }
                if ((defaults & 16) != 0) {
                    textAlign = ComposeInterop.textAlignStart();
                    changed1 = changed1 & -57345;
                }
                if ((defaults & 32) != 0) {
                    textDecoration = null;
                }
                if ((defaults & 64) != 0) {
                    fontWeight = null;
                }
                if ((defaults & 128) != 0) {
                    // Integer.MAX_VALUE as maxLines means no line limit.
                    maxLines = Integer.MAX_VALUE;
                }
                if ((defaults & 256) != 0) {
                    overflow = ComposeInterop.textOverflowClip();
                }
            }

            composer0.endDefaults();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(70467239, changed1, -1, "com.example.wla.android.common.ui.StyledText (Texts.kt:24)");
            }

            Modifier resultModifier = modifier;

            // Box measure policy that aligns the child to the top start without propagating
            // minimum constraints.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(
                    Alignment.Companion.getTopStart(),
                    false
            );

            // The following steps emit the Box node inline. They read the composite key hash and
            // the composition locals, create a node when inserting or reuse the existing one, then
            // set measure policy, locals, key hash and modifier on it.
            int compensation = ComposablesKt.getCurrentCompositeKeyHash(composer0, 0);

            final CompositionLocalMap currentCompositionLocalMap = composer0.getCurrentCompositionLocalMap();

            // The node's own modifier is built from Modifier.Companion; the caller's modifier is
            // applied to the text instead.
            final Modifier modifier0 = ComposedModifierKt.materializeModifier(composer0, Modifier.Companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            final kotlin.jvm.functions.Function0 constructor = nodeCompanion.getConstructor();

            if (!(composer0.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }

            composer0.startReusableNode();

            if (composer0.getInserting()) {
                composer0.createNode(constructor);
            } else {
                composer0.useNode();
            }

            Composer composer1 = composer0;

            ComposeInterop.updaterSet(composer1, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            ComposeInterop.updaterSet(composer1, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());

            final kotlin.jvm.functions.Function2 setCompensatedComposition = nodeCompanion.getSetCompositeKeyHash();

            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a node update on every recomposition.
            if (composer1.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer1.rememberedValue(), compensation)) {
                composer1.updateRememberedValue(compensation);

                composer1.apply(compensation, setCompensatedComposition);
            }

            ComposeInterop.updaterSet(composer1, modifier0, nodeCompanion.getSetModifier());

            final BoxScopeInstance scope = BoxScopeInstance.INSTANCE;

            final Modifier styledModifier = resultModifier.then(style.getModifier());

            final String displayText;
            // Locale.ROOT keeps the upper-casing independent of the device language, so "title"
            // becomes "TITLE" in every locale.
            if (style.getFlag()) {
                String upperCase = text.toUpperCase(Locale.ROOT);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                displayText = upperCase;
            } else {
                displayText = text;
            }

            final TextStyle textStyle = style.getTextStyle();

            // Positional arguments carry fontSize, fontWeight, textDecoration, textAlign,
            // overflow, maxLines and the style's TextStyle into the text call. The flag
            // expressions relocate change slots; for example, fontSize keeps mask 896 because it
            // is the third parameter in both functions.
            ComposeInterop.text(
                    displayText,
                    styledModifier,
                    fontSize,
                    0L,
                    null,
                    fontWeight,
                    null,
                    0L,
                    textDecoration,
                    ComposeInterop.boxTextAlign(
                            textAlign
                    ),
                    0L,
                    overflow,
                    false,
                    maxLines,
                    0,
                    null,
                    textStyle,
                    composer0,
                    (changed1 & 896) | ((changed1 >> 3) & 458752) | ((changed1 << 9) & 234881024) | ((changed1 << 15) & 1879048192),
                    (changed1 >> 21) & 112 | ((changed1 >> 12) & 7168),
                    54488
            );

            // Closes the node opened by startReusableNode; its only child is the text emitted
            // above.
            composer0.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope lastArguments = composer0.endRestartGroup();

        // The lambda captures the values after default resolution so a restarted call sees the
        // same arguments, while defaults is passed through unchanged.
        if (lastArguments != null) {
            Modifier restartModifier = modifier;
            int restartTextAlign = textAlign;
            TextDecoration restartTextDecoration = textDecoration;
            FontWeight restartFontWeight = fontWeight;
            int restartMaxLines = maxLines;
            int restartOverflow = overflow;

            class videoView extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                videoView() {
                    super(2);
                }

                public final void content(Composer it, int i) {
                    StyledTextKt.StyledText(
                            restartModifier,
                            text,
                            fontSize,
                            style,
                            restartTextAlign,
                            restartTextDecoration,
                            restartFontWeight,
                            restartMaxLines,
                            restartOverflow,
                            it,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            defaults
                    );
                }

                @Override
                public Object invoke(Object obj1, Object obj2) {
                    content((Composer) obj1, ((Number)obj2).intValue());
                    return Unit.INSTANCE;
                }
            }

            lastArguments.updateScope(new videoView());
        }
    }
}
