/*
 * Holds a slider's integer min, max and step, its display strings, a Double conversion rate and a
 * button label.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class FreshPointsSliderDTO(
    val title: String,
    val description: String,
    val subtitle: String,
    val min: Int,
    val max: Int,
    val step: Int,
    val maxLabel: String,
    val currentLabel: String,
    val conversionRate: Double,
    val btnLabel: String
)
