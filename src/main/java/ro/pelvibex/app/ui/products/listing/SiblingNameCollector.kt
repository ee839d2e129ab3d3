/*
 * Forwards each Sibling's name downstream, one emission per sibling, for use by SiblingNameFlow.
 */
package ro.pelvibex.app.ui.products.listing

import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Sibling

class SiblingNameCollector(
    private val downstream: FlowCollector<String>,
) : FlowCollector<Sibling> {
    override suspend fun emit(value: Sibling) {
        val name = value.name
        downstream.emit(name)
    }
}
