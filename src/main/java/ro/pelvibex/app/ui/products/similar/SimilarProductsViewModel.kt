/*
 * Loads a product page by slug, keeps the products of its carousel sections, and exposes them as
 * listing rows that also show cart quantities and favourite flags. productsList combines three
 * sources: the local current order, the favourite codes and the loaded products. Because of this,
 * a cart or wishlist change updates the rows without a new network load. Loads are throttled and
 * serialized through two plain fields. Navigation, cart and favourite actions are posted as
 * one-shot events for the fragment.
 */
package ro.pelvibex.app.ui.products.similar

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.product.data.BannerUI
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
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor
import ro.pelvibex.app.ui.cart.UpdateCartResponse
import ro.pelvibex.app.ui.cart.UpdateCartUseCase
import ro.pelvibex.app.ui.cart.UpdateCartUseCaseParams

/**
 * The fragment must register this as a lifecycle observer for onResume to log the screen view and
 * refresh the list.
 */
@HiltViewModel
class SimilarProductsViewModel @Inject constructor(
    private val productPageRepository: ProductPageRepository,
    private val orderRepository: OrderRepository,
    private val productsRepository: ProductsRepository,
    private val accountRepository: AccountRepository,
    private val updateCartUseCase: UpdateCartUseCase,
    private val addToCartInteractor: AddToCartInteractor,
    private val dispatcher: CoroutineDispatcherProvider,
    private val analytics: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    val uiEvents = UILiveEvent()
    /**
     * It starts at 0, so the first load always passes the time check.
     */
    private var lastLoadTime: Long = 0
    private var isLoading = false

    private val navigationEvent = SingleLiveEvent<NavSimilarProducts>()
    val navigator: LiveData<NavSimilarProducts> = navigationEvent

    private val cartItemRemovedEvent = SingleLiveEvent<Product>()
    val cartItemRemoved: LiveData<Product> = cartItemRemovedEvent
    /**
     * Set only by loadSimilarProducts. loadProducts always reads the latest value, including when
     * called from refreshData.
     */
    private var slug = ""

    private val currentOrderFlow = orderRepository.loadCurrentOrderFromLocal()
    private val favoriteCodesFlow = productsRepository.loadFavoriteCodes()
    /**
     * Null means nothing has loaded yet. loadSimilarProducts uses this to decide whether to show a
     * loader, so an empty list is not treated the same way.
     */
    private val productsState = MutableStateFlow<List<Product>?>(null)
    /**
     * combine waits until each source has emitted once. After that, any emission from any source
     * rebuilds every row. Each row is a copy, so the flags set here never touch the stored
     * products.
     */
    val productsList = combine(
        currentOrderFlow,
        favoriteCodesFlow,
        productsState
    ) { order, favoriteCodes, products ->
        products
            ?.map { product ->
                product.copy().apply {
                    // Takes the quantity of the order item with the same variant code. It is 0
                    // when there is no order or no match, e.g. a product not in the cart shows 0.
                    quantity = order?.items?.find { it.variantCode == product.variantCode }?.quantity
                        ?: 0
                    // Stays null when no favourite codes are available. updateProductToFavorite
                    // then ignores that product.
                    isFavorite = favoriteCodes?.any { it.code == product.variantCode }
                    analyticsListId = product.analyticsListId
                    analyticsListName = product.analyticsListName
                }
            }
            ?.mapToListingData()
    }

    private suspend fun loadProducts(
        withLoading: Boolean = false
    ) {
        // Reload at most once per minute and never while a load is running
        val currentTime = System.currentTimeMillis()
        // With lastLoadTime 100_000 and now 150_000, 160_000 > 150_000, so the call returns and
        // nothing loads.
        if (lastLoadTime + 60_000L > currentTime) {
            return
        }

        if (isLoading) {
            return
        }

        isLoading = true
        // Stamped before the request, so a failed load also blocks further attempts for the next
        // minute.
        lastLoadTime = currentTime

        val resource = uiEvents.handleCall(withLoading) {
            productPageRepository.getProductPage(slug)
        }
        // On failure only the busy flag is cleared. productsState keeps the earlier list, so the
        // screen still shows old data.
        if (resource !is Resource.Success) {
            isLoading = false
            return
        }
        // Each carousel emits in turn, and the state flow keeps only the last value. With several
        // carousels, the last one's products remain.
        resource.data.sections.forEach {
            if (it is ContentSection.ProductsCarousel) {
                productsState.emit(it.products)
            }
        }
        isLoading = false
    }

    /**
     * Asks the account repository once per product, on every rebuild of productsList.
     */
    private suspend fun List<Product>.mapToListingData(): List<ListingData> {
        return map { product ->
            ListingData.ProductData(shouldShowGeniusPrice(), product)
        }
    }

    private fun refreshData() = viewModelScope.launch {
        loadProducts(withLoading = false)
    }

    suspend fun isGeniusUser() = accountRepository.isGenius()

    fun loadSimilarProducts(slug: String) = viewModelScope.launch {
        this@SimilarProductsViewModel.slug = slug
        // The loader shows only before the first successful load. Later calls refresh silently.
        val withLoader = productsState.value == null
        loadProducts(withLoading = withLoader)
    }

    fun navigateToAddToCartInput(product: Product, isGeniusUser: Boolean) {
        navigationEvent.postValue(NavSimilarProducts.ToAddToCartInput(isGeniusUser, product))
    }

    fun navigateToProductDetails(product: Product, variantCode: String?) {
        analytics.logEvent(SelectItemEvent(product, null, null, PageType.PRODUCT))
        navigationEvent.postValue(NavSimilarProducts.ToProductDetails(product.slug, variantCode))
    }

    fun navigateToPromotion(banner: BannerUI?) {
        navigationEvent.postValue(NavSimilarProducts.ToPromotion(banner?.link))
    }

    /**
     * The event is posted from the io dispatcher. postValue delivers it on the main thread.
     */
    fun navigateToQuantityVariants(product: Product, isGenius: Boolean) =
        viewModelScope.launch(dispatcher.io) {
            navigationEvent.postValue(NavSimilarProducts.ToQuantityVariants(isGenius, product))
        }

    fun navigateToSimilarProducts(slug: String) {
        navigationEvent.postValue(NavSimilarProducts.ToSimilarProducts(slug = slug))
    }

    fun updateProductToCart(product: Product) = viewModelScope.launch(dispatcher.io) {
        val animateItem = product.saveMe
        val variantCode = when {
            // If this product is unavailable but its saveMe item is available, the cart is updated
            // with the saveMe variant code. Every other field still comes from this product.
            !product.isAvailable && animateItem != null && animateItem.isAvailable -> animateItem.variantCode
            else -> product.variantCode
        }
        val response = updateCartUseCase(
            UpdateCartUseCaseParams(
                SimilarProductsFragment::class.java.name,
                variantCode,
                product.quantity,
                product.sku,
                product.name,
                product.brand,
                product.maxAllowedQuantity,
                product.price,
                product.breadcrumbs,
                false,
                null,
                product.analyticsListId,
                product.analyticsListName,
                product.sponsored
            )
        )
        // The removal event carries the product as passed in, not the substituted variant.
        if (response is UpdateCartResponse.ProductRemoved) {
            cartItemRemovedEvent.postValue(product)
        }
    }

    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        // Products whose favourite flag is null are skipped. Otherwise the flag is passed
        // unchanged to the repository and to the analytics event.
        val isFavorite = product.isFavorite ?: return@launch
        val result = uiEvents.handleCall(false) {
            productsRepository.updateProductToFavorite(product.variantCode, isFavorite)
        }
        if (result is Resource.Success) {
            analytics.logEvent(UpdateWishlistEventWithProduct(product, isFavorite, PageType.PRODUCT))
            // Success is posted only after the repository call succeeds. Failures are left to
            // handleCall.
            uiEvents.postValue(UIEvent.Success)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.SimilarProducts)
        // This runs on every resume but is still subject to the one-minute throttle, so a quick
        // return to the screen does not reload.
        refreshData()
    }

    fun onMaxAllowedQuantityReached(
        newQuantity: Int,
        maxAllowed: Int,
        step: Int,
        variantCode: String?
    ) {
        // The interactor returns null when there is nothing to report. Only a message posts a
        // single error event.
        viewModelScope.launch(dispatcher.io) {
            val message = addToCartInteractor.onMaxAllowedQuantityReached(
                newQuantity,
                maxAllowed,
                step,
                variantCode
            )
            if (message != null) {
                uiEvents.postValue(UIEvent.SingleError(message))
            }
        }
    }

    /**
     * mapToListingData calls this for each row. isGeniusUser reads a separate flag from the same
     * repository.
     */
    suspend fun shouldShowGeniusPrice() = accountRepository.shouldShowGeniusPrice()

    companion object
}
