/*
 * Wraps a flow of category lists so that each collection runs through
 * NonEmptyCategoryFilterCollector, and collectors receive only non-null, non-empty lists.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.PromotionCategory

class CategoryListFilter(private val flow: Flow<List<PromotionCategory>?>) :
    Flow<List<PromotionCategory>?> {

    override suspend fun collect(collector: FlowCollector<List<PromotionCategory>?>) {
        flow.collect(NonEmptyCategoryFilterCollector(collector))
    }
}
