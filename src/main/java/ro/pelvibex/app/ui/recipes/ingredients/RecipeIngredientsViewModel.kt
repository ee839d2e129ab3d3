/*
 * Recipe-details version of the shared ingredients view model. It hands all injected dependencies
 * to BaseIngredientsViewModel and sets the page type to recipe details. Before each product
 * reaches the base add-to-cart flow, it tags the product with the recipe's analytics list id and
 * name. Callers must set the two list fields before adding to cart, or null is forwarded for them.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.ui.addToCart.MaxAllowedQuantityUseCase
import ro.pelvibex.app.ui.cart.MultiProductsUpdateCartUseCase
import ro.pelvibex.app.ui.cart.UpdateCartUseCase

@HiltViewModel
class RecipeIngredientsViewModel @Inject constructor(
    updateCartUseCase: UpdateCartUseCase,
    orderRepository: OrderRepository,
    multiProductsUpdateCartUseCase: MultiProductsUpdateCartUseCase,
    maxAllowedQuantityUseCase: MaxAllowedQuantityUseCase,
    getIngredientsUseCase: GetIngredientsUseCase,
    getBackupIngredientsUseCase: GetBackupIngredientsUseCase,
    resourcesProvider: ResourcesProvider,
    dispatcher: CoroutineDispatcherProvider,
    analyticsService: AnalyticsService,
) : BaseIngredientsViewModel(
    orderRepository,
    updateCartUseCase,
    multiProductsUpdateCartUseCase,
    maxAllowedQuantityUseCase,
    getIngredientsUseCase,
    getBackupIngredientsUseCase,
    resourcesProvider,
    analyticsService,
    dispatcher
) {
    /**
     * Read on every add to cart rather than captured once, so changing it later affects only later
     * additions.
     */
    var recipeAnalyticsListId: String? = null
    var recipeAnalyticsListName: String? = null

    init {
        // Runs after the base class constructor has finished, so code in the base initialisation
        // never sees this page type.
        pageType = PageType.RECIPE_DETAILS_SCREEN
    }

    /**
     * The base class receives the product returned by updateProductAnalytics, not the original
     * argument.
     */
    override fun onAddToCart(product: Product) {
        super.onAddToCart(updateProductAnalytics(recipeAnalyticsListId, recipeAnalyticsListName, product))
    }
}
