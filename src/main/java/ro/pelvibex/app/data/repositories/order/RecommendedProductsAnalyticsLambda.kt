/*
 * Copies each slot's analytics list id and name onto every product inside that slot.
 */
package ro.pelvibex.app.data.repositories.order

import ro.pelvibex.app.data.models.local.RecommendedProductsResponse

private class RecommendedProductsAnalyticsLambda {
    operator fun invoke(response: RecommendedProductsResponse): RecommendedProductsResponse {
        response.slots.forEach { slot ->
            slot.products.forEach { product ->
                product.analyticsListId = slot.analyticsListId
                product.analyticsListName = slot.analyticsListName
            }
        }
        // Returns the same instance it was given, after changing it in place.
        return response
    }
}
