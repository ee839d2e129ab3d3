/*
 * Drives a product page screen. It loads one product by the slug in the navigation arguments and
 * decides whether its main variant or its saveMe variant is shown. It then merges that product
 * with the local cart, the wishlist codes, the cart and partial addresses, a remotely configured
 * delivery limit and the quantity options into one LiveData state. refreshData fills productFlow
 * and selectedVariantFlow, and the combine block recomputes price, labels, delivery, carousels and
 * cart quantity whenever any source emits. Cart, favorite and navigation actions read the latest
 * productPageState value, so they return early until a state exists. Quantity taps change a local
 * count at once but reach the order repository only through a sampled flow, while navigation and
 * messages leave as single-shot LiveData events.
 */
package ro.pelvibex.app.ui.products.page

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.labels.data.LabelVariation
import ro.pelvibex.app.data.mappers.asLabelVariationList
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.models.local.AttributeType
import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.DeliveryInterval
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.models.local.ProductVariant
import ro.pelvibex.app.data.models.local.SimpleImage
import ro.pelvibex.app.data.models.local.Tooltip
import ro.pelvibex.app.data.models.local.asTooltip
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.navigation.NavigationParams
import ro.pelvibex.app.data.models.remote.product.LabelVariationDto
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.products.ProductPageRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.delegates.ProductAnalyticsDelegate
import ro.pelvibex.app.data.services.analytics.mappers.ProductResponseToViewProductEventMapper
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.RecipesEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProduct
import ro.pelvibex.app.data.services.analytics.model.UpdateWishlistEventWithProductDetails
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.combine
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor
import ro.pelvibex.app.ui.addToCart.button.AddMultipleType
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsState

/**
 * Also a DefaultLifecycleObserver, so a screen that registers it has onResume log a screen view.
 * The SavedStateHandle is used only once, to read the navigation arguments into fragmentArgs.
 */
