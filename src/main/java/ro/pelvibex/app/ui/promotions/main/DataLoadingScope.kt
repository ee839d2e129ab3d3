package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class DataLoadingScope(private val fragment: NewPromotionsFragment) {
    /**
     * Each collector runs in its own child coroutine, so one endless collect cannot hold up the
     * others. All of them end when the receiver scope is cancelled.
     */
    suspend operator fun CoroutineScope.invoke() {
        launch { with(PromotionsCollector(fragment)) { invoke() } }
        launch { with(PromotionDetailsCollector(fragment)) { invoke() } }
        launch { with(SortObserverCoroutine(fragment)) { invoke() } }
        launch { with(RefreshDataObserverCoroutine(fragment)) { invoke() } }
        launch { with(CartItemsObserverCoroutine(fragment)) { invoke() } }
        launch { with(FavoritesObserverCoroutine(fragment)) { invoke() } }
        launch { with(TitleObserverCoroutine(fragment)) { invoke() } }
        launch { with(FilterCountObserverCoroutine(fragment)) { invoke() } }
        // A new RemovedItemSnackCoroutine is built for every emitted removal rather than reused.
        launch { fragment.viewModel.cartItemRemoved.onEach { RemovedItemSnackCoroutine(fragment)(it) }.collect() }
        launch { with(ChildrenCollector(fragment)) { invoke() } }
        launch { with(ProductsCollector(fragment)) { invoke() } }
        launch { with(NavigatorCollector(fragment)) { invoke() } }
    }
}
