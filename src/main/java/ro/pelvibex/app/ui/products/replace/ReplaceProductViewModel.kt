/*
 * Backs a screen listing products offered for the cart variant named in the navigation arguments,
 * loading a product page by slug and keeping the products from its carousel sections. Those
 * products are combined with the locally stored current order and the favorite codes, so every
 * change to the cart or favorites re-emits listing rows with quantities and favorite flags.
 * onCreate runs the first load and onResume asks for a refresh, with both going through one
 * throttled loader. User actions post one-shot navigation events or update the cart and favorites
 * through the repositories.
 */
package ro.pelvibex.app.ui.products.replace

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.products.ProductPageRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.SelectItemEvent
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.products.similar.SimilarProductsFragment

@HiltViewModel
class ReplaceProductViewModel @Inject constructor(
	private val stateHandle: SavedStateHandle,
	private val productPageRepository: ProductPageRepository,
	internal val orderRepository: OrderRepository,
	internal val productsRepository: ProductsRepository,
	private val accountRepository: AccountRepository,
	internal val analytics: AnalyticsService,
) : ViewModel(), DefaultLifecycleObserver {

	/**
	 * slug drives the first load; variantCode is passed as the replacement variant to cart updates
	 * and product-details navigation.
	 */
	internal val navArgs = ReplaceProductFragmentArgs.fromSavedStateHandle(stateHandle)

	val uiEvents = UILiveEvent()

	private val navigationEvents = SingleLiveEvent<NavReplaceProduct>()
	val navigator: LiveData<NavReplaceProduct> get() = navigationEvents

	internal val cartItemRemovedEvents = SingleLiveEvent<Unit>()
	val cartItemRemoved: LiveData<Unit> get() = cartItemRemovedEvents

	/**
	 * slug is set by loadSimilarProducts before loading; lastLoadTime and isLoading gate
	 * loadProductDetails.
	 */
	private var slug = ""
	private var lastLoadTime = 0L
	private var isLoading = false

	private val orderFlow = orderRepository.loadCurrentOrderFromLocal()
	private val favoriteCodesFlow = productsRepository.loadFavoriteCodes()
	/**
	 * Null means nothing loaded yet: productsList then emits null, and loadSimilarProducts shows
	 * the loading indicator.
	 */
	private val productsState = MutableStateFlow<List<Product>?>(null)
	val productsList = combine(
		orderFlow,
		favoriteCodesFlow,
		productsState
	) { order, favoriteCodes, products ->
		if (products == null) return@combine null
		val newList = arrayListOf<Product>()
		products.forEach { p ->
			val product = p.copy()
			// Takes the quantity of the first order item with the same variant code, or 0 when
			// there is no order, no items or no match.
			product.quantity = order?.items?.firstOrNull { it.variantCode == p.variantCode }?.quantity ?: 0
			// Stays null when favorite codes are null, so updateProductToFavorite skips such
			// products.
			product.isFavorite = favoriteCodes?.any { it.code == p.variantCode }
			newList.add(product)
		}
		buildProductListing(newList)
	}

	// Reloads at most once per minute and never while a load is running
	private suspend fun loadProductDetails(showLoading: Boolean) {
		val current = System.currentTimeMillis()
		// lastLoadTime starts at 0, so the first call passes; with a load at 10,000 ms, a call at
		// 50,000 returns because 70,000 > 50,000, and one at 71,000 proceeds.
		if (lastLoadTime + 60 * 1000 > current) return
		if (isLoading) return
		isLoading = true
		// Stamped before the call, so a failed load also blocks retries for a minute; on first
		// start the refresh from onResume falls inside that minute and returns early.
		lastLoadTime = current
		val result = uiEvents.handleCall(showLoading = showLoading) {
			productPageRepository.getProductPage(slug)
		}
		when (result) {
			is Resource.Success -> {
				// Each carousel section emits in turn, so the last one wins; non-success results
				// leave productsState unchanged.
				result.data.sections.forEach { section ->
					when (section) {
						is ContentSection.ProductsCarousel -> {
							productsState.emit(section.products)
						}
						else -> {}
					}
				}
			}
			else -> {}
		}
		isLoading = false
	}

	private suspend fun buildProductListing(newList: ArrayList<Product>): List<ListingData> {
		return newList.map {
			// Asked once per product, inside the map.
			val isGeniusUser = accountRepository.shouldShowGeniusPrice()
			ListingData.ProductData(isGeniusUser, it)
		}
	}

	private fun loadSimilarProducts(slug: String) = viewModelScope.launch {
		this@ReplaceProductViewModel.slug = slug
		// Shows the loading indicator only when no products have been loaded yet.
		loadProductDetails(showLoading = productsState.value == null)
	}

	private fun refreshData() = viewModelScope.launch {
		loadProductDetails(showLoading = false)
	}

	fun navigateToAddToCartInput(product: Product, isGeniusUser: Boolean) {
		navigationEvents.postValue(NavReplaceProduct.ToAddToCartInput(isGeniusUser, product))
	}

	fun navigateToProductDetails(product: Product, variantCode: String?) {
		// Logs the selection with PageType.CART before posting the navigation event.
		analytics.logEvent(event = SelectItemEvent(product, null, null, PageType.CART))
		navigationEvents.postValue(
			NavReplaceProduct.ToProductDetails(
				slug = product.slug,
				variantCode = variantCode,
				replacementVariant = navArgs.variantCode
			)
		)
	}

	fun navigateToPromotion(product: Product) {
		val promotion = product.banner?.link
		navigationEvents.postValue(NavReplaceProduct.ToPromotion(promotion))
	}

	fun navigateToSimilarProducts(slug: String) {
		navigationEvents.postValue(NavReplaceProduct.ToSimilarProducts(slug))
	}

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		loadSimilarProducts(navArgs.slug)
	}

	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
		analytics.logEvent(event = ScreenViewEvent.SimilarProducts)
		refreshData()
	}

	fun updateProductToCart(product: Product) = viewModelScope.launch(Dispatchers.IO) {
		// A quantity of 0 posts the removal event before the order is updated.
		if (product.quantity == 0) cartItemRemovedEvents.postValue(Unit)

		// Uses the saveMe variant only when the product is unavailable and saveMe is available;
		// otherwise, including when saveMe is null, the product's own variant code.
		val code = product.saveMe?.let { saveMe ->
			if (product.isAvailable.not() && saveMe.isAvailable) saveMe.variantCode
			else product.variantCode
		} ?: product.variantCode

		orderRepository.updateProductToOrder(
			callerScreen = SimilarProductsFragment::class.java.name,
			product = product,
			currentVariant = code,
			replacementVariant = navArgs.variantCode,
			pageType = PageType.SIMILAR_PRODUCTS
		)
	}

	fun updateProductToFavorite(product: Product) = viewModelScope.launch {
		// Without a favorite flag no request is sent.
		val isFavorite = product.isFavorite ?: return@launch
		val result = uiEvents.handleCall(showLoading = false) {
			productsRepository.updateProductToFavorite(
				variantCode = product.variantCode, isFavorite = isFavorite
			)
		}

		// Analytics and the success event are posted only on success; other results leave the UI
		// to handleCall.
		if (result is Resource.Success) {
			analytics.logEvent(UpdateWishlistEventWithProduct(product, isFavorite, PageType.CART))
			uiEvents.postValue(UIEvent.Success)
		}
	}

	companion object
}
