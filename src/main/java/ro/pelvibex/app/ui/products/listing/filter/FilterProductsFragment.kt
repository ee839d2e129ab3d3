/*
 * Shows a filter-selection screen for a product listing, then hands the chosen filters back to the
 * screen that opened it. The navigation arguments seed the view model, whose filter list feeds the
 * adapter; the adapter's checkbox, radio, search and visibility callbacks go straight back to the
 * view model. The view model's state decides how the apply and delete buttons look. Pressing apply
 * asks the view model to finish, and its navigator event carries the selected filter array that is
 * written into the previous back stack entry before popping.
 */
package ro.pelvibex.app.ui.products.listing.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.databinding.FragmentFiltersBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.setOnStateChangedListener
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class FilterProductsFragment : Hilt_FilterProductsFragment(), AppLifecycleHandler {

    companion object {
        /**
         * Key under which the result array is stored in the previous entry's savedStateHandle, so
         * the receiving screen must read this same key.
         */
        const val SELECTED_FILTER = "SELECTED_FILTER"
    }

    private val binding: FragmentFiltersBinding by viewBindings()
    private val args: FilterProductsFragmentArgs by navArgs()
    private val viewModel: FilterProductsViewModel by viewModels()

    /**
     * Built lazily on first use in setupViews, so the navigation args and view model are read only
     * once the view exists.
     */
    private val adapter by lazy {
        FilterProductsAdapter(
            onFilterItemClicked = viewModel::onItemCheckChanged,
            onRadioButtonClicked = viewModel::onRadioButtonCheckChanged,
            onSearchedValueChanged = viewModel::searchFilters,
            onResetSearchedFilters = viewModel::resetSearchedFilters,
            onChangeChangedVisibility = viewModel::handleFilterCategoryVisibility,
            singleChoice = args.singleChoice,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is initialized before the observers are attached, so the first filter
        // list and button state they see already reflect these args.
        viewModel.initialize(args.type, args.filters, args.slug, args.category)
        setupViews()
        observeViewModel()
        setupListeners()
    }

    private fun setupViews() {
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = adapter

        // The bottom toolbar view is shown only while the app bar reports itself closed.
        binding.appBar.setOnStateChangedListener { closed ->
            binding.vToolbarBottom.isInvisible = !closed
        }
    }

    private fun onDeleteFiltersClicked(view: View) {
        viewModel.deleteFilters()
    }

    /**
     * Used for the state where nothing can be applied or deleted: the delete button is hidden and
     * apply is dimmed to 40% opacity and made untappable.
     */
    private fun showDisabledButtons() {
        binding.btDeleteFilters.isVisible = false
        binding.btApplyFilter.text = resources.getText(R.string.label_apply)
        binding.btApplyFilter.isClickable = false
        binding.btApplyFilter.isEnabled = false
        binding.btApplyFilter.alpha = 0.4f
    }

    /**
     * Unlike the other three setters, this leaves the apply button's text as it was, changing only
     * the delete button and the dimmed, disabled look.
     */
    private fun showDeleteEnabledButtons() {
        binding.btDeleteFilters.isVisible = true
        binding.btApplyFilter.isClickable = false
        binding.btApplyFilter.isEnabled = false
        binding.btApplyFilter.alpha = 0.4f
    }

    /**
     * For a counter of 3, a type other than "freshpoints" gets label_apply_filters formatted with
     * "3"; "freshpoints" always gets its fixed label without a count.
     */
    private fun enableApplyWithCount(counter: Int) {
        binding.btDeleteFilters.isVisible = true
        if (args.type == "freshpoints") {
            binding.btApplyFilter.text = getString(R.string.label_apply_filters_freshpoints)
        } else {
            binding.btApplyFilter.text = getString(R.string.label_apply_filters, counter.toString())
        }
        binding.btApplyFilter.isClickable = true
        binding.btApplyFilter.isEnabled = true
        binding.btApplyFilter.alpha = 1f
    }

    private fun enableApplyButton() {
        binding.btDeleteFilters.isVisible = false
        binding.btApplyFilter.text = resources.getText(R.string.label_apply)
        binding.btApplyFilter.isClickable = true
        binding.btApplyFilter.isEnabled = true
        binding.btApplyFilter.alpha = 1f
    }

    /**
     * The result is set before popping, while the previous entry is still reachable; if there is
     * no previous entry, nothing is stored but the pop still happens.
     */
    private fun returnSelectedFilters(filterItemList: Array<FilterItem>) {
        val previousBackStackEntry = findNavController().previousBackStackEntry
        previousBackStackEntry?.savedStateHandle?.set(SELECTED_FILTER, filterItemList)
        findNavController().popBackStack()
    }

    private fun observeViewModel() {
        viewModel.filterList.observe(viewLifecycleOwner) { filterItemList ->
            adapter.submitList(filterItemList)
        }

        viewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                is NavFilterState.DisableButtonEnableDeleteState -> showDeleteEnabledButtons()
                is NavFilterState.DisableButtonsState -> showDisabledButtons()
                is NavFilterState.EnableButtonsState -> enableApplyWithCount(it.filtersCount)
                is NavFilterState.EnableApplyDisableDeleteState -> enableApplyButton()
            }
        }

        viewModel.navigator.observe(viewLifecycleOwner) { navigator ->
            when (navigator) {
                is NavFilterProducts.ToListingScreen -> {
                    returnSelectedFilters(navigator.filterItem)
                }
            }
        }
    }

    private fun setupListeners() {
        viewModel.uiEvents.observeUIEvents(this)

        binding.ivClose.setOnClickListener(::onCloseClicked)
        binding.btApplyFilter.setOnClickListener(::onApplyClicked)
        binding.btDeleteFilters.setOnClickListener(::onDeleteFiltersClicked)
    }

    /**
     * Closing pops without storing anything under SELECTED_FILTER.
     */
    private fun onCloseClicked(view: View) {
        findNavController()
            .popBackStack()
    }

    /**
     * Apply does not navigate itself; the view model answers through the navigator observed above.
     */
    private fun onApplyClicked(view: View) {
        viewModel.returnToListingScreen()
    }
}
