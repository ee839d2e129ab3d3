/*
 * Wraps the view model's link navigation as a string callback.
 */
package ro.pelvibex.app.ui.vouchers

internal class NavigateLinkAction(
    private val model: MyVouchersViewModel
) : (String) -> Unit {
    override fun invoke(link: String) {
        model.navigateFromLink(link)
    }
}
