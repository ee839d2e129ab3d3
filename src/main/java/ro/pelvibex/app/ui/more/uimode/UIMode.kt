/*
 * Maps each theme choice to an AppCompatDelegate night mode constant.
 */
package ro.pelvibex.app.ui.more.uimode

import androidx.appcompat.app.AppCompatDelegate

/**
 * The theme choices, each with the night mode that AppCompatDelegate applies for it. asUIMode maps
 * the stored value back.
 */
enum class UIMode(val mode: Int) {
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES),
    /**
     * Follows the device's dark theme setting.
     */
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
}
