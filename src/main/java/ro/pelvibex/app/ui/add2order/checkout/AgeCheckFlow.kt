package ro.pelvibex.app.ui.add2order.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Order

/**
 * Flow that emits whether the order requires an age check,
 * posting the order's age check state to the view model on the way.
 */
internal class AgeCheckFlow(
    private val source: Flow<Order?>,
    private val model: AddToOrderCheckoutViewModel
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            // A null order posts false and emits false; the done state is posted before the
            // required flag reaches the collector.
            model.ageCheck.postValue(it?.ageCheckDone ?: false)
            collector.emit(it?.ageCheckRequired ?: false)
        }
    }
}
