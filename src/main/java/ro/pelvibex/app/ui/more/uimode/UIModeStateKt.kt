@file:JvmName("UIModeStateKt")

package ro.pelvibex.app.ui.more.uimode

import ro.pelvibex.app.R

/**
 * Any mode other than DARK or LIGHT, including SYSTEM, shows the system-default title.
 */
fun UIMode.asTitleResId(): Int = when (this) {
    UIMode.DARK -> R.string.ui_mode_dark
    UIMode.LIGHT -> R.string.ui_mode_light
    else -> R.string.ui_mode_system
}

// Stored mode values: 1 = light, 2 = dark, anything else follows the system
fun Int.asUIMode(): UIMode = when (this) {
    1 -> UIMode.LIGHT
    2 -> UIMode.DARK
    else -> UIMode.SYSTEM
}
