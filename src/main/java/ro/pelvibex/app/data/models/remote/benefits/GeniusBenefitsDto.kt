/*
 * Holds a required status plus optional title, subtitle, discount and url values.
 */
package ro.pelvibex.app.data.models.remote.benefits

data class GeniusBenefitsDto(
    val status: String,
    val title: String?,
    val subtitle: String?,
    val discount: Double?,
    val url: String?
)
