/*
 * Holds the app's fixed color values: one white used the same in both themes, a light and a dark
 * palette passed positionally into FreshColors, and a String extension that parses a color string
 * into a Compose Color.
 */
package ro.pelvibex.app.core_ui.style

import androidx.compose.ui.graphics.Color

val alwaysWhite = Color(0xFFFFFFFF)

/**
 * Arguments are positional, so the Nth value in each palette fills the same FreshColors parameter;
 * reordering one list changes which role gets which color.
 */
internal val lightColors = FreshColors(
    Color(0xFFFFFFFF),
    Color(0xFF000000),
    Color(0xFF008000),
    Color(0xFFE5F2E5),
    Color(0xFF333333),
    Color(0xFF595959),
    Color(0xFF999999),
    Color(0xFFF4F4F4),
    Color(0xFFF12121),
    Color(0xFFFF7070),
    Color(0xFF3700B3),
    Color(0xFFFFFFFF),
    Color(0xFFCB0000),
    Color(0xFFFFFFFF),
    Color(0xFFF9F9F9),
    Color(0xFFFF9A20),
    Color(0xFFFFF5EF)
)

internal val darkColors = FreshColors(
    Color(0xFF000000),
    Color(0xFFFFFFFF),
    Color(0xFF41A82B),
    Color(0xFF313C42),
    Color(0xFFF9F9F9),
    Color(0xFFF4F4F4),
    Color(0xFF999999),
    Color(0xFF232F36),
    Color(0xFFF12121),
    Color(0xFFFF7070),
    Color(0xFF3700B3),
    Color(0xFF071822),
    Color(0xFFFF1C1C),
    Color(0xFF15252F),
    Color(0xFF071822),
    Color(0xFFFF9A20),
    Color(0xFFFFF5EF)
)

/**
 * Goes through android.graphics.Color.parseColor, which throws IllegalArgumentException for a
 * string it cannot parse.
 */
fun String.asColor() = Color(
    android.graphics.Color.parseColor(this)
)
