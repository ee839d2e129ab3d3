/*
 * Adapts the view model's comment handler into a (String) -> Unit callback that passes each new
 * comment text through as is.
 */
package ro.pelvibex.app.ui.add2order.checkout

class CommentChangedRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : (String) -> Unit {
    fun onCommentChanged2(newComment: String) {
        viewModel.onCommentChanged(newComment)
    }

    override fun invoke(p1: String) {
        onCommentChanged2(p1)
    }
}
