/*
 * Destinations the chooser can ask its observer to navigate to.
 */
package ro.pelvibex.app.ui.add2order.choose

sealed class NavChooseAddToOrder{
    object ToCheckout : NavChooseAddToOrder()
    object ToAddToOrderCheckout : NavChooseAddToOrder()
    object Dismiss : NavChooseAddToOrder()
}
