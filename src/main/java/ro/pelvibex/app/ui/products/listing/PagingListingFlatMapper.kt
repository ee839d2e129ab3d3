/*
 * Turns one (category, sort, filters) query into a paged listing stream: the repository is asked
 * for the listing, its extras are relayed into the view model's listing state, and its paged lists
 * are emitted into the caller's collector.
 */
package ro.pelvibex.app.ui.products.listing

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.ProductListingData
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.sources.paging.PagingDataResult

internal class PagingListingFlatMapper(
  private val model: ProductsListingViewModel,
) {

  /**
   * Fetches a listing for the (category, sort, filters) query, forwards its extras to the
   * view model and emits the paged list.
   */
  suspend operator fun invoke(
    collector: FlowCollector<PagingData<ListingData>>,
    query: Triple<String, Sort?, Array<FilterItem>?>
  ) {
    val result: PagingDataResult<ListingData, ProductListingData> =
      model.productsRepository.fetchProductListing(query.first, query.second, query.third)

    // Extras go through a separate coroutine because emitAll below suspends for as long as the
    // paged flow runs; this job lives in viewModelScope, not the caller's coroutine.
    model.viewModelScope.launch {
      result.extras.collectLatest {
        model.productListingState.emit(it)
      }
    }

    collector.emitAll(result.pagedList)
  }
}
