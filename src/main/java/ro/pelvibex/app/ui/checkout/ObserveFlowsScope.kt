package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ObserveFlowsScope(private val fragment: CheckoutFragment) {
    /**
     * Separate launches are needed because each collect suspends until cancelled and would block
     * the next.
     */
    suspend fun CoroutineScope.invoke() {
        launch { OrderTokenCollectionJob(fragment).collectOrderToken() }

        // Observe Genius banner state
        launch { GeniusBannerCollector(fragment)() }

        // Observe showFreshpoints flow
        launch { ShowFreshpointsCollector(fragment)() }

        // Observe shipping address flow
        launch { ShippingAddressCollector(fragment)() }

        // Observe payment availability flow
        launch { PaymentAvailabilityCollector(fragment)() }

        // This runs at once, before any collector emits.
        fragment.displayAddVoucherSection()
    }
}
