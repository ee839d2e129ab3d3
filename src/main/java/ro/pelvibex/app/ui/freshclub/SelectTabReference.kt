/*
 * Exposes onTabSelected as a callback that takes the selected tab's Int.
 */
package ro.pelvibex.app.ui.freshclub

internal fun selectTabReference(viewModel: FreshClubViewModel): (Int) -> Unit = viewModel::onTabSelected
