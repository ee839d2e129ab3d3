/*
 * Suspending lookups an add-to-cart button needs: quantity error mappings and whether local
 * addresses exist.
 */
package ro.pelvibex.app.ui.common

import ro.pelvibex.app.data.models.local.QuantityErrorsMapping

interface AddToCartButtonBehavior {
    suspend fun getQuantityErrorsMapping(): QuantityErrorsMapping?
    suspend fun hasAddressesOnLocal(): Boolean?
}
