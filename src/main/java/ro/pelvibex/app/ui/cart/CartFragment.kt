/*
 * Shows the shopping cart as one scrolling list, with order notices above the cart rows and a
 * bottom bar for totals, savings and product thumbnails. The view model's LiveData streams feed
 * the render and bind methods. Its navigator flow is collected only while the view is resumed, and
 * handleNavigation turns each destination into a navigation call. User input goes the other way:
 * the click listeners and the action objects built with this fragment call back into the view
 * model. Visible-range changes travel through a viewport bus to the view model, and every call to
 * handleNavigation saves the first fully visible row as the scroll position.
 */
package ro.pelvibex.app.ui.cart

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.order.AddToOrder
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.models.remote.getBackgroundColor
import ro.pelvibex.app.data.models.remote.getIconTint
import ro.pelvibex.app.databinding.FragmentCartBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.dpToPx
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.setViewportListener
import ro.pelvibex.app.tools.showSnackbar
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.ViewBindingLazy
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsArgs
import ro.pelvibex.app.ui.common.adapter.OrderNoticeAdapter
import ro.pelvibex.app.ui.cart.HolidayModeContent
import ro.pelvibex.app.ui.common.holidaymode.HolidayModeViewModel

@AndroidEntryPoint
class CartFragment : Hilt_CartFragment(), AppLifecycleHandler {

    /**
     * Every view access below goes through value, and onCreateView returns this binding's root, so
     * the fragment's view is exactly this binding's layout.
     */
    private val binding: ViewBindingLazy<FragmentCartBinding> =
        viewBindings<FragmentCartBinding>()

    /**
     * cartViewModel is scoped to this fragment, while holidayModeViewModel is shared with the host
     * activity, so its state outlives this fragment.
     */
    internal val cartViewModel: CartViewModel by viewModels()
    internal val holidayModeViewModel: HolidayModeViewModel by activityViewModels()

    /**
     * Built on first access, which setupRecyclerView triggers in onViewCreated. discountTextColor
     * is read once at that moment, so a later change to it doesn't reach an adapter that already
     * exists. Two row callbacks call the view model directly through lambdas instead of action
     * objects.
     */
    private val cartListingAdapter: CartListingAdapter by lazy {
        val discountTextColor = remoteConfig.discountTextColor
        CartListingAdapter(
            CartProductDetailsAction(this),
            CartItemUpdateAction(this),
            CartItemQuantityAction(this),
            SimilarProductsAction(this),
            DeliveryInstructionAction(this),
            AddToCartInputAction(this),
            AddToCartInputWithFlagAction(this),
            { cartViewModel.navigateToRecommendedProductDetails(it) },
            { cartViewModel.navigateToGiftsDetails() },
            UpdateCartProductAction(this),
            FavoriteProductAction(this),
            OffersNavigationAction(this),
            MaxQuantityReachedAction(this),
            QuantityVariantsAction(this),
            discountTextColor,
            BannerClickAction(this),
        )
    }

    /**
     * Given first to the ConcatAdapter, so its rows always sit above the cart rows and shift every
     * cart position by its item count.
     */
    private val orderNoticeAdapter: OrderNoticeAdapter = OrderNoticeAdapter()

    /**
     * Forwards whatever the viewport listener reports to the view model's onViewEvent. It is
     * registered as a lifecycle observer in onCreate.
     */
    private val viewportBus = RecyclerViewportBus<Any>(lifecycleScope) {
        cartViewModel.onViewEvent(it)
    }

    /**
     * Set in onAttach only when the host implements the interface; otherwise it stays null.
     */
    private var navigationListener: NavigateBottomNavigationListener? = null
    var pendingDeeplink: String? = null

