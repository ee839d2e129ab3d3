/*
 * Builds a Paging pager for the homepage. Its source calls the API and turns each response's slots
 * into content sections through HomepageRepositoryMapper. A state flow kept outside the source
 * carries the server's next start index from one fetch into the next request.
 */
package ro.pelvibex.app.data.repositories.homepage

import androidx.paging.Pager
import androidx.paging.PagingConfig
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.sources.paging.PagingDataResult
import ro.pelvibex.app.data.sources.paging.homepage.HomepagePagingSource
import ro.pelvibex.app.data.sources.remote.ApiService

class HomepageRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
    private val mapper: HomepageRepositoryMapper
) : HomepageRepository {

    /**
     * Each call creates a fresh pager and a fresh start-index state, so separate calls do not
     * share paging progress.
     */
    override suspend fun getHomepage(): PagingDataResult<ContentSection, Unit> {
        val config = PagingConfig(pageSize = 10)

        val initialValue = 0 to true

        // Next start index returned by the server and whether more pages are available
        val responseDataState = MutableStateFlow(initialValue)

        // The state is held outside the factory lambda. A source recreated on invalidation
        // therefore reads the last stored index instead of 0.
        val pager = Pager(
            config = config,
            pagingSourceFactory = {
                HomepagePagingSource(
                    fetch = {
                        val nextStartInteger = responseDataState.value.first

                        val slotResponse = apiService.getHomepage(
                            page = it,
                            limit = config.pageSize,
                            nextStartIndex = nextStartInteger
                        )

                        responseDataState.emit(slotResponse.nextStartIndex to slotResponse.hasMore)

                        slotResponse
                    },
                    mapper = {
                        mapper.mapHomepageResponse(it.slots)
                    }
                )
            }
        )

        return PagingDataResult(
            pagedList = pager.flow,
            extras = MutableStateFlow(Unit)
        )
    }

}
