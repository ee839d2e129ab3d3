/*
 * Drives the loyalty-club screen: it loads the page content and account details once, then
 * publishes a single FreshClubState that holds the points breakdown, tab titles, paged loyalty
 * history and "about"/FAQ content. A collector on the account flow keeps the account-derived part
 * of the breakdown current, but only once a Success state exists. The filter and sort flows feed a
 * paged history request. Each history result also sends its extras (sort options, filter groups)
 * into _historyExtras, which onSort and onFilters read to build their navigation targets. All
 * navigation is sent as NavFreshClub events through a NavigationHandler.
 */
package ro.pelvibex.app.ui.freshclub

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.loyalty.freshclub.AboutFreshclub
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FAQItem
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FreshClubOptIn
import ro.pelvibex.app.data.models.local.loyalty.freshclub.FreshClubOptOut
import ro.pelvibex.app.data.models.local.loyalty.history.LoyaltyHistoryExtras
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.loyalty.LoyaltyRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.navigation.NavigationHandler
import ro.pelvibex.app.ui.freshclub.data.FreshClubState
import ro.pelvibex.app.ui.freshclub.data.FreshPointsBreakdown
import ro.pelvibex.app.ui.freshclub.data.MyFreshClubContentData

@HiltViewModel
class FreshClubViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val textMappingRepository: TextMappingRepository,
    private val loyaltyRepository: LoyaltyRepository
) : ViewModel() {

    /**
     * Navigation arguments restored from the saved state; tabIndex seeds the initially selected
     * tab.
     */
    private val args = FreshClubFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _selectedTabIndex = MutableStateFlow(args.tabIndex)
    val selectedTabIndex: StateFlow<Int> = _selectedTabIndex

    private val _freshClubState = MutableStateFlow<FreshClubState>(FreshClubState.Loading)
    val freshClubState: StateFlow<FreshClubState> = _freshClubState

    /**
     * Both start as null and are passed unchanged to fetchLoyaltyHistory, so the first history
     * request carries no filters and no sort.
     */
    private val _filters = MutableStateFlow<Array<FilterItem>?>(null)
    private val _orderBy = MutableStateFlow<Sort?>(null)

    // Number of filters that have at least one selected value
    val currentFilters: Flow<Int> = _filters.map { list ->
        list?.count { it.values.any { v -> v.isSelected } } ?: 0
    }
    val currentSort: StateFlow<Sort?> = _orderBy

    /**
     * Latest extras published by the current history result; it stays EMPTY until the first result
     * emits.
     */
    private val _historyExtras = MutableStateFlow(LoyaltyHistoryExtras.EMPTY)

    /**
     * combine emits as soon as both flows hold a value, so one fetch happens on collection with
     * (null, null). After that, every change to either flow calls fetchLoyaltyHistory again with
     * the newest pair.
     */
    private val loyaltyHistoryPair = _filters.combine(_orderBy) { filters, sort ->
        filters to sort
    }.map { (filters, sort) ->
        accountRepository.fetchLoyaltyHistory(filters, sort)
    }

    /**
     * flatMapLatest switches to the paged list of the newest result. Each result also launches a
     * collector in viewModelScope that copies its extras into _historyExtras. cachedIn keeps the
     * paging data in viewModelScope across UI collectors.
     */
    private val loyaltyHistoryList = loyaltyHistoryPair.flatMapLatest {
        viewModelScope.launch {
            it.extras.collectLatest { e -> _historyExtras.value = e }
        }
        it.pagedList
    }.cachedIn(viewModelScope)

    /**
     * Header image URL from the text mappings; it stays null until loaded or if the mapping has
     * none.
     */
    private val _headerImage = MutableStateFlow<String?>(null)
    val headerImage: StateFlow<String?> = _headerImage

    /**
     * Account flow; the init collector and loadData both read it.
     */
    private val _account = accountRepository.loadAccountDetails()

    private val navigationHandler = NavigationHandler<NavFreshClub>()
    val navigator: Flow<NavFreshClub> = navigationHandler.navigator

    init {
        viewModelScope.launch {
            // Each emitted account rebuilds the Success state. It keeps the modal texts from the
            // old breakdown and swaps in the account's loyalty values. With no loyalty data the
            // result is an empty list, "" and 0. While the state is Loading or Error, emissions
            // are dropped.
            _account.collectLatest { account ->
                when (val state = _freshClubState.value) {
                    is FreshClubState.Success -> {
                        val old = state.freshPointsBreakdown
                        _freshClubState.value = FreshClubState.Success(
                            account = account,
                            freshPointsBreakdown = FreshPointsBreakdown(
                                old?.title ?: "",
                                old?.subtitle ?: "",
                                old?.totalLabel ?: "",
                                old?.actionButton ?: "",
                                account?.loyalty?.breakdown ?: listOf(),
                                account?.loyalty?.amount ?: "",
                                account?.loyalty?.balance ?: 0,
                            ),
                            tabsTitle = state.tabsTitle,
                            loyaltyHistory = state.loyaltyHistory,
                            myFreshClubData = state.myFreshClubData
                        )
                    }
                    else -> {}
                }
            }
        }
        // The header image loads in its own coroutine, separate from the page data loaded below.
        viewModelScope.launch {
            _headerImage.update {
                textMappingRepository.getAccountLoyaltyMapping()?.accountHeaderImage
            }
        }
        viewModelScope.launch {
            loadData()
        }
    }

    private fun navigate(navDirections: NavFreshClub) {
        viewModelScope.launch {
            navigationHandler.navigate(navDirections)
        }
    }

    /**
     * On Success, page texts and account values are merged into one state. On Error, the state
     * becomes Error with the Resource's string form. Any other Resource leaves the state as it is.
     * A thrown exception becomes Error with its message, or a fallback text if the message is
     * null.
     */
    private suspend fun loadData() {
        try {
            val response = loyaltyRepository.getLoyaltyPage()
            when (response) {
                is Resource.Success -> {
                    val loyaltyData = response.data.data
                    // The breakdown numbers come from this call, while the state's account field
                    // is read from the _account flow below.
                    val account = accountRepository.getAccountDetails()

                    val contentData = MyFreshClubContentData(
                        about = AboutFreshclub(
                            imageUrl = loyaltyData.image.mobile.url,
                            title = loyaltyData.title,
                            description = loyaltyData.description
                        ),
                        optIn = FreshClubOptIn(
                            optInButton = loyaltyData.optInBtn,
                            optInMessage = loyaltyData.optInSuccessNotification
                        ),
                        optOut = FreshClubOptOut(
                            optOutWarning = loyaltyData.optOutWarning,
                            optOutConfirmation = loyaltyData.optOutConfirmation,
                            optOutSuccess = loyaltyData.optOutSuccess,
                            optOutBtn = loyaltyData.optOutBtn
                        ),
                        info = loyaltyData.faqs,
                        footer = loyaltyData.footer,
                        disclaimer = loyaltyData.disclaimer,
                        featureId = loyaltyData.feature?.id
                    )

                    val breakdown = FreshPointsBreakdown(
                        loyaltyData.breakdownModal.title,
                        loyaltyData.breakdownModal.subtitle,
                        loyaltyData.breakdownModal.totalLabel,
                        loyaltyData.breakdownModal.actionBtn,
                        account?.loyalty?.breakdown ?: listOf(),
                        account?.loyalty?.amount ?: "",
                        account?.loyalty?.balance ?: 0,
                    )
                    // firstOrNull suspends until the account flow emits, or gives null if the flow
                    // completes empty. The tab titles pair is (data tab, info tab). loyaltyHistory
                    // is handed over uncollected.
                    _freshClubState.value = FreshClubState.Success(
                        account = _account.firstOrNull(),
                        freshPointsBreakdown = breakdown,
                        tabsTitle = loyaltyData.dataTabLabel to loyaltyData.infoTabLabel,
                        loyaltyHistory = loyaltyHistoryList,
                        myFreshClubData = contentData,
                    )
                }
                is Resource.Error -> {
                    _freshClubState.value = FreshClubState.Error(response.toString())
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            _freshClubState.value = FreshClubState.Error(e.message ?: "Failed to load data")
        }
    }

    fun onBack() = navigate(
        NavFreshClub.ToDismiss
    )

    /**
     * Uses the sort options of the latest history result; if they are null, nothing happens.
     */
    fun onSort() {
        viewModelScope.launch {
            _historyExtras.value.orderBy?.let {
                navigate(
                    NavFreshClub.ToSort(it.toTypedArray())
                )
            }
        }
    }

    /**
     * Same as onSort, but for the filter groups of the latest history result.
     */
    fun onFilters() {
        viewModelScope.launch {
            _historyExtras.value.filters?.let {
                navigate(
                    NavFreshClub.ToFilters(it.items.toTypedArray())
                )
            }
        }
    }

    fun onClickUrl(url: String) = navigate(
        NavFreshClub.ToWebView(url)
    )

    fun onDownloadPdf(pdfUrl: String, name: String) = navigate(
        NavFreshClub.ToPDFDownload(pdfUrl, name)
    )

    fun onTabSelected(index: Int) {
        _selectedTabIndex.value = index
    }

    /**
     * The opt-out result is not checked. Only a successful opt-in raises the snackbar flag. This
     * method never touches _freshClubState, so account changes can only reach the screen through
     * the _account collector.
     */
    fun onFreshClubOptInOrOut(optIn: Boolean) {
        viewModelScope.launch {
            if (!optIn) accountRepository.optOutFreshClub()
            else {
                when (accountRepository.optInFreshClub()) {
                    is Resource.Success -> _showOptInSnackbar.value = true
                    else -> {}
                }
            }
        }
    }

    /**
     * Stays true until the UI calls snackbarShown, so the snackbar is shown once per successful
     * opt-in.
     */
    private val _showOptInSnackbar = MutableStateFlow(false)
    val showOptInSnackbar = _showOptInSnackbar.asStateFlow()
    fun snackbarShown() {
        _showOptInSnackbar.value = false
    }

    /**
     * Matching is by question text, so two items with the same question flip together. For
     * example, if "A" is collapsed and "B" is expanded, toggling "A" expands "A" and leaves "B" as
     * it is. Nothing changes unless the state is Success.
     */
    fun toggleFAQ(item: FAQItem) {
        val currentState = _freshClubState.value
        if (currentState is FreshClubState.Success) {
            val updatedInfo = currentState.myFreshClubData.info.map {
                if (item.question == it.question) {
                    it.copy(isExpanded = !it.isExpanded)
                } else {
                    it
                }
            }

            _freshClubState.value = FreshClubState.Success(
                account = currentState.account,
                freshPointsBreakdown = currentState.freshPointsBreakdown,
                tabsTitle = currentState.tabsTitle,
                loyaltyHistory = currentState.loyaltyHistory,
                myFreshClubData = currentState.myFreshClubData.copy(info = updatedInfo)
            )
        }
    }

    /**
     * A new value triggers a history refetch through the combine above. StateFlow drops a value
     * equal to the current one, and arrays compare by reference, so passing the same array
     * instance again does not refetch.
     */
    fun updateFilters(filters: Array<FilterItem>) {
        _filters.value = filters
    }

    /**
     * Setting a sort also refetches the history, unless it equals the current sort.
     */
    fun updateSort(sort: Sort?) {
        _orderBy.value = sort
    }

    /**
     * The id and analytics label are forwarded unchanged to the intro-modal navigation event.
     */
    fun openIntroModal(id: Int, analyticsLabel: String) = navigate(
        NavFreshClub.ToIntroModal(id, analyticsLabel)
    )

}
