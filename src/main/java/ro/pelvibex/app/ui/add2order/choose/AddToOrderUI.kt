/*
 * Two kinds of list item: a titled header, or a pending order.
 */
package ro.pelvibex.app.ui.add2order.choose

sealed class AddToOrderUI {

  class Header(val title: String, val description: String) : AddToOrderUI()

  class PendingOrder(val pendingOrder: PendingAddToOrderUI) : AddToOrderUI()
}
