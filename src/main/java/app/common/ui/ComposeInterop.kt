/*
 * Gathers one-call wrappers under the JVM class name ComposeInterop, each with an @JvmName that
 * keeps its Java name plain even though its parameters or result are value classes. Each wrapper
 * only forwards to the Compose, coil or accompanist call it wraps and returns that result. The
 * text and subcomposeAsyncImage wrappers repeat every parameter of the wrapped composable, with
 * defaults, and pass them all on in the same order.
 */
@file:JvmName("ComposeInterop")

package app.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageScope
import com.google.accompanist.systemuicontroller.SystemUiController

/*
 * Compose functions that take or return value classes (Color, Dp, TextUnit, ...) have JVM names
 * that Java cannot write (setSystemBarsColor-Iv8Zu3U, Updater.set-impl, ...). These entry points
 * call them under plain names, for the Java composables of the app.
 */

@JvmName("toArgb")
fun toArgb(color: Color): Int = color.toArgb()

/**
 * Returns Color's own toString, the same text Kotlin code would print.
 */
@JvmName("colorToString")
fun colorToString(color: Color): String = color.toString()

/**
 * Equality of the two wrapped dp amounts, the same as Kotlin's == on Dp.
 */
@JvmName("dpEquals")
fun dpEquals(a: Dp, b: Dp): Boolean = a == b

@JvmName("dpToString")
fun dpToString(dp: Dp): String = dp.toString()

/**
 * The Unspecified marker leaves a size or spacing unset, so the style or default supplies it
 * instead of a fixed value.
 */
@JvmName("unspecifiedTextUnit")
fun unspecifiedTextUnit(): TextUnit = TextUnit.Unspecified

/**
 * Sets only these five fields, and colour, alignment and every other TextStyle field keep their
 * defaults.
 */
@JvmName("textStyle")
fun textStyle(fontSize: TextUnit, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: TextUnit, lineHeight: TextUnit): TextStyle =
    TextStyle(fontSize = fontSize, fontWeight = fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing, lineHeight = lineHeight)

/**
 * Colours the status and navigation bars together, and the controller's other parameters keep
 * their defaults.
 */
@JvmName("setSystemBarsColor")
fun setSystemBarsColor(controller: SystemUiController, color: Color) = controller.setSystemBarsColor(color)

/** Updater.set of a node being emitted: stores value and applies block when it changed. */
fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/**
 * Unwraps a Constraints that arrived as Any. An object that is not a Constraints makes the cast
 * throw ClassCastException.
 */
@JvmName("unboxConstraints")
fun unboxConstraints(boxed: Any): Constraints = boxed as Constraints

/**
 * Compose allows each Measurable to be measured only once per layout pass, so call this once per
 * child.
 */
@JvmName("measure")
fun measure(measurable: Measurable, constraints: Constraints): Placeable = measurable.measure(constraints)

/**
 * Scales by the density and rounds to whole pixels, so 10 dp at density 2.5 gives 25.
 */
@JvmName("roundToPx")
fun roundToPx(density: Density, dp: Dp): Int = with(density) { dp.roundToPx() }

/**
 * Keeps red, green and blue and replaces only alpha, so 0.5 gives a half-transparent copy.
 */
@JvmName("copyAlpha")
fun copyAlpha(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

/**
 * One radius for all four corners.
 */
@JvmName("roundedCornerShape")
fun roundedCornerShape(size: Dp): RoundedCornerShape = RoundedCornerShape(size)

/**
 * Fills the shape with the colour behind the content, and its place in the modifier chain decides
 * which padding it covers.
 */
@JvmName("background")
fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

@JvmName("border")
fun border(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier = modifier.border(width, color, shape)

/**
 * While enabled is false, taps do not reach onClick.
 */
@JvmName("clickable")
fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier = modifier.clickable(enabled = enabled, onClick = onClick)

/**
 * The same inset on all four sides.
 */
@JvmName("padding")
fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

/**
 * horizontal pads start and end, and vertical pads top and bottom.
 */
@JvmName("paddingValues")
fun paddingValues(horizontal: Dp, vertical: Dp): PaddingValues = PaddingValues(horizontal, vertical)

/**
 * TextAlign and TextOverflow constants are reached from Java through these getters.
 */
@JvmName("textAlignStart")
fun textAlignStart(): TextAlign = TextAlign.Start

@JvmName("textAlignCenter")
fun textAlignCenter(): TextAlign = TextAlign.Center

/**
 * Widening to TextAlign? keeps the value in its boxed form, for parameters declared nullable such
 * as text's textAlign.
 */
@JvmName("boxTextAlign")
fun boxTextAlign(textAlign: TextAlign): TextAlign? = textAlign

/**
 * Clip cuts overflowing text at its bounds, the same value text uses by default.
 */
@JvmName("textOverflowClip")
fun textOverflowClip(): TextOverflow = TextOverflow.Clip

/** material Text, with its parameters and defaults. */
@Composable
@JvmName("text")
fun text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
) = Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style)

/** coil's SubcomposeAsyncImage (singleton image loader), with its parameters and defaults. */
@Composable
@JvmName("subcomposeAsyncImage")
fun subcomposeAsyncImage(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    clipToBounds: Boolean = true,
    content: @Composable SubcomposeAsyncImageScope.() -> Unit,
) = SubcomposeAsyncImage(model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha, colorFilter, filterQuality, clipToBounds, content)
