/*
 * Backs the home screen: it loads paged homepage sections, merges them with the current cart,
 * favourites, delivery address and holiday-mode preference, and turns user actions into navigation
 * events, analytics events and cart, voucher and address calls. As a lifecycle observer it reacts
 * to the screen: onCreate checks for order feedback and starts the first homepage load, and
 * onResume logs a screen view and refreshes the announcement. Each homepage load collects a paging
 * flow into pagesFlow, which homepageRaw combines with the other flows before exposing it as
 * homepage. Only one load job is kept, and starting a new one cancels the previous.
 */
package ro.pelvibex.app.ui.home

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Banner
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.FavoriteCode
import ro.pelvibex.app.data.models.local.Icon
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.carousel.ActionCarouselViewMore
import ro.pelvibex.app.data.models.local.intro.Intro
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.navigation.NavigationParams
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.homepage.HomepageRepository
import ro.pelvibex.app.data.repositories.intro.IntroRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.repositories.textmappings.toUI
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.delegates.ProductAnalyticsDelegate
import ro.pelvibex.app.data.services.analytics.model.AnnouncementBannerEvent
import ro.pelvibex.app.data.services.analytics.model.BannerClickEvent
import ro.pelvibex.app.data.services.analytics.model.BannerViewEvent
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.RecipesEvent
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.SelectPromotionEvent
import ro.pelvibex.app.data.services.analytics.model.ViewListEvent
import ro.pelvibex.app.data.services.analytics.model.ViewPromotionEvent
import ro.pelvibex.app.data.services.analytics.model.VouchersViewEvent
import ro.pelvibex.app.data.services.analytics.model.buildIntroModalOpenedEvent
import ro.pelvibex.app.data.services.analytics.model.buildIntroSelectEvent
import ro.pelvibex.app.data.services.analytics.model.buildIntroToastDismissedEvent
import ro.pelvibex.app.data.services.analytics.model.buildIntroToastViewEvent
import ro.pelvibex.app.data.services.analytics.model.buildSelectProductCarouselEvent
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.data.sources.paging.PagingDataResult
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.tools.uievents.asUiEvent
import ro.pelvibex.app.ui.addToCart.AddToCartInteractor
import ro.pelvibex.app.ui.promotions.main.PromotionItemUI

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homepageRepository: HomepageRepository,
    internal val orderRepository: OrderRepository,
    private val addressRepository: AddressRepository,
    internal val productsRepository: ProductsRepository,
    private val textMappingRepository: TextMappingRepository,
    private val accountRepository: AccountRepository,
    private val addToCartInteractor: AddToCartInteractor,
    private val dispatcher: CoroutineDispatcherProvider,
    internal val analytics: AnalyticsService,
    private val productDelegate: ProductAnalyticsDelegate,
    private val resourcesProvider: ResourcesProvider,
    private val introRepository: IntroRepository,
    dataStoreManager: DataStoreManager,
    remoteConfiguration: RemoteConfiguration,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Written through postValue or value by the navigation methods below, and exposed read-only as
     * navigator.
     */
    internal val navigatorEvents = SingleLiveEvent<NavHomepage>()
    val navigator: LiveData<NavHomepage> = navigatorEvents

    val uiEvents = UILiveEvent()
    /**
     * Set in onCreate just before the first load and cleared after the first load state is
     * handled. Only that first state is reported with the flag set.
     */
    private var pendingInfoLoad: Boolean = false
    private val partialAddress = addressRepository.loadPartialConfirmedAddress()
    /**
     * Read once, when the view model is built. A later change to the remote value is not seen
     * until a new instance is created.
     */
    private val holidayMode = remoteConfiguration.showHolidayMode()
    /**
     * Stored preference flow. A null value is treated as "off" when the holiday section is built
     * in homepageRaw.
     */
    private val holidayModeToggle = dataStoreManager.getHolidayModePreference()
    /**
     * Local order flow, read by the cart-changing actions through first() and combined into
     * homepageRaw for product quantities.
     */
    private val cartInfo = orderRepository.loadCurrentOrderFromLocal()
    private val favoritesFlow = productsRepository.loadFavoriteCodes()

    // The cart address wins over the partially confirmed one; with neither, a "no address" section is shown.
    private val cartAddress = combine(
        addressRepository.loadCartShippingAddress()
            .distinctUntilChangedBy { it?.token },
        partialAddress,
    ) { cartAddress, partialAddress ->
        when {
            // If the interval fetch for the cart token fails, buildAddressSection returns null and
            // the result is noAddress. It does not fall back to the partial address.
            cartAddress != null -> buildAddressSection(
                tokenAddress = cartAddress.token,
                addressStreetWithNumber = cartAddress.streetWithNumber,
            )

            partialAddress != null -> buildAddressSection(
                tokenAddress = partialAddress.token,
                addressStreetWithNumber = partialAddress.streetWithNumber,
            )

            else -> null
        } ?: ContentSection.AddressSection.noAddress()
    }

    /**
     * Each value pairs a colour resource with the message text, as built in updateInfoSnackbar.
     */
    private val showInfoSnackbarEvents = SingleLiveEvent<Pair<Int, String>>()
    val showInfoSnackbar: LiveData<Pair<Int, String>> = showInfoSnackbarEvents

    /**
     * Starts empty, so homepage can emit an empty list before the first load has produced data. It
     * is replaced by handleResponse and re-emitted by resetPagesToStart.
     */
    internal val pagesFlow = MutableStateFlow<PagingData<ContentSection>>(PagingData.empty())

    /**
     * Maps recipe ids and carousel titles to "already logged". It is refilled with false values
     * whenever homepageRaw maps a RecipesCarousel, so the flags reset each time the combined flow
     * re-emits.
     */
    private val recipeAnalytics = HashMap<String, Boolean>()

    /**
     * Holds null when there is no announcement or after the user hides it. onResume may fill it
     * again.
     */
    private val announcementEvents = MutableLiveData<AnnouncementUI?>(null)
    val announcement: LiveData<AnnouncementUI?> = announcementEvents
    internal val cartItemRemovedEvents = SingleLiveEvent<Unit>()
    val cartItemRemoved: LiveData<Unit> = cartItemRemovedEvents
    private val animationProgress = MutableStateFlow(0f)
    val scrollVouchersToStart = mutableStateOf(false)

    /**
     * Kept so that checkShouldSendOrderFeedback can skip a call while an earlier check is still
     * running.
     */
    private var orderFeedbackJob: Job? = null
    /**
     * Holds the running homepage collection, which stays active for as long as it collects.
     * replaceHomepageLoadJob cancels it before a new load takes its place.
     */
    private var homepageLoadJob: Job? = null
    var mlState: Bundle? = null

    fun onCameraPermissionGranted() {
        openScanner()
    }

    fun onCameraPermissionDenied() {
    }

    private fun openScanner() {
        navigatorEvents.postValue(NavHomepage.ToScanner)
    }

    /**
     * Returns null when there is no token or the next-delivery-interval request does not succeed.
     * The caller then shows the no-address section.
     */
    private suspend fun buildAddressSection(
        tokenAddress: String?,
        addressStreetWithNumber: String?,
    ): ContentSection.AddressSection? {
        if (tokenAddress == null) return null
        // Runs again whenever either address flow emits. distinctUntilChangedBy on the token keeps
        // repeated cart emissions with the same token from fetching again.
        val response = addressRepository.getNextDeliveryInterval(tokenAddress)
        return if (response is Resource.Success) {
            ContentSection.AddressSection(addressStreetWithNumber, response.data, tokenAddress)
        } else {
            null
        }
    }

    fun applyVoucher(
        code: String,
        pageType: String = "",
    ) {
        // Reads only the current order snapshot. Without an order token, nothing is applied and no
        // event is posted.
        viewModelScope.launch(dispatcher.io) {
            cartInfo.first()?.tokenValue?.let { tokenValue ->
                orderRepository.applyVoucherCode(tokenValue, code).fold(
                    {
                        // On success the pages are re-emitted, so carousels re-enrich against the
                        // updated cart and the voucher list scrolls back to the start.
                        resetPagesToStart()
                    },
                    { error ->
                        uiEvents.postValue(error.asUiEvent())
                    }
                )
            }
        }
    }

    /**
     * Re-runs every time any of the five flows emits. Section mapping and separator insertion are
     * applied lazily to the PagingData as pages load.
     */
    private val homepageRaw = combine(
        cartInfo,
        pagesFlow,
        favoritesFlow,
        cartAddress,
        holidayModeToggle
    ) { order, response, favoriteProducts, cartSection, holidayModeToggle ->
        response
            .map { section ->
                when (section) {
                    is ContentSection.ProductsCarousel -> section.enrich(
                        order = order,
                        favoriteProducts = favoriteProducts,
                    )

                    is ContentSection.TestimonialsCarousel -> section.localize() ?: section

                    is ContentSection.RecipesCarousel -> {
                        // Example: recipes 12 and 34 in a carousel titled "Retete" give the keys
                        // "12", "34" and "Retete", all false. sendRecipeAnalytics then logs each
                        // key once.
                        val analyticsMap = section.recipes.associate { recipe ->
                            recipe.id.toString() to false
                        }
                        recipeAnalytics.clear()
                        recipeAnalytics.putAll(analyticsMap + (section.title to false))
                        section
                    }

                    else -> section
                }
            }
            .insertSeparators { before, after ->
                when {
                    // Separators are also queried at the list edges with one null side. Returning
                    // null there means the address section is only placed between two real items.
                    before == null || after == null -> null
                    // The address section is inserted only where a banners carousel is directly
                    // followed by the icons section. A page without that pair shows no address
                    // section.
                    before is ContentSection.BannersCarousel && after is ContentSection.IconsSection -> cartSection
                    else -> null
                }
            }
            .insertSeparators { before, _ ->
                if (before is ContentSection.AddressSection && holidayMode) ContentSection.HolidayMode(holidayModeToggle == true) else null
            }
    }
    /**
     * Collected in the view model's coroutine context, so the combined flow runs while the
     * LiveData has active observers.
     */
    val homepage: LiveData<PagingData<ContentSection>> = homepageRaw.asLiveData(viewModelScope.coroutineContext)

    /**
     * The intro is fetched only when the account says intro notifications should show. Any other
     * value, including a null account, yields null.
     */
    val intro: LiveData<Intro?> = accountRepository.loadAccountDetails()
        .map { account -> account?.shouldShowIntroNotifications == true }
        .map { showIntro -> fetchIntro(showIntro) }
        .asLiveData(viewModelScope.coroutineContext)

    /**
     * An empty testimonials list yields null, and the caller then keeps the section unchanged.
     * Otherwise a missing title or description is filled from string resources.
     */
    private fun ContentSection.TestimonialsCarousel.localize() =
        takeUnless { testimonials.isEmpty() }
            ?.let {
                copy(
                    title = title ?: resourcesProvider.getString(R.string.tools_testimonials_title),
                    description = description ?: resourcesProvider.getString(R.string.tools_testimonials_description),
                )
            }

    /**
     * Rebuilds the carousel from its title, link and subtitle with per-product cart quantity and
     * favourite state. The Genius flag is asked of the account repository on every enrichment.
     */
    private suspend fun ContentSection.ProductsCarousel.enrich(
        order: Order?,
        favoriteProducts: List<FavoriteCode>?,
    ) = products.map { product ->
        val quantity = order
            ?.items
            ?.find { item ->
                item.variantCode == product.variantCode ||
                    item.variantCode == product.saveMe?.variantCode
            }
            ?.quantity ?: 0
        // A product matches an order item by its own variant code or by its saveMe variant code.
        // With no order or no match the quantity is 0.
        product.copy().apply {
            this.quantity = quantity
            // Stays null, rather than false, when the favourites flow has emitted null.
            this.isFavorite = favoriteProducts?.any { favoriteCode -> favoriteCode.code == product.variantCode }
            this.analyticsListId = product.analyticsListId
            this.analyticsListName = product.analyticsListName
        }
    }.let {
        ContentSection.ProductsCarousel(
            title = title,
            link = link,
            products = it,
            subtitle = subtitle,
            isGenius = accountRepository.shouldShowGeniusPrice()
        )
    }

    /**
     * Reports each load state through uiEvents. Only the first state after onCreate carries
     * pendingInfoLoad as true, because the flag is cleared right after use.
     */
    fun handleLoadState(loadStateFlow: Flow<CombinedLoadStates>) {
        loadStateFlow
            .onEach { loadStates ->
                uiEvents.handleLoadState(loadStates, pendingInfoLoad)
                pendingInfoLoad = false
            }
            .launchIn(viewModelScope)
    }

    fun updateInfoSnackbar(message: String, isSuccess: Boolean) {
        showInfoSnackbarEvents.postValue(
            if (isSuccess) R.color.light_green to message
            else R.color.light_red to message
        )
    }

    /**
     * Publishes the value on a MutableStateFlow. Equal consecutive values are not delivered twice.
     */
    fun updateAnimationProgress(percentage: Float) = viewModelScope.launch {
        animationProgress.emit(percentage)
    }

    fun hideAnnouncement(bgColor: Int) {
        // Hides the banner first, then logs a "dismiss" action with the same colour.
        announcementEvents.postValue(null)
        logAnnouncementBannerEvent(bgColor, "dismiss")
    }

    fun logAnnouncementBannerEvent(bgColor: Int, action: String = "select") {
        analytics.logEvent(
            AnnouncementBannerEvent(
                bgColor = String.format("#%06X", 0xFFFFFF and bgColor),
                action = action,
            )
        )
    }

    fun logBannerSelectedEvent(
        bannerName: String,
        index: Int,
        type: String
    ) {
        analytics.logEvent(
            BannerClickEvent.HomepageBannerClickEvent(
                bannerName = bannerName,
                index = index,
                type = type,
            )
        )
    }

    fun navigateToAddToCartInput(item: Product, isGeniusUser: Boolean) {
        navigatorEvents.postValue(NavHomepage.ToAddToCartInput(isGeniusUser, item))
    }

    /**
     * The cart update runs on the IO dispatcher, while the favourite toggle below uses the default
     * viewModelScope dispatcher.
     */
    fun updateProductToCart(product: Product) = viewModelScope.launch(dispatcher.io) {
        ProductQuantityUpdate(product, this@HomeViewModel)()
    }

    fun updateProductToFavorite(product: Product) = viewModelScope.launch {
        ToggleFavoriteAction(product, this@HomeViewModel)()
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so recombining in homepageRaw does not reload
     * them. collectLatest suspends for as long as the paging flow lives, which keeps the load job
     * active until replaceHomepageLoadJob cancels it.
     */
    private suspend fun handleResponse(response: PagingDataResult<ContentSection, Unit>) {
        response.pagedList
            .cachedIn(viewModelScope)
            .collectLatest { pagingData ->
                pagesFlow.value = pagingData
            }
    }

    /**
     * Only the first intro of a successful response is used, and a toast-view event is logged each
     * time one is returned. Failure or an empty list gives null.
     */
    private suspend fun fetchIntro(showIntro: Boolean): Intro? = if (!showIntro) {
        null
    } else {
        accountRepository.getIntros()
            .let { response ->
                when (response) {
                    is Resource.Success -> response.data?.firstOrNull()
                    else -> null
                }
            }
            ?.also {
                analytics.logEvent(
                    buildIntroToastViewEvent(
                        strapiId = it.strapiId.toString(),
                        strapiAnalyticsLabel = it.analyticsLabel
                    )
                )
            }
    }

    /**
     * Logs the select event and then the modal-opened event, navigates, and finally marks the
     * intro's segment as dismissed.
     */
    fun navigateToIntroSlides(intro: Intro) {
        viewModelScope.launch {
            analytics.logEvent(
                buildIntroSelectEvent(
                    strapiId = intro.strapiId.toString(),
                    strapiAnalyticsLabel = intro.analyticsLabel
                )
            )
            analytics.logEvent(
                buildIntroModalOpenedEvent(
                    strapiId = intro.strapiId.toString(),
                    strapiAnalyticsLabel = intro.analyticsLabel
                )
            )

            navigatorEvents.postValue(
                NavHomepage.ToIntroSlides(strapiId = intro.strapiId, analyticsLabel = intro.analyticsLabel)
            )
            dismissSegment(intro.segmentId)
        }
    }

    /**
     * Logs the toast-dismissed event before marking the segment as dismissed.
     */
    fun onDismissIntro(segmentId: Int, introId: Int, analyticsLabel: String) {
        viewModelScope.launch {
            analytics.logEvent(
                buildIntroToastDismissedEvent(
                    strapiId = introId.toString(),
                    strapiAnalyticsLabel = analyticsLabel
                )
            )

            dismissSegment(segmentId)
        }
    }

    private suspend fun dismissSegment(segmentId: Int) {
        accountRepository.setSegmentDismissed(segmentId)
    }

    /**
     * The job is registered right after launch, so a later refreshData cancels this collection
     * rather than running alongside it.
     */
    private fun startInitialLoad() = viewModelScope.launch(dispatcher.io) {
        loadHomepage()
    }.also { job -> replaceHomepageLoadJob(job) }

    private fun replaceHomepageLoadJob(job: Job) {
        homepageLoadJob?.cancel()
        homepageLoadJob = job
    }

    /**
     * Suspends inside handleResponse until the job is cancelled, so any code after it in the same
     * coroutine does not run while the pages are being collected.
     */
    private suspend fun loadHomepage() {
        homepageRepository.getHomepage().let {
            handleResponse(it)
        }
    }

    /**
     * Requests the current order first; its result is discarded, and that request finishes before
     * the homepage reload starts.
     */
    fun refreshData() = viewModelScope.launch(dispatcher.io) {
        orderRepository.getCurrentOrder(false)

        loadHomepage()
    }.also { job -> replaceHomepageLoadJob(job) }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        checkShouldSendOrderFeedback()
        // Must be set before the load starts, so that the first load state reported through
        // handleLoadState carries it.
        pendingInfoLoad = true

        // startInitialLoad launches and registers its own job. This outer coroutine only triggers
        // it.
        viewModelScope.launch(Dispatchers.IO) {
            startInitialLoad()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Logged on every resume, not only on the first one.
        analytics.logEvent(ScreenViewEvent.Home)

        viewModelScope.launch(dispatcher.io) {
            // The fetch finishes before the stored announcement is read. A missing announcement
            // posts null, which hides the banner.
            textMappingRepository.fetchAnnouncement()
            announcementEvents.postValue(textMappingRepository.getAnnouncement()?.toUI())
        }
    }

    fun checkShouldSendOrderFeedback() {
        // A check already in progress is not restarted. A finished or cancelled one is replaced.
        if (orderFeedbackJob?.isActive == true) return

        orderFeedbackJob = viewModelScope.launch {
            if (!accountRepository.isLoggedInUser()) {
                return@launch
            }

            orderRepository.checkSendOrderFeedback().let {
                when (it) {
                    is Resource.Success -> {
                        // Nothing happens for logged-out users, failed responses, a null order or
                        // an order without a feedback URL.
                        val lastOrder = it.data ?: return@launch
                        val redirectUrl = lastOrder.feedbackUrl ?: return@launch
                        navigatorEvents.postValue(
                            NavHomepage.ToOrderFeedback(
                                orderToken = lastOrder.tokenValue,
                                orderStatus = lastOrder.stateMapping.stateLabel,
                                deliveryDate = lastOrder.deliveryDate,
                                orderTotal = lastOrder.total,
                                orderCurrency = lastOrder.currency,
                                feedbackUrl = redirectUrl,
                            )
                        )
                    }

                    else -> return@launch
                }
            }
        }

    }

    /**
     * Runs off the main thread, which is why the event is sent with postValue.
     */
    fun navigateToDeliveryIntervals(tokenAddress: String?) = viewModelScope.launch(dispatcher.io) {
        // The intervals screen loads the intervals itself. Without an address, one is chosen or
        // added first.
        navigatorEvents.postValue(
            when {
                // With a token, the delivery-intervals screen is opened. Otherwise the user
                // chooses from saved addresses, or adds one when none are stored locally.
                tokenAddress != null -> NavHomepage.ToDeliveryIntervals
                addressRepository.getAddressesFromLocal().isNotEmpty() -> NavHomepage.ToChooseAddress
                else -> NavHomepage.ToAddDeliveryAddress
            }
        )
    }

    /**
     * The select event is logged with the carousel title as category before navigating.
     */
    fun navigateToProductDetails(navParams: NavigationParams.ToProductDetailsParams) {
        productDelegate.logSelectEvents(
            product = navParams.product,
            pageType = PageType.HOME,
            categoryName = navParams.carouselTitle,
            cateogryId = null,
        )
        navigatorEvents.postValue(NavHomepage.ToProductDetails(navParams))
    }

    fun navigateToQuantityVariants(product: Product, isCertified: Boolean) = viewModelScope.launch(dispatcher.io) {
        navigatorEvents.postValue(NavHomepage.ToQuantityVariants(isCertified, product))
    }

    /**
     * Products, banners and promotions each log their own view event. Items of any other type are
     * ignored.
     */
    fun <T> onViewEvent(items: List<T>) {
        items.forEach { item ->
            when (item) {
                is Product -> productDelegate.logViewEvents(
                    product = item,
                    pageType = PageType.HOME,
                )

                is Banner -> analytics.logEvent(
                    BannerViewEvent(
                        bannerName = item.name ?: item.url,
                        pageType = PageType.HOME.displayName,
                        type = item.type,
                        index = item.position,
                    )
                )

                is PromotionItemUI -> logPromotionView(item)
            }
        }
    }

    private fun logPromotionView(promotion: PromotionItemUI) {
        analytics.logEvent(
            ViewPromotionEvent(
                data = promotion,
                pageType = PageType.HOME,
            )
        )
    }

    /**
     * Adding a recipe to the cart opens its ingredients screen; no cart call is made here.
     */
    fun onRecipeAddToCart(recipe: Recipe) {
        navigatorEvents.postValue(NavHomepage.ToIngredients(recipe))
    }

    fun navigateToSimilarProducts(itemSlug: String) {
        navigatorEvents.postValue(NavHomepage.ToSimilarProducts(itemSlug))
    }

    fun onRecipePromotionsMoreSelected(url: String, title: String) {
        logRecipeEvent(
            category = "recipe_events",
            action = "select_recipe_carousel",
            label = title,
        )
        navigatorEvents.postValue(NavHomepage.ToDeepLink(deeplink = url))
    }

    fun onRecipeSelected(recipe: Recipe) {
        logRecipeEvent(
            category = "recipe_events",
            action = "select_recipe_card",
            label = "${recipe.id}",
        )
        // The deep link is built from the recipe slug, while the analytics label uses the recipe
        // id.
        navigatorEvents.postValue(NavHomepage.ToDeepLink(deeplink = "retete/r/${recipe.slug}"))
    }

    /**
     * Logs only labels present in recipeAnalytics with a false flag, then marks them. Unknown
     * labels and repeats are never logged.
     */
    fun sendRecipeAnalytics(category: String, action: String, label: String) {
        if (recipeAnalytics[label] == false) {
            logRecipeEvent(category, action, label)
            recipeAnalytics[label] = true
        }
    }

    private fun logRecipeEvent(category: String, action: String, label: String) {
        analytics.logEvent(
            RecipesEvent(
                category = category,
                action = action,
                label = label,
                pageType = PageType.HOME
            )
        )
    }

    /**
     * The interactor returns an optional message, and an error event is posted only when it is
     * non-null.
     */
    fun onMaxAllowedQuantityReached(maxAllowedQuantity: Int, maxProvidedQuantity: Int, quantity: Int, productName: String?) {
        viewModelScope.launch(dispatcher.io) {
            addToCartInteractor.onMaxAllowedQuantityReached(maxAllowedQuantity, maxProvidedQuantity, quantity, productName)?.let {
                uiEvents.postValue(UIEvent.SingleError(it))
            }
        }
    }

    fun viewAllProducts(action: ActionCarouselViewMore) {
        navigatorEvents.postValue(NavHomepage.ToDeepLink(action.slug))
        analytics.logEvent(
            buildSelectProductCarouselEvent(
                carouselName = action.carouselName,
                analyticsListId = action.analyticsListId,
                analyticsListName = action.analyticsListName,
                pageType = PageType.HOME,
            )
        )
    }

    /**
     * The index is always 1 for half banners. value is set directly rather than posted, so this
     * must be called on the main thread.
     */
    fun onHalfBannerSelected(banner: Banner) {
        logBannerSelectedEvent(banner.name ?: banner.url, 1, "half_banner")
        navigatorEvents.value = NavHomepage.ToDeepLink(banner.url)
    }

    fun navigateToVouchersMore(url: String) {
        navigatorEvents.postValue(NavHomepage.ToVouchersMore(url))
        analytics.logEvent(VouchersViewEvent("view_vouchers", PageType.HOME.displayName))
    }

    /**
     * handleCall wraps the request, and UIEvent.Success is posted only when the result is
     * Resource.Success.
     */
    fun setShippingAddress(addressLogisticId: Long) = viewModelScope.launch {
        val response = uiEvents.handleCall {
            orderRepository.setShippingAddress(selectedAddressId = addressLogisticId)
        }
        if (response is Resource.Success) {
            uiEvents.postValue(UIEvent.Success)
        }
    }

    fun removeVoucher(code: String) {
        viewModelScope.launch(dispatcher.io) {
            // As with applyVoucher, nothing happens without a current order token, and success
            // re-emits the pages.
            cartInfo.first()?.tokenValue?.let { tokenValue ->
                orderRepository.removeVoucherFromList(tokenValue).fold(
                    onSuccess = {
                        resetPagesToStart()
                    },
                    onError = { error ->
                        uiEvents.postValue(error.asUiEvent())
                    }
                )
            }
        }
    }

    fun navigateToCookieConsentModal() {
        navigatorEvents.postValue(NavHomepage.ToCookiePolicyModal)
    }

    /**
     * Mapping with the identity function creates a new PagingData instance, so the StateFlow emits
     * again and homepageRaw re-enriches the same pages against the latest cart.
     */
    private fun resetPagesToStart() {
        viewModelScope.launch(dispatcher.io) {
            pagesFlow.update { paging ->
                paging.map { item -> item }
            }
            scrollVouchersToStart.value = true
        }
    }

    fun navigateToSearch() {
        navigatorEvents.postValue(NavHomepage.ToSearch)
    }

    fun navigateToVoucherDetails(code: String) {
        navigatorEvents.postValue(NavHomepage.ToVoucherDetails(code = code))
    }

    fun navigateToPromotion(promotion: PromotionItemUI) {
        analytics.logEvent(
            SelectPromotionEvent(
                promotion.code,
                promotion.title,
                promotion.index,
                PageType.HOME,
            )
        )
        navigatorEvents.postValue(NavHomepage.ToHomePagePromotion(promotion.code))
    }

    /**
     * Logs the product list under the given name with the second event argument left null.
     */
    fun logViewList(
        products: List<Product>,
        listName: String,
    ) {
        analytics.logEvent(
            ViewListEvent(
                products,
                null,
                listName,
                pageType = PageType.HOME,
            )
        )
    }

    fun navigateToButtonIcon(buttonIcon: Icon) {
        // Every slash is removed before matching. Example: "/promo/" becomes "promo" and opens
        // promotions, while "/offers/x" becomes "offersx" and is sent as a deep link with the
        // original URL.
        when (buttonIcon.url.replace("/", "")) {
            "promo" -> {
                navigatorEvents.postValue(NavHomepage.ToPromotion)
            }
            else -> {
                navigatorEvents.postValue(NavHomepage.ToDeepLink(buttonIcon.url))
            }
        }
    }

}
