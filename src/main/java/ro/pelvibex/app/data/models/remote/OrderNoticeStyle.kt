/*
 * Maps each OrderNotice.Type to resource ids for its background colour, its rounded background
 * shape and its icon tint. Each when expression lists every type without an else branch, so a new
 * type must be added to all three before the code compiles.
 */
package ro.pelvibex.app.data.models.remote

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ro.pelvibex.app.R

/**
 * View colours and backgrounds of each notice type. DEFAULT and WARNING look the same.
 */
@ColorRes
fun OrderNotice.Type.getBackgroundColor(): Int = when (this) {
    OrderNotice.Type.DEFAULT -> R.color.light_yellow
    OrderNotice.Type.INFO -> R.color.ultra_light_blue
    OrderNotice.Type.WARNING -> R.color.light_yellow
    OrderNotice.Type.ERROR -> R.color.light_red_10a
    OrderNotice.Type.SUCCESS -> R.color.ultra_light_green
}

/**
 * Returns a drawable resource id rather than a colour, for views that take a shaped background.
 */
@DrawableRes
fun OrderNotice.Type.getBackgroundDrawable(): Int = when (this) {
    OrderNotice.Type.DEFAULT -> R.drawable.shape_rectangle_light_yellow_rounded_corners_8
    OrderNotice.Type.INFO -> R.drawable.shape_rectangle_ultra_light_blue_rounded_corners_8
    OrderNotice.Type.WARNING -> R.drawable.shape_rectangle_light_yellow_rounded_corners_8
    OrderNotice.Type.ERROR -> R.drawable.shape_rectangle_light_red_10a_rounded_corners_8
    OrderNotice.Type.SUCCESS -> R.drawable.shape_rectangle_ultra_light_green_rounded_corners_8
}

/**
 * SUCCESS is tinted with the primary colour rather than with a colour of its own.
 */
@ColorRes
fun OrderNotice.Type.getIconTint(): Int = when (this) {
    OrderNotice.Type.DEFAULT -> R.color.dark_yellow
    OrderNotice.Type.INFO -> R.color.blue
    OrderNotice.Type.WARNING -> R.color.dark_yellow
    OrderNotice.Type.ERROR -> R.color.red
    OrderNotice.Type.SUCCESS -> R.color.primary
}
