/*
 * Shows a paged product listing for one category, with a horizontal strip of child categories,
 * sort and filter controls, and an empty-state panel that replaces the list. Taps in the adapters
 * and views are forwarded to ProductsListingViewModel, which answers through flows that the
 * fragment collects while its view is at least started; the navigator flow is turned into screen
 * changes by handleNavigation. Choices made on the sort, siblings and filter screens come back
 * through the saved state handle of this fragment's back stack entry and are passed to the view
 * model. The view model and the viewport bus observe the fragment lifecycle from onCreate, the
 * views are wired in onViewCreated before any flow is collected, and the first fully visible row
 * is saved on pause.
 */
package ro.pelvibex.app.ui.products.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Filters
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Sibling
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.databinding.FragmentProductsListingBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.debounceClickListener
import ro.pelvibex.app.tools.setOnScrollAnimation
import ro.pelvibex.app.tools.setViewportListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsArgs
import ro.pelvibex.app.ui.common.adapter.NetworkStateAdapter
import ro.pelvibex.app.ui.promotions.listing.ProductPagingAdapter

/**
 * Also acts as an AppLifecycleHandler, so a return to the foreground can ask the view model to
 * reload.
 */
@AndroidEntryPoint
class ProductsListingFragment : Hilt_ProductsListingFragment(), AppLifecycleHandler {

    private val binding : FragmentProductsListingBinding by viewBindings()
    private val viewModel : ProductsListingViewModel by viewModels()
    /**
     * Bound to the fragment's lifecycleScope rather than the view's, so it lives across view
     * recreation; every batch it emits goes to viewModel.onViewEvent, and setupProductList feeds
     * it the adapter items found in the visible range.
     */
    private val viewportBus: RecyclerViewportBus<Any> =
        RecyclerViewportBus(lifecycleScope) { slugs ->
            viewModel.onViewEvent(slugs)
        }
    /**
     * Tapping a child category does not navigate: the same screen loads the chosen category by its
     * slug.
     */
    private val childrenAdapter: ChildrenAdapter =
        ChildrenAdapter { children ->
            viewModel.loadOtherCategory(children.slug)
        }

    /**
     * Lazy, so remoteConfig is read only once, on first use, and the same adapter with its
     * listeners is kept for the whole fragment instance.
     */
    private val productAdapter : ProductPagingAdapter by lazy {
        val discountTextColor = remoteConfig.discountTextColor
        ProductPagingAdapter(
            itemClickListener = { product, categoryTitle ->
                viewModel.navigateToProductDetails(product, categoryTitle)
            },
            updateToCartListener = { product : Product ->
                viewModel.updateProductToCart(product)
            },
            updateToFavoriteListener = { product : Product ->
                viewModel.updateProductToFavorite(product)
            },
            viewSimilarProducts = { promotionSlug ->
                viewModel.navigateToSimilarProducts(promotionSlug)
            },
            viewAddToCartInputListener = { product ,geniusUser ->
                viewModel.navigateToAddToCartInput(product, geniusUser)
            },
            promotionListener = {
                val tooltip = it?.tooltip
                val activity = activity as? MainActivity
                if (tooltip != null && activity != null){
                    // A promotion shows its tooltip in a bottom sheet only when it has one and the
                    // host activity is MainActivity.
                    activity.showInfoBottomSheet(tooltip.title, tooltip.value)
                } else {
                    // Reached when there is no tooltip, when the promotion itself is null, or when
                    // the host is not MainActivity even though a tooltip exists.
                    viewModel.navigateToPromotion(it)
                }
            },
            viewCustomListing = { banner ->
                viewModel.onBannerSelected(banner)
            },
            onPromotionInfo = { title, message ->
                (activity as? MainActivity)?.showInfoBottomSheet(title, message)
            },
            discountTextColor = discountTextColor,
            quantityVariantsAddToCart = { product, geniusUser ->
                viewModel.navigateToQuantityVariants(product, geniusUser)
            },
            onMaxAllowedQuantityReached = { quantity, netMin, netMax, network ->
                viewModel.onMaxAllowedQuantityReached(quantity, netMin, netMax, network)
            }
        )
    }

