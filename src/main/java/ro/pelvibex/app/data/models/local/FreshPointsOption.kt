/*
 * Selectable points option whose type string marks it as custom or preset.
 */
package ro.pelvibex.app.data.models.local

import java.util.Locale

data class FreshPointsOption(
    val points: Int?,
    val label: String,
    val enabled: Boolean,
    val type: String,
    val subLabel: String?
) {
    /**
     * Lowercasing with Locale.ROOT lets "CUSTOM" match too, and any other type fails both checks.
     */
    fun isCustom(): Boolean {
        return "custom".equals(type.lowercase(Locale.ROOT))
    }

    fun isPreset(): Boolean {
        return "preset".equals(type.lowercase(Locale.ROOT))
    }
}
