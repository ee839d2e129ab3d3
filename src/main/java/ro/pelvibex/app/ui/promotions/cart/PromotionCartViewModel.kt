/*
 * Backs the promotion cart screen: it fetches promotion content sections for the current order
 * token, overlays the quantities already in the locally stored order, and exposes them as
 * LiveData. A fetched list is pushed into promotionsFlow, and promotions combines it with the
 * local order each time either one emits, rebuilding only the product sections. The isLoading flag
 * is shared by every load path, so only one fetch runs at a time. Changing a product's quantity
 * updates the order, then watches WorkManager work tagged with the product's variant code, and
 * reloads promotions once any of that work succeeds. Navigation requests and analytics events are
 * posted from the public methods.
 */
package ro.pelvibex.app.ui.promotions.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.Banner
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.promotion.PromotionRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.mappers.ProductToViewProductEventMapper
import ro.pelvibex.app.data.services.analytics.model.BannerViewEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.SelectItemEvent
import ro.pelvibex.app.data.services.analytics.model.ViewListEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor
import ro.pelvibex.app.ui.home.HomeFragment

@HiltViewModel
class PromotionCartViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val promotionRepository: PromotionRepository,
    private val accountRepository: AccountRepository,
    private val analytics: AnalyticsService,
    private val workManager: WorkManager,
    private val addToCartInteractor: AddToCartInteractor
) : ViewModel() {
    private val _navigator = SingleLiveEvent<NavPromotionCart>()
    val navigator: LiveData<NavPromotionCart> = _navigator
    val uiEvents = UILiveEvent()

    /**
     * True only while a loadPromotions call is running, so a second call during that time returns
     * at once and is not queued.
     */
    private var isLoading: Boolean = false
    /**
     * It is read for the order token once it has emitted.
     */
    private val currentOrder = orderRepository.loadCurrentOrderFromLocal().asLiveData(
        context = viewModelScope.coroutineContext
    )

    /**
     * This flow replays the latest list, so a list loaded before the screen collects it is kept.
     */
    private val promotionsFlow = MutableSharedFlow<List<ContentSection>>(replay = 1)
    /**
     * Only Products and ProductsCarousel sections are rebuilt, and every other section passes
     * through unchanged. For example, if the order holds variant A with quantity 2, product A
     * shows 2 and every product with no cart match shows 0.
     */
    val promotions = combine(
        orderRepository.loadCurrentOrderFromLocal(),
        promotionsFlow
    ) { order, sections ->
        sections.map { section ->
            if (section is ContentSection.Products) {
                ContentSection.Products(
                    title = section.title,
                    link = section.link,
                    products = withCartQuantities(order?.items.orEmpty(), section.products),
                    subtitle = section.subtitle,
                    isGenius = accountRepository.shouldShowGeniusPrice()
                )
            } else if (section is ContentSection.ProductsCarousel) {
                ContentSection.ProductsCarousel(
                    title = section.title,
                    link = section.link,
                    products = withCartQuantities(order?.items.orEmpty(), section.products),
                    subtitle = section.subtitle,
                    isGenius = accountRepository.shouldShowGeniusPrice()
                )
            } else
                section
        }
    }.asLiveData(context = viewModelScope.coroutineContext)

    private val _cartItemRemoved = SingleLiveEvent<Unit>()
    val cartItemRemoved: LiveData<Unit> = _cartItemRemoved

    /**
     * Nothing is fetched when there is no token or another load is in progress. The flag is
     * cleared after the result is handled.
     */
    private suspend fun loadPromotions(showLoading: Boolean, token: String?) {
        if (token == null || isLoading)
            return
        isLoading = true

        val resource = uiEvents.handleCall(showLoading) {
            promotionRepository.getPromotionCart(tokenValue = token)
        }

        // Only a success publishes a new list and logs carousel views. Any other result keeps the
        // list already shown.
        when (resource) {
            is Resource.Success -> {
                promotionsFlow.emit(resource.data)
                resource.data
                    .filterIsInstance(ContentSection.ProductsCarousel::class.java)
                    .takeIf { it.isNotEmpty() }
                    ?.let { logCarouselViews(it) }
            }

            else -> {}
        }

        isLoading = false
    }

    fun loadHomepage(tokenValue: String) = viewModelScope.launch(Dispatchers.IO) {
        // The loading indicator is shown only while promotions has no value yet, which is the
        // first load. Later calls refresh without it.
        loadPromotions(promotions.value == null, tokenValue)
    }

    fun navigateToAddToCartInput(product: Product, isGeniusUser: Boolean) {
        _navigator.postValue(NavPromotionCart.ToAddToCartInput(isGeniusUser, product))
    }

    fun navigateToProductDetails(product: Product, carouselTitle: String?) {
        // The selection is logged before the navigation event is posted.
        analytics.logEvent(SelectItemEvent(product, null, carouselTitle, PageType.PROMOTION))
        _navigator.postValue(NavPromotionCart.ToProductDetails(product.slug))
    }

    fun navigateToPromotion(banner: BannerUI?) {
        _navigator.postValue(NavPromotionCart.ToDeeplink(banner?.link))
    }

    fun navigateToQuantityVariants(product: Product, isGeniusUser: Boolean) {
        _navigator.postValue(
            NavPromotionCart.ToQuantityVariants(
                isGeniusUser,
                product
            )
        )
    }

    fun navigateToSimilarProducts(slug: String) {
        _navigator.postValue(NavPromotionCart.ToSimilarProducts(slug))
    }

    /**
     * The interactor returns either an error to show or null. Only a non-null result is posted as
     * a single error event.
     */
    fun onMaxAllowedQuantityReached(quantity: Int, maxQuantity: Int, position: Int, saveMeVariantCode: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            addToCartInteractor
                .onMaxAllowedQuantityReached(quantity, maxQuantity, position, saveMeVariantCode)
                ?.let {
                    uiEvents.postValue(
                        UIEvent.SingleError(it)
                    )
                }
        }
    }

    /**
     * Only Product and Banner items are logged, and both are tagged with the CATEGORY page type.
     * Items of any other type are ignored.
     */
    fun <T> onViewEvent(items: List<T>) {
        items.forEach { item ->
            when (item) {
                is Product -> {
                    analytics.logEvent(
                        ProductToViewProductEventMapper(PageType.CATEGORY).apply(item)
                    )
                }

                is Banner -> {
                    analytics.logEvent(
                        BannerViewEvent(
                            bannerName = item.name ?: item.url,
                            pageType = PageType.CATEGORY.toString(),
                            type = item.type,
                            index = item.position
                        )
                    )
                }
            }
        }
    }

    fun refreshData() = viewModelScope.launch(Dispatchers.IO) {
        // Fetches the current order first, then takes the token from the first order emitted by
        // the local source. With no order the token is null, so no load happens.
        orderRepository.getCurrentOrder(false)
        loadPromotions(false, currentOrder.asFlow().first()?.tokenValue)
    }

    fun updateProductToCart(product: Product) = viewModelScope.launch(Dispatchers.IO) {
        // A quantity of zero also signals that the item was removed from the cart.
        if (product.quantity == 0) {
            _cartItemRemoved.postValue(Unit)
        }
        // Matching carousel products in the list on screen get the new quantity set on them
        // directly. This needs promotions to already hold a value, because the non-null assertion
        // throws otherwise.
        promotions.value!!.forEach {
            if (it is ContentSection.ProductsCarousel) {
                it.products.map { carouselProduct ->
                    if (carouselProduct.sku == product.sku) {
                        carouselProduct.quantity = product.quantity
                    }
                    carouselProduct
                }
            }
        }

        // An unavailable product is replaced by its available "save me" alternative
        val saveMe = product.saveMe
        // Example: product X is unavailable and its save-me alternative with code B is available,
        // so the order is updated with B. In every other case X's own variant code is used.
        val code = if (!product.isAvailable && saveMe != null && saveMe.isAvailable) {
            saveMe.variantCode
        } else {
            product.variantCode
        }

        orderRepository.updateProductToOrder(HomeFragment::class.java.name, product, code, null, false)
        // The work is watched under the product's own variant code, even when the save-me code was
        // sent to the order.
        observeWorkInfo(tag = product.variantCode)
    }

    private fun observeWorkInfo(tag: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission is the full list of work sharing the tag. One succeeded entry is
            // enough to reload without the loading indicator. The collector runs until
            // viewModelScope ends, so every update adds another one.
            workManager.getWorkInfosByTagLiveData(tag)
                .asFlow()
                .collect { workInfo -> //statuses -> workInfo is a list of ongoing requests that share the same tag
                    if (workInfo.any { it.state == WorkInfo.State.SUCCEEDED }) {
                        loadPromotions(false, currentOrder.asFlow().first()?.tokenValue)
                    }
                }
        }
    }

    /**
     * Logs one list-view event per carousel, with the carousel's title as the list name.
     */
    private fun logCarouselViews(list: List<ContentSection.ProductsCarousel>) {
        list.forEach {
            analytics.logEvent(
                ViewListEvent(
                    it.products,
                    null,
                    it.title,
                    pageType = PageType.PROMOTION
                )
            )
        }
    }

    private fun withCartQuantities(
        cart: List<OrderItem>,
        products: List<Product>
    ): List<Product> {
        // Each product is copied so the quantity is set on the copy and not on the section's own
        // product. The first cart item whose variant code matches either the product or its
        // save-me alternative gives the quantity, and the quantity is 0 when nothing matches.
        return products.map { product ->
            val copy = product.copy()
            val cartItem = cart.firstOrNull { cartItem ->
                cartItem.variantCode == product.variantCode ||
                        cartItem.variantCode == product.saveMe?.variantCode
            }
            copy.quantity = cartItem?.quantity ?: 0
            copy
        }
    }
}
