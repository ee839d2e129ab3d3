/*
 * Describes a genius benefit; only status and title are always present.
 */
package ro.pelvibex.app.data.models.local.benefits

class GeniusBenefits(
    val status: BenefitStatus,
    val title: String,
    val subtitle: String?,
    val discount: Double?,
    val url: String?
)
