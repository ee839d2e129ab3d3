/*
 * Adapts an account flow into a banner-state flow: collecting it collects the source and sends
 * each account through Genius3MBannerCollector with the given view model.
 */
package ro.pelvibex.app.ui.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState

class Genius3MBannerFlow(
    private val flow: Flow<Account?>,
    private val model: CheckoutViewModel,
) : Flow<Genius3MBannerState> {
    /**
     * There is one use-case call per upstream account.
     */
    override suspend fun collect(collector: FlowCollector<Genius3MBannerState>) {
        flow.collect(
            Genius3MBannerCollector(
                collector = collector,
                model = model
            )
        )
    }
}
