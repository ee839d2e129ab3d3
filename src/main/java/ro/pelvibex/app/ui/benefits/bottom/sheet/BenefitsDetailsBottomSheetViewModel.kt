/*
 * Runs a benefits details bottom sheet. When the observed lifecycle reaches onCreate, it fetches
 * the benefits modal from the account repository, logs a view event and moves the state from
 * Loading to Content. User actions send one-shot navigation events through a shared flow.
 * Dismissal logs analytics and flags the segment; it reads the current state, so it only acts once
 * Content has loaded.
 */
package ro.pelvibex.app.ui.benefits.bottom.sheet

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import ro.pelvibex.app.core_ui.benefits.BenefitsPeriodItem
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.benefits.DismissBenefitsModalEvent
import ro.pelvibex.app.data.services.analytics.model.benefits.ViewBenefitsModalEvent
import ro.pelvibex.app.data.services.analytics.model.benefits.ViewMoreBenefitsEvent
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.ui.benefits.BenefitsDetailsState
import ro.pelvibex.app.ui.benefits.NavBenefitsDetails

import timber.log.Timber

@HiltViewModel
class BenefitsDetailsBottomSheetViewModel @Inject constructor(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val accountRepository: AccountRepository,
    private val analyticsService: AnalyticsService,
    @Named("ApplicationScope") private val applicationScope: CoroutineScope
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * A shared flow with no replay, so any event emitted while nothing collects it is lost.
     */
    private val _navigator = MutableSharedFlow<NavBenefitsDetails>()
    val navigator: Flow<NavBenefitsDetails> = _navigator

    /**
     * Starts as Loading and only the success path of onCreate replaces it, so every Content check
     * below fails until the fetch succeeds.
     */
    private val _benefitDetailsState: MutableStateFlow<BenefitsDetailsState> =
        MutableStateFlow(BenefitsDetailsState.Loading)
    val benefitDetailsState: StateFlow<BenefitsDetailsState> = _benefitDetailsState

    fun flagBenefitsModalDismissed() {
        // Launched in the injected application scope instead of viewModelScope, so clearing this
        // ViewModel does not cancel the logging or the segment flag.
        applicationScope.launch(dispatcherProvider.io) {
            when (val state = _benefitDetailsState.value) {
                is BenefitsDetailsState.Content -> {
                    analyticsService.logEvent(
                        DismissBenefitsModalEvent(
                            label = state.content.analyticsLabel
                        )
                    )
                    // A null segment id means the event is logged but nothing is flagged in the
                    // repository.
                    state.content.segmentId?.let { accountRepository.setSegmentDismissed(it) }
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Runs each time an owner this is registered with is created; the first lambda of fold
        // handles success and the second handles failure.
        viewModelScope.launch(dispatcherProvider.io) {
            accountRepository.fetchBenefitsModal()
                .fold(
                    {
                        analyticsService.logEvent(ViewBenefitsModalEvent(it.content.analyticsLabel))
                        // Only the first filter group is used. For example, groups [A, B] where A
                        // holds codes x and y give two period items, x and y; null filters, no
                        // groups or null values give an empty list.
                        _benefitDetailsState.update { _ ->
                            BenefitsDetailsState.Content(
                                it.content,
                                it.filters
                                    ?.items
                                    ?.firstOrNull()
                                    ?.values
                                    ?.map { dto ->
                                        BenefitsPeriodItem(
                                            dto.code,
                                            dto.name,
                                            dto.isSelected
                                        )
                                    }
                                    .orEmpty()
                            )
                        }
                    }, {
                        // On failure the state stays at Loading.
                        Timber.e("")
                    }
                )
        }
    }

    fun onDismiss() {
        viewModelScope.launch {
            _navigator.emit(NavBenefitsDetails.ToDismiss)
        }
    }

    fun onSeeMore(url: String?) {
        viewModelScope.launch {
            // Analytics is skipped while Loading, but navigation below still happens.
            if (_benefitDetailsState.value is BenefitsDetailsState.Content) {
                analyticsService.logEvent(
                    ViewMoreBenefitsEvent(
                        label = (_benefitDetailsState.value as BenefitsDetailsState.Content).content.analyticsLabel
                    )
                )
            }
            // The see-more event goes out before the dismiss event, so collectors get the link,
            // which may be null, before the sheet closes.
            _navigator.emit(NavBenefitsDetails.ToSeeMore(url))
            _navigator.emit(NavBenefitsDetails.ToDismiss)
        }
    }
}
