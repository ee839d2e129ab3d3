/*
 * Builds the add-to-cart quantity check, runs it through MaxAllowedQuantityUseCase, reports the
 * result to analytics and hands the message back to the caller.
 */
package ro.pelvibex.app.ui.addToCart

import javax.inject.Inject

import ro.pelvibex.app.R
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.analytics.model.cart.CartEventError

class AddToCartInteractorImpl @Inject constructor(
    private val maxAllowedQuantityUseCase: MaxAllowedQuantityUseCase,
    private val pageTypeMapper: PageTypeMapper,
    private val analytics: AnalyticsService,
    private val resourcesProvider: ResourcesProvider,
) : AddToCartInteractor {

    override suspend fun onMaxAllowedQuantityReached(
        quantity: Int,
        maxAllowed: Int,
        maxAvailable: Int,
        analyticsName: String?
    ): String? {
        // displayLimit is always false here, so the use case returns the plain limit text without
        // the numeric limit appended.
        val params = MaxAllowedQuantityUseCase.MaxAllowedQuantityParams(
            currentQuantity = quantity,
            maxAllowedQuantity = maxAllowed,
            maxAvailableQuantity = maxAvailable,
            displayLimit = false,
            positiveQuantityError = resourcesProvider.getString(R.string.ingredient_positive_quantity_error)
        )
        val message = maxAllowedQuantityUseCase(params)
        // The event is logged on every call, even when the message is null.
        analytics.logEvent(CartEventError(message, pageTypeMapper.determinePageType(analyticsName)))
        return message
    }
}
