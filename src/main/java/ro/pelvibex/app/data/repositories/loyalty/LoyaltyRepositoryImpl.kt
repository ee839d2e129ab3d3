/*
 * Fulfils the loyalty page contract by calling the CMS API and letting handleRequest wrap the
 * outcome in a Resource.
 */
package ro.pelvibex.app.data.repositories.loyalty

import javax.inject.Inject

import ro.pelvibex.app.data.models.remote.loyalty.freshclub.LoyaltyPageDTO
import ro.pelvibex.app.data.sources.remote.CMSApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest

class LoyaltyRepositoryImpl @Inject constructor(
    private val cmsApiService: CMSApiService
) : LoyaltyRepository {

    /**
     * Only the request lambda is passed, so no mapping step runs here.
     */
    override suspend fun getLoyaltyPage() = handleRequest {
        cmsApiService.getLoyaltyPage()
    }

}