    /**
     * Built once, like productAdapter, so the retry rows and the load-state listeners are
     * registered on that adapter a single time and not again with each recreated view.
     */
    private val contentAdapter by lazy {
        // The header and footer both show paging load state, and their retry buttons both retry
        // the single product adapter.
        val withLoadStates = productAdapter.withLoadStateHeaderAndFooter(
            header = NetworkStateAdapter(
                retryCallback = {
                    productAdapter.retry()
                }
            ),
            footer = NetworkStateAdapter(
                retryCallback = {
                    productAdapter.retry()
                }
            )
        )

        // The items are passed as a lambda, so the view model reads the adapter's snapshot at the
        // moment it needs it rather than a copy taken now.
        viewModel.handleLoadState(productAdapter.loadStateFlow) {
            productAdapter.snapshot().items
        }

        // The adapter decides when each state applies; these two methods only switch which views
        // are shown.
        productAdapter.setLoadedStateListener(this::displayEmptyState, this::displayLoadedState)
        withLoadStates
    }

    private fun openAddToCart(isGeniusUser: Boolean, item: Product) {
        val args = AddToCartArgs.getDataFromProduct(
            item = item,
            isGeniusUser = isGeniusUser
        )
        // The product is converted to dialog arguments, and the global dialog action is used
        // instead of a listing-specific one.
        findNavController().navigate(R.id.action_global_addToCartDialog, args)
    }

    private fun openFilters(slug : String, filters : Filters) {
        // The filter screen is opened only while this fragment is visible, so an event that
        // arrives while another screen covers it does nothing.
        if (isVisible.not()) return
        // The type is fixed to "product", and the current filter items are passed as an array so
        // the filter screen starts from them.
        val action = ProductsListingFragmentDirections.
            actionProductsListingFragmentToFilterProductsFragment(
                type = "product",
                slug = slug,
                filters = filters.items.toTypedArray(),
                "",
                false
            )
        findNavController().navigate(action)
    }

    private fun openProductPage(slug : String, variantCode : String?) {
        val action = ProductsListingFragmentDirections.actionProductsListingFragmentToProductPageFragment(
            slug = slug,
            variantCode = variantCode
        )
        findNavController().navigate(action)
    }

    private fun openQuantityVariants(product: Product, geniusUser: Boolean) {
        // "CATEGORY" is passed with the product's own variant code, so the quantity dialog
        // receives this listing as its source.
        findNavController().navigate(
            R.id.action_global_quantityVariantsDialog,
            QuantityVariantsArgs.getDataFromProduct(
                product,
                product.variantCode,
                geniusUser,
                "CATEGORY"
            )
        )
    }

    private fun openSearch() {
        findNavController().navigate(R.id.action_productsListingFragment_to_searchFragment)
    }

