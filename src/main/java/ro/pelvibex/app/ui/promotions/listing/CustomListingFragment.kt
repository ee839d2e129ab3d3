/*
 * Shows a paged product listing with a horizontal strip of child categories, sort and filter
 * controls, and an empty state. Most user actions, such as product taps, cart and favorite
 * changes, category chips, sort and filter, go to CustomListingViewModel. The fragment then
 * renders what the view model's flows emit. Navigation comes back as NavCustomListing values,
 * which handleNavigation maps onto NavController calls. Sort and filter results return through a
 * back stack entry's SavedStateHandle under fixed keys and are removed once read. The view model
 * and viewport bus observe the fragment lifecycle from onCreate, while flow collection is bound to
 * the view lifecycle from onViewCreated.
 */
package ro.pelvibex.app.ui.promotions.listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.databinding.FragmentPromotionListingBinding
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

/**
 * Through AppLifecycleHandler, goToForeground reloads the listing only when it is passed true.
 */
@AndroidEntryPoint
class CustomListingFragment : Hilt_CustomListingFragment(), AppLifecycleHandler {

    /**
     * onCreateView returns binding.root and never uses the inflater it is given, so the layout
     * comes from this delegate.
     */
    private val binding: FragmentPromotionListingBinding by viewBindings()
    private val viewModel: CustomListingViewModel by viewModels()

    /**
     * Receives the items currently on screen from setupProductListing and hands each batch to
     * viewModel.onViewEvent, using the fragment's lifecycleScope.
     */
    private val viewportBus = RecyclerViewportBus<Any>(lifecycleScope) { viewModel.onViewEvent(it) }

    /**
     * Created on first access, through contentAdapter in setupProductListing. forceSaveMe and
     * discountTextColor are read once at that point, so later changes to them do not reach the
     * adapter.
     */
    private val productAdapter by lazy {
        ProductPagingAdapter(
            itemClickListener = { product, variantCode -> viewModel.navigateToProductDetails(product, variantCode) },
            updateToCartListener = { viewModel.updateProductToCart(it) },
            updateToFavoriteListener = { viewModel.updateProductToFavorite(it) },
            viewSimilarProducts = { viewModel.navigateToSimilarProducts(it) },
            viewAddToCartInputListener = { product, isGeniusUser -> viewModel.navigateToAddToCartInput(product, isGeniusUser) },
            promotionListener = {
                val tooltip = it?.tooltip
                val activity = activity as? MainActivity
                if (tooltip != null && it != null && activity != null) {
                    activity.showInfoBottomSheet(tooltip.title, tooltip.value)
                } else {
                    // Falls back to the link, which may be null, whenever the tooltip is missing
                    // or the host is not MainActivity, even if a tooltip exists.
                    super.handleDeeplink(it?.link)
                }
            },
            onMaxAllowedQuantityReached = { productCode, variantCode, newQuantity, orderId ->
                viewModel.onMaxAllowedQuantityReached(productCode, variantCode, newQuantity, orderId)
            },
            onPromotionInfo = { title, message -> (activity as? MainActivity)?.showInfoBottomSheet(title, message) },
            forceSaveMe = viewModel.isSaveMe(),
            discountTextColor = remoteConfig.discountTextColor,
            quantityVariantsAddToCart = { product, isGeniusUser -> viewModel.navigateToQuantityVariants(product, isGeniusUser) },
        )
    }
    /**
     * Built once, like productAdapter, so the retry rows and the load-state listeners are
     * registered on that adapter a single time and not again with each recreated view.
     */
    private val contentAdapter by lazy {
        // Header and footer retry rows both call productAdapter.retry(), so a failed refresh or a
        // failed next page can be retried from the list itself.
        val withLoadStates = productAdapter.withLoadStateHeaderAndFooter(NetworkStateAdapter(
            retryCallback = { productAdapter.retry() }
        ), NetworkStateAdapter(
            retryCallback = { productAdapter.retry() }
        ))
        // The view model gets the load-state flow plus a lambda, so it reads the current item
        // snapshot only when it needs it, not a copy taken now.
        viewModel.handleLoadState(productAdapter.loadStateFlow) { productAdapter.snapshot().items }
        productAdapter.setLoadedStateListener(
            onShowEmptyState = ::displayEmptyState,
            onShowLoadedState = ::displayLoadedState
        )
        withLoadStates
    }
    /**
     * Built with the fragment rather than lazily. Tapping a chip reloads the products for that
     * category's code.
     */
    private val categoryAdapter = PromotionListingCategoryAdapter {
        viewModel.loadOtherCategory(it.code)
    }

