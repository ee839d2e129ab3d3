/*
 * Holds one order's gift products and lets the gifts screen load them, change a gift's removed
 * state and open a gift's details. Loading and status changes both run the repository call on the
 * IO dispatcher. Each pushes a successful result into a single state flow, which the view observes
 * as giftProducts. Any other result leaves the last value in place. Screen-view analytics fire
 * from onResume, so the owner must add this object as a lifecycle observer.
 */
package ro.pelvibex.app.ui.cart.gifts

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.ui.cart.NavGifts

@HiltViewModel
class CartGiftsViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val dispatcher: CoroutineDispatcherProvider,
    private val analyticsService: AnalyticsService,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Starts at null until the first successful response arrives; a StateFlow skips a value equal
     * to its current one, so an unchanged response does not notify observers.
     */
    private val giftProductsFlow = MutableStateFlow<GiftProducts?>(null)
    val giftProducts = giftProductsFlow.asLiveData(viewModelScope.coroutineContext)

    private val navigationEvent = SingleLiveEvent<NavGifts>()
    val navigator: LiveData<NavGifts> = navigationEvent

    fun loadGiftProducts(orderToken: String): Job = viewModelScope.launch(dispatcher.io) {
        val result = orderRepository.getGiftProducts(orderToken)
        if (result is Resource.Success) {
            giftProductsFlow.emit(result.data)
        }
    }

    fun navigateToGiftDetails(slug: String) {
        // postValue is used because this may be called off the main thread; LiveData then delivers
        // the value on the main thread.
        navigationEvent.postValue(
            NavGifts.ToGiftDetails(
                slug = slug,
            )
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analyticsService.logEvent(ScreenViewEvent.Cart)
    }

    fun updateGiftStatus(orderToken: String, variantCode: String, removed: Boolean): Job =
        viewModelScope.launch(dispatcher.io) {
            val result = orderRepository.updateGiftStatus(
                tokenValue = orderToken,
                variantCode = variantCode,
                isGiftRemoved = removed,
            )
            // The repository's updated gift list replaces the whole state, so the screen is
            // rebuilt from the server's answer rather than patched locally.
            if (result is Resource.Success) {
                giftProductsFlow.emit(result.data)
            }
        }
}
