/*
 * Exposes onClickUrl as a callback that takes a String.
 */
package ro.pelvibex.app.ui.freshclub

internal fun urlReference(viewModel: FreshClubViewModel): (String) -> Unit = viewModel::onClickUrl
