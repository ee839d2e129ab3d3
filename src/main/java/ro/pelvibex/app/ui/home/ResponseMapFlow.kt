/*
 * Decorates a flow of paged home sections so that every collection sends its emissions through
 * ResponseMapCollector, using the given view model and search term.
 */
package ro.pelvibex.app.ui.home

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.ContentSection

class ResponseMapFlow(
	private val flow: Flow<PagingData<ContentSection>>,
	private val model: HomeViewModel,
	private val searchTerm: String
) : Flow<PagingData<ContentSection>> {

	override suspend fun collect(collector: FlowCollector<PagingData<ContentSection>>) {
		flow.collect(ResponseMapCollector(collector, model, searchTerm))
	}
}
