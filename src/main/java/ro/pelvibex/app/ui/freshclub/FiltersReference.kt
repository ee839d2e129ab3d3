/*
 * Exposes the view model's onFilters as a bound no-argument callback.
 */
package ro.pelvibex.app.ui.freshclub

internal fun filtersReference(viewModel: FreshClubViewModel): () -> Unit = viewModel::onFilters
