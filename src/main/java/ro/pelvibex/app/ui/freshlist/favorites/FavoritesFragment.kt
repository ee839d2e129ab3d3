/*
 * Shows the user's favorite products as a paged list. FavoritesViewModel flows feed a
 * ProductPagingAdapter, and every click in that adapter is routed back to the same view model.
 * Navigation requests go to the parent fragment's MyFreshlistViewModel. Both adapters are created
 * lazily once per fragment instance and attached again to each new view. The view-model flows are
 * collected against the view lifecycle. The view model and the viewport bus observe the fragment
 * lifecycle from onCreate, and the first fully visible position is handed to the view model on
 * every pause.
 */
package ro.pelvibex.app.ui.freshlist.favorites

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.databinding.FragmentFavoritesBinding
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration
import ro.pelvibex.app.tools.setViewportListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.common.adapter.NetworkStateAdapter
import ro.pelvibex.app.ui.freshlist.MyFreshlistViewModel
import ro.pelvibex.app.ui.promotions.listing.ProductPagingAdapter

@AndroidEntryPoint
class FavoritesFragment : Hilt_FavoritesFragment() {

    companion object {
        fun newInstance() = FavoritesFragment()
    }

    @Inject
    lateinit var remoteConfig: RemoteConfiguration

    private var navigationListener: NavigateBottomNavigationListener? = null

    private val binding: FragmentFavoritesBinding by viewBindings()

    private val viewModel: FavoritesViewModel by viewModels()
    /**
     * Scoped to requireParentFragment(), so this instance is shared with the parent and its
     * sibling pages rather than owned by this fragment.
     */
    private val freshlistViewModel: MyFreshlistViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Gets item ranges from the RecyclerView viewport listener and passes each event to
     * viewModel.onViewEvent. It is registered as a lifecycle observer in onCreate.
     */
    private val viewportBus = RecyclerViewportBus<Any>(lifecycleScope) { viewModel.onViewEvent(it) }
    /**
     * Lazy because Hilt injects remoteConfig during onAttach. Reading it while the fragment is
     * being constructed would hit an uninitialized lateinit.
     */
    private val productAdapter: ProductPagingAdapter by lazy {
        val discountTextColor = remoteConfig.getDiscountTextColor()
        ProductPagingAdapter(
            itemClickListener = { product, hasPromotion ->
                viewModel.navigateToProductDetails(product, hasPromotion)
            },
            updateToCartListener = { viewModel.updateProductToCart(it) },
            updateToFavoriteListener = { viewModel.updateProductToFavorite(it) },
            viewSimilarProducts = { viewModel.navigateToSimilarProducts(it) },
            viewAddToCartInputListener = { product, sendAnalytics -> viewModel.navigateToAddToCartInput(product, sendAnalytics) },
            promotionListener = {
                val info = it?.tooltip
                val activity = activity as? MainActivity
                if (info != null && activity != null) {
                    activity.showInfoBottomSheet(info.title, info.value)
                } else {
                    viewModel.navigateToPromotion(it)
                }
            },
            onPromotionInfo = { x, y ->
                val activity = activity as? MainActivity
                activity?.showInfoBottomSheet(x, y)
            },
            shouldShowSimilarProducts = true,
            discountTextColor = discountTextColor,
            quantityVariantsAddToCart = { productUI, sendAnalytics ->
                viewModel.navigateToQuantityVariants(productUI, sendAnalytics)
            },
            onMaxAllowedQuantityReached = { productUiModel, allowedQuantity, itemCount, isSimilarProduct ->
                viewModel.onMaxAllowedQuantityReached(productUiModel, allowedQuantity, itemCount, isSimilarProduct)
            },
            sendSimilarProductsViewEvent = {
                viewModel.sendSimilarProductsViewEvent(it)
            }
        )
    }

