/*
 * Benefits details screen state, which stays Loading until a fetch succeeds and then holds Content
 * with the remote data and period filters.
 */
package ro.pelvibex.app.ui.benefits

import ro.pelvibex.app.core_ui.benefits.BenefitsPeriodItem
import ro.pelvibex.app.data.models.remote.benefits.BenefitsDetailsContent

sealed class BenefitsDetailsState {
    object Loading : BenefitsDetailsState()
    data class Content(
        val content: BenefitsDetailsContent,
        val filters: List<BenefitsPeriodItem>
    ) : BenefitsDetailsState()
}
