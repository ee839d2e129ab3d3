/*
 * Forwards the maximum allowed quantity, current cart quantity, entered quantity and optional
 * product name unchanged to the view model.
 */
package ro.pelvibex.app.ui.home

class MaxQuantityHandler(private val fragment: HomeFragment) {
  fun onMaxAllowedQuantityReached2(
    maxAllowedQuantity: Int,
    cartQuantity: Int,
    inputQuantity: Int,
    productName: String?,
  ) {
    fragment.getViewModel().onMaxAllowedQuantityReached(
        maxAllowedQuantity,
        cartQuantity,
        inputQuantity,
        productName
    )
  }
}
