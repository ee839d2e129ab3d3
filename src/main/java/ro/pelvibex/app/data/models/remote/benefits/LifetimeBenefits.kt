/*
 * Groups a title and description with a list of LifetimeBenefitItem entries.
 */
package ro.pelvibex.app.data.models.remote.benefits

data class LifetimeBenefits(
    val title: String,
    val description: String,
    val benefits: List<LifetimeBenefitItem>
)
