/*
 * Orders cart items by isOk; an argument that is not an OrderItem throws ClassCastException.
 */
package ro.pelvibex.app.ui.cart

import ro.pelvibex.app.data.models.local.OrderItem

class CartItemOkComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues((o1 as OrderItem).isOk, (o2 as OrderItem).isOk)
}
