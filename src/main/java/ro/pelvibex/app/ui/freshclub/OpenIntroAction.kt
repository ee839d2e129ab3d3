/*
 * Click callback that opens the intro modal for the club feature, passing the literal "freshclub"
 * as the second argument.
 */
package ro.pelvibex.app.ui.freshclub

import ro.pelvibex.app.ui.freshclub.data.MyFreshClubContentData

/**
 * Precondition: data.featureId must be non-null, or !! throws; introInfoContent checks this before
 * building the callback.
 */
internal fun openIntroAction(viewModel: FreshClubViewModel, data: MyFreshClubContentData): () -> Unit = {
    viewModel.openIntroModal(data.featureId!!, "freshclub")
}
