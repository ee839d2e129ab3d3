/*
 * Holds the texts, integer bounds, step and conversion rate that configure a points slider.
 */
package ro.pelvibex.app.data.models.local

data class FreshPointsSlider(
    val title: String,
    val description: String,
    val subtitle: String,
    val min: Int,
    val max: Int,
    val step: Int,
    val maxLabel: String,
    val currentLabel: String,
    val conversionRate: Double,
    val btnLabel: String,
)
