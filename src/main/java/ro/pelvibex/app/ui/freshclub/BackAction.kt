/*
 * Wraps the view model's onBack handler as a plain click callback.
 */
package ro.pelvibex.app.ui.freshclub

internal fun backAction(viewModel: FreshClubViewModel): () -> Unit = {
    viewModel.onBack()
}
