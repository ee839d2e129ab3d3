/*
 * Forwards sort lists to the wrapped collector, silently dropping null or empty ones.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Sort

class NonEmptySortFilterCollector(private val collector: FlowCollector<List<Sort>?>) :
    FlowCollector<List<Sort>?> {

    override suspend fun emit(value: List<Sort>?) {
        if (!value.isNullOrEmpty()) {
            collector.emit(value)
        }
    }
}
