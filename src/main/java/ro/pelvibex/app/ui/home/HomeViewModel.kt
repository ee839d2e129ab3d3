/*
 * Drives the home screen: it loads content sections, paged sections, vouchers, the order count,
 * messages and the intro, and sends errors and navigation to the UI as events. Repository results
 * arrive as Resource values: errors become UI events and successes fill private LiveData or
 * StateFlow fields, which are exposed through read-only getters. Filter changes (food category,
 * search text, restrictions, delivery city, applying or removing a voucher) call update(...) and
 * then resetPagesToStart. That method resets the repository pagers and restarts the paging
 * collection. Most work runs in viewModelScope, and much of it runs on the io dispatcher.
 */
package ro.pelvibex.app.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.data.models.local.intro.Intro
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.RemoveVoucherEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.asUiEvent

class HomeViewModel(
    private val contentRepository: ContentRepository,
    private val addressRepository: AddressRepository,
    private val orderRepository: OrderRepository,
    private val intermediateFragmentRepository: IntermediateFragmentRepository,
    private val analytics: FirebaseAnalytics,
    private val dispatchers: DispatcherProvider
) : BaseViewModel(dispatchers) {

    /**
     * Runs on the io dispatcher and emits the locally stored order count into _orderCount, which
     * holds -1 until the first read completes.
     */
    fun fetchOrderCount() = viewModelScope.launch(dispatchers.io) {
        _orderCount.emit(orderRepository.getOrderCountFromLocal())
    }

    /**
     * postValue is used rather than setValue because this coroutine runs on the io dispatcher, off
     * the main thread; both outcomes go through asUiEvent.
     */
    private fun fetchPushMessage(messageId: String) = viewModelScope.launch(dispatchers.io) {
        when (val response = intermediateFragmentRepository.fetchPushMessage(messageId)) {
            is Resource.Error -> uiEvents.postValue(asUiEvent(response))
            is Resource.Success -> uiEvents.postValue(asUiEvent(response))
        }
    }

    /**
     * Only records the message id as displayed; nothing is posted back to the UI.
     */
    fun setPushToShow(message: Message) = viewModelScope.launch(dispatchers.io) {
        intermediateFragmentRepository.markPushDisplayed(message.id)
    }

    private fun markIntermediatePushesAsMuted() = viewModelScope.launch(dispatchers.io) {
        intermediateFragmentRepository.muteIntermediatePushes()
    }

    /**
     * The outer job finishes as soon as markIntermediatePushesAsMuted has launched its own
     * coroutine, not when muting completes.
     */
    fun muteIntermediatePush() = viewModelScope.launch(dispatchers.io) {
        markIntermediatePushesAsMuted()
    }

    /**
     * isGuestAccount is read when the coroutine starts; guests never reach the repository call.
     */
    private fun fetchTopMessage() = viewModelScope.launch(dispatchers.io) {
        if (isGuestAccount) return@launch
        when (val response = intermediateFragmentRepository.fetchTopMessage()) {
            is Resource.Error -> postUiEvent(asUiEvent(response))
            is Resource.Success -> postUiEvent(asUiEvent(response))
        }
    }

    /**
     * Collects for as long as viewModelScope lives, and each emitted list replaces the value in
     * _sections.
     */
    private fun fetchContentSections() = viewModelScope.launch(dispatchers.io) {
        contentRepository.getSectionsFlow(shouldFetchMissingData = true).collect { sections ->
            pushContentSections(sections)
        }
    }

    /**
     * Null emissions are skipped, so _sections keeps its last list; each call adds another
     * collector and earlier ones keep running.
     */
    fun updateContentSections() = viewModelScope.launch(dispatchers.io) {
        contentRepository.sections.collect { sections ->
            sections?.let(::pushContentSections)
        }
    }

    /**
     * If several lists are posted before the main thread runs, LiveData delivers only the last
     * one.
     */
    private fun pushContentSections(sections: List<ContentSection>) {
        _sections.postValue(sections)
    }

    /**
     * Runs on viewModelScope's main dispatcher: shipping address first, then paging restarts, then
     * vouchers load; toLong throws NumberFormatException for an id such as "12a".
     */
    fun fetchStartContent(addressId: String) {
        viewModelScope.launch {
            orderRepository.setShippingAddress(addressId.toLong())
            fetchPagers()
            val vouchers = contentRepository.getVouchers()
            when (vouchers) {
                is Resource.Error -> uiEvents.postValue(asUiEvent(vouchers))
                is Resource.Success -> _vouchers.postValue(vouchers.data)
            }
        }
    }

    private fun fetchPagers() {
        // Each call cancels the previous collection and starts another in viewModelScope, which
        // emits into _pagingState.
        pagersJob?.cancel()
        pagersJob = contentRepository.getPagers
            .map { pagingData ->
                pagingData.map { section ->
                    // Carousel vouchers are passed on with their flag reset
                    if (section is ContentSection.VouchersCarousel) {
                        // For example, a carousel of three vouchers with one marked isUsed = true
                        // is passed on with all three false; the section's other fields are copied
                        // unchanged.
                        section.copy(
                            vouchers = section.vouchers.map { voucher -> voucher.copy(isUsed = false) }
                        )
                    } else {
                        section
                    }
                }
            }
            .onEach { pagingData -> _pagingState.emit(pagingData) }
            .launchIn(viewModelScope)
    }

    /**
     * The repository is reset before fetchPagers cancels the old collection and subscribes again,
     * so the new collection starts after the reset.
     */
    private fun resetPagesToStart() {
        contentRepository.resetPagers()
        contentRepository.setContent()
        fetchPagers()
    }

    /**
     * getOrNull turns an out-of-range position into a null category id, e.g. position 5 with 3
     * categories gives null; paging is reset either way.
     */
    fun setFoodCategory(foodCategoryPosition: Int) {
        update(foodCategoryId = contentRepository.getFoodCategories.getOrNull(foodCategoryPosition)?.id)
        resetPagesToStart()
    }

    /**
     * Each call resets paging; there is no debounce here.
     */
    fun setSearchKeywords(text: String) {
        update(searchKeywords = text)
        resetPagesToStart()
    }

    /**
     * Suspends the caller; on success it refreshes the order count, restarts paging and logs the
     * code returned in the response rather than the input string.
     */
    suspend fun applyVoucher(voucherCode: String) {
        val response = contentRepository.applyVoucher(voucherCode)
        when (response) {
            is Resource.Error -> uiEvents.postValue(asUiEvent(response))
            is Resource.Success -> {
                fetchOrderCount()
                resetPagesToStart()
                analytics.logEvent(ApplyVoucherEvent(PageType.HOME, response.data.code))
            }
        }
    }

    /**
     * Analytics logs the code of the voucher passed in; unlike applyVoucher, the order count is
     * not refreshed here.
     */
    fun removeVoucher(voucher: Voucher) {
        viewModelScope.launch {
            val response = contentRepository.removeVoucher(voucher)
            when (response) {
                is Resource.Error -> uiEvents.postValue(asUiEvent(response))
                is Resource.Success -> {
                    resetPagesToStart()
                    analytics.logEvent(RemoveVoucherEvent(PageType.HOME, voucher.code))
                }
            }
        }
    }

    fun updateRestrictions(productRestrictions: List<ProductRestriction>) {
        update(productRestrictions = productRestrictions)
        resetPagesToStart()
    }

    /**
     * The selected address id is stored through update even when the prefill returns an error.
     */
    fun prefillAddress(address: AddressEntity) {
        viewModelScope.launch {
            val response = addressRepository.prefillOrderWithAddress(address)
            update(selectedAddressId = address.id.toString())
            when (response) {
                is Resource.Error -> uiEvents.postValue(asUiEvent(response))
                is Resource.Success -> _deliveryAddressSet.postValue(response.data)
            }
        }
    }

    fun navigateToMessageCenter() {
        // From any other screen this navigates. On the Messages screen it navigates only when
        // that destination has no deep link.
        val controllerDestination = navigator.getCurrentDestinationSafely() as? HomeDestinations.Messages
        if (controllerDestination?.deepLink.isNullOrEmpty()) {
            navigator.navigate(HomeDirections.toMessages())
        }
    }

    /**
     * Guests only get the flag, posted when it is not already true, and no account fetch; for
     * other accounts only a logged-out error posts logout, and other results are ignored.
     */
    fun fetchAccountOrFlag() {
        if (isGuestAccount) {
            if (_isGuestAccount.value != true) {
                _isGuestAccount.postValue(true)
            }
            return
        }
        viewModelScope.launch {
            val response = accountRepository.fetchAccount()
            if (response is Resource.Error && response.isLoggedOut()) {
                _logout.postValue(true)
            }
        }
    }

    /**
     * A null error posts nothing.
     */
    fun showErrorBottomSheet(error: Resource.Error?) {
        error?.let {
            uiEvents.postValue(asUiEvent(it))
        }
    }

    /**
     * The stored city id is updated before the reset: stored 7 and new 7 does nothing, while new 9
     * stores 9 and resets paging.
     */
    fun updateDeliveryAddressObserver(deliveryAddress: DeliveryAddress) {
        if (deliveryAddress.city.id != contentRepository.getLastDeliveryAddressCityId) {
            contentRepository.updateLastDeliveryAddressCityId(deliveryAddress.city.id)
            resetPagesToStart()
        }
    }

    fun onFeedbackUpdated() {
        viewModelScope.launch { uiEvents.postValue(asUiEvent(FeedbackNotAllowed)) }
    }

    /**
     * Both this and muteIntroNotifications post Unit after their repository call, so observers
     * close the intro notifications in either case.
     */
    private fun markIntroAsShown() = viewModelScope.launch(dispatchers.io) {
        intermediateFragmentRepository.markIntroAsShown()
        _closeIntroNotifications.postValue(Unit)
    }

    fun muteIntroNotifications() = viewModelScope.launch(dispatchers.io) {
        intermediateFragmentRepository.closeIntroNotifications()
        _closeIntroNotifications.postValue(Unit)
    }

    /**
     * Recomputed on each emission of the repository's fetch-start flag: true only when the flag is
     * true and the transient vouchers are non-empty.
     */
    val showVouchers = contentRepository.getFetchStartContentLiveData.map { fetchStartContent ->
        fetchStartContent && !contentRepository.getTransientVouchers().isNullOrEmpty()
    }

    /**
     * A null account counts as not loyal; the result is true for a loyal-group customer or when
     * any content restrictions exist.
     */
    val showRestrictions = accountRepository.getAccountFlow.map { response ->
        with(response) {
            val isCustomerLoyalGroup = this?.isCustomerLoyalGroup == true
            val contentRestrictions = intermediateFragmentRepository.getContentRestrictions
            isCustomerLoyalGroup || !contentRestrictions.isNullOrEmpty()
        }
    }.asLiveData()

    /**
     * Guest status is read once at construction, so the voucher source does not change if the
     * account changes later; only the list size is emitted.
     */
    val voucherCount = when (getIsGuestAccount()) {
        true -> intermediateFragmentRepository.getTransientVouchers()
        else -> intermediateFragmentRepository.getAccountVouchers()
    }.map { it.size }

    private val _sections = MutableLiveData<List<ContentSection>>()
    private val _vouchers = MutableLiveData<List<Voucher>>()
    private val _orderCount = MutableStateFlow(-1)
    private val _deliveryAddressSet = MutableLiveData<Unit>()
    private val _closeIntroNotifications = MutableLiveData<Unit>()
    /**
     * Seeded from the repository's guest flag at construction.
     */
    private val _isGuestAccount = MutableLiveData<Boolean>(intermediateFragmentRepository.getIsGuestAccount)
    private val _logout = MutableLiveData<Boolean>()
    /**
     * Holds the running paging collection so fetchPagers can cancel it before starting another.
     */
    private var pagersJob: Job? = null

    val getSections: LiveData<List<ContentSection>> get() = _sections
    val getVouchers: LiveData<List<Voucher>> get() = _vouchers
    val getOrderCount: StateFlow<Int> get() = _orderCount
    /**
     * A null account maps to false before fetchIntro is called.
     */
    val getIntro: LiveData<Intro?> = intermediateFragmentRepository.account
        .map { account -> account?.shouldShowIntroNotifications ?: false }
        .map { shouldShowIntroNotifications -> fetchIntro(shouldShowIntroNotifications) }
        .asLiveData()
    /**
     * Emits null when the top message has no data.
     */
    val messageCount = intermediateFragmentRepository.getAccountTopMessage.map {
        it.getDataOrNull()?.unreadMessagesCount
    }
    val getFetchStartContentLiveData: LiveData<Boolean> = contentRepository.getFetchStartContentLiveData
    val getAccountLiveData: LiveData<Account?> = accountRepository.getAccountFlow.asLiveData()
    /**
     * Raw repository pagers, without the isUsed reset applied to what fetchPagers emits.
     */
    val getPagers = contentRepository.getPagers
    val getFoodCategories get() = contentRepository.getFoodCategories
    /**
     * Size of the in-memory category list, separate from the suspend getFoodCategoriesSize call
     * used in getProductsSize.
     */
    val getFoodCategoriesSize get() = contentRepository.getFoodCategories.size
    val getCurrentFoodCategory get() = contentRepository.getCurrentFoodCategory
    val withVat get() = contentRepository.getWithVat
    fun getLastCartId() = contentRepository.getLastCartId
    fun getLastCartRestrictionsId() = contentRepository.getLastCartRestrictionsId
    fun getIsGuestAccountLiveData() = _isGuestAccount
    fun getIsGuestAccount() = intermediateFragmentRepository.getIsGuestAccount
    fun getDeliveryAddressSet() = _deliveryAddressSet
    fun getCloseIntroNotifications() = _closeIntroNotifications

    val logout: LiveData<Boolean>
        get() = _logout

    /**
     * Checks in order: a selected id goes to delivery intervals; otherwise stored addresses lead
     * to choosing one, e.g. a null id with two saved addresses gives ToChooseAddress; else to
     * adding one.
     */
    fun navigateToDeliveryAddress(selectedAddressId: String?) {
        viewModelScope.launch {
            when {
                selectedAddressId != null ->
                    navigatorEvents.postValue(NavHomepage.ToDeliveryIntervals)
                addressRepository.getAddressesFromLocal().isNotEmpty() ->
                    navigatorEvents.postValue(NavHomepage.ToChooseAddress)
                else ->
                    navigatorEvents.postValue(NavHomepage.ToAddDeliveryAddress)
            }
        }
    }

    /**
     * The repository count is always fetched, but the current category's productCount wins when
     * present; with no current category the id passed is null.
     */
    suspend fun getProductsSize(): Int {
        val leafCategoriesSize = contentRepository.getFoodCategoriesSize(
            foodCategoryId = getCurrentFoodCategory?.id
        )
        return getCurrentFoodCategory?.productCount ?: leafCategoriesSize
    }
}
