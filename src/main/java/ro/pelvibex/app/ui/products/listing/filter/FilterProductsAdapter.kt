/*
 * Shows filter categories as rows, each with a nested value list rebuilt on every bind. The
 * adapter keeps no filter state of its own: taps, search edits and expand toggles go out through
 * callbacks, and a new array given to submitList redraws every row.
 */
package ro.pelvibex.app.ui.products.listing.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.FilterValue
import ro.pelvibex.app.databinding.ContainerFiltersBinding

/**
 * One row per filter category. An expanded row lists its values, as check boxes or, with
 * singleChoice, as radio buttons, and offers a search field when it has five or more values.
 */
class FilterProductsAdapter(
    private val onFilterItemClicked: (List<FilterValue>) -> Unit,
    private val onRadioButtonClicked: (FilterItem, FilterValue) -> Unit,
    private val onSearchedValueChanged: (String, String) -> Unit,
    private val onResetSearchedFilters: (String) -> Unit,
    private val onChangeChangedVisibility: (String, Boolean) -> Unit,
    private val singleChoice: Boolean,
) : RecyclerView.Adapter<FilterProductsAdapter.ViewHolder>() {

    /**
     * Replaced wholesale by submitList without diffing.
     */
    private var filterItems: List<FilterItem> = emptyList()

    fun submitList(items: Array<FilterItem>?) {
        // A null array shows an empty list.
        filterItems = items?.toList() ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount() = filterItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(filterItems[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ContainerFiltersBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ViewHolder(private val binding: ContainerFiltersBinding) : RecyclerView.ViewHolder(binding.root) {

        // The item the search watcher reports against; null while bind runs.
        private var item: FilterItem? = null

        init {
            binding.rvSubFilters.layoutManager = LinearLayoutManager(binding.root.context)
            // The watcher is added once; text set while binding is skipped, so only typing reports.
            binding.searchView.root.doAfterTextChanged { text ->
                val current = item ?: return@doAfterTextChanged
                val query = text?.toString().orEmpty()
                // Text equal to the stored query is not reported: with filtersQuery "ab", typing
                // "c" reports "abc", but setting "ab" reports nothing.
                if (query == current.filtersQuery.orEmpty()) return@doAfterTextChanged
                // An emptied field asks for a reset rather than a search for an empty string.
                if (query.isEmpty()) onResetSearchedFilters(current.code)
                else onSearchedValueChanged(query, current.code)
            }
        }

        fun bind(filterItem: FilterItem) {
            // Cleared first so the setText below cannot reach the callbacks with the previous
            // row's code.
            item = null
            binding.tvTitle.text = filterItem.name
            binding.tvFilterCount.text = filterItem.countSelected.toString()
            binding.tvFilterCount.isVisible = filterItem.countSelected > 0
            binding.ivArrow.setImageResource(if (filterItem.expanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down)

            binding.tvEraseSelection.text = binding.root.context.getString(R.string.label_erase_selection)
            binding.tvEraseSelection.isVisible = filterItem.expanded && filterItem.values.any { it.isSelected }
            // Values are toggled from their current state, so passing the selected ones clears them.
            binding.tvEraseSelection.setOnClickListener {
                onFilterItemClicked(filterItem.values.filter { it.isSelected })
            }

            val query = filterItem.filtersQuery.orEmpty()
            // While a query is set the field stays visible even when fewer than five values
            // remain, so it can still be cleared.
            binding.searchView.root.isVisible =
                filterItem.expanded && (filterItem.areMoreOrEqualThan5FiltersAvailable() || query.isNotEmpty())
            // Only changed text is set, which keeps the cursor in place while the user types.
            if (binding.searchView.root.text.toString() != query) binding.searchView.root.setText(query)

            binding.tvNoFiltersFound.text = binding.root.context.getString(R.string.label_no_filters_found)
            binding.tvNoFiltersFound.isVisible = filterItem.expanded && filterItem.areNoVisibleFilters()

            binding.rvSubFilters.isVisible = filterItem.expanded
            // singleChoice picks radio values reported with their FilterItem; otherwise check box
            // values are reported as a list.
            binding.rvSubFilters.adapter =
                if (singleChoice) ProductsRadioSubFilterAdapter(filterItem, onRadioButtonClicked)
                else ProductsSubFilterAdapter(filterItem.values, onFilterItemClicked)

            // Title and arrow both send the code with the current expanded flag, leaving the
            // toggle to the receiver.
            binding.tvTitle.setOnClickListener { onChangeChangedVisibility(filterItem.code, filterItem.expanded) }
            binding.ivArrow.setOnClickListener { onChangeChangedVisibility(filterItem.code, filterItem.expanded) }
            // Set last, so typing from now on reports against this item.
            item = filterItem
        }
    }
}
