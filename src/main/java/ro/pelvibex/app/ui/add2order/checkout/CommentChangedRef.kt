package ro.pelvibex.app.ui.add2order.checkout

/**
 * Passes each comment text change unchanged to viewModel.onCommentChanged.
 */
class CommentChangedRef(
    private val viewModel: AddToOrderCheckoutViewModel
) : (String) -> Unit {
    fun onCommentChanged2(p0: String) {
        viewModel.onCommentChanged(p0)
    }

    override fun invoke(p1: String) {
        onCommentChanged2(p1)
    }
}
