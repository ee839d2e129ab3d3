/*
 * Fetches benefits for an order token through two suspend calls, each returning a Resource-wrapped
 * Benefits.
 */
package ro.pelvibex.app.data.repositories.benefits

import ro.pelvibex.app.data.models.local.benefits.Benefits
import ro.pelvibex.app.data.sources.remote.config.Resource

interface BenefitsRepository {

    suspend fun getBenefits(orderToken: String): Resource<Benefits>

    suspend fun refreshBenefits(orderToken: String): Resource<Benefits>
}
