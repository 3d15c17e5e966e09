package app.text.layout

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import app.text.style.PaddingSpan
import kotlin.math.abs
import kotlin.math.max

/**
 * Utility object for text line metrics computation.
 *
 * Provides methods for:
 * - Computing font metrics with span awareness
 * - Extracting line padding from text spans and glyph bounds
 * - Mapping direction values to TextDirectionHeuristic instances
 * - Packing a top and a bottom value into one Long
 */
object LineMetrics {
    /**
     * Shared [EmptySpan] instance.
     */
    val emptySpan = EmptySpan()

    /**
     * Packed value with zero top and zero bottom padding.
     */
    val zeroPadding = pack(0, 0)

    /**
     * Packs two integer values into a single Long.
     *
     * @param y The top value, stored in the upper 32 bits.
     * @param z The bottom value, stored in the lower 32 bits.
     * @return A bit-packed Long containing both values.
     */
    fun pack(
        y: Int,
        z: Int,
    ): Long {
        // The bottom is masked to 32 bits so a negative value cannot sign-extend into the top
        // half; pack(3, -1) keeps 3 above and 0xFFFFFFFF below.
        val packed = (z.toLong() and 0xFFFF_FFFFL) or (y.toLong() shl 32)
        return PackedInts.of(packed)
    }

    /**
     * Maps a direction value to a [TextDirectionHeuristic] instance.
     *
     * 0 is LTR, 1 RTL, 2 first strong LTR, 3 first strong RTL, 4 any RTL LTR and 5 locale;
     * any other value falls back to first strong LTR.
     *
     * @param value The direction value to map.
     * @return The corresponding [TextDirectionHeuristic] for use in layout operations.
     */
    fun textDirection(value: Int): TextDirectionHeuristic =
        when (value) {
            0 -> TextDirectionHeuristics.LTR
            1 -> TextDirectionHeuristics.RTL
            2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
            3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
            4 -> TextDirectionHeuristics.ANYRTL_LTR
            5 -> TextDirectionHeuristics.LOCALE
            else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        }

    /**
     * Computes font metrics for an empty last line that carries padding spans.
     *
     * @param l The [LayoutInfo] describing the laid out text.
     * @param p The [TextPaint] used for measurement.
     * @param t The [TextDirectionHeuristic] for direction resolution.
     * @param spans Optional array of spans; the first one is applied to the measured text.
     * @return A [Paint.FontMetricsInt] with ascent/descent/top/bottom values,
     *         or null unless the last line is empty and [spans] is not empty.
     */
    fun fontMetrics(
        l: LayoutInfo,
        p: TextPaint,
        t: TextDirectionHeuristic,
        spans: Array<PaddingSpan>?,
    ): Paint.FontMetricsInt? = computeFontMetrics(l, p, t, spans)

    /**
     * Extracts and packs vertical padding values from an array of spans.
     *
     * @param spans Array of [PaddingSpan] objects to extract padding from.
     * @return A packed Long containing the largest magnitudes of the negative top and bottom paddings.
     */
    fun paddingOf(spans: Array<PaddingSpan>): Long = computePadding(spans)

    /**
     * Returns the padding spans of the layout's text.
     *
     * @param layout The [LayoutInfo] to extract spans from.
     * @return Array of [PaddingSpan] instances found in the text, or null if the text is not
     *         spanned, or has no such spans while not being empty.
     */
    fun spansOf(layout: LayoutInfo): Array<PaddingSpan>? = findSpans(layout)

    /**
     * Returns the top and bottom padding by which the glyphs exceed the layout's lines.
     *
     * @param layout The [LayoutInfo] to analyze.
     * @return Packed Long containing top and bottom padding values.
     */
    fun linePadding(layout: LayoutInfo): Long = computeLinePadding(layout)

    /**
     * Computes the padding contribution from [PaddingSpan] instances.
     *
     * Only negative padding values are taken into account; for each side the largest
     * magnitude among them is kept.
     *
     * @param spans Array of [PaddingSpan] instances to analyze.
     * @return A packed (maxTop, maxBottom) Long, or [zeroPadding] when both are zero.
     */
    @Suppress("ComplexCondition")
    private fun computePadding(spans: Array<PaddingSpan>): Long {
        // Both start at zero, so positive paddings never count and neither result is ever
        // negative.
        var paddingTop = 0
        var paddingBottom = 0

        for (span in spans) {
            if (span.topPadding < 0) {
                // Tops of -4, -2 and 3 give 4.
                paddingTop = max(paddingTop, abs(span.topPadding))
            }
            if (span.bottomPadding < 0) {
                paddingBottom = max(paddingBottom, abs(span.bottomPadding))
            }
        }

        // Returns the shared zero value rather than packing a new one.
        return if (paddingTop == 0 && paddingBottom == 0) {
            zeroPadding
        } else {
            pack(paddingTop, paddingBottom)
        }
    }

    /**
     * Extracts all [PaddingSpan] instances from the layout's spanned text.
     *
     * @param l The [LayoutInfo] containing the spanned text.
     * @return Array of [PaddingSpan] instances, or null if the text is not spanned,
     *         or has no such spans while not being empty.
     */
    private fun findSpans(l: LayoutInfo): Array<PaddingSpan>? =
        if (l.text !is Spanned) {
            null
        } else {
            // Empty text reads its spans even without a padding span, so the result may be an
            // empty array instead of null.
            if ((l.text as Spanned).hasSpan(PaddingSpan::class.java) || l.text.isEmpty()) {
                (l.text as Spanned).getSpans(0, l.text.length, PaddingSpan::class.java)
            } else {
                null
            }
        }

