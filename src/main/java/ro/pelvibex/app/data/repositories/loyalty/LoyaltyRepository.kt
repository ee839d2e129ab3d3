/*
 * Declares the contract for loading the loyalty page, with the result wrapped in a Resource.
 */
package ro.pelvibex.app.data.repositories.loyalty

import ro.pelvibex.app.data.models.remote.loyalty.freshclub.LoyaltyPageDTO
import ro.pelvibex.app.data.sources.remote.config.Resource

interface LoyaltyRepository {
    suspend fun getLoyaltyPage(): Resource<LoyaltyPageDTO>
}
