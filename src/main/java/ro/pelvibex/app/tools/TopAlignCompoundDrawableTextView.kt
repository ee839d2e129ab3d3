/*
 * After each draw, moves the left and right compound drawables up by giving them bounds that start
 * at half the drawable height minus half the view height.
 */
package ro.pelvibex.app.tools

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TopAlignCompoundDrawableTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val h = this.height / 2
        run {
            // Index 0 is the left drawable and 2 the right; a missing one exits only its own run
            // block.
            val d = compoundDrawables[0] ?: return@run
            // Example: height 100 and drawable height 24 give h 50 and top 12 - 50 = -38, so
            // bounds span -38 to -14.
            val top = d.intrinsicHeight / 2 - h
            d.setBounds(
                0,
                top,
                d.intrinsicWidth,
                top + d.intrinsicHeight
            )
        }
        run {
            val d = compoundDrawables[2] ?: return@run
            val top = d.intrinsicHeight / 2 - h
            d.setBounds(
                0,
                top,
                d.intrinsicWidth,
                top + d.intrinsicHeight
            )
        }
    }
}
