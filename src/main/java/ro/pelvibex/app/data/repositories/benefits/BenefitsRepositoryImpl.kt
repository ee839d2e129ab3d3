/*
 * Implements the benefits contract by calling ApiService and converting each response with
 * toBenefits, with handleRequest wrapping the outcome in a Resource.
 */
package ro.pelvibex.app.data.repositories.benefits

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.benefits.Benefits
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class BenefitsRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
) : BenefitsRepository {

    override suspend fun getBenefits(orderToken: String): Resource<Benefits> {
        return handleRequest(
            requestFunc = { apiService.getBenefits(orderToken) },
            convertRsp = { it.toBenefits() },
        )
    }

    /**
     * Issues the same request as getBenefits, so a refresh is simply another network call.
     */
    override suspend fun refreshBenefits(orderToken: String): Resource<Benefits> {
        return handleRequest(
            requestFunc = { apiService.getBenefits(orderToken) },
            convertRsp = { it.toBenefits() },
        )
    }
}
