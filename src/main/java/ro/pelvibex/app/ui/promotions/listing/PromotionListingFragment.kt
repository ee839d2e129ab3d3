/*
 * Shows a paged list of promotion products with category chips, a sort label and a filter badge.
 * On view creation it asks the view model to load the listing from the navigation arguments and
 * attaches both recycler views. It then subscribes to the view model's flow and LiveData to fill
 * lists and labels and to navigate. User actions go to the view model, which answers through its
 * navigator LiveData; this fragment turns those events into Navigation actions. Filter and sort
 * results come back through saved-state keys, which are read and then removed so each result is
 * applied once.
 */
package ro.pelvibex.app.ui.promotions.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.databinding.FragmentPromotionListingBinding
import ro.pelvibex.app.tools.debounceClickListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class PromotionListingFragment : Hilt_PromotionListingFragment() {
    private val binding by viewBindings<FragmentPromotionListingBinding>()
    private val viewModel: PromotionListingViewModel by viewModels()
    private val navArgs: PromotionListingFragmentArgs by navArgs()

    /**
     * Each row callback forwards the tapped product to the view model. The adapter is a fragment
     * field, so it outlives each view and is detached in loadInitialData when the view is
     * destroyed.
     */
    private val productAdapter = PromotionListingAdapter(
        onProductClick = { product -> viewModel.navigateToProductDetails(product) },
        addProductToCart = { product ->
            viewModel.updateProductToCart(product)
        },
        addProductToFavorites = { product -> viewModel.updateProductToFavorite(product) },
        seeSimilarProducts = { product -> viewModel.navigateToSimilarProducts(product) }
    )
    /**
     * Tapping a category chip reloads the listing for that category's code.
     */
    private val categoryAdapter = PromotionListingCategoryAdapter { categories ->
        viewModel.loadOtherCategory(categories.code)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is registered against the fragment lifecycle, not the view lifecycle, so
        // it keeps receiving events across view recreation.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root comes from the viewBindings delegate, so the inflater and container are not
        // used here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadInitialData attaches the adapters, so later submitList calls from the observers land
        // on adapters that are already in place.
        loadInitialData()
        observeViewModel()
        setupClickListeners()
        observeSelectedFilter()
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled below it, so
            // the list is not updated while in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productsList.collect { items ->
                    if (items == null) return@collect
                    // The empty state is chosen when no entry is a Product, including an empty
                    // list; a list with one Product among other entries shows the listing.
                    if (items.none { it is Product }) {
                        showEmptyState()
                    } else {
                        showProductListing()
                        productAdapter.submitList(items)
                    }
                }
            }
        }
        viewModel.scrollToTop.observe(viewLifecycleOwner) {
            binding.rvProductListing.scrollToPosition(0)
        }

        // A null sort falls back to the most-popular label.
        viewModel.currentSort.observe(viewLifecycleOwner) { sort ->
            if (sort == null) {
                binding.tvSort.text = getString(R.string.label_sort_most_popular)
            } else {
                binding.tvSort.text = sort.name
            }
        }

        viewModel.currentTitle.observe(viewLifecycleOwner) { showTitle(it) }

        viewModel.currentFilterCount.observe(viewLifecycleOwner) { updateFilterCount(it) }

        viewModel.childrenSection.observe(viewLifecycleOwner) {
            categoryAdapter.submitList(it)
        }

        viewModel.cartItemRemoved.observe(viewLifecycleOwner) {
            binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
        }

        viewModel.navigator.observe(viewLifecycleOwner) { nav ->
            when (nav) {
                is NavPromotionListing.ToFilterFragment -> navigateToFilter(
                    nav.slug, nav.filters
                )
                is NavPromotionListing.ToProductDetails -> navigateToProductDetails(
                    nav.slug
                )
                is NavPromotionListing.ToSimilarProducts -> navigateToSimilarProducts(
                    nav.slug
                )
                is NavPromotionListing.ToSortDialog -> navigateToSortDialog(
                    nav.sortBy
                )
            }
        }
    }

    private fun setupChildrenList() {
        binding.rvChildren.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvChildren.adapter = categoryAdapter
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.tvSort.debounceClickListener {
            viewModel.navigateToSortDialog()
        }

        binding.tvFilter.debounceClickListener {
            viewModel.navigateToFilterFragment()
        }
    }

    private fun updateFilterCount(count: Int) {
        // INVISIBLE hides the badge but keeps its layout space, so neighbouring views do not shift
        // when the count changes.
        if (count == 0) {
            binding.tvFilterCount.visibility = View.INVISIBLE
        } else {
            binding.tvFilterCount.visibility = View.VISIBLE
            binding.tvFilterCount.text = count.toString()
        }
    }

    private fun showTitle(title: String) {
        binding.tvTitle.text = title
    }

    private fun setupProductList() {
        binding.rvProductListing.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProductListing.adapter = productAdapter
        binding.rvProductListing.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // The cast relies on the LinearLayoutManager set in setupProductList.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // This returns RecyclerView.NO_POSITION (-1) when no item is fully visible, which
                // never meets the threshold below for a non-negative difference.
                val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                val totalItemCount = binding.rvProductListing.adapter?.itemCount

                // Request the next page once the list is within one page of its end
                totalItemCount?.let { total ->
                    if (lastVisiblePosition >= total - viewModel.currentPageCount) {
                        // For example, with 40 items and currentPageCount 20, this fires once the
                        // last fully visible position is 20 or more. It can fire on many
                        // consecutive scroll events.
                        viewModel.loadNextProductPage()
                    }
                }
            }
        })
    }

    fun showEmptyState() {
        binding.rvProductListing.visibility = View.INVISIBLE
        binding.flEmptyState.visibility = View.VISIBLE
    }

    fun showProductListing() {
        binding.rvProductListing.visibility = View.VISIBLE
        binding.flEmptyState.visibility = View.INVISIBLE
    }

    private fun observeSelectedFilter() {
        // The filter screen writes its result into this entry's saved state, and the LiveData
        // delivers it when this view is observing.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Array<FilterItem>>("SELECTED_FILTER")
            ?.observe(viewLifecycleOwner) { filter ->
                if (filter != null) {
                    viewModel.updateFilterForProducts(filter)
                    // Removing the key stops a recreated view from applying the same filter again.
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Array<FilterItem>>(
                        "SELECTED_FILTER"
                    )
                }
            }
    }

    private fun loadInitialData() {
        viewModel.loadInitialListing(navArgs.code, navArgs.category, navArgs.index)
        setupChildrenList()
        setupProductList()
        // The views are captured in locals so the destroy observer does not read the binding after
        // the view is gone.
        val productList = binding.rvProductListing
        val childrenList = binding.rvChildren
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Clearing the adapters unregisters them from the destroyed RecyclerViews, so the
                // fragment-lived adapters do not keep the old views reachable.
                productList.adapter = null
                childrenList.adapter = null
            }
        })
    }

    private fun navigateToFilter(slug: String, filter: Filters) {
        // A navigation event that arrives while the fragment is not visible is dropped.
        if (!isVisible) return
        val action =
            PromotionListingFragmentDirections.actionPromotionListingFragmentToFilterProductsFragment(
                "promotion", slug, filter.items.toTypedArray(), viewModel.currentCategory.toString()
            )
        findNavController().navigate(action)
    }

    private fun navigateToProductDetails(slug: String) {
        val action =
            PromotionListingFragmentDirections.actionPromotionListingFragmentToProductPageFragment(
                slug
            )
        findNavController().navigate(action)
    }

    private fun navigateToSimilarProducts(slug: String) {
        val action =
            PromotionListingFragmentDirections.actionPromotionListingFragmentToSimilarProductsFragment(
                slug
            )
        findNavController().navigate(action)
    }

    private fun navigateToSortDialog(sortOrders: List<Sort>) {
        if (!isVisible) return

        // The sort dialog writes its choice into this destination's back stack entry, which stays
        // below the dialog.
        val promotionListingFragment = findNavController().getBackStackEntry(R.id.promotionListingFragment)
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && promotionListingFragment.savedStateHandle.contains("SELECTED_SORT")) {
                val selectedSort = promotionListingFragment.savedStateHandle.get<Sort>("SELECTED_SORT")
                selectedSort?.let { viewModel.updateSortForProducts(selectedSort) }
                promotionListingFragment.savedStateHandle.remove<Sort>("SELECTED_SORT")
            }
        }
        // Each call adds another observer to the entry; all of them stay until this view is
        // destroyed.
        promotionListingFragment.lifecycle.addObserver(observer)

        // The observer is tied to the back stack entry, which outlives the view, so it must be
        // removed when the view goes away.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
               promotionListingFragment.lifecycle.removeObserver(observer)
            }
        })

        val action = PromotionListingFragmentDirections.actionPromotionListingFragmentToSortProductsDialog(
            sortOrders.toTypedArray()
        )

        findNavController().navigate(action)
    }
}
