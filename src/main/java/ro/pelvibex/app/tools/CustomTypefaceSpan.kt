/*
 * Span that forces one typeface, text size and colour onto both measuring and drawing paints, so
 * measured widths match what gets drawn.
 */
package ro.pelvibex.app.tools

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import androidx.annotation.ColorInt

class CustomTypefaceSpan (
    private val typeface: Typeface?,
    private val spTextSize: Float,
    @ColorInt private val textColor: Int
): MetricAffectingSpan() {
    private fun applyStyle(paint: Paint) {
        // A null typeface clears the paint's typeface, so the default font is used.
        paint.typeface = typeface
        // Paint.textSize is in pixels, so the value must already be converted from sp.
        paint.textSize = spTextSize
        paint.color = textColor
    }

    override fun updateDrawState(ds: TextPaint)  = applyStyle(paint = ds)
    override fun updateMeasureState(paint: TextPaint) = applyStyle(paint = paint)
}
