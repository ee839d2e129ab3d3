/*
 * Derives a banner state from each emitted account by passing its isGeniusEligible3M10 flag to the
 * view model's genius3MBannerUseCase and forwarding the result.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState

class Genius3MBannerCollector(
    private val collector: FlowCollector<Genius3MBannerState>,
    private val model: CheckoutViewModel,
) : FlowCollector<Account?> {
    override suspend fun emit(value: Account?) {
        val account = value
        // A null account or a null flag counts as not eligible, so the use case still runs and a
        // state is still emitted.
        val isGeniusEligible3M = account?.isGeniusEligible3M10 == true
        val state = model.genius3MBannerUseCase(
            isGeniusEligible3M,
        )
        collector.emit(state)
    }
}
