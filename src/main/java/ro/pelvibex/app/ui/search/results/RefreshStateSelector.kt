/*
 * A function object that reduces combined load states to just their refresh state.
 */
package ro.pelvibex.app.ui.search.results

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

object RefreshStateSelector : (CombinedLoadStates) -> LoadState {
    override fun invoke(states: CombinedLoadStates): LoadState = states.refresh
}