    private fun openSiblingsDialog(siblings : Array<Sibling>, parentCategoryName: String?) {
        if (isVisible.not()) return
        // The dialog's result is read from this fragment's own back stack entry, not from the
        // dialog's entry, so it is still there once the dialog has closed.
        val backEntry = findNavController().getBackStackEntry(R.id.productsListingFragment)
        val fragment = this
        // Picks up the sibling chosen in the dialog once this entry is resumed again
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && backEntry.savedStateHandle.contains("ADD_SIBLINGS")) {
                // The slug is used only when the flag is true; a false flag still gets cleared
                // below, leaving the category unchanged.
                if (backEntry.savedStateHandle.get<Boolean>("ADD_SIBLINGS") == true) {
                    backEntry.savedStateHandle.get<String>("SIBLING_SLUG")?.let { slug ->
                        fragment.viewModel.loadOtherCategory(slug)
                    }
                }
                // The flag is cleared on each resume where it was found, so a later resume does
                // not load the sibling again; SIBLING_SLUG is left in place, but it is only read
                // when the flag is set again.
                backEntry.savedStateHandle.remove<Boolean>("ADD_SIBLINGS")
            }
        }
        backEntry.lifecycle.addObserver(observer)
        // The back stack entry can outlive this view, so the observer is removed when the view is
        // destroyed. If the dialog is opened twice in one view lifetime, two observers run, and
        // the second finds the flag already cleared.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                backEntry.lifecycle.removeObserver(observer)
            }
        })
        val action = ProductsListingFragmentDirections.
        actionProductsListingFragmentToSiblingsDialog(siblings, parentCategoryName)
        findNavController().navigate(action)
    }

    private fun openSimilarProducts(slug : String) {
        val action = ProductsListingFragmentDirections.
        actionProductsListingFragmentToSimilarProductsFragment(slug)
        findNavController().navigate(action)
    }

    private fun openSortDialog(sortBy : List<Sort>) {
        if (isVisible.not()) return
        val backEntry = findNavController().getBackStackEntry(R.id.productsListingFragment)
        val fragment = this
        // Picks up the sort chosen in the dialog once this entry is resumed again
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && backEntry.savedStateHandle.contains("SELECTED_SORT")) {
                // A sort stored under the key is applied once; a key that is present but holds
                // null is removed and changes nothing.
                backEntry.savedStateHandle.get<Sort>("SELECTED_SORT")?.let { sort ->
                    fragment.viewModel.updateSortForProducts(sort)
                }
                backEntry.savedStateHandle.remove<Sort>("SELECTED_SORT")
            }
        }
        backEntry.lifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                backEntry.lifecycle.removeObserver(observer)
            }
        })
        val action = ProductsListingFragmentDirections
            .actionProductsListingFragmentToSortProductsDialog(sortBy.toTypedArray())
        findNavController().navigate(action)
    }

    private fun observeViewModel() {

        // Generic UI events are collected by the shared observeUIEvents helper rather than by a
        // collector in this method.
        viewModel.uiEvents.observeUIEvents(this)

        // Every collector below uses the view's lifecycle, so it pauses below STARTED and ends
        // when the view is destroyed; a recreated view therefore starts new collectors without
        // doubling the old ones.
        viewModel.currentTitle.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                showTitle(it)
            }.launchIn(lifecycleScope)

        viewModel.currentFilterCount.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // A null count leaves the badge as it was.
                it?.let { showFilterCount(it) }
            }.launchIn(lifecycleScope)

        viewModel.currentSort.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when(it) {
                    null -> {
                        // With no sort chosen, the label falls back to the most-popular text.
                        binding.tvSort.text = getString(R.string.label_sort_most_popular)
                    }
                    else -> {
                        binding.tvSort.text = it.name
                    }
                }
            }.launchIn(lifecycleScope)

        viewModel.products.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Each new PagingData first brings back the list and its controls, and the
                // adapter's loaded-state listener can switch to the empty state again afterwards.
                displayLoadedState()
                productAdapter.submitData(it)
            }.launchIn(lifecycleScope)

        viewModel.currentCartItems.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                productAdapter.updateQuantities(it)
            }.launchIn(lifecycleScope)

        viewModel.favoriteCodes.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { codes ->
                productAdapter.updateFavorites(codes)
            }.launchIn(lifecycleScope)

        viewModel.scrollToPosition.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { position ->
                binding.rvProductListing.scrollToPosition(position)
            }.launchIn(lifecycleScope)

        viewModel.refreshData.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                productAdapter.refresh()
            }.launchIn(lifecycleScope)

        viewModel.childrenSection.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { list ->
                childrenAdapter.submitList(list){
                    // Runs once the diff has been applied. For example, a selected child at index
                    // 3 scrolls the strip to it, while index 0 or -1 (none selected) leaves the
                    // strip as it is.
                    val selectedIndex = list.indexOfFirst { it.selected }
                    if (selectedIndex > 0){
                        binding.rvChildren.scrollToPosition(selectedIndex)
                    }
                }
            }.launchIn(lifecycleScope)

        viewModel.filters.flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // displayLoadedState and displayEmptyState also set this view, so the last of them
                // to run decides whether it is visible.
                binding.tvFilter.isVisible = it != null
            }.launchIn(lifecycleScope)

        viewModel.cartItemRemoved.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            // Only the fact that an emission arrived is used; its value is ignored.
            binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
        }.launchIn(lifecycleScope)

        viewModel.navigator.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { nav ->
            handleNavigation(nav)
        }.launchIn(lifecycleScope)
    }

    private fun setupChildrenList() {
        binding.rvChildren.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = childrenAdapter
        }
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener {
           // Back is delegated to the activity, so the usual back-stack handling applies.
           activity?.onBackPressed()
        }

        binding.tvTitle.debounceClickListener {
            viewModel.navigateToSiblingsDialog()
        }

        binding.ivSearchIcon.setOnClickListener {
            openSearch()
        }

        binding.rvProductListing.setOnScrollAnimation(
            binding.mlContent,
            R.id.startListingState,
            R.id.hideSearchListingState,
            R.id.hideCategoriesListingState
        )

        binding.tvSort.debounceClickListener {
            viewModel.navigateToSortDialog()
        }

        binding.tvFilter.debounceClickListener {
            viewModel.navigateToFilterFragment()
        }
    }


    private fun showFilterCount(filterCount: Int) {
        if (filterCount == 0){
            // isInvisible keeps the badge's space in the layout, so the filter label does not
            // shift; the old text stays but is hidden.
            binding.tvFilterCount.isInvisible = true
        } else {
            binding.tvFilterCount.isVisible = true
            binding.tvFilterCount.text = filterCount.toString()
        }
    }

    private fun showTitle(title: String?) {
        binding.tvTitle.text = title
        // The down arrow is set on every title change, which marks the title as the way to open
        // the siblings dialog.
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_arrow_down, 0)
    }

    private fun setupViews() {
        setupChildrenList()
        setupProductList()
    }

    private fun setupProductList() {
        binding.rvProductListing.run {
            layoutManager = LinearLayoutManager(requireContext())
            // Reading contentAdapter here builds it on the first view creation, which is when the
            // load-state handling is registered with the view model; later views reuse the same
            // instance.
            adapter = contentAdapter
        }

        // Viewport positions are turned into adapter items through getRange before they reach the
        // bus.
        binding.rvProductListing.setViewportListener { minPos, maxPos ->
            viewportBus.onViewEvent(
                productAdapter.getRange(minPos, maxPos)
            )
        }
    }

    private fun displayEmptyState() {
        // The list becomes invisible rather than gone, so it keeps its space, while the filter,
        // sort and child-category controls collapse.
        binding.rvProductListing.isInvisible = true
        binding.flEmptyState.isVisible = true
        binding.tvFilter.isGone = true
        binding.tvSort.isGone = true
        binding.rvChildren.isGone = true
    }

    private fun displayLoadedState(){
        binding.rvProductListing.isVisible = true
        binding.flEmptyState.isInvisible = true
        binding.tvFilter.isVisible = true
        binding.tvSort.isVisible = true
        binding.rvChildren.isVisible = true
    }

    private fun observeSelectedFilter() {
        // Runs in onViewCreated, when the current back stack entry is this fragment's own, so the
        // filter screen's result is read from that entry.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Array<FilterItem>>("SELECTED_FILTER")?.observe(viewLifecycleOwner) {
                it?.let {
                    viewModel.updateFilterForProducts(it)
                    // The key is removed after the filters are passed on, so they are not applied
                    // a second time.
                    findNavController().currentBackStackEntry?.savedStateHandle
                        ?.remove<Array<FilterItem>>("SELECTED_FILTER")
                }
            }
    }

    private fun handleNavigation(destination: NavProductsListing){
        // Each navigator destination maps to one open method; only the deeplink case goes to
        // handleDeeplink.
        when(destination){
            is NavProductsListing.ToAddToCartInput -> openAddToCart(destination.isGeniusUser, destination.item)
            is NavProductsListing.ToDeeplink -> handleDeeplink(destination.url)
            is NavProductsListing.ToFilterFragment -> openFilters(destination.slug, destination.filters)
            is NavProductsListing.ToProductDetails -> openProductPage(destination.slug, destination.variantCode)
            is NavProductsListing.ToSiblingsDialog -> openSiblingsDialog(destination.siblings, destination.parentCategoryName)
            is NavProductsListing.ToSimilarProducts -> openSimilarProducts(destination.slug)
            is NavProductsListing.ToSortDialog -> openSortDialog(destination.sortBy)
            is NavProductsListing.ToQuantityVariants -> openQuantityVariants(destination.item, destination.isGeniusUser)
        }
    }

    override fun goToForeground(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            // Nothing reloads when the foreground change does not request a refresh.
            viewModel.refreshData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These observe the fragment's lifecycle, not the view's, so they keep receiving events
        // while the view is destroyed and recreated.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(viewportBus)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout comes from the viewBindings delegate, so the passed inflater and container
        // are not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views and adapters are set up before the flows are collected, so the load-state
        // hooks already exist when the first products arrive.
        setupViews()
        setupClickListeners()
        observeViewModel()
        observeSelectedFilter()
    }

    override fun onPause() {
        super.onPause()
        // The cast relies on setupProductList having installed a LinearLayoutManager. The saved
        // position is -1 when no row is fully visible.
        viewModel.onSaveScrollState(
            (binding.rvProductListing.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        )
    }
}