    /**
     * Returns the binding's root rather than inflating here, so the inflater and container go
     * unused.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.value.root

    /**
     * Both observers are added to the fragment lifecycle, not the view lifecycle, so they stay
     * registered across view recreation. The saved scroll position is reset to zero each time the
     * fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(cartViewModel)
        lifecycle.addObserver(viewportBus)
        cartViewModel.saveScrollPosition(0)
    }

    /**
     * The order matters: setupRecyclerView attaches the adapters and starts loadData before
     * observeViewModel subscribes, and the click listeners come last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.value.btContinueSmall.setOnClickListener {
            cartViewModel.navigateToCheckout()
        }
        binding.value.llPromotion.setOnClickListener {
            cartViewModel.navigateToPromotionCart()
        }
    }

    private fun setupRecyclerView() {
        binding.value.rvContent.run {
            layoutManager = LinearLayoutManager(context)
            adapter = ConcatAdapter(orderNoticeAdapter, cartListingAdapter)
            // Shows vToolbarBottom only while the list is scrolled to its end. INVISIBLE is used
            // rather than GONE, so the view keeps its layout space and nothing shifts.
            addOnScrolledListener { isScrolledBottom ->
                binding.value.vToolbarBottom.visibility = if (isScrolledBottom)
                    View.VISIBLE
                else View.INVISIBLE
            }
            // Each change in the visible range reports the cart adapter's items between the first
            // and last positions, which count from below the notice rows.
            setViewportListener { first, last ->
                val notes = orderNoticeAdapter.itemCount
                // With two notice rows and a visible range of 1 to 6, the cart range becomes 0 to
                // 4. The start is clamped to zero so that a notice row at the top never yields a
                // negative index.
                viewportBus.onViewEvent(cartListingAdapter.getRange((first - notes).coerceAtLeast(0), last - notes))
            }
        }

        // Loading starts once per view creation, after both adapters are attached.
        cartViewModel.loadData()
    }

    /**
     * Runs on every uiItems emission, so setContent replaces the holiday-mode composition each
     * time the cart content changes.
     */
    private fun setupSnowCompose() {
        binding.value.snowComposeView.apply {
            setContent {
                PelvibexTheme {
                    HolidayModeContent(this@CartFragment)()
                }
            }
        }
    }

