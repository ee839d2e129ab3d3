/*
 * Pairs required benefits details content with filters that may be null.
 */
package ro.pelvibex.app.data.models.remote.benefits

import ro.pelvibex.app.data.models.remote.FiltersDTO

data class BenefitsDetailsDto(
    val content: BenefitsDetailsContent,
    val filters: FiltersDTO?
)
