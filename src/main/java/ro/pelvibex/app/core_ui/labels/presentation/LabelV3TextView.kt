/*
 * Paints a single label shape behind one inflated text view: a block that is square on the left,
 * with both right corners rounded. The text, text colour and text size properties update the text
 * view as soon as they are set, while labelColor is read only in onDraw. XML attributes give the
 * first values in init, and the path is rebuilt from the view's own size on every draw.
 */
package ro.pelvibex.app.core_ui.labels.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.databinding.ViewProductLabelV3Binding

class LabelV3TextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?
) : FrameLayout(context, attrs) {

	private val binding = ViewProductLabelV3Binding.bind(inflate(context, R.layout.view_product_label_v3, this))

	/**
	 * Has no setter, so a new colour appears only when the view is next drawn.
	 */
	var labelColor: Int = context.getColor(R.color.light_yellow)

	var textLabel: String = ""
		set(value) {
			field = value
			binding.tvLabel.text = value
		}
	var textColor: Int = context.getColor(R.color.subtle_dark_gray)
		set(value) {
			field = value
			binding.tvLabel.setTextColor(value)
		}

	var textSize: Float = 0f
		set(value) {
			field = value
			binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
		}

	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
		it.style = Paint.Style.FILL
	}
	private val path = Path()

	init {
		// read text and colors from styled attrs
		context.obtainStyledAttributes(attrs, R.styleable.LabelV3TextView, 0, 0).apply {
			textLabel = getString(R.styleable.LabelV3TextView_textLabel) ?: ""
			binding.tvLabel.text = textLabel

			labelColor = getColor(R.styleable.LabelV3TextView_labelColor, context.getColor(R.color.light_yellow))
			textColor = getColor(R.styleable.LabelV3TextView_textColor, context.getColor(R.color.subtle_dark_gray))
			binding.tvLabel.setTextColor(textColor)
			// Zero means no size was set, so the layout's text size stays.
			if (textSize != 0f) binding.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

			recycle()
		}

		// necessary to have draw triggered
		setWillNotDraw(false)
	}

	@SuppressLint("DrawAllocation")
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		// Unlike the two-part label, this shape fills the whole FrameLayout instead of following a
		// child's size.
		val width = width.toFloat()
		val height = height.toFloat()
		// Radius in pixels; for a 100 x 40 view, the top arc spans the square from (70, 0) to
		// (100, 30).
		val cornerRadius = 15f.coerceAtLeast(0f)

		paint.color = labelColor
		path.reset()
		path.moveTo(0f, height)
		path.lineTo(0f, 0f)
		path.lineTo(width - cornerRadius, 0f)
		path.arcTo(
			RectF(
				width - 2 * cornerRadius, 0f, // Upper-left corner
				width, 2 * cornerRadius // Lower-right corner
			), -90f, // Starting angle (upper-right corner)
			90f // Sweep angle
		)
		path.lineTo(width, height - cornerRadius)
		path.arcTo(
			RectF(
				width - 2 * cornerRadius,
				height - 2 * cornerRadius,
				width,
				height
			), 0f,
			90f
		)
		path.lineTo(0f, height)
		path.close()
		canvas.drawPath(path, paint)
	}
}