    /**
     * flowWithLifecycle collects each flow only while the view lifecycle is at least STARTED and
     * completes when that lifecycle is destroyed. This ends the collectors with their view, even
     * though they are launched in the fragment's scope.
     */
    private fun observeState() = with(viewModel) {

        uiEvents.observeUIEvents(this@CustomListingFragment)

        scrollToPosition
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { binding.rvProductListing.scrollToPosition(it) }
            .launchIn(lifecycleScope)

        // A null sort means no explicit choice, so the label falls back to the most-popular
        // string.
        currentSort
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { sort ->
                if (sort == null) binding.tvSort.text = getString(R.string.label_sort_most_popular)
                else binding.tvSort.text = sort.name
            }
            .launchIn(lifecycleScope)

        // Each signal restarts paging from the first page, not just the visible items.
        refreshData
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { productAdapter.refresh() }
            .launchIn(lifecycleScope)

        currentCartItems
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { productAdapter.updateQuantities(it) }
            .launchIn(lifecycleScope)

        favoriteCodes
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { productAdapter.updateFavorites(it) }
            .launchIn(lifecycleScope)

        currentTitle
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { displayTitle(it) }
            .launchIn(lifecycleScope)

        // Null counts are ignored, so the badge keeps its previous value.
        currentFilterCount
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { if (it != null) displayFilterCount(it) }
            .launchIn(lifecycleScope)

        cartItemRemoved
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
            }
            .launchIn(lifecycleScope)

        childrenSection
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { sections ->
                if (sections != null) {
                    categoryAdapter.submitList(sections) {
                        // Runs after the diffed list is committed. For example, a selected chip at
                        // index 3 scrolls the strip to 3. Index 0 is already in view, and -1 means
                        // nothing is selected, so the > 0 check skips both.
                        sections.indexOfFirst { it.selected }.let {
                            if (it > 0) binding.rvChildren.scrollToPosition(it)
                        }
                    }
                }
            }
            .launchIn(lifecycleScope)

