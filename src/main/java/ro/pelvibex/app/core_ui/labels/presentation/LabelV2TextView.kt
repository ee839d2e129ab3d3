/*
 * Paints a two-part label behind two inflated text views: a left block with a V notch cut into its
 * right edge, and a second block that fills the notch and reaches the right edge with rounded
 * corners. The text, text colour and text size properties update the text views at once, while the
 * two label colours are read only in onDraw. XML attributes give the first values in init, and
 * both paths are rebuilt from the current child sizes on every draw.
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
import android.widget.LinearLayout
import ro.pelvibex.app.core_ui.R
import ro.pelvibex.app.core_ui.databinding.ViewProductLabelV2Binding

class LabelV2TextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet?
) : LinearLayout(context, attrs) {

	/**
	 * Inflates the layout into this view itself, so tvPrimary and tvSecond become children of this
	 * LinearLayout and are drawn over the shapes painted in onDraw.
	 */
	private val binding = ViewProductLabelV2Binding.bind(inflate(context, R.layout.view_product_label_v2, this))

	/**
	 * Has no setter, so a new colour shows only on the next draw of this view.
	 */
	var labelColorPrimary: Int = context.getColor(R.color.light_red)

	var textColorPrimary: Int = context.getColor(R.color.white)
		set(value) {
			field = value
			binding.tvPrimary.setTextColor(value)
		}

	var textPrimary: String = ""
		set(value) {
			field = value
			binding.tvPrimary.text = value
		}

	var labelColorSecond: Int = context.getColor(R.color.dark_gray)

	var textColorSecond: Int = context.getColor(R.color.dark_gray)
		set(value) {
			field = value
			binding.tvSecond.setTextColor(value)
		}

	var textSecond: String = ""
		set(value) {
			field = value
			binding.tvSecond.text = value
		}

	var textSizeFirst: Float = 0f
		set(value) {
			field = value
			binding.tvPrimary.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
		}

	var textSizeSecond: Float = 0f
		set(value) {
			field = value
			binding.tvSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, value)
		}

	/**
	 * Shared by both shapes; onDraw sets its colour just before each path is drawn.
	 */
	private val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
		it.style = Paint.Style.FILL
	}
	private val pathFirst = Path()
	private val pathSecond = Path()

	init {
		// read texts and colors from styled attrs
		context.obtainStyledAttributes(attrs, R.styleable.LabelV2TextView, 0, 0).apply {
			// A missing string attribute becomes empty text, and a missing colour falls back to
			// the given resource colour.
			textPrimary = getString(R.styleable.LabelV2TextView_textPrimary) ?: ""
			binding.tvPrimary.text = textPrimary

			labelColorPrimary = getColor(R.styleable.LabelV2TextView_labelColorPrimary, context.getColor(R.color.light_red))
			textColorPrimary = getColor(R.styleable.LabelV2TextView_textColorPrimary, context.getColor(R.color.white))
			binding.tvPrimary.setTextColor(textColorPrimary)

			textSecond = getString(R.styleable.LabelV2TextView_textSecond) ?: ""
			binding.tvSecond.text = textSecond

			labelColorSecond = getColor(R.styleable.LabelV2TextView_labelColorSecond, context.getColor(R.color.dark_gray))
			textColorSecond = getColor(R.styleable.LabelV2TextView_textColorSecond, context.getColor(R.color.white))
			binding.tvSecond.setTextColor(textColorSecond)

			// Zero means no size was set, so the text view keeps the size from the layout.
			if (textSizeFirst != 0f) binding.tvPrimary.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeFirst)
			if (textSizeSecond != 0f) binding.tvSecond.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSecond)

			recycle()
		}

		// necessary to have draw triggered
		setWillNotDraw(false)
	}

	@SuppressLint("DrawAllocation")
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		// draw first
		val widthFirst = binding.tvPrimary.width.toFloat()
		val heightFirst = binding.tvPrimary.height.toFloat()
		paint.color = labelColorPrimary
		pathFirst.reset()
		pathFirst.moveTo(0f, 0f)
		pathFirst.lineTo(widthFirst, 0f)
		// For a 100 x 20 first text view, the notch point lies at (92, 10), cutting a V 8 px deep
		// into the right edge.
		pathFirst.lineTo(widthFirst - heightFirst.times(.4f), heightFirst / 2)
		pathFirst.lineTo(widthFirst, heightFirst)
		pathFirst.lineTo(0f, heightFirst)
		pathFirst.lineTo(0f, 0f)
		pathFirst.close()
		canvas.drawPath(pathFirst, paint)

		// draw second
		val widthSecond = binding.root.width.toFloat()
		val heightSecond = binding.tvSecond.height.toFloat()
		val cornerRadius = 15f.coerceAtLeast(0f)
		paint.color = labelColorSecond
		pathSecond.reset()
		pathSecond.moveTo(widthFirst, heightFirst)
		pathSecond.lineTo(widthFirst - heightFirst.times(.4f), heightFirst / 2)
		pathSecond.lineTo(widthFirst, 0f)
		pathSecond.lineTo(widthSecond - cornerRadius, 0f)
		// The path runs along the top edge to the arc's start at widthSecond - cornerRadius, then
		// sweeps clockwise down to the right edge at y = cornerRadius.
		pathSecond.arcTo(
			RectF(
				widthSecond - 2 * cornerRadius, 0f, // Upper-left corner
				widthSecond, 2 * cornerRadius // Lower-right corner
			), -90f, // Starting angle (upper-right corner)
			90f // Sweep angle
		)
		pathSecond.lineTo(widthSecond, heightSecond - cornerRadius)
		pathSecond.arcTo(
			RectF(
				widthSecond - 2 * cornerRadius,
				heightSecond - 2 * cornerRadius,
				widthSecond,
				heightSecond
			), 0f,
			90f
		)
		pathSecond.lineTo(widthFirst, heightSecond)
		pathSecond.close()
		canvas.drawPath(pathSecond, paint)
	}
}
