/*
 * Declares the contract for loading the homepage as paged content sections with no extra data.
 */
package ro.pelvibex.app.data.repositories.homepage

import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.sources.paging.PagingDataResult

interface HomepageRepository {

    suspend fun getHomepage(): PagingDataResult<ContentSection, Unit>

}