@OptIn(FlowPreview::class)
@HiltViewModel
class ProductPageViewModel @Inject constructor(
    state: SavedStateHandle,
    private val resourcesProvider: ResourcesProvider,
    private val productPageRepository: ProductPageRepository,
    internal val productsRepository: ProductsRepository,
    private val orderRepository: OrderRepository,
    private val textMappingRepository: TextMappingRepository,
    private val addressRepository: AddressRepository,
    private val accountRepository: AccountRepository,
    private val addToCartInteractor: AddToCartInteractor,
    private val dispatcher: CoroutineDispatcherProvider,
    private val analytics: AnalyticsService,
    private val productDelegate: ProductAnalyticsDelegate,
    private val workManager: WorkManager,
    private val remoteConfiguration: RemoteConfiguration,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the last job launched by updateCurrentProdToCart. Each new call cancels it before
     * launching, so a newer quantity write replaces one that has not finished yet.
     */
    private var productDetailsJob: Job? = null

    /**
     * Read once at construction. slug selects the product to load and is the default for similar
     * products. showSaveMe and variantCode steer the first variant choice, and replacementVariant
     * is passed to both order update calls.
     */
    private val fragmentArgs: ProductPageFragmentArgs = ProductPageFragmentArgs.fromSavedStateHandle(state)

    /**
     * Receives Loading and Success events and wraps repository calls through handleCall. Every
     * handleCall here passes false, except loadProductPage, which forwards its showLoading flag.
     */
    val uiEvents = UILiveEvent()

    /**
     * Single-shot navigation commands, kept private and exposed read-only through navigator.
     * Posting always goes through postValue, so coroutines on the IO dispatcher can send them too.
     */
    private val navigatorEvent = SingleLiveEvent<NavProductDetails>()
    val navigator: LiveData<NavProductDetails> = navigatorEvent

    /**
     * Posted when a quantity of zero is sent, for the shown product or a carousel product, before
     * the order update runs.
     */
    private val cartItemRemovedEvent = SingleLiveEvent<Unit>()
    val cartItemRemoved: LiveData<Unit> = cartItemRemovedEvent

    /**
     * Carries the quantity error text chosen by showQuantityError. Null is posted when none of its
     * cases matches.
     */
    private val maxQuantityNotificationEvent = SingleLiveEvent<String?>()
    val maxQuantityNotification: LiveData<String?> = maxQuantityNotificationEvent

    /** Listening for changes regarding the current product **/
    private val productFlow = MutableStateFlow<ProductDetails?>(null)

    /** Listening for changes regarding the product details level attributes **/
    private val attributeTypesFlow = MutableStateFlow<List<AttributeType>>(listOf())
    /**
     * Attribute types of a single attribute group. After each load it holds the first group, and
     * getProductPageDetails replaces it when another group index is chosen.
     */
    val productDetails: Flow<List<AttributeType>> = attributeTypesFlow

    /** Listening for changes regarding the current product variant: aka the variant currently displayed via the main UI card **/
    private val selectedVariantFlow = MutableStateFlow<String?>(null)

    /** Listening for changes regarding the current cart shipping address **/
    private val cartShippingAddressFlow = addressRepository.loadCartShippingAddress()

    /** Listening for changes regarding the partial confirmed address **/
    private val partialAddressFlow = addressRepository.loadPartialConfirmedAddress()

    /** Listening for changes regarding the genius delivery limit **/
    private val geniusLimitFlow = flow { emit(remoteConfiguration.getGeniusLimit()) }

    /** Listening for changes regarding the cart: e.g. adding a product to the cart in this screen **/
    private val currentOrderFlow = orderRepository.loadCurrentOrderFromLocal()

    /** Listening for changes regarding the favorite codes: valid on adding/removing a product to the wishlist **/
    private val favoriteCodesFlow: Flow<List<FavoriteCode>?> = productsRepository.loadFavoriteCodes()

    /** Listening for changes regarding the quantity of the current product **/
    private var cartQuantityFlow = MutableStateFlow<CartQuantityInfo?>(null)

    /** Listening for changes regarding the quantity changes (add/remove from cart) **/
    private val quantityChangedFlow = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    /**
     * Maps recipe ids and the recipe carousel title to whether their analytics event was already
     * sent. buildBrandAndSections fills it once and sendRecipeAnalytics flips entries to true, so
     * each key is logged at most once and labels missing from the map are never logged.
     */
    private var recipeAnalyticsSent = HashMap<String, Boolean>()

    /**
     * Starts as Empty. Only loadQuantityVariants moves it to Success or Error, and it runs after a
     * successful load of a product whose canAddMultipleType is the BMSM type.
     */
    internal val quantityVariantsFlow = MutableStateFlow<QuantityVariantsState>(QuantityVariantsState.Empty)

    /**
     * Rebuilt whenever one of the eight sources emits. It is exposed through asLiveData, so it
     * updates only while observed, and actions that read its value do nothing before the first
     * state. Before a product arrives, product and variant are null and most helpers give null,
     * zero or an empty list.
     */
    val productPageState: LiveData<ProductPageState> = combine(
        productFlow,
        favoriteCodesFlow,
        selectedVariantFlow,
        currentOrderFlow,
        cartShippingAddressFlow,
        partialAddressFlow,
        geniusLimitFlow,
        quantityVariantsFlow
    ) { product, favoriteCodes, variant, order, cartAddress, partialAddress, geniusLimit, quantityVariantsState ->
        val labels = getVariantLabels(product, variant)
        // Gift products get a reduced state with labels only. No cart quantity is computed for
        // them, so cartQuantityFlow keeps whatever it held before, and the quantity buttons return
        // early if it was never set.
        if (isGiftProduct(product)) {
            ProductPageState.GiftState(product, labels)
        } else {
            // Built from the order itself, not from the local count. When any source emits, it
            // overwrites a count raised by increment or decrement with the value taken from the
            // cart.
            val cartQuantityInfo = buildCartQuantityInfo(order, variant, product)
            // Emitted so that incrementCartQuantity and decrementCartQuantity start from the
            // latest limits and cart amount.
            cartQuantityFlow.emit(cartQuantityInfo)
            val isAvailable = isVariantAvailable(product, variant)
            // Suspends. When an address token is known, each recomputation asks addressRepository
            // for the next delivery interval.
            val deliveryInfo = loadDeliveryInfo(product, variant, cartAddress, partialAddress, geniusLimit, order)
            val activePromotion = getPromotionBanner(product, variant)
            val priceDetails = loadPriceDetails(product, variant)
            // Whether Genius prices apply is read again on every recomputation, so the variants
            // follow a change in the account's Genius status on the next emission.
            val variants = buildProductVariants(product, variant, accountRepository.shouldShowGeniusPrice())
            val productCategory = getProductCategory(product)
            val productBrand = getBrand(product)
            // Passes the quantity computed above. That quantity is null for an unavailable variant
            // or a gift, which yields the locked transition.
            val contentTransition = getAddToCartButtonState(product, variant, cartQuantityInfo.quantityOfCart)
            val isFavorite = isFavoriteProduct(product, favoriteCodes)
            // Scrolling to the add-to-cart area is requested only while the shown variant is
            // available and none of it is in the cart.
            val shouldScroll = shouldScrollToAddToCart(product, variant, cartQuantityInfo.quantityOfCart)
            // Carousels are rebuilt from the order and favorites of this same emission, so their
            // quantities and hearts follow cart and wishlist changes.
            val carouselSection = buildBrandAndSections(product, order, favoriteCodes)
            ProductPageState.ProductState(
                product = product,
                currentVariant = variant,
                isAvailable = isAvailable,
                deliveryDetails = deliveryInfo,
                activePromotion = activePromotion,
                priceDetails = priceDetails,
                tooltip = product?.priceTooltip?.asTooltip(),
                labels = labels,
                variants = variants,
                productCategory = productCategory,
                productBrand = productBrand,
                cartQuantityInfo = cartQuantityInfo,
                contentTransition = contentTransition,
                isFavorite = isFavorite,
                shouldScroll = shouldScroll,
                carouselSection = carouselSection,
                quantityVariants = quantityVariantsState
            )
        }
    }.asLiveData(viewModelScope.coroutineContext)

    /**
     * Starts loading with showLoading false as soon as the ViewModel is created, before any
     * observer is attached.
     */
    init {
        refreshData()
        // Rapid quantity taps are sampled before the cart gets updated
        viewModelScope.launch {
            // sample forwards at most the newest quantity in each 300 ms window, and collectLatest
            // cancels an unfinished handler when a newer value arrives. For example, taps
            // producing 1, 2 and 3 inside one window send only 3. The true flag makes
            // updateCurrentProdToCart pass the value unchanged instead of adding the cart amount
            // for BMSM products.
            quantityChangedFlow.sample(300).collectLatest { quantity ->
                updateCurrentProdToCart(quantity, true)
            }
        }
    }

    /**
     * Fetches the product again without the loading indicator. On a repeat call,
     * updateProductVariant keeps a variant that is already chosen.
     */
    fun refreshData() {
        viewModelScope.launch {
            loadProductPage(false)
        }
    }

    // region fillState

    private suspend fun buildBrandAndSections(product: ProductDetails?, order: Order?, favorites: List<FavoriteCode>?): List<ContentSection> {
        // Sections are rebuilt in order. Product carousels get their items' quantity and
        // isFavorite set on the results of p.copy(), and recipe carousels are passed through.
        // Sections of any other kind are left out of the result.
        val result: MutableList<ContentSection> = mutableListOf()
        product?.sections?.forEach { section ->
            val products = mutableListOf<Product>()

            // Product carousels also get the current shouldShowGeniusPrice flag, so their prices
            // match the main card.
            if (section is ContentSection.ProductsCarousel) {
                section.products.forEach { p ->
                    val prod: Product = p.copy()
                    // A cart line matches on the carousel product's own variant or on its saveMe
                    // variant. For example, if the saveMe variant is in the cart with 2 units, the
                    // carousel shows 2. No order, no items or no match gives 0.
                    prod.quantity = if (order != null) {
                        order.items?.find { item ->
                            item.variantCode == p.variantCode || p.saveMe?.variantCode == item.variantCode
                        }?.quantity ?: 0
                    } else {
                        0
                    }

                    // Stays null, not false, when the favorites list itself is null.
                    prod.isFavorite = favorites?.any { fav ->
                        fav.code == p.variantCode
                    }
                    products.add(prod)
                }

                result.add(
                    ContentSection.ProductsCarousel(
                        section.title,
                        section.link,
                        products,
                        section.subtitle,
                        accountRepository.shouldShowGeniusPrice()
                    )
                )
            } else if (section is ContentSection.RecipesCarousel) {

                result.add(
                    ContentSection.RecipesCarousel(
                        section.title,
                        section.link,
                        section.recipes
                    )
                )

                // Seeds the sent-map only on the first pass. Later recomputations, which happen on
                // every state change, leave the flags already set to true untouched.
                if (recipeAnalyticsSent.isEmpty()) {
                    val analyticsMap = section.recipes.associate { recipe ->
                        recipe.id.toString() to false
                    }

                    // The carousel title is added next to the recipe ids, so a label equal to the
                    // title is also allowed one send. Because of that key, the map is never empty
                    // again after this point, even for a carousel without recipes.
                    recipeAnalyticsSent = (analyticsMap + (section.title to false)).toMutableMap() as HashMap<String, Boolean>
                }
            }
        }
        // Returns a read-only List built from the mutable working list.
        return result.toList()
    }

    /**
     * Groups the four values the quantity controls need. All four are taken from the same order,
     * product and variant, so the limits and the cart amount stay consistent with each other.
     */
    private fun buildCartQuantityInfo(order: Order?, variant: String?, product: ProductDetails?) =
        CartQuantityInfo(
            quantityOfCart = getCartQuantity(order, product, variant),
            canQuantityBeIncreased = canIncreaseQuantity(order, product, variant),
            maxAllowedQuantity = getMaxAllowedQuantity(product, variant),
            maxAvailableQuantity = getMaxAvailableQuantity(product, variant)
        )

    /**
     * Null when the product or the favorites list is null, and updateCurrentProductToFavorite then
     * does nothing. Otherwise a favorite code may match either the main variant code or the saveMe
     * variant code.
     */
    private fun isFavoriteProduct(
        product: ProductDetails?,
        favoriteCodes: List<FavoriteCode>?
    ) = product?.let { favoriteCodes?.any { code -> code.code == product.variantCode || code.code == product.saveMe?.variantCode } }

    /**
     * Needs both a product and a selected variant, and otherwise gives null, which is the state
     * before the first load. The Genius flag is read at call time.
     */
    private suspend fun loadPriceDetails(product: ProductDetails?, variant: String?): PriceDetails? {
        return if (product != null && variant != null) {
            buildPriceDetails(
                product = product,
                variant = variant,
                isGeniusUser = accountRepository.shouldShowGeniusPrice()
            )
        } else null
    }

    /**
     * An empty list before the product and variant are known.
     */
    private fun getVariantLabels(product: ProductDetails?, variant: String?): List<LabelVariation> {
        return if (product != null && variant != null) {
            buildLabelVariations(product, variant)
        } else emptyList()
    }

    /**
     * A null product counts as not a gift.
     */
    private fun isGiftProduct(product: ProductDetails?) = product?.isGift == true

    private fun getBrand(product: ProductDetails?) = product?.brand

    /**
     * Takes the second breadcrumb (index 1). Gifts, and breadcrumb lists shorter than two, give
     * null.
     */
    private fun getProductCategory(productResponse: ProductDetails?) = if (isGiftProduct(productResponse)) null else productResponse?.breadcrumbs?.getOrNull(1)

    /**
     * Three-valued. Null means there is no product or variant, or the product is a gift. The main
     * code gives the main availability, and any other code is treated as the saveMe variant, which
     * gives false when there is no saveMe.
     */
    private fun isVariantAvailable(product: ProductDetails?, variant: String?): Boolean? {
        return when {
            product == null -> null
            variant == null -> null
            product.isGift -> null
            product.variantCode == variant -> product.isAvailable
            else -> product.saveMe?.isAvailable ?: false
        }
    }

    /**
     * A banner is shown only for the main variant, never for the saveMe one.
     */
    private fun getPromotionBanner(product: ProductDetails?, variant: String?): PromotionBannerDto? {
        return when {
            product == null -> null
            variant == null -> null
            product.variantCode == variant -> product.banner
            else -> null
        }
    }

    private suspend fun loadDeliveryInfo(
        product: ProductDetails?,
        variant: String?,
        cartAddress: Address?,
        partialAddress: PartialAddress?,
        geniusLimit: String?,
        order: Order?
    ): DeliveryInfo = DeliveryInfo(
        deliveryDetails = loadDeliveryDetails(product, variant, cartAddress, partialAddress, geniusLimit),
        deliveryInstruction = getDeliveryInstruction(product, variant, order)
    )

    private suspend fun loadDeliveryDetails(
        product: ProductDetails?,
        variant: String?,
        cartAddress: Address?,
        partialAddress: PartialAddress?,
        geniusLimit: String?
    ): DeliveryDetails? {
        // Null availability, meaning no product, no variant or a gift, gives no delivery details
        // at all. An unavailable variant still gets details, with a null interval and the Genius
        // limit.
        val isAvailable = isVariantAvailable(product, variant) ?: return null
        return DeliveryDetails(
            deliveryInterval = getDeliveryInfo(isAvailable, cartAddress, partialAddress),
            geniusDeliveryLimit = geniusLimit
        )
    }

    private suspend fun getDeliveryInfo(
        isAvailable: Boolean,
        cartAddress: Address?,
        partialAddress: PartialAddress?
    ): DeliveryInterval? {
        // The cart shipping address takes priority over the partial confirmed address. For
        // example, when both exist, only the cart address token is queried, and with neither there
        // is no request.
        return when {
            !isAvailable ||
            (cartAddress == null && partialAddress == null) -> null
            cartAddress != null -> loadNextDeliveryInterval(cartAddress.token)
            partialAddress != null -> loadNextDeliveryInterval(partialAddress.token)
            else -> null
        }
    }

    /**
     * Only a Success result gives an interval. A null token or any other Resource gives null, so a
     * failed lookup just hides the interval.
     */
    private suspend fun loadNextDeliveryInterval(tokenAddress: String?): DeliveryInterval? {
        return when {
            tokenAddress == null -> null
            else -> when (val result = addressRepository.getNextDeliveryInterval(tokenAddress)) {
                is Resource.Success -> result.data
                else -> null
            }
        }
    }

    /**
     * Null for an unknown or unavailable variant. An available variant gets the matching cart
     * line's comment, or an empty string when the line has no comment or the variant is not in the
     * cart.
     */
    private fun getDeliveryInstruction(product: ProductDetails?, variant: String?, order: Order?): String? {
        val isAvailable = isVariantAvailable(product, variant)
        if (isAvailable == null || !isAvailable) return null
        val instruction = order?.items?.firstOrNull { it.variantCode == variant }
        return instruction?.comment ?: ""
    }

    /**
     * The saveMe limit is used only when the variant equals the saveMe code, and any other code
     * uses the main product's limit. Missing input gives 0, which makes canIncreaseQuantity false.
     */
    private fun getMaxAllowedQuantity(product: ProductDetails?, variant: String?): Int {
        return when {
            product == null -> 0
            variant == null -> 0
            product.saveMe?.variantCode == variant -> product.saveMe!!.maxAllowedQuantity
            else -> product.maxAllowedQuantity
        }
    }

    /**
     * Follows the same rule as getMaxAllowedQuantity, but for stock: the saveMe stock for the
     * saveMe code, the main stock otherwise, and 0 when input is missing.
     */
    private fun getMaxAvailableQuantity(product: ProductDetails?, variant: String?): Int {
        return when {
            product == null -> 0
            variant == null -> 0
            product.saveMe?.variantCode == variant -> product.saveMe!!.maxAvailableQuantity
            else -> product.maxAvailableQuantity
        }
    }

    /**
     * Returns the id of a motion transition. It is locked-to-empty when availability or cart
     * amount is unknown or the variant is unavailable, expand when the variant is already in the
     * cart, and big-to-small when it is available but not yet added.
     */
    private fun getAddToCartButtonState(product: ProductDetails?, variant: String?, quantityOfCart: Int?): Int {
        val isAvailable = isVariantAvailable(product, variant)
        return when {
            isAvailable == null || quantityOfCart == null -> R.id.transitionLockedToEmpty
            !isAvailable -> R.id.transitionLockedToEmpty
            quantityOfCart > 0 -> R.id.transitionLockedToExpandAddToCart
            else -> R.id.transitionBigToSmallAddToCart
        }
    }

    private fun shouldScrollToAddToCart(product: ProductDetails?, variant: String?, quantityOfCart: Int?): Boolean {
        val isAvailable = isVariantAvailable(product, variant)
        return quantityOfCart != null && isAvailable == true && quantityOfCart == 0
    }

    /**
     * Both limits must exceed the current cart amount. For example, allowed 5, available 3 and 3
     * in the cart give false, and a null amount counts as 0.
     */
    private fun canIncreaseQuantity(order: Order?, product: ProductDetails?, currentVariant: String?): Boolean {
        product ?: return false

        val maxAllowed = getMaxAllowedQuantity(product, currentVariant)
        val maxAvailable = getMaxAvailableQuantity(product, currentVariant)
        val quantity = getCartQuantity(order, product, currentVariant)

        return maxAllowed > (quantity ?: 0) && maxAvailable > (quantity ?: 0)
    }

    /**
     * Null when the variant is not available, which includes gifts and missing input. An available
     * variant gives 0 when there is no order or no matching line.
     */
    private fun getCartQuantity(order: Order?, product: ProductDetails?, currentVariant: String?): Int? {
        return when {
            isVariantAvailable(product, currentVariant) != true -> null
            else -> order?.items?.find { it.variantCode == currentVariant }?.quantity ?: 0
        }
    }

    // endregion
    // region fillStateUtils

    private fun buildLabelVariations(product: ProductDetails, variant: String): List<LabelVariation> {
        // Built from resources each time, so the out-of-stock label follows the current resource
        // texts.
        val outOfStock = LabelVariationDto.getOutOfStock(resourcesProvider)
        // The selected item's own labels are used while it is available. When it is unavailable,
        // they are replaced by the single out-of-stock label, for the saveMe and the main variant
        // alike.
        val labelVariants: List<LabelVariationDto> = when {
            product.saveMe?.variantCode == variant -> when {
                product.saveMe!!.isAvailable -> product.saveMe!!.labels
                else -> listOf(outOfStock)
            }
            else -> when {
                product.isAvailable -> product.labels
                else -> listOf(outOfStock)
            }
        }
        return labelVariants.asLabelVariationList()
    }

    /**
     * Tries three cases in order. The saveMe variant is marked as an acc sale with its own prices
     * and no discount label. The main variant, for a Genius user, gets the Genius price when both
     * geniusPrice and geniusUnitPricePerLabel exist. Everything else gets the regular price with
     * its optional promotional price.
     */
    private fun buildPriceDetails(product: ProductDetails, variant: String, isGeniusUser: Boolean): PriceDetails {
        val priceDetails: PriceDetails
        when {
            product.saveMe?.variantCode == variant -> {
                priceDetails = PriceDetails(
                    price = product.saveMe!!.price,
                    priceColor = product.saveMe!!.priceColor,
                    originalPrice = product.saveMe!!.originalPrice,
                    currency = product.currency,
                    unitPriceLabel = product.saveMe!!.unitPriceLabel,
                    isAccSale = true,
                    isGeniusDeal = false,
                    isGeniusUser = isGeniusUser,
                    discountLabel = null
                )
            }
            variant == product.variantCode && product.geniusPrice != null && product.geniusUnitPricePerLabel != null && isGeniusUser -> {
                priceDetails = PriceDetails(
                    price = product.geniusPrice!!.toDouble(),
                    priceColor = null,
                    originalPrice = when {
                        // The reference price falls back to the regular price when there is no
                        // positive original price. For example, originalPrice 0, price 12.5 and a
                        // Genius price of 10 give 12.5 as the original.
                        product.originalPrice > 0 -> product.originalPrice
                        else -> product.price
                    },
                    currency = product.currency,
                    unitPriceLabel = product.geniusUnitPricePerLabel,
                    isAccSale = false,
                    isGeniusDeal = true,
                    isGeniusUser = true,
                    discountLabel = product.geniusDiscountLabel
                )
            }
            else -> {
                priceDetails = PriceDetails(
                    price = product.price,
                    priceColor = when {
                        // The discount color comes from remote configuration and is set only when
                        // a positive original price marks a discount.
                        product.originalPrice > 0 -> remoteConfiguration.getDiscountTextColor()
                        else -> null
                    },
                    originalPrice = product.originalPrice,
                    currency = product.currency,
                    unitPriceLabel = product.unitPriceLabel,
                    isAccSale = false,
                    isGeniusDeal = false,
                    isGeniusUser = isGeniusUser,
                    discountLabel = product.discountLabel,
                    promotionalPrice = product.promotionalPrice
                )
            }
        }
        return priceDetails
    }

    /**
     * Returns null unless the list reaches two entries. The main or Genius entry is always added,
     * so this happens only when a saveMe variant exists, and a lone main variant shows no
     * selector.
     */
    private fun buildProductVariants(product: ProductDetails?, currentVariant: String?, isGeniusUser: Boolean): List<ProductVariant>? {
        product ?: return null
        currentVariant ?: return null
        val variants = mutableListOf<ProductVariant>()
        // The Genius entry replaces the main entry only for a price above zero and a user who
        // should see Genius prices. Its original price falls back as in buildPriceDetails.
        if (product.geniusPrice != null && product.geniusPrice!! > 0.0 && isGeniusUser) {
            // Genius price
            variants.add(
                ProductVariant(
                    variantCode = product.variantCode,
                    image = product.images.getOrNull(0)?.thumbnail,
                    label = product.labels.getOrNull(0),
                    originalPrice = when {
                        product.originalPrice > 0 -> product.originalPrice
                        else -> product.price
                    },
                    currency = product.currency,
                    price = product.geniusPrice,
                    saveMe = null,
                    isSelected = product.variantCode == currentVariant,
                    hasGeniusDiscount = true
                )
            )
        } else {
            // Main product
            variants.add(
                ProductVariant(
                    variantCode = product.variantCode,
                    image = product.images.getOrNull(0)?.thumbnail,
                    label = product.labels.getOrNull(0),
                    originalPrice = product.originalPrice,
                    currency = product.currency,
                    price = product.price,
                    saveMe = null,
                    isSelected = product.variantCode == currentVariant,
                    hasGeniusDiscount = false
                )
            )
        }

        // SAVE ME
        if (product.saveMe != null) {
            // The saveMe entry reuses the main product's first image thumbnail and currency, with
            // its own code, label and prices.
            variants.add(
                ProductVariant(
                    variantCode = product.saveMe!!.variantCode,
                    image = product.images.getOrNull(0)?.thumbnail,
                    label = product.saveMe!!.labels.getOrNull(0),
                    originalPrice = product.saveMe!!.originalPrice,
                    currency = product.currency,
                    price = product.saveMe!!.price,
                    saveMe = product.saveMe,
                    isSelected = product.saveMe!!.variantCode == currentVariant,
                    hasGeniusDiscount = false
                )
            )
        }

        return when {
            variants.size < 2 -> null
            else -> variants
        }
    }

    // endregion
    // region cartActions

    private fun incrementCartQuantity(step: Int = 1): Int? {
        // Changes only the local count in cartQuantityFlow, and the cart is updated later by the
        // sampled collector. Reaching either limit shows an error and returns null, so nothing is
        // emitted. Otherwise the new value is capped by both limits. For example, 4 in the cart
        // with step 1, available 10 and allowed 5 gives 5.
        val quantityInfo = cartQuantityFlow.value ?: return null
        val quantityInfoCart = quantityInfo.quantityOfCart ?: 0
        val maxAvailable = quantityInfo.maxAvailableQuantity
        val maxAllowed = quantityInfo.maxAllowedQuantity

        if (quantityInfoCart == maxAvailable || quantityInfoCart == maxAllowed) {
            showQuantityError(quantityInfoCart)
            return null
        }

        val updated = (quantityInfoCart + step).coerceAtMost(maxAvailable).coerceAtMost(maxAllowed)
        cartQuantityFlow.value = quantityInfo.copy(quantityOfCart = updated)
        return updated
    }

    private fun decrementCartQuantity(step: Int = 1): Int? {
        // Returns null when nothing is in the cart or no quantity info exists yet, so no update is
        // emitted.
        val quantityInfo = cartQuantityFlow.value ?: return null
        val quantityInfoCart = quantityInfo.quantityOfCart ?: 0

        if (quantityInfoCart <= 0) return null
        // Never goes below zero. For example, 1 in the cart with step 3 gives 0, which the order
        // update and cartItemRemoved then treat as a removal.
        val updated = when {
            quantityInfoCart - step < 0 -> 0
            else -> quantityInfoCart - step
        }

        cartQuantityFlow.value = quantityInfo.copy(quantityOfCart = updated)
        return updated
    }

    /**
     * Needs the locally stored current order for its token, and without one the state stays as it
     * was. A Success result stores the Genius flag with the data, and any other result sets Error.
     */
    private fun loadQuantityVariants(code: String?) = viewModelScope.launch(Dispatchers.IO) {
        val currentOrder = orderRepository.getCurrentOrderFromLocal() ?: return@launch

        val result = uiEvents.handleCall(false) {
            productsRepository.fetchProductQuantityVariants(currentOrder.tokenValue, code.orEmpty())
        }

        if (result is Resource.Success) {
            val data = result.data!!
            quantityVariantsFlow.update {
                QuantityVariantsState.Success(
                    accountRepository.isGenius(),
                    data
                )
            }

        } else {
            quantityVariantsFlow.update { QuantityVariantsState.Error }
        }
    }

    fun onMaxAllowedQuantityReached(quantityInCart: Int, maxAvailableQuantity: Int, maxAllowedQuantity: Int, salesUnit: String?) {
        // The interactor decides whether a message applies. Only a non-null result is posted, as a
        // single error.
        viewModelScope.launch(dispatcher.io) {
            val error = addToCartInteractor.onMaxAllowedQuantityReached(quantityInCart, maxAvailableQuantity, maxAllowedQuantity, salesUnit)
            if (error != null) uiEvents.postValue(UIEvent.SingleError(error))
        }
    }

    private fun showQuantityError(quantity: Int) = viewModelScope.launch {

        // Takes the limits from the last published state, not from the local count in
        // cartQuantityFlow.
        val state = productPageState.value as? ProductPageState.ProductState ?: return@launch
        val cartQuantityInfo = state.cartQuantityInfo ?: return@launch
        val quantityErrorsMapping = textMappingRepository.getQuantityErrors() ?: return@launch

        // Cases are checked in order: no stock, then the allowed limit, then the available limit.
        // For example, available 3, allowed 5 and quantity 3 give the max-available text, while
        // available 0 always gives the not-in-stock text.
        val quantityError = when {
            cartQuantityInfo.maxAvailableQuantity <= 0 -> quantityErrorsMapping.CART_ADD_NOT_IN_STOCK
            quantity >= cartQuantityInfo.maxAllowedQuantity -> quantityErrorsMapping.CART_ADD_MAX_ALLOWED_QUANTITY
            quantity >= cartQuantityInfo.maxAvailableQuantity -> quantityErrorsMapping.CART_ADD_MAX_AVAILABLE_QUANTITY
            else -> null
        }

        maxQuantityNotificationEvent.postValue(quantityError)
    }

    fun updateCurrentProdToCart(addQuantity: Int, forceSingleAddToCart: Boolean) {
        // Cancels the previous update before launching, so only the most recent quantity change
        // keeps running.
        productDetailsJob?.cancel()

        productDetailsJob = viewModelScope.launch(dispatcher.io) {
            val state = productPageState.value as? ProductPageState.ProductState ?: return@launch
            // quantityInCart is true only for a first add, meaning nothing is in the cart and
            // addQuantity is 1. In that case a missing local address opens the add-address dialog,
            // but the update still goes ahead.
            val quantityInCart = (state.cartQuantityInfo.quantityOfCart == null || state.cartQuantityInfo.quantityOfCart == 0) && addQuantity == 1

            if (quantityInCart) {
                val hasAddress = addressRepository.hasAddressesOnLocal()
                if (!hasAddress) navigatorEvent.postValue(NavProductDetails.ToAddAddressDialog)
            }

            // Missing product or variant stops here. The address check above may still have posted
            // its dialog.
            val product = state.product ?: return@launch
            val variant = state.currentVariant ?: return@launch

            if (quantityInCart) {
                // On a first add, the loading indicator stays up until the background work tagged
                // with this variant finishes.
                observeWorkByTag(variant)
            }

            if (addQuantity == 0) cartItemRemovedEvent.postValue(Unit)

            // For BMSM products that are not forced to a single add, addQuantity is added on top
            // of the cart amount, so 2 in the cart plus 3 sends 5. Otherwise addQuantity is passed
            // unchanged.
            val addedQuantity = when {
                product.canAddMultipleType == AddMultipleType.BMSM.type && !forceSingleAddToCart -> addQuantity + (state.cartQuantityInfo.quantityOfCart ?: 0)
                else -> addQuantity
            }

            orderRepository.updateProductToOrder(ProductPageFragment::class.java.name, product, addedQuantity, variant, fragmentArgs.replacementVariant)
        }
    }

    fun addFirstProductToCart() = viewModelScope.launch {
        // Reads the product from either a product or a gift state, so gifts can be added too.
        val product = loadCurrentProduct() ?: return@launch
        // Products whose add type is not QUANTITY, the saveMe variant, and gifts add one unit
        // directly. Other QUANTITY-type products open the quantity variants screen instead.
        when {
            product.canAddMultipleType != AddMultipleType.QUANTITY.type -> updateCurrentProdToCart(1, true)

            product.saveMe?.variantCode != getCurrentVariantCode() && !product.isGift ->
                navigatorEvent.postValue(NavProductDetails.ToQuantityVariants(accountRepository.shouldShowGeniusPrice(), product))

            else -> updateCurrentProdToCart(1, true)
        }
    }

    fun updateProductToCart(product: Product) = viewModelScope.launch(dispatcher.io) {
        // Carousel items need a product state. Gift states and the period before loading ignore
        // the call.
        val state = productPageState.value as? ProductPageState.ProductState ?: return@launch

        if (product.quantity == 0) cartItemRemovedEvent.postValue(Unit)

        // Sets the new quantity on the matching carousel objects held by the current state,
        // without building a new state.
        state.carouselSection.forEach {
            if (it is ContentSection.ProductsCarousel) {
                it.products.forEach { prod ->
                    if (prod.variantCode == product.variantCode) {
                        prod.quantity = product.quantity
                    }
                }
            }
        }

        // Sends the saveMe variant when the main one is unavailable and the saveMe one is
        // available, and the main variant in every other case.
        val variant = when {
            !product.isAvailable && product.saveMe != null && product.saveMe!!.isAvailable -> product.saveMe!!.variantCode
            else -> product.variantCode
        }

        orderRepository.updateProductToOrder(ProductPageFragment::class.java.name, product, variant, fragmentArgs.replacementVariant)
    }

    fun incrementOnClick() = viewModelScope.launch {
        // Emits only when the count changed. The value reaches the cart through the sampled
        // collector started in init.
        val quantity = incrementCartQuantity() ?: return@launch
        quantityChangedFlow.emit(quantity)
    }

    fun decrementOnClick() = viewModelScope.launch {
        // Returns early when decrementCartQuantity gives null, meaning the count is already zero
        // or no quantity info exists yet.
        val quantity = decrementCartQuantity() ?: return@launch
        quantityChangedFlow.emit(quantity)
    }

    // endregion
    // region onUserActions

    fun navigateToQuantityVariants(product: Product, isGenius: Boolean) = viewModelScope.launch(dispatcher.io) {
        // Posts on the IO dispatcher. postValue delivers the event to the observer on the main
        // thread.
        navigatorEvent.postValue(NavProductDetails.ToQuantityVariantsFromCarousel(isGenius, product))
    }

    fun navigateToProductCategory() = viewModelScope.launch {
        // Navigation needs the category from the second breadcrumb and its slug, and silently does
        // nothing without either.
        val state = productPageState.value as? ProductPageState.ProductState ?: return@launch

        state.productCategory?.let {
            it.slug?.let { slug -> navigatorEvent.postValue(NavProductDetails.ToProductCategory(slug)) }
        }
    }

    fun navigateToProductBrand() = viewModelScope.launch {
        val state = productPageState.value as? ProductPageState.ProductState ?: return@launch
        // Needs both the brand name and the brand filter code, which are combined into a single
        // brand filter for the search results.
        val brandName = state.productBrand ?: return@launch
        val brandCode = state.product?.brandFilterCode ?: return@launch
        val filters = arrayOf(FilterItem.getFilterBrand(brandName, brandCode))
        navigatorEvent.postValue(NavProductDetails.ToSearchResults(brandName, filters))
    }

    fun onRecipeAddToCart(recipe: Recipe) {
        // Opens the ingredient list for the recipe at once, without reading the page state.
        navigatorEvent.postValue(NavProductDetails.ToIngredients(recipe))
    }

    fun sendRecipeAnalytics(category: String, action: String, label: String) {
        // The check is on false, not on an absent key, so only labels seeded by
        // buildBrandAndSections and not yet sent are logged.
        if (recipeAnalyticsSent[label] == false) {
            logRecipeEvent(category, action, label)
            recipeAnalyticsSent[label] = true
        }
    }

    fun onRecipeSelected(recipe: Recipe) {
        // Logs with a fixed category and action and the recipe id as label, then opens a deeplink
        // built from the recipe slug.
        logRecipeEvent("recipe_events", "select_recipe_card", recipe.id.toString())
        navigatorEvent.postValue(NavProductDetails.ToDeeplink("retete/r/${recipe.slug}"))
    }

    fun onRecipePromotionsMoreSelected(url: String, title: String) {
        logRecipeEvent("recipe_events", "select_recipe_carousel", title)
        // Logs the carousel title as label before opening the given url. This path does not go
        // through the once-only map.
        navigatorEvent.postValue(NavProductDetails.ToDeeplink(url))
    }

    private fun logRecipeEvent(eventCategory: String, eventAction: String, eventLabel: String) {
        // Every recipe event is tagged with the PRODUCT page type.
        analytics.logEvent(RecipesEvent(eventCategory, eventAction, eventLabel, PageType.PRODUCT))
    }

    fun navigateToPromotion(bannerDeeplink: String?) = viewModelScope.launch {
        // The deeplink is forwarded only while a product state is shown. Gift states and the
        // period before loading ignore the call, and a null deeplink is passed on as is.
        val product = productPageState.value
        when (product) {
            is ProductPageState.ProductState -> navigatorEvent.postValue(NavProductDetails.ToDeeplink(bannerDeeplink))
            else -> {}
        }
    }

    fun navigateToDeliveryInstruction() {
        viewModelScope.launch(dispatcher.io) {
            val state = productPageState.value as? ProductPageState.ProductState ?: return@launch
            // Takes the first value of the local order flow. The shown variant must be in the
            // cart, and that cart line's id and comment are passed on.
            val order = currentOrderFlow.first() ?: return@launch
            val instruction = order.items?.find { it.variantCode == state.currentVariant } ?: return@launch
            navigatorEvent.postValue(NavProductDetails.ToDeliveryInstruction(instruction.id, instruction.comment))
        }
    }

    fun navigateToImageFullScreen(position: Int) {
        // The position is passed unchanged to the full-screen image viewer.
        navigatorEvent.postValue(NavProductDetails.ToImageFullScreen(position))
    }

    /**
     * Defaults to the slug of the product this page was opened with.
     */
    fun navigateToSimilarProducts(slug: String = fragmentArgs.slug) {
        navigatorEvent.postValue(NavProductDetails.ToSimilarProducts(slug))
    }

    fun navigateToProductDetails(
        navigationParams:
        NavigationParams.ToProductDetailsParams
    ) {
        // The select event, with the carousel title, is logged before navigating to the chosen
        // product.
        productDelegate.logSelectEvents(navigationParams.product,
            PageType.PRODUCT,
            navigationParams.carouselTitle,
            null)
        navigatorEvent.postValue(NavProductDetails.ToProductDetails(navigationParams))
    }

    fun navigateToAddToCartInput(item: Product, isGeniusUser: Boolean) {
        // Opens the quantity input for a carousel product, using the Genius flag the caller
        // supplies.
        navigatorEvent.postValue(NavProductDetails.ToAddToCartInput(isGeniusUser, item))
    }

    fun navigateToAddToCartInputForCurrent() = viewModelScope.launch(dispatcher.io) {
        val state = productPageState.value as? ProductPageState.ProductState ?: return@launch
        // The cart amount defaults to 0 when it is unknown. Product and variant must both be
        // present.
        val quantityOfCart = state.cartQuantityInfo.quantityOfCart ?: 0
        val product = state.product ?: return@launch
        val variant = state.currentVariant ?: return@launch

        navigatorEvent.postValue(NavProductDetails.ToAddToCartInputForCurrent(product, quantityOfCart, variant, accountRepository.shouldShowGeniusPrice()))
    }
    // endregion

    // region favorites

    fun updateCurrentProductToFavorite() = viewModelScope.launch {
        // Works only on a product state. A null isFavorite, meaning there is no favorites list,
        // stops the call.
        val state = productPageState.value as? ProductPageState.ProductState ?: return@launch
        val product = state.product ?: return@launch
        val isFavorite = state.isFavorite ?: return@launch

        // UpdateFavoriteDetails receives the current flag. On success, analytics logs that same
        // flag and a Success event is posted.
        val result = uiEvents.handleCall(false) {
            UpdateFavoriteDetails(this@ProductPageViewModel, product, isFavorite)()
        }

        if (result is Resource.Success) {
            analytics.logEvent(UpdateWishlistEventWithProductDetails(product, isFavorite, PageType.PRODUCT))
            uiEvents.postValue(UIEvent.Success)
        }
    }

    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        val state = productPageState.value as? ProductPageState.ProductState ?: return@launch
        // The flag is taken from the carousel item passed in. Matching items in the current state
        // are set to it in place before the toggle call.
        val isFavorite = product.isFavorite ?: return@launch

        state.carouselSection.forEach {
            if (it is ContentSection.ProductsCarousel) {
                it.products.forEach { prod ->
                    if (prod.variantCode == product.variantCode) {
                        prod.isFavorite = isFavorite
                    }
                }
            }
        }

        val result = uiEvents.handleCall(false) {
            ToggleFavoriteProduct(this@ProductPageViewModel, product, isFavorite)()
        }

        if (result is Resource.Success) {
            // On success, analytics logs the negation of the passed flag, followed by a Success
            // event.
            analytics.logEvent(UpdateWishlistEventWithProduct(product, !isFavorite, PageType.PRODUCT))
            uiEvents.postValue(UIEvent.Success)
        }
    }

    // endregion

    fun setCurrentVariant(variant: ProductVariant) = viewModelScope.launch {
        // A new code recomputes the whole state. Emitting the code that is already selected
        // changes nothing, because StateFlow drops equal values.
        selectedVariantFlow.emit(variant.variantCode)
    }

    private suspend fun getCurrentVariantCode(): String? = viewModelScope.async {
        // Null before the first product state and for gift states.
        val state = productPageState.value as? ProductPageState.ProductState
        state?.currentVariant
    }.await()

    private suspend fun loadCurrentProduct(): ProductDetails? = viewModelScope.async {
        // Works for both state kinds, so gift products are also found. Null is returned before the
        // first state.
        when (val state = productPageState.value) {
            is ProductPageState.ProductState -> state.product
            is ProductPageState.GiftState -> state.product
            else -> null
        }
    }.await()

    suspend fun getImages(): Array<SimpleImage> {
        // Collects the extra-large image of each product image. The array is empty before loading
        // or when there are no images.
        val images = arrayListOf<SimpleImage>()
        loadCurrentProduct()?.images?.forEach { images.add(it.extraLarge) }
        return images.toTypedArray()
    }

    private suspend fun updateProductVariant(product: ProductDetails) {
        // Reads the previously published state. On the first load it is null, so the navigation
        // arguments decide, and on later loads the current selection is kept.
        val state = productPageState.value as? ProductPageState.ProductState

        when {
            // keep current variant
            state?.currentVariant != null -> selectedVariantFlow.emit(selectedVariantFlow.value)
            // select saveMe
            fragmentArgs.showSaveMe -> selectedVariantFlow.emit(
                if (product.saveMe != null) product.saveMe!!.variantCode else product.variantCode
            )
            // requested variant: saveMe if it matches, main product otherwise
            fragmentArgs.variantCode != null -> when {
                // A requested code that does not match saveMe falls back to the main variant, even
                // when that code is unknown.
                product.saveMe?.variantCode == fragmentArgs.variantCode -> selectedVariantFlow.emit(product.saveMe?.variantCode)
                else -> selectedVariantFlow.emit(product.variantCode)
            }
            // select target variant or fallback
            else -> when {
                // Without any request, the main variant is preferred when it is available, then an
                // available saveMe variant, and otherwise the main variant.
                product.isAvailable -> selectedVariantFlow.emit(product.variantCode)
                product.saveMe?.isAvailable == true -> selectedVariantFlow.emit(product.saveMe?.variantCode)
                else -> selectedVariantFlow.emit(product.variantCode)
            }
        }
    }

    private suspend fun loadProductPage(showLoading: Boolean) {
        // A failed result leaves every flow unchanged, so a refresh that fails keeps showing the
        // last product.
        val result = uiEvents.handleCall(showLoading) {
            productPageRepository.getProductPage(fragmentArgs.slug)
        }

        if (result is Resource.Success) {
            // The product is published before the variant is chosen, so the combined state updates
            // with the new product right away.
            productFlow.emit(result.data!!)

            updateProductVariant(result.data!!)

            // After each successful load, the attribute types reset to the first group, or to an
            // empty list when there are no groups.
            attributeTypesFlow.emit(result.data?.attributeGroups?.firstOrNull()?.attributeTypes ?: emptyList())

            // A view-product event is logged for every successful load, including refreshes.
            analytics.logEvent(ProductResponseToViewProductEventMapper(PageType.PRODUCT).apply(result.data!!))

            // Quantity options are fetched only for BMSM products. For all other products,
            // quantityVariantsFlow stays in its previous state.
            if (result.data!!.canAddMultipleType == AddMultipleType.BMSM.type) {
                loadQuantityVariants(result.data!!.variantCode)
            }
        }
    }

    fun onViewEvent(products: List<Product>) {
        // Logs one view event per product, in list order.
        products.forEach { productDelegate.logViewEvents(it, PageType.PRODUCT) }
    }

    fun getProductPageDetails(attributeGroupsPosition: Int) = viewModelScope.launch {
        val product = loadCurrentProduct()
        // An index outside the range, or no product yet, gives an empty list.
        val attributeTypes = product?.attributeGroups?.getOrNull(attributeGroupsPosition)?.attributeTypes ?: emptyList()
        attributeTypesFlow.emit(attributeTypes)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Logs a product screen view on every resume, but only while the ViewModel is registered
        // as a lifecycle observer.
        analytics.logEvent(ScreenViewEvent.ProductDetails)
    }

    private fun observeWorkByTag(tag: String) {
        // Shows loading at once. Success is posted only when every WorkInfo for the tag is
        // finished, whether it succeeded, failed or was cancelled, and an empty list keeps
        // waiting.
        uiEvents.postValue(UIEvent.Loading)
        viewModelScope.launch(dispatcher.io) {
            val resultLiveData: LiveData<List<WorkInfo>> = workManager.getWorkInfosByTagLiveData(tag)
            resultLiveData.asFlow().collectLatest { workInfos ->
                // Stop observing once all work with this tag is done
                if (workInfos.isNotEmpty() && workInfos.all { it.state.isFinished }) {
                    uiEvents.postValue(UIEvent.Success)
                    // Cancels the collecting coroutine, ending the observation of this tag once
                    // Success has been posted.
                    cancel()
                }
            }
        }
    }

    /**
     * quantityOfCart is null when the variant is unavailable or unknown. Missing product or
     * variant gives both limits as 0.
     */
    data class CartQuantityInfo(
        val quantityOfCart: Int?,
        val canQuantityBeIncreased: Boolean,
        val maxAllowedQuantity: Int,
        val maxAvailableQuantity: Int
    )

    /**
     * deliveryInstruction is null when it should be hidden and an empty string when the cart line
     * has no comment.
     */
    data class DeliveryInfo(
        val deliveryDetails: DeliveryDetails?,
        val deliveryInstruction: String?
    )

    /**
     * A null deliveryInterval with a limit present means the variant is unavailable, there is no
     * address, or the lookup did not succeed.
     */
    data class DeliveryDetails(
        val deliveryInterval: DeliveryInterval?,
        val geniusDeliveryLimit: String?
    )

    /**
     * isAccSale is true only for the saveMe variant and isGeniusDeal only for the Genius price
     * case. promotionalPrice is set only by the regular price case.
     */
    data class PriceDetails(
        val price: Double,
        val priceColor: String?,
        val originalPrice: Double,
        val currency: String,
        val unitPriceLabel: String?,
        val isAccSale: Boolean,
        val isGeniusDeal: Boolean,
        val isGeniusUser: Boolean,
        val discountLabel: String?,
        val promotionalPrice: Double? = null
    )

    /**
     * Either a full product state or a reduced gift state.
     */
    sealed class ProductPageState {
        /**
         * Holds everything the main card shows. Many fields are null before the product and
         * variant are known, while cartQuantityInfo and carouselSection are always present.
         */
        data class ProductState(
            val product: ProductDetails?,
            val currentVariant: String?,
            val isAvailable: Boolean?,
            val deliveryDetails: DeliveryInfo?,
            val activePromotion: PromotionBannerDto?,
            val priceDetails: PriceDetails?,
            val tooltip: Tooltip?,
            val labels: List<LabelVariation>,
            val variants: List<ProductVariant>?,
            val productCategory: BreadcrumbItem?,
            val productBrand: String?,
            val cartQuantityInfo: CartQuantityInfo,
            val contentTransition: Int,
            val isFavorite: Boolean?,
            val shouldScroll: Boolean,
            val carouselSection: List<ContentSection>,
            val quantityVariants: QuantityVariantsState
        ) : ProductPageState()

        /**
         * Used when the product is a gift. It carries only the product and its labels, so the cart
         * and favorite actions that expect ProductState ignore it.
         */
        data class GiftState(
            val product: ProductDetails?,
            val labels: List<LabelVariation>
        ) : ProductPageState()
    }

    companion object
}
