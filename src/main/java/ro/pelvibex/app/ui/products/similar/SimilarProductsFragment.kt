/*
 * Shows the products returned for the slug in this screen's navigation arguments and turns the
 * view model's streams into screen changes. Taps on list items are sent to the view model. The
 * view model replies through its navigator LiveData, which this fragment maps to destinations. The
 * product list flow switches between the RecyclerView and an empty-state view, and a not-found UI
 * event also shows the empty state. The view model is attached to the fragment lifecycle in
 * onCreate, and onViewCreated then starts loading before it subscribes to any stream.
 */
package ro.pelvibex.app.ui.products.similar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.product.data.BannerUI
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.databinding.FragmentSimilarProductsBinding
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.setOnStateChangedListener
import ro.pelvibex.app.tools.showSnackbar
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsArgs
import ro.pelvibex.app.ui.common.adapter.ProductListAdapter

@AndroidEntryPoint
class SimilarProductsFragment : Hilt_SimilarProductsFragment() {

    /**
     * onCreateView returns this binding's root, so every view access below goes through it.
     */
    private val viewBinding by viewBindings<FragmentSimilarProductsBinding>()

    /**
     * Supplies the slug that setupViews passes to loadSimilarProducts.
     */
    private val args by navArgs<SimilarProductsFragmentArgs>()

    private val viewModel: SimilarProductsViewModel by viewModels()

