/*
 * Loads the account's paged order history, optionally filtered by a search query, and exposes it
 * through a state flow the screen collects. Each load runs as one tracked job on the IO
 * dispatcher, and starting another (on create, reset or an accepted search) cancels it, so only
 * the latest query feeds the state. Orders are wrapped as list items, with a Genius banner item
 * placed ahead of the first order when the banner state is eligible.
 */
package ro.pelvibex.app.ui.account.orders.history

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.genius.trial.EventGenius3MTrial
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerUseCase

@HiltViewModel
class OrderHistoryViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val geniusBannerUseCase: Genius3MBannerUseCase,
    private val analytics: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds Init until the first load emits, then only the latest result.
     */
    private val ordersState = MutableStateFlow<SearchOrdersResult>(SearchOrdersResult.Init)
    val ordersList: Flow<SearchOrdersResult> = ordersState
    val uiEvents = UILiveEvent()
    /**
     * With no replay, a navigation event emitted while nothing collects is dropped.
     */
    private val navigationEvents = MutableSharedFlow<NavOrderHistory>()
    val navigation: Flow<NavOrderHistory> = navigationEvents
    /**
     * onCreate, resetListing and search each cancel this job before replacing it.
     */
    private var loadJob: Job? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) { loadOrders() }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.logEvent(ScreenViewEvent.MyOrders)
    }

    fun resetListing() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) { loadOrders() }
    }

    fun search(query: String) {
        // An empty query reloads the unfiltered list; shorter non-empty queries are ignored, so
        // "ab" keeps the current results while "abc" reloads.
        if (query.isEmpty() || query.length >= QUERY_MIN_LENGTH) {
            loadJob?.cancel()
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                loadOrders(query)
            }
        }
    }

    /**
     * The empty default means no filter; query.isEmpty() is passed into each Result.
     */
    private suspend fun loadOrders(query: String = "") {
        accountRepository.fetchAccountOrders(query)
            .map { it.map { item -> OrderHistoryData.Order(item) as OrderHistoryData } }
            .map { data ->
                // The Genius banner goes in front of the first order, if eligible
                getGeniusBannerState()?.let { state ->
                    data.insertSeparators { before, after ->
                        if (before == null && after != null) {
                            // Only the first item has a null before, so the banner is inserted
                            // once; an empty list gets none because after is also null.
                            OrderHistoryData.Banner(state)
                        } else {
                            null
                        }
                    }
                } ?: data
            }
            .cachedIn(viewModelScope)
            .collect { pagingData ->
                ordersState.emit(SearchOrdersResult.Result(pagingData, query.isEmpty()))
            }
    }

    /**
     * Any state other than Eligible becomes null, which leaves the list without a banner; it runs
     * again for every page emission.
     */
    suspend fun getGeniusBannerState(): Genius3MBannerState.Eligible? {
        val isEligible = accountRepository.isGenius3MEligible()
        return geniusBannerUseCase.invoke(isEligible) as? Genius3MBannerState.Eligible
    }

    /**
     * collectLatest abandons handling of an older state when a newer arrives; the returned Job
     * lets the caller stop collection.
     */
    fun handleLoadState(loadStateFlow: Flow<CombinedLoadStates>): Job = viewModelScope.launch {
        loadStateFlow.collectLatest { loadState -> uiEvents.handleLoadState(loadState) }
    }

    fun navigateToGenius3M() {
        viewModelScope.launch {
            analytics.logEvent(
                EventGenius3MTrial.EventGenius3MTrialNoticeSelected(
                    pageType = PageType.ORDER_HISTORY.displayName,
                )
            )
            // Runs after the analytics call in the same coroutine, so the tap is logged first.
            navigationEvents.emit(NavOrderHistory.ToGenius3M)
        }
    }

    companion object {
        const val QUERY_MIN_LENGTH = 3
    }
}
