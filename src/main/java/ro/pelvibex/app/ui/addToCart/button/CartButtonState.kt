/*
 * Holds an add-to-cart button's availability, quantity and two limits, plus callbacks for quantity
 * changes, adding variants and reaching the allowed maximum; only shouldOverlap has a default,
 * true.
 */
package ro.pelvibex.app.ui.addToCart.button

data class CartButtonState(
    val shouldOverlap: Boolean = true,
    val isAvailable: Boolean,
    val quantity: Int,
    val canAddMultipleType: String?,
    val maxAllowedQuantity: Int,
    val maxAvailableQuantity: Int,
    val analyticsName: String?,
    val onQuantityChanged: (Int) -> Unit,
    val onOpenQuantityChange: (Int) -> Unit,
    val quantityVariantsAddToCart: () -> Unit,
    val onMaxAllowedQuantityReached: (Int, Int, Int, String) -> Unit
)
