/*
 * Stateless function object that returns just the refresh part of combined paging load states.
 */
package ro.pelvibex.app.ui.products.listing

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal data object RefreshStateSelector : (CombinedLoadStates) -> LoadState {
  override fun invoke(it: CombinedLoadStates): LoadState = it.refresh
}
