/*
 * Wraps one GeniusBenefitsDto, which may be null, as its only field.
 */
package ro.pelvibex.app.data.models.remote.benefits

data class BenefitsDto(
    val genius: GeniusBenefitsDto?
)