    private fun observeViewModel() {
        cartViewModel.uiEvents.observeUIEvents(this)

        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs only while the view is at least RESUMED. It is cancelled on pause
            // and restarted on resume, so no navigation is started from a paused or stopped view.
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
                cartViewModel.navigator.collect { destination ->
                    handleNavigation(destination)
                }
            }
        }

        with(cartViewModel) {
            // Each new content list re-renders the rows and the bottom bar, then rebuilds the
            // compose content.
            uiItems.observe(viewLifecycleOwner) { content ->
                renderCartItems(content.content)
                setupSnowCompose()
            }
            scrollPosition.observe(viewLifecycleOwner) {
                // Each emitted position is scrolled to with animation instead of a jump.
                binding.value.rvContent.smoothScrollToPosition(it)
            }

            // The pair carries the promotion value first and the optional notice second;
            // applyNoticeAndPromotion splits it.
            additionalCartInfo.observe(viewLifecycleOwner) {
                applyNoticeAndPromotion(it)
            }

            cartNotes.observe(viewLifecycleOwner) {
                orderNoticeAdapter.submitList(it)
            }

            // A null total leaves the view as it was. totalDiscount below differs, because it
            // hides its view on null.
            totalCart.observe(viewLifecycleOwner) {
                it?.let {
                    with(binding.value.tvTotalBottom) {
                        visibility = View.VISIBLE
                        text = getString(R.string.label_total_with_value, it)
                    }
                }
            }

            totalDiscount.observe(viewLifecycleOwner) {
                it?.let {
                    with(binding.value.tvSavings) {
                        text = it
                        visibility = View.VISIBLE
                    }
                } ?: kotlin.run { binding.value.tvSavings.visibility = View.GONE }
            }

            // Each emission shows one snackbar anchored to snackbarAnchor, and its action button
            // runs AddLastRemovedAction with this fragment.
            cartItemRemoved.observe(viewLifecycleOwner) {
                with(binding.value.snackbarAnchor) {
                    showSnackbar(
                        R.string.info_cart_item_removed,
                        R.string.info_cart_item_removed_add,
                        AddLastRemovedAction(this@CartFragment)
                    )
                }
            }
        }
    }

    /**
     * The continue button, cost details, shadow and background always share one visibility, so the
     * bottom bar appears or disappears as a unit.
     */
    private fun setBottomVisibility(visibility: Int) {
        binding.value.btContinueSmall.visibility = visibility
        binding.value.lCostDetails.visibility = visibility
        binding.value.vShadowContinue.visibility = visibility
        binding.value.vBackgroundContinue.visibility = visibility
    }

    /**
     * Returns 88 when a notice is present and 8 when it is null. bindCartNotice uses the value as
     * the expanded title's bottom margin.
     */
    private fun computeToolbarMargin(cartNotice: OrderNotice?): Int {
        return when (cartNotice) {
            null -> SMALL_PADDING
            else -> FULL_TOOLBAR_MARGIN
        }
    }

    /**
     * A null promotion value becomes 0, which hides the promotion row.
     */
    private fun applyNoticeAndPromotion(data: Pair<Int?, OrderNotice?>) {
        bindCartNotice(data.second, computeToolbarMargin(data.second))
        bindPromotion(data.first ?: 0)
    }

    /**
     * Index 0 drives the first image and index 1 the second. An element that isn't a CartProduct,
     * or one without an image, gives a null URL for its slot.
     */
    private fun updateBottomImages(cartProducts: List<Any>) {
        if (cartProducts.isNotEmpty()) {
            val imageUrl1 =
                (cartProducts.getOrNull(0) as? CartListingItem.CartProduct)?.product?.image?.default
            loadImage(imageUrl1, binding.value.ivFirstBottomImage)
            binding.value.ivFirstBottomImage.visibility = View.VISIBLE
        } else {
            binding.value.ivFirstBottomImage.visibility = View.GONE
        }

        if (cartProducts.size > 1) {
            val imageUrl2 =
                (cartProducts.getOrNull(1) as? CartListingItem.CartProduct)?.product?.image?.default
            loadImage(imageUrl2, binding.value.ivSecondBottomImage)
            binding.value.ivSecondBottomImage.visibility = View.VISIBLE
        } else {
            binding.value.ivSecondBottomImage.visibility = View.GONE
        }

        // The first two products are shown as images, the rest as a counter
        if (cartProducts.size > 2) {
            // With five products, two images show and the counter receives 3.
            binding.value.tvExtras.text = this@CartFragment.getString(
                R.string.placeholder_extras,
                cartProducts.size - 2
            )
            binding.value.tvExtras.visibility = View.VISIBLE
        } else {
            binding.value.tvExtras.visibility = View.GONE
        }
    }

    private fun submitCartItems(items: List<CartListingItem>) {
        // toList hands the adapter a list instance separate from the caller's, so a later change
        // to the caller's list can't alter what was submitted.
        cartListingAdapter.submitList(items.toList())
    }

    private fun renderCartItems(cartItems: List<CartListingItem>) {
        // The cart counts as empty only when the single row is the EmptyCart placeholder. For
        // example, [EmptyCart] hides the app bar while keeping its space, but a list of EmptyCart
        // plus any other row keeps the app bar shown.
        val isEmptyCart =
            cartItems.size == 1 && cartItems.any { it is CartListingItem.EmptyCart }
        if (isEmptyCart) {
            binding.value.appBar.visibility = View.INVISIBLE
        } else {
            binding.value.appBar.visibility = View.VISIBLE
        }

        // The bottom bar depends on having at least one CartProduct, not on the row count, because
        // rows of other types never count as products.
        val containsCartProducts = cartItems.any { it is CartListingItem.CartProduct }
        if (containsCartProducts) {
            setBottomVisibility(View.VISIBLE)
            updateBottomImages(cartItems.filterIsInstance<CartListingItem.CartProduct>())
        } else {
            setBottomVisibility(View.GONE)
            updateBottomImages(emptyList())
        }
        submitCartItems(cartItems)
    }

    private fun bindCartNotice(cartNotice: OrderNotice?, toolbarBottomMargin: Int) {
        // The title margin is set before the null check, so it applies even when the notice card
        // is hidden. The dp value is converted to pixels and truncated to Int.
        binding.value.ctlToolbar.setExpandedTitleMarginBottom(
            requireContext().dpToPx(
                toolbarBottomMargin
            ).toInt()
        )

        cartNotice?.run {
            binding.value.cartNotice.visibility = View.VISIBLE
            binding.value.cartNotice.setCardBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    type.getBackgroundColor()
                )
            )

            if (title.isNullOrEmpty().not()) {
                binding.value.noticeTitle.visibility = View.VISIBLE
                binding.value.noticeTitle.text = title
            } else {
                binding.value.noticeTitle.visibility = View.GONE
            }

            // SRC_IN keeps the icon's shape and paints it entirely in the tint chosen for the
            // notice type.
            loadImage(icon, binding.value.ivNoticeIcon)
            binding.value.ivNoticeIcon.setColorFilter(
                ContextCompat.getColor(
                    binding.value.ivNoticeIcon.context,
                    type.getIconTint()
                ),
                PorterDuff.Mode.SRC_IN
            )

            binding.value.noticeInfo.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.always_subtle_dark_gray
                )
            )
            // The description is parsed as HTML in legacy mode, so its markup shows as formatted
            // text rather than raw tags.
            binding.value.noticeInfo.text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
        } ?: kotlin.run {
            binding.value.cartNotice.visibility = View.GONE
        }
    }

    private fun bindPromotion(promotionValue: Int) {
        // Zero or a negative value hides the row. A value of 3 shows it, with 3 filled into
        // label_fragment_cart_promotion.
        if (promotionValue > 0) {
            binding.value.llPromotion.visibility = View.VISIBLE
            binding.value.tvPromo.text =
                getString(R.string.label_fragment_cart_promotion, promotionValue)
        } else {
            binding.value.llPromotion.visibility = View.GONE
        }
    }

    private fun navigateToCheckout2(errorMessage: String?) {
        // errorMessage may be null and is passed to the checkout destination unchanged.
        findNavController().navigate(
            CartFragmentDirections.actionCartFragmentToCheckoutFragment(errorMessage)
        )
    }

    private fun navigateToPromotions() {
        // Uses safeNavigate and passes an empty string and null as the destination's two
        // arguments.
        findNavController().safeNavigate(CartFragmentDirections.actionCartToPromotions("", null))
    }

    private fun navigateToLoginDialog() {
        findNavController().navigate(CartFragmentDirections.actionCartFragmentToLoginDialog(null))
    }

    private fun navigateToProductPage(slug: String, variantCode: String) {
        findNavController().navigate(
            CartFragmentDirections.actionCartFragmentToProductPageFragment(
                slug = slug,
                variantCode = variantCode
            )
        )
    }

    private fun navigateToSimilarProducts(slug: String, variantCode: String) {
        findNavController().navigate(
            CartFragmentDirections.actionCartFragmentToReplaceProductsFragment(
                slug = slug,
                variantCode = variantCode
            )
        )
    }

    private fun navigateToGifts(orderToken: String) {
        findNavController().navigate(CartFragmentDirections.actionCartFragmentToGifts(orderToken))
    }

    private fun navigateToDeliveryInstruction(orderItemId: Long, comment: String) {
        findNavController().navigate(
            CartFragmentDirections.actionCartFragmentToAddInstructionDialog(
                orderItemId,
                comment
            )
        )
    }

    private fun navigateToAddToCart(orderItem: OrderItem) {
        val args = AddToCartArgs.getDataFromOrderItem(orderItem)
        // Uses the global dialog action with a bundle built from the order item, rather than a
        // CartFragmentDirections route.
        findNavController().navigate(
            R.id.action_global_addToCartDialog,
            args
        )
    }

    private fun navigateToAddProductToCart(product: Product, isGenius: Boolean) {
        val args = AddToCartArgs.getDataFromProduct(item = product,
            isGeniusUser = isGenius)
        findNavController().navigate(
            R.id.action_global_addToCartDialog,
            args
        )
    }

    private fun navigateToQuantityVariants(product: Product, isGenius: Boolean) {
        // Passes the product's own variant code and the literal CART along with the genius flag
        // into the dialog arguments.
        val args = QuantityVariantsArgs.getDataFromProduct(
            product,
            product.variantCode,
            isGenius,
            "CART"
        )
        findNavController().navigate(
            R.id.action_global_quantityVariantsDialog,
            args
        )
    }

    private fun navigateToPromotionCart2(tokenValue: String) {
        findNavController().navigate(
            CartFragmentDirections.actionCartFragmentToPromotionCartFragment(
                tokenValue
            )
        )
    }

    private fun navigateToAddToOrder(list: List<AddToOrder>, token: String) {
        // The list is converted to an array because the destination argument is passed as an
        // array.
        findNavController().navigate(
            CartFragmentDirections.actionCartFragmentToAddToOrder(
                list.toTypedArray(),
                token
            )
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that doesn't implement the interface leaves navigationListener null.
        if (context is NavigateBottomNavigationListener) {
            navigationListener = context
        }
    }

    private fun loadImage(image: String?, imageView: ImageView) {
        // A null URL skips Glide and hides the view. Otherwise Glide loads the image with a
        // 16-pixel corner radius and shows ic_data_not_found if loading fails. The view is made
        // visible at once, before the load finishes.
        image?.let {
            Glide.with(this)
                .load(it)
                .error(R.drawable.ic_data_not_found)
                .apply(RequestOptions().transform(RoundedCorners(16)))
                .into(imageView)
            imageView.visibility = View.VISIBLE
        } ?: run { imageView.visibility = View.GONE }
    }

    override fun goToForeground(shouldRefresh: Boolean) {
        // Refreshes the cart only when shouldRefresh is true; otherwise the call does nothing.
        if (shouldRefresh) {
            cartViewModel.refreshData()
        }
    }

    internal fun handleNavigation(destination: NavCart) {
        // Each listed destination maps to exactly one navigation call. Any other destination falls
        // to else and navigates nowhere, but the scroll position below is still saved.
        when (destination) {
            NavCart.ToLoginDialog -> navigateToLoginDialog()
            is NavCart.ToProductDetails -> navigateToProductPage(
                destination.slug,
                destination.variantCode
            )
            is NavCart.ToSimilarProducts -> navigateToSimilarProducts(
                destination.slug,
                destination.variantCode
            )
            is NavCart.ToCheckout -> navigateToCheckout2(destination.errorMessage)
            is NavCart.ToDeliveryInstruction -> navigateToDeliveryInstruction(
                destination.orderItemId,
                destination.comment
            )
            is NavCart.ToPromotionCart -> navigateToPromotionCart2(destination.tokenValue)
            is NavCart.ToAddToCartInput -> navigateToAddToCart(destination.item)
            is NavCart.ToAddProductToCartInput -> navigateToAddProductToCart(
                destination.item,
                destination.isGenius
            )
            is NavCart.ToQuantityVariants -> navigateToQuantityVariants(
                destination.item,
                destination.isGeniusUser
            )
            is NavCart.ToAddToOrder -> navigateToAddToOrder(destination.list, destination.token)
            is NavCart.ToGifts -> navigateToGifts(destination.orderToken)
            NavCart.ToOffers -> navigateToPromotions()

            else -> Unit
        }
        // Remember the first fully visible item so the list can scroll back to it
        val layoutManager = binding.value.rvContent.layoutManager as LinearLayoutManager
        // The position counts the notice rows too, since it comes from the concatenated list. It
        // is -1 when no row is fully visible, for example with an empty list, and that case is
        // saved as 0.
        val lastPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        cartViewModel.saveScrollPosition(if (lastPosition == -1) 0 else lastPosition)
    }

    companion object {
        /**
         * Both values are in dp, since bindCartNotice passes them through dpToPx before setting
         * the margin.
         */
        const val FULL_TOOLBAR_MARGIN = 88
        const val SMALL_PADDING = 8
    }
}
