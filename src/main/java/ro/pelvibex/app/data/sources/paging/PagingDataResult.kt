/*
 * Bundles a flow of paged items with a mutable state flow holding extra data of type E.
 */
package ro.pelvibex.app.data.sources.paging

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

data class PagingDataResult<T : Any, E>(
    val pagedList: Flow<PagingData<T>>,
    val extras: MutableStateFlow<E>
)
