/*
 * Shows the promotion sections for one token in a list, or an empty state when there are none, and
 * turns list clicks into navigation. Product clicks in the adapter call view model methods, which
 * publish NavPromotionCart values on navigator. The fragment observes those values and performs
 * the matching navigation. Loading starts in onViewCreated from the tokenValue argument, and a
 * foreground return that asks for a refresh reloads through the view model.
 */
package ro.pelvibex.app.ui.promotions.cart

import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.ListingData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.databinding.FragmentPromotionCartBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.setOnStateChangedListener
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsArgs
import javax.inject.Inject
import ro.pelvibex.app.data.services.analytics.AnalyticsService

/**
 * Only a Products section yields entries, each product wrapped with the section's isGenius flag,
 * so a section with three products gives three ProductData items; any other section type gives an
 * empty list.
 */
fun ContentSection.asListing(): List<ListingData> {
    if (this is ContentSection.Products) {
        return products.map { ListingData.ProductData(isGenius, it) }
    }
    return emptyList()
}

/**
 * Fragment for Promotion Cart - displays the cart promotions in a scrollable list,
 * or an empty state when there are none.
 */
@AndroidEntryPoint
class PromotionCartFragment : Hilt_PromotionCartFragment(), AppLifecycleHandler {

    @Inject
    lateinit var analytics: AnalyticsService

    private val binding by viewBindings<FragmentPromotionCartBinding>()
    private val args by navArgs<PromotionCartFragmentArgs>()
    private val viewModel: PromotionCartViewModel by viewModels()
    /**
     * The lambda reads viewModel only when it is invoked, so building the bus with the fragment
     * does not create the view model early. The bus is registered as a lifecycle observer in
     * onCreate, so it follows the fragment's lifecycle, not the view's.
     */
    private val viewportBus = RecyclerViewportBus<Product>(lifecycleScope) { viewModel.onViewEvent(it) }

    /**
     * Built on first use in setupRecyclerView and kept for the fragment's lifetime, so the same
     * adapter is reattached when the view is recreated. View-all opens the promotion listing
     * directly, and the info action opens a bottom sheet only when the host is MainActivity. The
     * product callbacks go to the view model.
     */
    private val adapter by lazy {
        PromotionCartAdapter(
            viewAllProductsListener = { slug, _ -> navigateToPromotionListing(slug) },
            productItemClickListener = viewModel::navigateToProductDetails,
            updateProductToCartListener = viewModel::updateProductToCart,
            viewAddToCartInputListener = viewModel::navigateToAddToCartInput,
            viewSimilarProducts = viewModel::navigateToSimilarProducts,
            promotionListener = viewModel::navigateToPromotion,
            onPromotionInfo = { title, body ->
                (activity as? MainActivity)?.showInfoBottomSheet(title, body)
            },
            quantityVariantsAddToCart = viewModel::navigateToQuantityVariants,
            viewPortBus = viewportBus,
            onPromotionBannerClicked = { _ -> },
            onMaxAllowedQuantityReached = { quantity, allowed, price, type ->
                viewModel.onMaxAllowedQuantityReached(quantity, allowed, price, type)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewportBus)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate supplies the root view, so no layout is inflated here directly.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadHomepage is called each time the view is created, including after a return from the
        // back stack. The observers set up below then deliver the result to the screen.
        viewModel.loadHomepage(args.tokenValue)
        setupRecyclerView()
        observeViewModel()
        setupClickListeners()
    }

    private fun setupRecyclerView() {
        binding.rvPromotions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PromotionCartFragment.adapter
        }

        // Show/hide the toolbar's bottom view when the app bar state changes
        binding.appBar.setOnStateChangedListener { isExpanded ->
            binding.vToolbarBottom.visibility = if (!isExpanded) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)

        viewModel.promotions.observe(viewLifecycleOwner) { promotions ->
            if (promotions == null) return@observe
            if (promotions.isEmpty()) {
                showEmptyState()
            } else {
                showPromotions(promotions)
            }
        }

        viewModel.navigator.observe(viewLifecycleOwner) { navigation ->
            when (navigation) {
                is NavPromotionCart.ToProductDetails -> navigateToProductPage(navigation.slug)
                is NavPromotionCart.ToAddToCartInput -> navigateToAddToCart(navigation.isGeniusUser, navigation.item)
                is NavPromotionCart.ToSimilarProducts -> navigateToSimilar(navigation.slug)
                is NavPromotionCart.ToDeeplink -> handleDeeplink(navigation.url)
                is NavPromotionCart.ToQuantityVariants -> navigateToQuantityVariants(navigation.item, navigation.isGeniusUser)
                // A null value on navigator navigates nowhere.
                null -> {}
            }
        }

    }

    private fun showPromotions(promotions: List<ContentSection>) {
        adapter.submitList(promotions)
        binding.rvPromotions.visibility = View.VISIBLE
        binding.llEmptyState.visibility = View.GONE
    }

    private fun showEmptyState() {
        // Clearing the adapter means stale promotions do not flash back if the list is shown again
        // later.
        adapter.submitList(emptyList())
        binding.rvPromotions.visibility = View.GONE
        binding.llEmptyState.visibility = View.VISIBLE
    }

    private fun setupClickListeners() {
        // Both close buttons pop this screen off the back stack, one in the list layout and one in
        // the empty-state layout.
        binding.ivClose.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.ivCloseEmpty.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    // Navigation methods

    private fun navigateToProductPage(slug: String) {
        val action = PromotionCartFragmentDirections.actionPromotionCartFragmentToProductPageFragment(slug)
        // The page routes go through safeNavigate with generated directions, while the dialog
        // routes below call navigate with a global action id and a bundle.
        findNavController().safeNavigate(action)
    }

    private fun navigateToSimilar(slug: String) {
        val action = PromotionCartFragmentDirections.actionPromotionCartFragmentToSimilarFragment(slug)
        findNavController().safeNavigate(action)
    }

    private fun navigateToPromotionListing(slug: String) {
        // The category is passed as null and the index is left at its default of -1.
        val action = PromotionCartFragmentDirections.actionPromotionCartFragmentToPromotionListingFragment(slug, null)
        findNavController().safeNavigate(action)
    }

    private fun navigateToAddToCart(geniusUser: Boolean, item: Product) {
        val data = AddToCartArgs.getDataFromProduct(item = item, isGeniusUser = geniusUser)
        findNavController().navigate(R.id.action_global_addToCartDialog, data)
    }

    private fun navigateToQuantityVariants(item: Product, geniusUser: Boolean) {
        // The product's own variantCode is passed as the selected variant, along with the fixed
        // tag "PROMOTION".
        val action = QuantityVariantsArgs.getDataFromProduct(item, item.variantCode, geniusUser, "PROMOTION")
        findNavController().navigate(R.id.action_global_quantityVariantsDialog, action)
    }

    override fun goToForeground(shouldRefresh: Boolean) {
        // The view model reloads only when a refresh is requested; otherwise the data already
        // shown stays.
        if (shouldRefresh) viewModel.refreshData()
    }

}
