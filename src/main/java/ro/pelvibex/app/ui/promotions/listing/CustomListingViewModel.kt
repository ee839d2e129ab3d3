package ro.pelvibex.app.ui.promotions.listing

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.PromotionListingData
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UIEvent

@HiltViewModel
class CustomListingViewModel @Inject constructor(
	private val analyticsService: AnalyticsService,
	private val repository: CustomListingRepository,
	private val productsRepository: ProductsRepository,
	private val orderRepository: OrderRepository
) : PagingViewModel() {

	val listingDataState = MutableSharedFlow<PromotionListingData>()
	val configEvents = MutableSharedFlow<Unit>()

	/**
	 * The repository call runs only when the returned flow is collected, and runs again for each
	 * new collection.
	 */
	fun fetchCustomPromotions(): Flow<PagingData<ListingData>> = flow {
		val pagingResult = repository.fetchCustomPromotions(viewModelScope, listingDataState)
		// Forward the paging extras to the listing data flow
		viewModelScope.launch {
			// This collector lives in viewModelScope, not in the returned flow, so extras keep
			// reaching listingDataState after that flow's collector stops.
			pagingResult.extras.collectLatest { extras ->
				listingDataState.emit(extras)
			}
		}

		// cachedIn comes after the filter, so the cached pages hold only the filtered items.
		emitAll(pagingResult.dataFlow
			.map { data ->
				data.filter { item ->
					when (item) {
						is ListingData.ProductData -> item.product.promotions?.any {
							// A product is kept only if at least one promotion is not LO_QUEST; a
							// null or empty promotion list drops it, and category items are always
							// dropped.
							it.promotionType != PromotionType.LO_QUEST
						} == true
						is ListingData.CategoryData -> false
					}
				}
			}
			.cachedIn(viewModelScope))
	}

	fun reloadCustomPromotions(): Unit = repository.reloadCustomPromotions()

        // Reacts only once refresh and append have both finished loading
        fun handleLoadState(itemsProvider: () -> Iterable<ListingData>, promotionsLoadStatesFlow: Flow<CombinedLoadStates>) =
                promotionsLoadStatesFlow
                        .distinctUntilChangedBy { it.refresh }
                        .filter { it.refresh is LoadState.NotLoading }
                        .filter { it.refresh is LoadState.NotLoading && it.append is LoadState.NotLoading }
                        .onEach {
                                val productItems = itemsProvider().filterIsInstance<ListingData.ProductData>()
                                val products = productItems.map { productData -> productData.product }
                                logPendingSelection()
                                logViewList(products)
                        }
                        .launchIn(viewModelScope)

        private fun logPendingSelection() {
        }

        private fun logViewList(products: List<Product>) {
	}

	fun updateProductToOrder(product: Product) {
		viewModelScope.launch(coroutineExceptionHandler) {
			if (product.quantity == 0) configEvents.emit(Unit)
			val newVariantCode =
				if (!product.isAvailable && product.saveMe?.isAvailable == true) product.saveMe.variantCode else product.variantCode
			orderRepository.updateProductToOrder(
				caller = CustomListingFragment::class.java.name,
				product = product,
				newVariantCode = newVariantCode,
				pageDescription = null
			)
		}
	}

	fun updateProductToFavorite(product: Product) {
		viewModelScope.launch(coroutineExceptionHandler) {
			// A null isFavorite ends the coroutine with no repository call.
			val shouldBeFavorite = product.isFavorite ?: return@launch
			val favoriteUpdate = uiEvents.handleCall(false) {
				productsRepository.updateProductToFavorite(product.variantCode, shouldBeFavorite)
			}
			// The analytics event and the success UI event are sent only after a successful
			// favorite update.
			if (favoriteUpdate is Resource.Success) {
				analyticsService.logEvent(UpdateWishlistEventWithProduct(product, shouldBeFavorite, pageType))
				uiEvents.postValue(UIEvent.Success)
			}
		}
        }
}
