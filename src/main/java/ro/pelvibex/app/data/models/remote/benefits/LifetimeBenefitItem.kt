/*
 * Pairs a required value string with a required icon string.
 */
package ro.pelvibex.app.data.models.remote.benefits

data class LifetimeBenefitItem(
    val value: String,
    val icon: String
)
