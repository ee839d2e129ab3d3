/*
 * Passes a title string to the view model's vouchers-more navigation.
 */
package ro.pelvibex.app.ui.home

class VouchersMoreRef(private val receiver: HomeViewModel) {

    fun onVouchersMoreSelected(title: String) = receiver.navigateToVouchersMore(title)
}
