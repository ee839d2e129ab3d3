/*
 * Starts the data and event collectors of the promotions screen as sibling coroutines in the
 * caller's scope. Each launch runs on its own, so one long-running collection does not hold up the
 * others; all share the fragment and its view model and stop when that scope is cancelled.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class DataLoadingScope(private val fragment: NewPromotionsFragment) {
    /**
     * Because launch uses the receiver scope, this returns right after starting the coroutines,
     * which keep running under that scope.
     */
    suspend operator fun CoroutineScope.invoke() {
        launch { PromotionsCollector(fragment)(this) }
        launch { PromotionDetailsCollector(fragment)(this) }
        launch { SortObserverCoroutine(fragment).run() }
        launch { RefreshDataObserverCoroutine(fragment).run() }
        launch { CartItemsObserverCoroutine(fragment).run() }
        launch { FavoritesObserverCoroutine(fragment).run() }
        launch { TitleObserverCoroutine(fragment).run() }
        launch { FilterCountObserverCoroutine(fragment).run() }
        // Each removed-cart-item event starts its own snackbar routine.
        launch { fragment.viewModel.cartItemRemoved.onEach { RemovedItemSnackCoroutine(fragment)(it) }.collect() }
        launch { ChildrenCollector(fragment)(this) }
        launch { ProductsCollector(fragment)(this) }
        launch { NavigatorCollector(fragment)(this) }
    }
}
