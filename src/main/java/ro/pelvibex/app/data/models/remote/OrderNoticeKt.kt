/*
 * Maps each notice type to the Android resources used to draw it: a background color, a rounded
 * background drawable and an icon tint color. The file-level JVM name fixes the class name Java
 * callers use to reach these extension properties.
 */
@file:JvmName("OrderNoticeKt")

package ro.pelvibex.app.data.models.remote

import androidx.annotation.ColorRes
import ro.pelvibex.app.R

/**
 * Returns a color resource ID, not a resolved color value, so callers must resolve it through a
 * Context.
 */
@get:ColorRes
val OrderNotice.Type.backgroundColor: Int
    get() = when (this) {
        OrderNotice.Type.DEFAULT -> R.color.light_yellow
        OrderNotice.Type.INFO -> R.color.ultra_light_blue
        // WARNING and DEFAULT share the same yellow styling in all three mappings, so they look
        // identical.
        OrderNotice.Type.WARNING -> R.color.light_yellow
        OrderNotice.Type.ERROR -> R.color.light_red_10a
        OrderNotice.Type.SUCCESS -> R.color.ultra_light_green
    }

/**
 * These are when expressions with no else branch, so a new Type constant will not compile until
 * each property here handles it.
 */
val OrderNotice.Type.backgroundDrawable: Int
    get() = when (this) {
        OrderNotice.Type.DEFAULT -> R.drawable.shape_rectangle_light_yellow_rounded_corners_8
        OrderNotice.Type.INFO -> R.drawable.shape_rectangle_ultra_light_blue_rounded_corners_8
        OrderNotice.Type.WARNING -> R.drawable.shape_rectangle_light_yellow_rounded_corners_8
        OrderNotice.Type.ERROR -> R.drawable.shape_rectangle_light_red_10a_rounded_corners_8
        OrderNotice.Type.SUCCESS -> R.drawable.shape_rectangle_ultra_light_green_rounded_corners_8
    }

val OrderNotice.Type.iconTint: Int
    get() = when (this) {
        OrderNotice.Type.DEFAULT -> R.color.yellow
        OrderNotice.Type.INFO -> R.color.blue
        OrderNotice.Type.WARNING -> R.color.yellow
        OrderNotice.Type.ERROR -> R.color.light_red
        OrderNotice.Type.SUCCESS -> R.color.light_green
    }
