/*
 * Puts added vouchers before the rest by comparing isAdded with the arguments swapped.
 */
package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.data.models.local.Voucher

class VoucherAddedDescendingComparator<T> : Comparator<Voucher> {
    override fun compare(a: Voucher, b: Voucher): Int = compareValues(b.isAdded, a.isAdded)
}
