/*
 * Shows paged search results with a title, a sort label and a filter badge, and turns user actions
 * into navigation. The adapter callbacks and click listeners call the view model, which answers
 * through its navigator flow; the fragment maps each event to a navigation call. Sort and filter
 * choices come back through back stack saved state handles under the keys "SELECTED_SORT" and
 * "SELECTED_FILTER". The view model and viewportBus observe the fragment lifecycle from onCreate,
 * and the RecyclerView viewport listener feeds the visible product range through viewportBus to
 * viewModel.onViewEvent.
 */
package ro.pelvibex.app.ui.search.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionInflater
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.databinding.FragmentSearchResultBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.debounceClickListener
import ro.pelvibex.app.tools.setViewportListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsArgs
import ro.pelvibex.app.ui.common.adapter.NetworkStateAdapter
import ro.pelvibex.app.ui.promotions.listing.ProductPagingAdapter

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment(), AppLifecycleHandler {

    private val binding by viewBindings<FragmentSearchResultBinding>()
    /**
     * Created on first use, which is contentAdapter during setupRecyclerView. The lambdas read
     * viewModel only when invoked, so the declaration order of viewModel below does not matter.
     * The banner callback opens a bottom sheet when the banner has a tooltip and the host is
     * MainActivity. Otherwise it passes the banner, possibly null, to navigateToPromotion.
     */
    private val productAdapter by lazy {
        ProductPagingAdapter(
            { product, variantCode -> viewModel.navigateToProductDetails(product, variantCode) },
            { product -> viewModel.updateProductToCart(product) },
            { product -> viewModel.updateProductToFavorite(product) },
            { slug -> viewModel.navigateToSimilarProducts(slug) },
            { product, isGeniusUser -> viewModel.navigateToAddToCartInput(product, isGeniusUser) },
            { bannerUI ->
                val info = bannerUI?.tooltip
                // This local shadows the fragment's activity property within the lambda.
                val activity = (activity as? MainActivity)
                if (info != null && activity != null) {
                    activity.showInfoBottomSheet(info.title, info.value)
                } else {
                    viewModel.navigateToPromotion(bannerUI)
                }
            },
            onPromotionInfo = { title, message ->
                (activity as? MainActivity)?.showInfoBottomSheet(title, message)
            },
            discountTextColor = remoteConfig.getDiscountTextColor(),
            quantityVariantsAddToCart = { product, isGeniusUser ->
                viewModel.navigateToQuantityVariants(product, isGeniusUser)
            },
            onMaxAllowedQuantityReached = { quantity, productCode, isWeightBased, isGeniusUser ->
                viewModel.onMaxAllowedQuantityReached(quantity, productCode, isWeightBased, isGeniusUser)
            },
        )
    }
    /**
     * Built once, like productAdapter, so the retry rows and the load-state listeners are
     * registered on that adapter a single time and not again with each recreated view.
     */
    private val contentAdapter by lazy {
        // The header and footer rows call retry on the same productAdapter, so a failed page load
        // can be retried from the top or the bottom of the list.
        val withLoadStates = productAdapter.withLoadStateHeaderAndFooter(
            header = NetworkStateAdapter { productAdapter.retry() },
            footer = NetworkStateAdapter { productAdapter.retry() }
        )
        // Gives the view model the adapter's load state stream and a lambda that reads the
        // currently loaded items on demand, not a copy taken now.
        viewModel.handleLoadState(productAdapter.loadStateFlow) { productAdapter.snapshot().items }
        productAdapter.setLoadedStateListener(
            onShowEmptyState = { displayEmptyState() },
            onShowLoadedState = { displayLoadedState() }
        )
        // The wrapped adapter from withLoadStateHeaderAndFooter is the lazy value, and it is what
        // the RecyclerView receives.
        withLoadStates
    }
    /**
     * Built at construction with the fragment's lifecycleScope. It forwards each batch of visible
     * items to viewModel.onViewEvent.
     */
    private val viewportBus = RecyclerViewportBus<Any>(lifecycleScope) { viewModel.onViewEvent(it) }

    private val viewModel: SearchResultViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both are registered on the fragment lifecycle rather than the view lifecycle, so they
        // are added once even when the view is recreated. Reading viewModel here also creates it.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(viewportBus)
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * setupRecyclerView runs first so contentAdapter and its load-state hooks are attached before
     * observeViewModel begins submitting paging data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setClickListeners()
        observeSelectedFilter()
    }

    /**
     * Each stream is gated by the view lifecycle through flowWithLifecycle, which uses STARTED by
     * default. Collection pauses while the view is stopped and ends when the view is destroyed,
     * even though it is launched in the fragment scope.
     */
    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)

        viewModel.currentTitle
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.tvSearch.text = it
            }.launchIn(lifecycleScope)

        viewModel.currentFilterCount
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // A null count is treated as 0, which hides the badge.
                updateFilterCount(it ?: 0)
            }.launchIn(lifecycleScope)

        viewModel.currentSort
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // With no sort chosen, the default "most popular" label is shown.
                if (it == null) {
                    binding.tvSort.text = getString(R.string.label_sort_most_popular)
                } else binding.tvSort.text = it.name
            }.launchIn(lifecycleScope)

        viewModel.filters
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // The filter button is shown only once filters exist.
                binding.tvFilter.isVisible = it != null
            }.launchIn(lifecycleScope)

        // collectLatest cancels a pending submitData when newer PagingData arrives, so the adapter
        // always moves to the latest search.
        lifecycleScope.launch {
            viewModel.products
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { pagingData -> productAdapter.submitData(pagingData) }
        }

        viewModel.currentCartItems
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { items ->
                productAdapter.updateQuantities(items)
            }.launchIn(lifecycleScope)

        viewModel.favoriteCodes
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { items ->
                productAdapter.updateFavorites(items)
            }.launchIn(lifecycleScope)

        // refresh() reloads the paged data starting from the first page.
        viewModel.refreshData.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { productAdapter.refresh() }
            .launchIn(lifecycleScope)

        viewModel.cartItemRemoved.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
        }.launchIn(lifecycleScope)

        // The emitted value is ignored, and the list always scrolls to the top.
        viewModel.scrollToPosition.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            binding.rvContent.scrollToPosition(0)
        }.launchIn(lifecycleScope)

        // Event types with no branch here are ignored.
        viewModel.navigator
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                if (it is NavSearchResult.ToProductDetails) {
                    navigateToProductPage(it.slug, it.variantCode)
                } else if (it is NavSearchResult.ToSimilarProducts) {
                    navigateToSimilarProducts(it.slug)
                } else if (it is NavSearchResult.ToPromotion) {
                    handleDeeplink(it.url)
                } else if (it is NavSearchResult.ToSortDialog) {
                    showSortDialog(it.sortBy)
                } else if (it is NavSearchResult.ToFilterFragment) {
                    navigateToFilters(it.slug, it.filters)
                } else if (it is NavSearchResult.ToAddToCartInput) {
                    showAddToCart(it.isGeniusUser, it.item)
                } else if (it is NavSearchResult.ToQuantityVariants) {
                    showQuantityVariants(it.product, it.geniusUser)
                }
            }.launchIn(lifecycleScope)
    }

    /**
     * Reloads only when the caller asks for a refresh on returning to the foreground.
     */
    override fun goToForeground(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            viewModel.refreshData()
        }
    }

    /**
     * Back, the title and "search again" all pop back. Sort and filter use debounced listeners, so
     * rapid taps do not open the screen twice.
     */
    private fun setClickListeners() = with(binding) {
        ivBack.setOnClickListener { onBackClick() }
        tvSearch.setOnClickListener { onSearchClick() }
        btSearchAgain.setOnClickListener { onSearchAgainClick() }
        tvSort.debounceClickListener { onSortClick() }
        tvFilter.debounceClickListener { onFilterClick() }
    }

    private fun onBackClick() {
        activity?.onBackPressed()
    }

    private fun onSearchClick() {
        activity?.onBackPressed()
    }

    private fun onSearchAgainClick() {
        activity?.onBackPressed()
    }

    private fun onSortClick() {
        viewModel.navigateToSortDialog()
    }

    private fun onFilterClick() {
        viewModel.navigateToFilterFragment()
    }

    /**
     * Zero uses isInvisible, which keeps the badge's layout space. For example, a count of 3 shows
     * "3".
     */
    private fun updateFilterCount(filterCount: Int) = with(binding) {
        if (filterCount == 0) {
            tvFilterCount.isInvisible = true
        } else {
            tvFilterCount.isVisible = true
            tvFilterCount.text = filterCount.toString()
        }
    }

    /**
     * The list is made invisible rather than gone, so its layout space is kept.
     */
    private fun displayEmptyState() = with(binding) {
        flEmptyState.isVisible = true
        rvContent.isInvisible = true
    }

    private fun displayLoadedState() = with(binding) {
        flEmptyState.isInvisible = true
        rvContent.isVisible = true
    }

    private fun navigateToProductPage(slug: String, variantCode: String?) {
        val direction =
            SearchResultFragmentDirections.actionSearchResultFragmentToProductPageFragment(
                slug, variantCode
            )
        findNavController().navigate(direction)
    }

    private fun showQuantityVariants(product: Product, isGeniusUser: Boolean) {
        // Uses the product's own variantCode and tags the request with the "SEARCH_RESULTS"
        // source.
        val data = QuantityVariantsArgs.getDataFromProduct(product, product.variantCode, isGeniusUser, "SEARCH_RESULTS")
        findNavController().navigate(R.id.action_global_quantityVariantsDialog, data)
    }

    private fun navigateToSimilarProducts(slug: String) {
        val direction =
            SearchResultFragmentDirections.actionSearchResultFragmentToSimilarProductsFragment(slug)
        findNavController().navigate(direction)
    }

    private fun showAddToCart(isGeniusUser: Boolean, item: Product) {
        val data = AddToCartArgs.getDataFromProduct(item, isGeniusUser = isGeniusUser)
        findNavController().navigate(R.id.action_global_addToCartDialog, data)
    }

    private fun navigateToFilters(slug: String, filters: Filters) {
        // Skips navigation when the fragment is not visible, so the event is dropped.
        if (!isVisible) return

        // Fixed values for search: type "search", an empty category, and multiple choice allowed.
        val direction =
            SearchResultFragmentDirections.actionSearchResultFragmentToFilterProductsFragment(
                type = "search",
                slug = slug,
                filters = filters.items.toTypedArray(),
                category = "",
                singleChoice = false
            )

        findNavController().navigate(direction)
    }

    private fun showSortDialog(sortBy: List<Sort>) {
        if (!isVisible) return

        val navController = findNavController()
        // The sort dialog's result is read from this fragment's own back stack entry.
        val backStackEntry = navController.getBackStackEntry(R.id.searchResultFragment)

        // Applies the result when the entry resumes after the dialog closes. It then removes the
        // key, so a later resume does not apply the same sort again.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && backStackEntry.savedStateHandle.contains("SELECTED_SORT")) {
                val sort = backStackEntry.savedStateHandle.get<Sort>("SELECTED_SORT")
                sort?.let { viewModel.updateSortForProducts(sort) }
                backStackEntry.savedStateHandle.remove<Sort>("SELECTED_SORT")
            }
        }

        // A new observer is added each time the dialog opens. The view lifecycle hook below
        // unregisters it.
        backStackEntry.lifecycle.addObserver(observer)

        // Properly removed when the view is destroyed
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Without this removal, the observer would keep the destroyed view's fragment
                // referenced and keep reacting on later resumes.
                backStackEntry.lifecycle.removeObserver(observer)
            }
        })

        val direction =
            SearchResultFragmentDirections.actionSearchResultFragmentToSortProductsDialog(sortBy.toTypedArray())

        navController.navigate(direction)
    }

    /**
     * Observed through the current back stack entry's LiveData, which is tied to the view
     * lifecycle, so it restarts with each new view.
     */
    private fun observeSelectedFilter() {
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Array<FilterItem>>("SELECTED_FILTER")
            ?.observe(viewLifecycleOwner) { items ->
                if (items != null) {
                    viewModel.updateFilterForProducts(items)
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Array<FilterItem>>(
                        "SELECTED_FILTER"
                    )
                }
            }
    }

    private fun setupRecyclerView() {
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = contentAdapter
        // Maps the visible positions start..end to adapter items with getRange and hands them to
        // viewportBus.
        binding.rvContent.setViewportListener { start, end ->
            viewportBus.onViewEvent(productAdapter.getRange(start, end))
        }
    }
}
