/*
 * Shows a promotions listing screen: a horizontal category strip, a two-column paged product grid
 * under a MotionLayout header, a promotions carousel, and sort and filter controls. Clicks on
 * items in the product grid go to small helper objects, each built with this fragment.
 * handleNavigation maps each NavPromotionListing case to one destination. The view model is added
 * as a lifecycle observer in onCreate and is fed load states, viewport ranges and header scale
 * values; it sends back reset-scroll signals. Sort and filter results come back through the
 * SavedStateHandle of this fragment's back stack entry, under "SELECTED_SORT" and
 * "SELECTED_FILTER". Each key is removed once its value reaches the view model, so each selection
 * is applied one time.
 */
package ro.pelvibex.app.ui.promotions.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.FilterItem
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.databinding.FragmentPromotionsBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.SavingMotionLayout
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.debounceClickListener
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.setViewportListener
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsArgs
import ro.pelvibex.app.ui.common.adapter.NetworkStateAdapter
import ro.pelvibex.app.ui.promotions.listing.ProductPagingAdapter
import ro.pelvibex.app.ui.promotions.listing.PromotionListingCategoryAdapter
import timber.log.Timber

/**
 * Implements AppLifecycleHandler so the app's foreground and background callbacks reach this
 * screen; only goToForeground adds behaviour of its own.
 */
@AndroidEntryPoint
class NewPromotionsFragment : Hilt_NewPromotionsFragment(), AppLifecycleHandler {

    /**
     * onCreateView ignores its inflater and returns binding.root, so the screen's view comes only
     * from this delegate.
     */
    internal val binding by viewBindings<FragmentPromotionsBinding>()

    /**
     * Scoped to this fragment; onCreate also registers it as an observer of the fragment
     * lifecycle, not the view lifecycle.
     */
    internal val viewModel by viewModels<NewPromotionsViewModel>()

    /**
     * Takes the visible-item lists sent from setupProductListing and passes each one to
     * viewModel.onViewEvent. It runs in the fragment's lifecycleScope and is registered as a
     * lifecycle observer in onCreate.
     */
    private val viewportBus = RecyclerViewportBus<Any>(lifecycleScope) {
        viewModel.onViewEvent(it)
    }

    /**
     * Built on first access in setupProductListing, so remoteConfig is read then and not when
     * the fragment object is constructed.
     */
    internal val productAdapter by lazy {
        // Each callback is a method reference on a helper object created here with this fragment,
        // so all helpers are built once together with the adapter; forceSaveMe is fixed to false
        // for this screen.
        ProductPagingAdapter(
            itemClickListener = ProductDetailsNavigator(this)::openProductDetails,
            updateToCartListener = CartUpdateHandler(this)::updateCartProduct,
            updateToFavoriteListener = FavoriteUpdateHandler(this)::updateFavoriteProduct,
            viewSimilarProducts = SimilarProductsNavigator(this)::openSimilarProducts,
            viewAddToCartInputListener = AddToCartInputNavigator(this)::openAddToCartInput,
            promotionListener = BannerClickHandler(this)::handleBannerClick,
            viewCustomListing = BannerSelectionHandler(this)::selectBanner,
            navigateToNextPromotionListener = NextPromotionHandler(this)::showNextPromotion,
            onPromotionInfo = InfoBottomSheetHandler(this)::showInfoSheet,
            forceSaveMe = false,
            discountTextColor = remoteConfig.discountTextColor,
            quantityVariantsAddToCart = QuantityVariantsNavigator(this)::openQuantityVariants,
            onMaxAllowedQuantityReached = MaxQuantityReachedHandler(this)::notifyMaxAllowedQuantity,
            onRecipeSelected = RecipeNavigator(this)::openRecipe,
            onRecipeAddToCart = RecipeIngredientsNavigator(this)::openRecipeIngredients
        )
    }

