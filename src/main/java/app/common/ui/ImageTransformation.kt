/*
 * Coil transformation that shrinks the bitmap by the sampling factor and box-blurs the small
 * pixels along rows and then along columns. It returns a new ARGB_8888 bitmap of the shrunk size.
 */
package app.common.ui

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Blurs the image: scaled down by [sampling], then box-blurred with [radius] pixels across and
 * down.
 */
class ImageTransformation(private val radius: Int, private val sampling: Float) : Transformation() {
    /**
     * Radius and sampling are in the key, so blurs with other settings are cached apart.
     */
    override val cacheKey: String = "${ImageTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // max keeps each side at least one pixel, so a 1000x600 input with sampling 4 becomes
        // 250x150.
        val width = max(1, (input.width / sampling).roundToInt())
        val height = max(1, (input.height / sampling).roundToInt())
        val pixels = IntArray(width * height)
        Bitmap.createScaledBitmap(input, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height)
        blur(pixels, width, height, 1, width)
        blur(pixels, height, width, width, 1)
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Averages each pixel with [radius] neighbours on both sides along lines of [length] pixels. */
    private fun blur(pixels: IntArray, length: Int, lines: Int, step: Int, lineStep: Int) {
        // Each line is copied first, so every average uses unblurred values and not ones already
        // written back.
        val line = IntArray(length)
        for (l in 0 until lines) {
            for (i in 0 until length) line[i] = pixels[l * lineStep + i * step]
            for (i in 0 until length) {
                // Near the ends the window is cut short, so radius 2 at i = 0 averages indices 0
                // to 2 with n = 3.
                val from = max(0, i - radius)
                val to = min(length - 1, i + radius)
                var a = 0; var r = 0; var g = 0; var b = 0
                for (j in from..to) {
                    val p = line[j]
                    a += p ushr 24; r += p shr 16 and 0xFF; g += p shr 8 and 0xFF; b += p and 0xFF
                }
                val n = to - from + 1
                pixels[l * lineStep + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }
}
