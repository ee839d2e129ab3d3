/*
 * Holds one points option, whose type string decides whether it counts as custom or preset.
 */
package ro.pelvibex.app.core_ui.product.data

data class FreshPointsOptionUI (
    val points: Int?,
    val label: String,
    val enabled: Boolean,
    val subLabel: String?,
    val type: String,
    val isSelected: Boolean
) {
    fun isCustom(): Boolean {
        // Case-insensitive, so "Custom" matches; any other type is neither custom nor preset.
        return "custom" == type.lowercase()
    }

    fun isPreset(): Boolean {
        return "preset" == type.lowercase()
    }
}
