package ro.pelvibex.app.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import ro.pelvibex.app.R
import ro.pelvibex.app.tools.color

/**
 * A text view with a label painted on canvas.
 */
class LabelTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * Reused on every draw to avoid allocating in onDraw, so it must be reset before each redraw.
     */
    private val path: Path = Path()
    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @ColorInt
    var labelColor: Int = context.color(R.color.orange)

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LabelTextView, 0, 0)
        // Index 0 is the first attribute of the LabelTextView styleable. The orange default stays
        // unless the attribute is set.
        if (array.hasValue(0)) {
            labelColor = array.getColor(0, 0)
        }
        // The typed array must be recycled once its values are read.
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // Painting on canvas the background with a triangle at the right, to simulate the label
        fillPaint.color = labelColor
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width, 0f)
        // Notch point on the right edge. With height 40 it sits 16px in from the right, at y 20.
        path.lineTo(width - 0.4f * height, height / 2)
        path.lineTo(width, height)
        path.lineTo(0f, height)
        path.lineTo(0f, 0f)
        path.close()
        canvas.drawPath(path, fillPaint)

        // Painting the text on canvas, so we have control over the starting matching padding
        textPaint.color = currentTextColor
        textPaint.textSize = textSize
        textPaint.typeface = typeface
        // Centers the text vertically because ascent is negative. With ascent -30 and descent 8,
        // baseline = h/2 + 11.
        val yPos = ((height / 2) - ((textPaint.descent() + textPaint.ascent()) / 2)).toInt()
        canvas.drawText(text.toString(), paddingStart.toFloat(), yPos.toFloat(), textPaint)
    }
}
