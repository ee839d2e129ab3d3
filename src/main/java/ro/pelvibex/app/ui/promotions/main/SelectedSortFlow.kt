/*
 * Reduces each sort-option list to its selected entry, with one emission per list. For options A,
 * B and C where only B is selected, it emits B. Its input type matches SortOptionsFlow's output.
 */
package ro.pelvibex.app.ui.promotions.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.pelvibex.app.data.models.local.Sort

class SelectedSortFlow(private val flow : Flow<List<Sort>?>) :Flow<Sort?>
{
  override suspend fun collect( collector:FlowCollector<Sort?>) {
    flow.collect {
      // A null list or no selected sort emits null; with several selected, the first wins.
      collector.emit(it?.firstOrNull { item -> item.isSelected })
    }
  }
}
