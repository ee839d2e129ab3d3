/*
 * Exposes the view model's onSort as a bound no-argument callback.
 */
package ro.pelvibex.app.ui.freshclub

internal fun sortReference(viewModel: FreshClubViewModel): () -> Unit = viewModel::onSort