    /**
     * Built once, like productAdapter, so the retry rows and the load-state listeners are
     * registered on that adapter a single time and not again with each recreated view.
     */
    private val contentAdapter by lazy {
        val withLoadStates = productAdapter.withLoadStateHeaderAndFooter(
            header = NetworkStateAdapter(productAdapter::retry),
            footer = NetworkStateAdapter(productAdapter::retry)
        )

        // The lambda reads the paging snapshot each time it is invoked, so the view model sees the
        // items loaded at that moment rather than a copy taken here.
        viewModel.handleLoadState(productAdapter.loadStateFlow) { productAdapter.snapshot().items }

        // Toggles between the list and the empty-state panel based on the load results reported by
        // productAdapter.
        productAdapter.setLoadedStateListener(::displayEmptyState, ::displayLoadedState)
        withLoadStates
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only hosts that implement the listener are kept. Otherwise it stays null and the
        // start-shopping button does nothing.
        if (context is NavigateBottomNavigationListener)
            navigationListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate rather than onViewCreated so each observer is registered once per
        // fragment, not once per view.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(viewportBus)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onPause() {
        super.onPause()
        // The cast relies on the LinearLayoutManager set in setupRecyclerView. When no item is
        // fully visible, RecyclerView.NO_POSITION (-1) is passed on unchanged.
        viewModel.onSaveScrollState((binding.rvContent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
        observeViewModel()
    }

    private fun setupRecyclerView() {
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())

        // Uses the wrapped adapter so the header and footer retry rows appear around the product
        // rows.
        binding.rvContent.adapter = contentAdapter
        binding.rvContent.setViewportListener { start, end ->
            viewportBus.onViewEvent(
                productAdapter.getRange(
                    startIndex = start,
                    endIndex = end
                )
            )
        }
    }

    private fun displayEmptyState() {
        // INVISIBLE rather than GONE keeps the list's layout space while the empty panel is shown.
        binding.rvContent.visibility = View.INVISIBLE
        binding.flEmptyState.visibility = View.VISIBLE
    }

    private fun displayLoadedState() {
        binding.rvContent.visibility = View.VISIBLE
        binding.flEmptyState.visibility = View.INVISIBLE
    }

    private fun setupListeners() {
        binding.btStartShopping.setOnClickListener { onStartShoppingClicked() }
    }

    private fun onStartShoppingClicked() {
        navigationListener?.navigateToProducts(true)
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)

        viewModel.products.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            // Each PagingData emission shows the list first. Only the load-state listener can
            // switch back to the empty panel.
            displayLoadedState()
            productAdapter.submitData(it)
        }.launchIn(lifecycleScope)

        viewModel.similarProducts.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { (updates, status) ->
            val codes = viewModel.favoriteCodes.first()
            val title = viewModel.similarProductsCarouselTitle.value
            productAdapter.updateSimilarProducts(updates, status, codes, title, PageType.FAVORITES.displayName)
        }.launchIn(lifecycleScope)

        viewModel.currentCartItems.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            // Cart quantities are applied to both the main rows and the similar-product carousels,
            // so the two stay in sync.
            productAdapter.updateQuantities(it)
            productAdapter.updateSimilarQuantities(it)
        }.launchIn(lifecycleScope)


        viewModel.favoriteCodes.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            // Favorite flags are updated in both places as well, so the hearts match in the list
            // and in the carousels.
            productAdapter.updateFavorites(it)
            productAdapter.updateSimilarFavorites(it)
        }.launchIn(lifecycleScope)

        viewModel.scrollToPosition.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            binding.rvContent.scrollToPosition(it)
        }.launchIn(lifecycleScope)

        viewModel.refreshData.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            // Triggers a new load from the paging source. The resulting PagingData then arrives
            // through the products flow.
            productAdapter.refresh()
        }.launchIn(lifecycleScope)

        viewModel.cartItemRemoved.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
        }.launchIn(lifecycleScope)

        viewModel.navigator.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach {
            // Destinations are forwarded to the parent's view model rather than navigated here.
            freshlistViewModel.navigateTo(it)
        }.launchIn(lifecycleScope)
    }
}