    /**
     * Computes font metrics by laying out a zero-width space that carries the first padding span.
     *
     * This only applies when the last line of the layout is empty and spans are present.
     *
     * @param l The [LayoutInfo] containing text information.
     * @param p The [TextPaint] used for measurements.
     * @param t The [TextDirectionHeuristic] for direction resolution.
     * @param spans Optional spans to apply during measurement.
     * @return [Paint.FontMetricsInt] with calculated bounds, or null when the last line
     *         is not empty or there are no spans.
     */
    @Suppress("ReturnCount")
    private fun computeFontMetrics(
        l: LayoutInfo,
        p: TextPaint,
        t: TextDirectionHeuristic,
        spans: Array<PaddingSpan>?,
    ): Paint.FontMetricsInt? {
        // Assumes the layout has at least one line.
        val lastLine = l.lineCount - 1
        val lastLineStart = l.layout.getLineStart(lastLine)
        val lastLineEnd = l.layout.getLineEnd(lastLine)
        // The last line holds no characters, as after a trailing line break.
        val isMultiLineEmpty = lastLineStart == lastLineEnd

        // Both a null and an empty span array end here with null.
        if (!isMultiLineEmpty || spans.isNullOrEmpty()) return null

        // A zero-width space gives the line the font's and the span's height without any visible
        // width.
        val measureText = SpannableString("\u200B")
        measureText.setSpan(
            spans.first().copy(
                0,
                measureText.length,
                // The first-line flag only holds when the empty line is the first one
                if (lastLine != 0 && spans.first().appliesToFirstLine) false else spans.first().appliesToFirstLine,
            ),
            0,
            measureText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // The unbounded width keeps the measured text on one line. Padding and fallback spacing
        // follow the real layout so the metrics match it.
        val fontLayout =
            StaticLayoutBuilder.build(
                source = measureText,
                paint = p,
                width = Int.MAX_VALUE,
                start = 0,
                end = measureText.length,
                textDir = t,
                includePadding = l.includePadding,
                useFallbackLineSpacing = l.fallbackLineSpacing,
            )

        val fontMetrics =
            Paint.FontMetricsInt().apply {
                ascent = fontLayout.getLineAscent(0)
                descent = fontLayout.getLineDescent(0)
                top = fontLayout.getLineTop(0)
                bottom = fontLayout.getLineBottom(0)
            }

        return fontMetrics
    }

    /**
     * Computes the line padding values from text bounds.
     *
     * The glyph bounds of the first and last lines are compared to the layout's
     * ascent and descent; where they do not reach past them, the layout's top or
     * bottom padding is used.
     *
     * When padding is included or fallback line spacing applies, zero padding is returned.
     *
     * @param l The [LayoutInfo] to analyze for padding values.
     * @return Packed Long containing top and bottom padding values.
     */
    @Suppress("ComplexCondition")
    private fun computeLinePadding(l: LayoutInfo): Long {
        // Either setting already makes room for the glyphs, so no extra padding is reported.
        if (l.includePadding || l.hasFallbackLineSpacing) return zeroPadding

        val paint = l.layout.paint
        val text = l.layout.text
        val firstBounds = TextBounds.boundsOf(paint, text, l.layout.getLineStart(0), l.layout.getLineEnd(0))

        val layoutAscent = l.layout.getLineAscent(0)
        val agfTop = firstBounds.top
        val trimmedTop =
            when {
                // Ascent and bounds both grow upward as negative numbers. An ascent of -20 with a
                // glyph top of -24 gives 4.
                agfTop < layoutAscent -> layoutAscent - agfTop
                else -> l.layout.topPadding
            }

        val lastBounds =
            when {
                // A single line reuses the first line's bounds instead of measuring it again.
                l.lineCount == 1 -> firstBounds
                else ->
                    TextBounds.boundsOf(
                        paint,
                        text,
                        l.layout.getLineStart(l.lineCount - 1),
                        l.layout.getLineEnd(l.lineCount - 1),
                    )
            }

        // The descent is taken from the last line, matching the bounds measured for that line.
        val layoutDescent = l.layout.getLineDescent(l.lineCount - 1)
        val agfBottom = lastBounds.bottom
        val trimmedBottom =
            when {
                // A descent of 5 with a glyph bottom of 8 gives 3.
                agfBottom > layoutDescent -> agfBottom - layoutDescent
                else -> l.layout.bottomPadding
            }

        return if (trimmedTop == 0 && trimmedBottom == 0) {
            zeroPadding
        } else {
            pack(trimmedTop, trimmedBottom)
        }
    }

    /**
     * Checks if the given line of text is ellipsized.
     *
     * @param layout The [Layout] to check for ellipsis.
     * @return true if the line has an ellipsis count greater than zero; false otherwise.
     */
    fun hasEllipsis(
        layout: Layout,
        lastLine: Int,
    ): Boolean = layout.getEllipsisCount(lastLine) > 0
}
