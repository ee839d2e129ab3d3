/*
 * Fetches benefits from AccountRepository on the IO dispatcher and publishes them through a
 * StateFlow that starts at Loading. The first fetch runs from onCreate with no year, so nothing
 * loads unless this instance is added as a lifecycle observer. A period change fetches again with
 * that period's code. Navigation events go out through a separate shared flow.
 */
package ro.pelvibex.app.ui.benefits

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.benefits.BenefitsPeriodItem
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.benefits.ChangeBenefitsFilterEvent
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.uievents.UILiveEvent
import timber.log.Timber

@HiltViewModel
class BenefitsDetailsViewModel @Inject constructor(
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val accountRepository: AccountRepository,
    private val analyticsService: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    val uiEvents = UILiveEvent()

    /**
     * With no replay or buffer, an emitted event reaches only the collectors active at that moment
     * and is dropped when there are none.
     */
    private val eventFlow = MutableSharedFlow<NavBenefitsDetails>()
    val navigator: Flow<NavBenefitsDetails> = eventFlow

    // State
    private val mutableBenefitDetailsState
        = MutableStateFlow<BenefitsDetailsState>(BenefitsDetailsState.Loading)
    val benefitDetailsState: StateFlow<BenefitsDetailsState> = mutableBenefitDetailsState


    /**
     * A null year leaves the choice of period to the repository. A failure is only logged, so the
     * state keeps what it held before, either Loading or the last Content.
     */
    private fun loadBenefits(year: String? = null) {
        viewModelScope.launch(dispatcherProvider.io) {
            uiEvents.handleCall {
                accountRepository.fetchBenefits(year)
            }.fold({ benefits ->
                mutableBenefitDetailsState.update {
                    BenefitsDetailsState.Content(
                        content = benefits.content,
                        filters = benefits.filters?.items?.firstOrNull()?.values?.map {
                            BenefitsPeriodItem(
                                it.code,
                                it.name,
                                it.isSelected
                            )
                        } ?: emptyList()
                    )
                }
            }, {
                Timber.e("Benefits details error ${it.toUnitResponse()}")
            })
        }
    }

    fun onBack() {
        viewModelScope.launch {
            eventFlow.emit(NavBenefitsDetails.ToDismiss)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        loadBenefits()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs on every resume, not only once per screen creation.
        analyticsService.logEvent(ScreenViewEvent.BenefitsDetails)
    }

    /**
     * The period's name goes to analytics and its code goes to the fetch. The current Content
     * stays on screen until the new result replaces it.
     */
    fun onPeriodSelectionChanged(period: BenefitsPeriodItem) {
        analyticsService.logEvent(
            ChangeBenefitsFilterEvent(period.name)
        )
        loadBenefits(period.code)
    }
}
