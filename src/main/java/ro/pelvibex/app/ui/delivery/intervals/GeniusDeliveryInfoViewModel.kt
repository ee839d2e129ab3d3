/*
 * Decides whether the delivery-interval screen shows a discount info banner, and builds it with
 * Genius or non-Genius colors. getInfoSection works on the IO dispatcher: it reads the current
 * local order and posts the banner's visibility and content through single-shot LiveData. The
 * banner's dismiss callback sets visibility to GONE. fetchGeniusTrial maps text-mapping data into
 * a trial card and adds extra bullets when expanded.
 */
package ro.pelvibex.app.ui.delivery.intervals

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.DeliveryIntervals
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.checkout.timeslot.GeniusTrialUI
import ro.pelvibex.app.ui.checkout.timeslot.InfoSectionUI

@HiltViewModel
class GeniusDeliveryInfoViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val textMappingsRepository: TextMappingRepository
) : ViewModel() {

    val uiEvents = UILiveEvent()
    private val infoSectionVisibleEvent = SingleLiveEvent<Int>()
    val infoSectionVisible: LiveData<Int> = infoSectionVisibleEvent

    private val infoSectionEvent = SingleLiveEvent<InfoSectionUI>()
    val infoSection: LiveData<InfoSectionUI> = infoSectionEvent

    private val openGeniusEvent = SingleLiveEvent<String>()
    val openGenius: LiveData<String> = openGeniusEvent

    private val reloadIntervalsEvent = SingleLiveEvent<Unit>()
    val reloadIntervals: LiveData<Unit> = reloadIntervalsEvent

    /**
     * Yields null when the repository returns no Genius trial info. When expanded, the bullets are
     * listItems followed by additionalListItems; otherwise only listItems.
     */
    private suspend fun fetchGeniusTrial(isExpanded: Boolean): GeniusTrialUI? = textMappingsRepository
        .getGeniusTrialInfo()
        ?.let {
            GeniusTrialUI(
                title = it.deliveryIntervals.title,
                bulletItems = if (isExpanded) it.deliveryIntervals.listItems + it.deliveryIntervals.additionalListItems else it.deliveryIntervals.listItems,
                disclaimer = it.deliveryIntervals.disclaimer,
                cta = it.deliveryIntervals.activateButtonText,
                seeMore = it.deliveryIntervals.moreButtonText,
                isExpanded = isExpanded
            )
        }

    @VisibleForTesting
    internal fun buildInfoSection(isGenius: Boolean, discountInfo: String?) = InfoSectionUI(
        info = discountInfo.orEmpty(),
        isGenius = isGenius,
        textColor = if (isGenius) R.color.always_dark_gray else R.color.ripe_plum,
        backgroundColor = if (isGenius) R.color.light_yellow else R.color.tutu,
        dismissIconTint = if (isGenius) R.color.dark_yellow else R.color.always_subtle_dark_gray,
        onDismiss = ::onDismissInfoSection
    )

    /**
     * True for every non-Genius customer, and for a Genius customer only below the threshold. For
     * example, a total of 150.0 shows the banner and 200.0 hides it.
     */
    @VisibleForTesting
    internal fun shouldShowInfoSection(isGenius: Boolean, orderAmount: Double) = isGenius.not() || isGenius && orderAmount < GENIUS_ORDER_THRESHOLD

    @VisibleForTesting
    internal fun onDismissInfoSection() {
        // Sets value directly rather than posting, so it must run on the main thread, as the
        // banner's onDismiss callback does.
        infoSectionVisibleEvent.value = View.GONE
    }

    fun getInfoSection(data: DeliveryIntervals, forceShow: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // A null or blank discount text hides the banner before any order lookup.
            if (data.discountInfo.isNullOrBlank()) {
                infoSectionVisibleEvent.postValue(View.GONE)
                return@launch
            }

            val order = orderRepository.getCurrentOrderFromLocal()

            // A missing order counts as 0.0, so a Genius customer with no order still sees the
            // banner. forceShow skips the threshold. If neither holds, nothing is posted and the
            // previous visibility stays.
            if (shouldShowInfoSection(data.customerIsGenius, order?.itemsTotal ?: 0.0) || forceShow) {
                infoSectionVisibleEvent.postValue(View.VISIBLE)
                infoSectionEvent.postValue(buildInfoSection(data.customerIsGenius, data.discountInfo))
            }
        }
    }

    companion object {
        const val GENIUS_ORDER_THRESHOLD = 200.0
    }
}