    /**
     * Built once, like productAdapter, so the retry rows and the load-state listeners are
     * registered on that adapter a single time and not again with each recreated view.
     */
    private val contentAdapter by lazy {
        // Wraps productAdapter in a concatenated adapter with a load-state row above and below;
        // both rows call productAdapter.retry(), which repeats the last failed page load.
        val withLoadStates = productAdapter.withLoadStateHeaderAndFooter(
            header = NetworkStateAdapter { productAdapter.retry() },
            footer = NetworkStateAdapter { productAdapter.retry() }
        )

        // The view model gets the load-state flow plus a lambda, so it reads the loaded items at
        // the moment it needs them rather than a copy taken now.
        viewModel.handleLoadState(productAdapter.loadStateFlow) {
            productAdapter.snapshot().items
        }

        // Switches the screen between the empty-state frame and the list, depending on what the
        // adapter reports after loading.
        productAdapter.setLoadedStateListener(
            onShowEmptyState = ::handleEmptyState,
            onShowLoadedState = ::handleUpdateProductVisibility
        )
        // The wrapped adapter is what the RecyclerView receives; productAdapter stays the one used
        // for retries, snapshots and view types.
        withLoadStates
    }

    /**
     * Tapping a category asks the view model to load that category's listing in place.
     */
    internal val categoryAdapter by lazy {
        PromotionListingCategoryAdapter(
            categoryClickListener = { viewModel.loadOtherCategory(it) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts collecting the view model's UI events before any views are set up.
        viewModel.uiEvents.observeUIEvents(this)
        setupViews()
        observeResetScroll()
        setupClickListeners()
        // At this point currentBackStackEntry is this fragment's own entry, which is where the
        // filter screen leaves its result.
        observeFilterSelection()
    }

    private fun setupClickListeners() {
        // Back goes through the activity, so it follows the activity's normal back handling.
        binding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        // Sort and filter taps only notify the view model. The screens are opened by
        // navigateToSortDialog and navigateToFilter from handleNavigation.
        binding.tvSort.debounceClickListener {
            viewModel.navigateToSortDialog()
        }

        binding.tvFilter.debounceClickListener {
            viewModel.navigateToFilterFragment()
        }
    }

    private fun observeResetScroll() {
        with(viewModel) {
            resetScrollUI.observe(viewLifecycleOwner) { shouldReset ->
                // reset the content view scroll position
                if (shouldReset) {
                    // Returns the header to its start state before jumping the list to the top, so
                    // the header and the list match. A false value changes nothing.
                    binding.mlContent.transitionToStart()
                    binding.rvProductListing.scrollToPosition(0)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts once the view lifecycle reaches CREATED and is cancelled when the
            // view is destroyed, so this loading work lasts only as long as the view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                with(DataLoadingScope(this@NewPromotionsFragment)) { invoke() }
            }
        }
    }

    /**
     * Each NavPromotionListing case maps to exactly one helper. ToRecipe passes only the recipe
     * slug, while ToRecipeIngredients passes the whole recipe.
     */
    internal fun handleNavigation(navigation: NavPromotionListing) {
        when (navigation) {
            is NavPromotionListing.ToProductDetails -> showProductPage(
                navigation.slug,
                navigation.variantCode
            )

            is NavPromotionListing.ToSimilarProducts -> navigateToSimilarProducts(navigation.slug)
            is NavPromotionListing.ToAddToCartInput -> navigateToAddToCart(
                navigation.isGeniusUser,
                navigation.item,
                navigation.variantCode
            )

            is NavPromotionListing.ToDeeplink -> handleDeeplink(navigation.url)
            is NavPromotionListing.ToSortDialog -> navigateToSortDialog(navigation.sortBy)
            is NavPromotionListing.ToQuantityVariants -> showQuantityVariants(
                navigation.item,
                navigation.isGeniusUser
            )

            is NavPromotionListing.ToFilterFragment -> navigateToFilter(
                navigation.filterType,
                navigation.slug,
                navigation.filters
            )

            is NavPromotionListing.ToRecipe -> navigateToRecipe(navigation.recipe.slug)

            is NavPromotionListing.ToRecipeIngredients -> navigateToRecipeIngredients(navigation.recipe)
        }
    }

    private fun navigateToFilter(filterType: String, slug: String, preSelectedFilter: Array<FilterItem>) {
        // If the fragment is not visible, the request is dropped without any feedback; only the
        // filter and sort paths have this check.
        if (!isVisible) return

        // The current category comes from the view model at the time of navigation, and
        // singleChoice is passed as false.
        val directions = NewPromotionsFragmentDirections.actionPromotionListingFragmentToFilterProductsFragment(
            type = filterType,
            slug = slug,
            filters = preSelectedFilter,
            category = viewModel.currentCategory,
            singleChoice = false
        )

        findNavController().safeNavigate(directions)
    }

    private fun navigateToSortDialog(sortBy: List<Sort>) {
        if (!isVisible) return

        // setup the result listener
        val navBackStackEntry = findNavController().getBackStackEntry(R.id.newPromotionsFragment)


        // Observe the result when it's available
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains(
                    "SELECTED_SORT"
                )
            ) {
                val selectedSort = navBackStackEntry.savedStateHandle.get<Sort>("SELECTED_SORT")
                selectedSort?.let {
                    viewModel.updateSortForProducts(it)
                }
                navBackStackEntry.savedStateHandle.remove<Sort>("SELECTED_SORT")
            }
        }

        // The observer is attached to the back stack entry, which can outlive this view.
        navBackStackEntry.lifecycle.addObserver(observer)

        // remove the observer when this fragment's view is destroyed
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                navBackStackEntry.lifecycle.removeObserver(observer)
            }
        })

        // The sort options are sent as an array because navigation arguments take arrays, not
        // lists.
        val directions = NewPromotionsFragmentDirections.actionPromotionListingFragmentToSortProductsDialog(sortBy.toTypedArray())
        findNavController().safeNavigate(directions)
    }

    private fun navigateToAddToCart(
        isGeniusUser: Boolean,
        item: Product,
        variantCode: String
    ) {
        // Add-to-cart and quantity variants use global actions with a Bundle built by their args
        // helpers. They call navigate directly, not safeNavigate, and have no visibility check.
        val bundle = AddToCartArgs.getDataFromProduct(item, variantCode, isGeniusUser)
        findNavController().navigate(R.id.action_global_addToCartDialog, bundle)
    }

    private fun navigateToSimilarProducts(slug: String) {
        val directions = NewPromotionsFragmentDirections.actionPromotionListingFragmentToSimilarProductsFragment(slug)
        findNavController().safeNavigate(directions)
    }

    private fun showProductPage(slug: String, variantCode: String?) {
        val directions = NewPromotionsFragmentDirections.actionPromotionListingFragmentToProductPageFragment(slug, variantCode)
        findNavController().safeNavigate(directions)
    }

    private fun showQuantityVariants(item: Product, isGeniusUser: Boolean) {
        val bundle = QuantityVariantsArgs.getDataFromProduct(
            item = item,
            variantCode = item.variantCode,
            isGeniusUser = isGeniusUser,
            pageType = "PROMOTION"
        )
        findNavController().navigate(R.id.action_global_quantityVariantsDialog, bundle)
    }

    private fun navigateToRecipe(recipeSlug: String) {
        val directions = NewPromotionsFragmentDirections.actionPromotionListingFragmentToRecipeFragment(recipeSlug)
        findNavController().safeNavigate(directions)
    }

    private fun navigateToRecipeIngredients(recipe: Recipe) {
        findNavController().safeNavigate(
            NewPromotionsFragmentDirections.actionPromotionListingFragmentToIngredientsFragment(
                slug = recipe.slug,
                pageType = PageType.PROMOTION
            )
        )
    }

    private fun handleEmptyState() {
        // INVISIBLE rather than GONE keeps the list's space in the layout while the empty state is
        // shown.
        binding.rvProductListing.visibility = View.INVISIBLE
        binding.flEmptyState.visibility = View.VISIBLE
    }

    private fun handleUpdateProductVisibility() {
        binding.rvProductListing.visibility = View.VISIBLE
        binding.flEmptyState.visibility = View.INVISIBLE
        // The snapshot holds only pages loaded so far. For example, 20 products plus one
        // RecipeData item hides the sort and filter controls; an all-product snapshot shows them.
        setFilterControlsHidden(productAdapter.snapshot().items.any { it is ListingData.RecipeData })
    }

    private fun setupViews() {
        setupCategoriesList()
        setupProductListing()
        setupScrollListeners()
    }

    private fun setupCategoriesList() {
        binding.rvChildren.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvChildren.adapter = categoryAdapter
    }

    private fun setupProductListing() {
        // Two spans per row. With the lookup below, any other view type fills the whole row.
        val gridLayout = GridLayoutManager(activity, 2)
        gridLayout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // items of view type 3 take a single column
                return when {
                    productAdapter.getItemViewType(position) == 3 -> 1
                    else -> 2
                }
            }
        }
        binding.rvProductListing.layoutManager = gridLayout

        binding.rvProductListing.adapter = contentAdapter

        // The first and last visible indices are turned into the matching items and sent through
        // viewportBus to the view model.
        binding.rvProductListing.setViewportListener { firstVisibleItemIndex, lastVisibleItemIndex ->
            val visibleItems = productAdapter.getRange(firstVisibleItemIndex, lastVisibleItemIndex)
            viewportBus.onViewEvent(visibleItems)
        }
    }

    private fun setupScrollListeners() {
        binding.mlContent.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                // Only the first quarter of the transition scales the header: progress 0.1 gives
                // 0.9 and 0.25 gives 0.75. Beyond that nothing is sent until completion sets 0.7.
                if (progress in 0f..0.25f) {
                    viewModel.onScaleFactorChanged(1f - progress)
                }
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                motionLayout?.apply {
                    // Ending in the start state restores full scale 1. Ending in any other state
                    // sets 0.7.
                    if (currentId == binding.mlContent.startState) {
                        viewModel.onScaleFactorChanged(1f)
                    } else {
                        viewModel.onScaleFactorChanged(0.7f)
                    }
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }
        })

        binding.rvProductListing.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // True when the last onScrolled call had no vertical movement. RecyclerView also
            // reports (0, 0) after a layout pass.
            var scrolledToTop = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops and that last step had no vertical movement, the header
                // scale is reset to 1.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledToTop) {
                    viewModel.onScaleFactorChanged(1f)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrolledToTop = dy == 0
            }
        })
    }

    internal fun setupPromotionsCarousel(content: List<PromotionItemUI>) {
        // Each call replaces the carousel's content with the given list.
        binding.promotionsCarousel.setContent {
            PromotionsCarouselContent(content, this@NewPromotionsFragment)()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SavingMotionLayout {
        // Narrows the return type to SavingMotionLayout, which is the binding's root type.
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers are added once for each fragment instance, so they stay in place when the
        // view is recreated.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(viewportBus)

        Timber.e("onCreate")
    }

    override fun goToForeground(shouldRefresh: Boolean) {
        // Reloads only when the caller asks for a refresh. Otherwise returning to the foreground
        // keeps the current data.
        if (shouldRefresh) {
            viewModel.refreshData()
        }
    }

    override fun onPause() {
        super.onPause()
        // Sets the status bar back to the app's background color when leaving this screen.
        setStatusBarColor(color(R.color.background))
    }

    override fun goToBackground() {
        // Both overrides only call the AppLifecycleHandler default implementation.
        super<AppLifecycleHandler>.goToBackground()
    }

    override fun onBackPressed(): Boolean {
        return super<AppLifecycleHandler>.onBackPressed()
    }

    internal fun updateFilterCount(filterCount: Int) {
        // Zero hides the badge with INVISIBLE so the layout does not shift. Any other value is
        // shown as is; a count of 3 shows "3".
        if (filterCount == 0) {
            binding.tvFilterCount.visibility = View.INVISIBLE
        } else {
            binding.tvFilterCount.visibility = View.VISIBLE
            binding.tvFilterCount.text = filterCount.toString()
        }
    }

    private fun setStatusBarColor(color: Int) {
        // Does nothing if the fragment has no activity or the activity has no window.
        activity?.window?.let {
            it.statusBarColor = color
        }
    }

    private fun observeFilterSelection() {
        // The LiveData can emit null when no result is stored, so only a non-null array is
        // applied. It is then removed so the same selection is not applied again.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            savedStateHandle.getLiveData<Array<FilterItem>?>("SELECTED_FILTER")?.observe(viewLifecycleOwner) { selectedFilters ->
                selectedFilters?.let {
                    viewModel.updateFilterForProducts(it)
                    findNavController().currentBackStackEntry?.savedStateHandle?.remove<Array<FilterItem>>("SELECTED_FILTER")
                }
            }
        }
    }

    private fun setFilterControlsHidden(isHidden: Boolean) {
        binding.apply {
            // GONE removes these controls from the layout entirely, unlike the INVISIBLE used for
            // the empty state.
            val visibility = if (isHidden) View.GONE else View.VISIBLE
            tvFilter.visibility = visibility
            tvSort.visibility = visibility
            vFilterDivider.visibility = visibility
            rvChildren.visibility = visibility
            vBackgroundSort.visibility = visibility
        }
    }
}