        products
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // Switches back to the list layout before each new paging stream. The empty state
                // returns only if the load-state listener reports it again.
                displayLoadedState()
                productAdapter.submitData(it)
            }
            .launchIn(lifecycleScope)

        navigator
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleNavigation)
            .launchIn(lifecycleScope)
    }

    /**
     * ToAddToCartInput's isGeniusUser lands in navigateToAddToCart's isSaveMe parameter, which is
     * passed on as isGeniusUser.
     */
    private fun handleNavigation(navCustomListing: NavCustomListing) {
        when (navCustomListing) {
            is NavCustomListing.ToProductDetails -> navigateToProductPage(navCustomListing.slug, navCustomListing.variantCode)
            is NavCustomListing.ToSimilarProducts -> navigateToSimilarProducts(navCustomListing.slug)
            is NavCustomListing.ToSortDialog -> navigateToSortDialog(navCustomListing.sortBy)
            is NavCustomListing.ToFilterFragment -> navigateToFilterProducts(navCustomListing.filterType, navCustomListing.slug, navCustomListing.filters)
            is NavCustomListing.ToAddToCartInput -> navigateToAddToCart(navCustomListing.isGeniusUser, navCustomListing.item, navCustomListing.variantCode)
            is NavCustomListing.ToQuantityVariants -> navigateToQuantityVariants(navCustomListing.item, navCustomListing.isGeniusUser)
        }
    }

    /**
     * Uses the product's own variantCode and tags the dialog with the view model's page type name.
     */
    private fun navigateToQuantityVariants(product: Product, geniusUser: Boolean) {
        findNavController().navigate(
            R.id.action_global_quantityVariantsDialog,
            QuantityVariantsArgs.getDataFromProduct(
                item = product,
                variantCode = product.variantCode,
                isGeniusUser = geniusUser,
                pageType = viewModel.pageType.name
            ),
        )
    }

    /**
     * setupProductListing is the first access to contentAdapter. That access builds both adapters
     * and registers load-state handling before observeState starts submitting data.
     */
    private fun setupViews() = with(binding) {
        setupChildrenList()
        setupProductListing()
    }

    private fun setupChildrenList() = with(binding) {
        rvChildren.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rvChildren.adapter = categoryAdapter
    }

    private fun setupListeners() = with(binding) {
        rvProductListing.setOnScrollAnimation(binding.mlContent, R.id.startPromotion, R.id.minimizeCategories)

        // Back pops the stack directly, without going through the view model like sort and filter
        // do.
        ivBack.setOnClickListener { onBackClicked(it) }

        tvSort.debounceClickListener { onSortClicked(it) }
        tvFilter.debounceClickListener { onFilterClicked(it) }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onSortClicked(view: View) {
        viewModel.navigateToSortDialog()
    }

    private fun onFilterClicked(view: View) {
        viewModel.navigateToFilterFragment()
    }

    /**
     * A count of 0 hides the badge with isInvisible, which keeps its layout space. A count of 3
     * shows "3".
     */
    private fun displayFilterCount(filterCount: Int) = with(binding) {
        if (filterCount == 0) tvFilterCount.isInvisible = true
        else {
            tvFilterCount.isVisible = true
            tvFilterCount.text = filterCount.toString()
        }
    }

    private fun displayTitle(title: String) = with(binding) {
        tvTitle.text = title
    }

    private fun setupProductListing() = with(binding) {
        rvProductListing.layoutManager = LinearLayoutManager(requireContext())
        rvProductListing.adapter = contentAdapter

        // start and end are converted to items by productAdapter.getRange, and each range is sent
        // through viewportBus.
        rvProductListing.setViewportListener { start, end ->
            viewportBus.onViewEvent(productAdapter.getRange(start, end))
        }
    }

    /**
     * Only the list and empty view swap here. The sort, filter, divider and category strip keep
     * whatever visibility displayLoadedState last gave them.
     */
    private fun displayEmptyState() = with(binding) {
        rvProductListing.isInvisible = true
        flEmptyState.isVisible = true
    }

    private fun displayLoadedState() = with(binding) {
        rvProductListing.isVisible = true
        flEmptyState.isInvisible = true

        tvFilter.isVisible = true
        tvSort.isVisible = true
        vFilterDivider.isVisible = true
        rvChildren.isVisible = true
    }

    /**
     * The filter screen writes its selection to this entry's SavedStateHandle. Removing the key
     * after applying it keeps a later view from applying the same filters again. Null values are
     * ignored.
     */
    private fun observeSelectedFilter() {
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Array<FilterItem>>("SELECTED_FILTER")
            ?.observe(viewLifecycleOwner) { selectedFilters ->
                if (selectedFilters != null) {
                    viewModel.updateFilterForProducts(selectedFilters)
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Array<FilterItem>>("SELECTED_FILTER")
                }
            }
    }

    private fun navigateToSortDialog(sortBy: List<Sort>) {
        // Skips the dialog while the fragment is not visible, so a sort event that arrives while
        // it is off screen opens nothing.
        if (!isVisible) return

        // The result is read from this destination's own back stack entry. That entry drops out of
        // RESUMED while the dialog covers it and fires ON_RESUME again when the dialog closes.
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.customListingFragment)
        fun onSortResult(owner: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_RESUME) {
                if (navBackStackEntry.savedStateHandle.contains("SELECTED_SORT")) {
                    val result = navBackStackEntry.savedStateHandle.get<Sort>("SELECTED_SORT")
                    if (result != null) {
                        viewModel.updateSortForProducts(result)
                    }
                    // Removed even when the stored value is null, so the same result is never
                    // handled on a later resume.
                    navBackStackEntry.savedStateHandle.remove<Sort>("SELECTED_SORT")
                }
            }
        }
        val observer = LifecycleEventObserver { owner, event -> onSortResult(owner, event) }
        navBackStackEntry.lifecycle.addObserver(observer)

        // Each call adds a fresh observer, so this detaches it when the view is destroyed. Extra
        // observers from repeated opens find the key already removed.
        val removeObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) navBackStackEntry.lifecycle.removeObserver(observer)
        }
        viewLifecycleOwner.lifecycle.addObserver(removeObserver)

        val directions = CustomListingFragmentDirections.actionCustomListingFragmentToSortProductsDialog(sortBy.toTypedArray())
        findNavController().navigate(directions)
    }

    private fun navigateToFilterProducts(
        filterType: String,
        slug: String,
        filters: Array<FilterItem>
    ) {
        // Same visibility guard as the sort dialog. singleChoice = false lets the filter screen
        // return several items, scoped to viewModel.currentCategory.
        if (!isVisible) return
        val directions = CustomListingFragmentDirections.actionCustomListingFragmentToFilterProductsFragment(
            type = filterType,
            slug = slug,
            filters = filters,
            category = viewModel.currentCategory,
            singleChoice = false
        )
        findNavController().navigate(directions)
    }

    private fun navigateToProductPage(slug: String, variantCode: String?) {
        val directions = CustomListingFragmentDirections.actionCustomListingFragmentToProductPageFragment(slug, variantCode)
        findNavController().navigate(directions)
    }

    private fun navigateToSimilarProducts(slug: String) {
        val directions = CustomListingFragmentDirections.actionCustomListingFragmentToSimilarProductsFragment(slug)
        findNavController().navigate(directions)
    }

    /**
     * The first argument is forwarded as isGeniusUser for the add-to-cart dialog.
     */
    private fun navigateToAddToCart(isSaveMe: Boolean, product: Product, variantCode: String) {
        val directions = AddToCartArgs.getDataFromProduct(
            item = product,
            variantCode = variantCode,
            isGeniusUser = isSaveMe,
        )
        findNavController().navigate(R.id.action_global_addToCartDialog, directions)
    }

    override fun goToForeground(shouldRefresh: Boolean) {
        if (shouldRefresh) viewModel.refreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached to the fragment lifecycle, not the view lifecycle, so each observer is
        // registered once per fragment instance and survives view recreation.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(viewportBus)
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

        // Views and adapters are set up first, then observation, listeners and the filter result,
        // so emitted data always finds an attached adapter.
        setupViews()
        observeState()
        setupListeners()
        observeSelectedFilter()
    }

}
