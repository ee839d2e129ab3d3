/*
 * Holds benefit details content; only the title is required, and every other field, including both
 * benefit lists, may be null.
 */
package ro.pelvibex.app.data.models.remote.benefits

data class BenefitsDetailsContent(
    val title: String,
    val image: String?,
    val mainMonthlyBenefit: List<BenefitItem>?,
    val secondaryMonthlyBenefit: List<SecondaryBenefitItem>?,
    val lifetimeBenefits: LifetimeBenefits?,
    val btnLabel: String?,
    val btnLink: String?,
    val additionalInfo: String?,
    val segmentId: Int?,
    val analyticsLabel: String?
)