    /**
     * Built lazily on first use in setupViews, then kept for the fragment's lifetime and reused if
     * the view is recreated. Most callbacks only forward to the view model; banner clicks and
     * promotion info are handled here in the fragment.
     */
    private val adapter by lazy {
        ProductListAdapter(
            itemClickListener = { item, source ->
                viewModel.navigateToProductDetails(item, source)
            },
            updateToCartListener = {
                viewModel.updateProductToCart(it)
            },
            updateToFavoriteListener = {
                viewModel.updateProductToFavorite(it)
            },
            viewSimilarProducts = {
                viewModel.navigateToSimilarProducts(it)
            },
            promotionListener = {
                handleBannerClick(it)
            },
            viewAddToCartInputListener = { product, useStoreUnit ->
                viewModel.navigateToAddToCartInput(product, useStoreUnit)
            },
            onPromotionInfo = { title, value ->
                showInfoSheet(title, value)
            },
            discountTextColor = remoteConfig.discountTextColor,
            quantityVariants = { product, geniusUser ->
                viewModel.navigateToQuantityVariants(product, geniusUser)
            },
            onMaxAllowedQuantityReached = { quantity, rawQuantityInput, maxAllowedQuantity, displayUnit ->
                viewModel.onMaxAllowedQuantityReached(
                    quantity,
                    rawQuantityInput,
                    maxAllowedQuantity,
                    displayUnit
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so the view model follows the
        // fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViews requests the data and attaches the adapter before observeUiState begins
        // collecting the list.
        setupViews()
        observeUiState()
        setupClickListeners()
    }

    private fun navigateToAddToCart(
        isGeniusUser: Boolean,
        item: Product
    ) {
        // These arguments are passed to the global add-to-cart dialog, so this screen needs no
        // action of its own to open it.
        val directions = AddToCartArgs.getDataFromProduct(
            item = item,
            isGeniusUser = isGeniusUser
        )
        this.findNavController()
            .navigate(R.id.action_global_addToCartDialog, directions)
    }

    private fun navigateToProductPage(
        slug: String,
        variantCode: String?
    ) {
        SimilarProductsFragmentDirections.actionSimilarProductsFragmentToProductPageFragment(
            slug,
            variantCode
        ).also {
            // This route uses safeNavigate, while the other routes here call navigate directly.
            findNavController().safeNavigate(it)
        }
    }

    private fun navigateToPromotion(
        link: String?
    ) {
        SimilarProductsFragmentDirections.actionSimilarProductsFragmentToPromotionListingFragment(
            link.toString(),
            null
        ).also {
            findNavController().navigate(it)
        }
    }

    private fun navigateToQuantityVariants(
        product: Product,
        geniusUser: Boolean
    ) {
        // The constant tells the quantity variants dialog that it was opened from this screen.
        val directions = QuantityVariantsArgs.getDataFromProduct(
            product,
            product.variantCode,
            geniusUser,
            "SIMILAR_PRODUCTS"
        )
        this.findNavController().navigate(R.id.action_global_quantityVariantsDialog, directions)
    }

    private fun navigateToSimilarProducts(
        slug: String
    ) {
        // Opens another copy of this screen for the new slug on top of the current one, so Back
        // returns to the previous list.
        SimilarProductsFragmentDirections.actionSimilarProductsFragmentSelf(
            slug
        ).also {
            findNavController().navigate(it)
        }
    }

    private fun observeUiState() {
        // NotFoundError is handled by showing the empty state and returns true. Every other event
        // returns false, which marks it as not handled here.
        viewModel.uiEvents.observeUIEvents(this) {
            when (it) {
                is UIEvent.NotFoundError -> {
                    showEmptyState(true)
                    true
                }
                else -> false
            }
        }

        // Tied to viewLifecycleOwner, so navigation is not attempted once the view has been
        // destroyed.
        viewModel.navigator.observe(
            viewLifecycleOwner
        ) { data ->
            when (data) {
                is NavSimilarProducts.ToProductDetails -> {
                    navigateToProductPage(data.slug, data.variantCode)
                }
                is NavSimilarProducts.ToSimilarProducts -> {
                    navigateToSimilarProducts(data.slug)
                }
                is NavSimilarProducts.ToAddToCartInput -> {
                    navigateToAddToCart(data.isGeniusUser, data.item)
                }
                is NavSimilarProducts.ToPromotion -> {
                    navigateToPromotion(data.link)
                }
                is NavSimilarProducts.ToQuantityVariants -> {
                    navigateToQuantityVariants(data.item, data.isGeniusUser)
                }
                else -> {
                    // Do nothing
                }
            }
        }

        viewModel.cartItemRemoved.observe(viewLifecycleOwner) {
            // The snackbar action calls updateProductToCart with the removed item, which gives an
            // undo path.
            showCartRemovedSnackbar(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled below that
            // state and restarted when the view returns to it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productsList.collect { items ->
                    items ?: return@collect

                    showEmptyState(items.isEmpty())
                    // An empty list is never submitted, so the adapter keeps its previous items,
                    // but showEmptyState has already hidden the RecyclerView.
                    if(items.isNotEmpty()) {
                        adapter.submitList(items)
                    }
                }
            }
        }
    }

    private fun showCartRemovedSnackbar(item: Product) {
        viewBinding.root.showSnackbar(
            messageResId = R.string.info_cart_item_removed,
            actionTextResId = R.string.info_cart_item_removed_add,
            onAction = {
                viewModel.updateProductToCart(item)
            }
        )
    }

    private fun showEmptyState(
        isEmpty: Boolean
    ) {
        if (isEmpty)
            // Content is set only when the empty state is about to be shown. A non-empty list just
            // hides the view.
            viewBinding.flEmptyState.setContent(ThemePreviewLambda)

        viewBinding.flEmptyState.isVisible = isEmpty
        viewBinding.rvContent.isVisible = !isEmpty
    }

    private fun handleBannerClick(banner: BannerUI) {
        // The info sheet opens only when the banner has a tooltip and the host activity is
        // MainActivity. For example, a banner with a tooltip shows the sheet and never navigates.
        // A banner without one, or a different host, falls through to navigateToPromotion.
        val handledInfoSheet = banner.tooltip?.let { tooltip ->
            val mainActivity = (activity as? MainActivity) ?: return@let false
            mainActivity.showInfoBottomSheet(tooltip.title, tooltip.value)
            true
        } ?: false
        if (!handledInfoSheet) {
            viewModel.navigateToPromotion(banner)
        }
    }

    private fun showInfoSheet(title: String, message: String) {
        (activity as MainActivity).showInfoBottomSheet(title, message)
    }

    private fun setupClickListeners() {
        viewBinding.ivClose.setOnClickListener {
            // Close leaves this screen by popping it from the back stack.
            findNavController().popBackStack()
        }
    }

    private fun setupViews() {
        // Runs on every view creation, so coming back to this screen from the back stack loads the
        // list again.
        viewModel.loadSimilarProducts(args.slug)

        viewBinding.rvContent.layoutManager = LinearLayoutManager(context)
        viewBinding.rvContent.adapter = adapter

        // The bottom toolbar divider is visible only while the app bar is collapsed and is
        // invisible, but still takes its space, while expanded.
        viewBinding.appBar.setOnStateChangedListener { collapsed ->
            viewBinding.vToolbarBottom.visibility = if (!collapsed) View.INVISIBLE else View.VISIBLE
        }
    }
}
