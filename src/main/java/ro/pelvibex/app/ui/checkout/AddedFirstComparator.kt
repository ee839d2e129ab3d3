/*
 * Sorts vouchers added-first: comparing b before a puts isAdded true ahead of false.
 */
package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.data.models.local.Voucher

class AddedFirstComparator : Comparator<Voucher> {
    override fun compare(a: Voucher, b: Voucher): Int = compareValues(b.isAdded, a.isAdded)
}
