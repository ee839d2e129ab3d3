/*
 * Builds and drives a product detail screen from state and navigation events published by
 * ProductPageViewModel. View setup wires four lists, click listeners and observers, in that order.
 * Each emitted ProductState or GiftState is then rendered by a chain of show… helpers that toggle
 * views, format prices and spans, and fill Compose views. Navigation events go through a single
 * dispatch to Navigation-component actions, some of which register fragment-result listeners
 * first. The fragment itself keeps little state: the adapters, two lazily built text spans, and
 * the host's AddToCartButtonListener captured on attach.
 */
package ro.pelvibex.app.ui.products.page

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.labels.data.LabelVariation
import ro.pelvibex.app.data.models.local.BreadcrumbItem
import ro.pelvibex.app.data.models.local.ComplexImage
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.models.local.ProductVariant
import ro.pelvibex.app.data.models.local.SimpleImage
import ro.pelvibex.app.data.models.local.Tag
import ro.pelvibex.app.data.models.local.Tooltip
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.navigation.NavigationParams
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.databinding.DialogGeniusBottomSheetBinding
import ro.pelvibex.app.databinding.FragmentProductPageBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.CustomTypefaceSpan
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.setBadge
import ro.pelvibex.app.tools.setColor
import ro.pelvibex.app.tools.setDrawables
import ro.pelvibex.app.tools.setTaxesTags
import ro.pelvibex.app.tools.shareButton
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.showOldPrice
import ro.pelvibex.app.tools.showPrice
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.spToPx
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsState
import ro.pelvibex.app.ui.addToCart.button.AddToCartButtonListener
import ro.pelvibex.app.ui.common.enums.RadioButtonType
import ro.pelvibex.app.ui.promotions.listing.asUI

/**
 * Product page screen that owns no business state; every user action is forwarded to the view
 * model, and the view is redrawn from whatever ProductPageState the view model emits next.
 */
@AndroidEntryPoint
class ProductPageFragment : Hilt_ProductPageFragment(), AppLifecycleHandler {

    /**
     * Set in onAttach from the host context and used only to show the add-address dialog; reading
     * it before attach would throw because it is lateinit.
     */
    private lateinit var buttonListener: AddToCartButtonListener

    internal val binding by viewBindings<FragmentProductPageBinding>()

    internal val viewModel: ProductPageViewModel by viewModels()

    /**
     * Image carousel adapter; a tap reports the tapped position, which the view model turns back
     * into a ToImageFullScreen navigation event.
     */
    private val imageAdapter = ProductImageAdapter { viewModel.navigateToImageFullScreen(it) }
    
    /**
     * Created at field initialization with the fragment's lifecycleScope and registered as a
     * lifecycle observer in onCreate; the batches it collects have null entries dropped before
     * they reach the view model's view-event handler.
     */
    private val viewportBus = RecyclerViewportBus<Product>(lifecycleScope) { items ->
        viewModel.onViewEvent(items.filterNotNull())
    }

    /**
     * Kept lazy so that remoteConfig and the view model callbacks are only touched on first use,
     * which happens in setupRecyclerViews after the view exists, not when the fragment object is
     * constructed.
     */
    private val productsAdapterLazy = lazy {
        // The arguments are positional, so their order must match the ProductsAdapter constructor;
        // the first click callback is an empty lambda and does nothing here.
        ProductsAdapter(
            {},
            { viewModel.navigateToProductDetails(it) },
            { viewModel.updateProductToCart(it) },
            { viewModel.updateProductToFavorite(it) },
            { product, isGeniusUser -> viewModel.navigateToAddToCartInput(product, isGeniusUser) },
            viewportBus,
            viewModel::onMaxAllowedQuantityReached,
            remoteConfig.discountTextColor,
            { viewModel.navigateToSimilarProducts(it) },
            { product, isGenius -> viewModel.navigateToQuantityVariants(product, isGenius) },
            { viewModel.navigateToPromotion(it.link) },
            viewModel::sendRecipeAnalytics,
            viewModel::onRecipeSelected,
            viewModel::onRecipePromotionsMoreSelected,
            viewModel::onRecipeAddToCart
        )
    }
    private val productsAdapter by productsAdapterLazy

    /**
     * Selecting a variant chip tells the view model to switch the current variant, which leads to
     * a new ProductState being emitted and rebound.
     */
    private val variantAdapter =
        ProductVariantAdapter { viewModel.setCurrentVariant(it) }

    /**
     * Shared by two producers: showAttributeGroups and the productDetails flow both submit lists
     * to it, so the list on screen is whichever one was submitted last.
     */
    private val detailsAdapter = ProductPageDetailsAdapter()

    /**
     * Written in showProductDetails once more than one image has been shown.
     */
    private var isFirstLoad = true
    // Declare the span only once to not be created multiple times
    private val categorySpanLazy = lazy {
        // Uses requireContext, so the span can only be built once the fragment is attached; it is
        // first touched while building category or brand text during state binding.
        CustomTypefaceSpan(
            typeface = ResourcesCompat.getFont(requireContext(), R.font.fs_500),
            spTextSize = requireContext().spToPx(16),
            textColor = requireContext().color(R.color.subtle_dark_gray)
        )
    }
    private val categorySpan: CustomTypefaceSpan by categorySpanLazy

    /**
     * Counterpart span for the value part of the category and brand lines, drawn with a lighter
     * font weight in the primary color.
     */
    private val brandSpanLazy = lazy {
        CustomTypefaceSpan(
            typeface = ResourcesCompat.getFont(requireContext(), R.font.fs_400),
            spTextSize = requireContext().spToPx(16),
            textColor = requireContext().color(R.color.primary)
        )
    }
    private val brandSpan: CustomTypefaceSpan by brandSpanLazy

    /**
     * Enforces that the host activity implements AddToCartButtonListener; any other host makes
     * attach fail with NotImplementedError instead of failing later at the first add-address
     * event.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AddToCartButtonListener) {
            buttonListener = context
        } else {
            throw NotImplementedError("Your activity does not implement ${AddToCartButtonListener::class.simpleName}")
        }
    }

    /**
     * The view model and viewport bus observe the fragment lifecycle, not the view lifecycle, so
     * they stay registered across view recreation while the fragment lives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(viewportBus)
    }

    /**
     * The layout comes from the viewBindings delegate; nothing else is inflated here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Lists and adapters are set up before observers start, so the first state delivered can
     * submit into adapters already attached to their RecyclerViews.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        observeViewModel()
        setupClickListeners()
    }

    /**
     * Configures the horizontal image pager with a page indicator and snapping, the vertical
     * details and products lists, and the variants list, whose layout manager is not set here.
     */
    private fun setupRecyclerViews() {
        binding.rvProductImage.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = imageAdapter
        }

        binding.spiIndicator.attachToRecyclerView(binding.rvProductImage)
        // LinearSnapHelper makes a fling settle with one image centered rather than stopping
        // between two.
        LinearSnapHelper().attachToRecyclerView(binding.rvProductImage)

        binding.rvProductPageDetails.run {
            layoutManager = LinearLayoutManager(this@ProductPageFragment.context)
            adapter = detailsAdapter
        }

        binding.rvProducts.run {
            layoutManager = LinearLayoutManager(this@ProductPageFragment.context)
            adapter = productsAdapter
        }

        binding.rvProductVariants.run {
            adapter = variantAdapter
        }

        // The divider under the toolbar is shown while the callback reports true and made
        // invisible, keeping its space, otherwise.
        binding.scroll.addOnScrolledListener { isAtTopOfScroll ->
            if (isAtTopOfScroll) binding.vToolbarBottomLine.visibility = View.VISIBLE
            else binding.vToolbarBottomLine.visibility = View.INVISIBLE
        }
    }

    /**
     * Every listener only forwards to the view model or the activity; none changes views directly,
     * because the resulting state or navigation event does that.
     */
    private fun setupClickListeners() {
        binding.ivBack.run {
            setOnClickListener {
                activity?.onBackPressed()
            }
        }
        binding.llProductCategory.run {
            setOnClickListener {
                viewModel.navigateToProductCategory()
            }
        }
        binding.llProductBrand.run {
            setOnClickListener {
                viewModel.navigateToProductBrand()
            }
        }
        binding.ivFavorites.run {
            setOnClickListener {
                viewModel.updateCurrentProductToFavorite()
            }
        }
        // Tabs are told apart by the ids assigned in setupAttributeTabs, not by position; unselect
        // and reselect are ignored, so tapping the active tab again does not reload details.
        binding.tlProductDetails.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onDetailsTabSelected(tab.id)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // The large add-to-cart area adds the product with the view model's default first
        // quantity; the plus and minus buttons below adjust an existing cart line.
        binding.vBackgroundAddToCartButton.setOnClickListener {
            viewModel.addFirstProductToCart()
        }
        binding.ibPlusQuantity.setOnClickListener {
            viewModel.incrementOnClick()
        }
        binding.ibMinusQuantity.setOnClickListener {
            viewModel.decrementOnClick()
        }
        binding.btnOtherProducts.setOnClickListener {
            viewModel.navigateToSimilarProducts()
        }
        binding.llProductPicker.setOnClickListener {
            viewModel.navigateToDeliveryInstruction()
        }
        binding.tvProductQuantity.setOnClickListener {
            viewModel.navigateToAddToCartInputForCurrent()
        }
    }

    /**
     * Four LiveData streams are bound to the view lifecycle; the productDetails Flow is collected
     * in the fragment's lifecycleScope but gated by flowWithLifecycle on the view lifecycle, so it
     * stops emitting while the view is below STARTED.
     */
    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)

        // Single dispatch for every navigation event; each branch unpacks the event's fields and
        // calls the matching helper, and only ToAddAddressDialog is handed to the host activity.
        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                is NavProductDetails.ToDeeplink -> handleDeeplink(it.url)
                is NavProductDetails.ToProductDetails -> navigateToProductDetails(it.navParams)
                is NavProductDetails.ToSimilarProducts -> navigateToSimilarProducts(it.slug)
                is NavProductDetails.ToImageFullScreen -> openImageFullScreen(it.position)
                is NavProductDetails.ToDeliveryInstruction -> navigateToDeliveryInstruction(
                    it.orderItemId,
                    it.comment
                )

                is NavProductDetails.ToPromotion -> navigateToPromotion(it.code)
                is NavProductDetails.ToProductCategory -> navigateToProductCategory(it.slug)
                is NavProductDetails.ToAddAddressDialog -> buttonListener.showAddAddressDialog()
                is NavProductDetails.ToAddToCartInput -> navigateToAddToCart(
                    it.isGeniusUser,
                    it.item
                )

                is NavProductDetails.ToAddToCartInputForCurrent -> navigateToAddToCartForCurrent(it)
                is NavProductDetails.ToSearchResults -> navigateToSearchResults(it)
                is NavProductDetails.ToQuantityVariants -> openQuantityVariantsDetails(
                    it.item,
                    it.isGeniusUser
                )

                is NavProductDetails.ToQuantityVariantsFromCarousel -> {
                    openQuantityVariants(it.item, it.isGeniusUser)
                }

                is NavProductDetails.ToIngredients -> {
                    openIngredients(it.recipe)
                }
            }
        }

        // Gift products get a reduced rendering without prices, quantity controls or availability;
        // ProductState drives the full rendering.
        viewModel.productPageState.observe(viewLifecycleOwner) {
            when (it) {
                is ProductPageViewModel.ProductPageState.GiftState -> {
                    showGiftState(it)
                }

                is ProductPageViewModel.ProductPageState.ProductState -> {
                    bindProductState(it)
                }
            }
        }

        viewModel.cartItemRemoved.observe(viewLifecycleOwner) {
            binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
        }

        // A null message falls back to the generic max-quantity warning string, shown with a light
        // red snackbar.
        viewModel.maxQuantityNotification.observe(viewLifecycleOwner) {
            binding.root.showInformationSnack(
                it ?: getString(R.string.warning_product_max_quantity),
                R.color.light_red
            )
        }

        // Whenever the details flow emits, its list replaces what showAttributeGroups last
        // submitted to the same adapter.
        viewModel.productDetails
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                detailsAdapter.submitList(it)
            }.launchIn(lifecycleScope)

    }

    /**
     * Rebinds the whole screen from one state snapshot, so every helper must set visibility for
     * both of its cases where it owns a view; order matters only where two helpers touch the same
     * view, such as showAttributeGroups and the details flow.
     */
    private fun bindProductState(productState: ProductPageViewModel.ProductPageState.ProductState) {
        showCartLabels(productState.labels)
        productState.product?.let { product ->
            showProductDetails(product)
        }
        // Delivery details are only bound when both the wrapper and its inner object are non-null;
        // otherwise the container keeps its current visibility.
        productState.deliveryDetails?.deliveryDetails?.let {
            showDeliveryDetails(it)
        }

        showVariants(productState.variants)

        showFavorite(productState.isFavorite)
        showCategory(productState.productCategory)
        showCategoryVisibility(productState.productCategory)
        showBrand(productState.productBrand)
        showBrandVisibility(productState.productBrand)
        showAvailability(productState)
        submitCarouselSection(productState.carouselSection)
        showDeliveryInstruction(productState.deliveryDetails?.deliveryInstruction)
        setContentTransition(productState.contentTransition)
        showCartQuantity(productState.cartQuantityInfo.quantityOfCart)
        updatePlusButtonAlpha(productState.cartQuantityInfo.canQuantityBeIncreased)
        setScrollEnabled(productState.shouldScroll)
        showPromotionBanner(productState.activePromotion)
        // Prices are drawn only when isAvailable is exactly true; false or null skips the whole
        // price block, leaving whatever price views showed before.
        productState.priceDetails?.takeIf { productState.isAvailable == true }?.let {
            showPriceDetails(it, productState.tooltip)
        }

        showAttributeGroups(productState.product)
        // Taxes tags are bound only for a non-empty list; null or empty leaves the taxes view
        // untouched.
        productState.product?.taxes?.takeIf{ it.isNotEmpty() }?.let {
            showTaxesTags(it)
        }

        showQuantityVariants(
            state = productState.quantityVariants,
            canQuantityBeIncreased = productState.cartQuantityInfo.canQuantityBeIncreased
        )
    }

    /**
     * Shows the attributes of the first group only; with no groups, or a null product, the list is
     * replaced by an empty one.
     */
    private fun showAttributeGroups(product: ProductDetails?) {
        detailsAdapter.submitList(
            product?.attributeGroups?.firstOrNull()?.attributeTypes ?: emptyList()
        )
    }

    /**
     * Init and Success both show the Compose view with different content; any other state hides it
     * without replacing its content.
     */
    private fun showQuantityVariants(state: QuantityVariantsState, canQuantityBeIncreased: Boolean) {
        binding.quantityVariants.isVisible = when (state) {
            is QuantityVariantsState.Init -> {
                showQuantityVariantsInit()
                true
            }

            is QuantityVariantsState.Success -> {
                showQuantityVariantsSuccess(state, canQuantityBeIncreased)
                true
            }

            else -> {
                false
            }
        }
    }

    private fun showQuantityVariantsSuccess(
        state: QuantityVariantsState.Success,
        canQuantityBeIncreased: Boolean
    ) {
        // The Compose content is rebuilt from the given state on every bind; the current
        // plus-button permission is passed along so the variants UI can mirror the plus button.
        binding.quantityVariants.setContent {
            QuantityVariantsThemeContent(state, canQuantityBeIncreased, this).invoke()
        }
    }

    private fun showQuantityVariantsInit() {
        binding.quantityVariants.setContent {
            ThemedLambda()
        }
    }

    /**
     * Makes the delivery block visible and hides only the time line when there is no interval; the
     * formatted time uses the interval's date label and start value.
     */
    private fun showDeliveryDetails(deliveryDetails: ProductPageViewModel.DeliveryDetails) {
        binding.pelvibexContainer.root.visibility = View.VISIBLE
        binding.pelvibexContainer.run {
            if (deliveryDetails.deliveryInterval == null) {
                tvDeliveryTime.isVisible = false
            } else {
                tvDeliveryTime.isVisible = true
                tvDeliveryTime.text = getString(
                    R.string.delivery_advantage,
                    deliveryDetails.deliveryInterval.dateLabel,
                    deliveryDetails.deliveryInterval.interval.since
                )
            }
            // The click listener captures this state's limit text, so each rebind replaces it with
            // the latest value.
            tvGeniusDetails.setOnClickListener {
                showGeniusDialog(deliveryDetails.geniusDeliveryLimit)
            }
        }
    }

    /**
     * Shows and fills the banner only when one is given; a null banner changes nothing, so the
     * view keeps its earlier visibility and content.
     */
    private fun showPromotionBanner(promotionBanner: PromotionBannerDto?) {
        promotionBanner?.let {
            with(binding.promoBanner) {
                visibility = View.VISIBLE
                setContent {
                    PromotionBannerTheme(
                        banner = it,
                        view = this,
                        fragment = this@ProductPageFragment,
                        promotion = promotionBanner
                    )()
                }
            }
        }

    }

    /**
     * Fills up to three tag rows in order from the list; an empty list returns before touching any
     * row, and tags beyond the third are ignored.
     */
    private fun showTags(tags: List<Tag>) {
        if (tags.isEmpty()) return

        val llTag1 = binding.llTag1
        val ivTag1 = binding.ivTag1
        val tvTag1 = binding.tvTag1
        bindTag(llTag1, ivTag1, tvTag1, tags[0])

        if (tags.size > 1) {
            val llTag2 = binding.llTag2
            val ivTag2 = binding.ivTag2
            val tvTag2 = binding.tvTag2
            bindTag(llTag2, ivTag2, tvTag2, tags[1])
        }

        if (tags.size > 2) {
            val llTag3 = binding.llTag3
            val ivTag3 = binding.ivTag3
            val tvTag3 = binding.tvTag3
            bindTag(llTag3, ivTag3, tvTag3, tags[2])
        }
    }

    /**
     * Gifts get neither a listener nor a visible share button; for other products the listener
     * shares the given url, which may be null.
     */
    private fun showShareButton(isGift: Boolean, url: String?) {
        binding.ivShare.run {
            if (!isGift) {
                setOnClickListener {
                    requireContext().shareButton(url)
                }
            }

            isGone = isGift
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException when textColor or backgroundColor is not a
     * parseable color string, which would abort binding of this tag.
     */
    private fun bindTag(llTag: LinearLayout, ivTag: ImageView, tvTag: TextView, tag: Tag) {
        llTag.isVisible = true
        tvTag.setTextColor(Color.parseColor(tag.textColor))
        tvTag.text = tag.text
        Glide.with(this).load(tag.iconPng).into(ivTag)
        // The layout background's own drawable is tinted with SRC_ATOP, so the color is painted
        // over the existing shape while keeping its outline.
        llTag.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            Color.parseColor(tag.backgroundColor),
            BlendModeCompat.SRC_ATOP
        )
    }

    /**
     * A null quantity leaves the picker untouched; zero hides the picker and its divider, and any
     * positive count shows them.
     */
    private fun showCartQuantity(cartQuantity: Int?) {
        cartQuantity?.let {
            binding.run {
                if (it > 0) {
                    llProductPicker.isVisible = true
                    vBottomPicker.isVisible = true
                } else {
                    llProductPicker.isVisible = false
                    vBottomPicker.isVisible = false
                }

                // At quantity 1 the minus button shows a bin icon, since one more decrement
                // empties the line; at 2 or more it shows a minus icon.
                if (it == 1) ibMinusQuantity.setImageResource(R.drawable.ic_bin_big)
                else ibMinusQuantity.setImageResource(R.drawable.ic_minus_big)
                tvProductQuantity.text = getString(
                    R.string.placeholder_added_product_to_cart,
                    cartQuantity
                )
            }
        }
    }

    /**
     * The plus button stays clickable at its limit; it is only dimmed to 60 percent opacity to
     * signal that increments will be refused.
     */
    private fun updatePlusButtonAlpha(canQuantityBeIncreased: Boolean) {
        when (canQuantityBeIncreased) {
            true -> binding.ibPlusQuantity.alpha = 1f
            false -> binding.ibPlusQuantity.alpha = 0.6f
        }
    }

    /**
     * A start drawable id of 0 clears the icon, so switching from a sale to a non-sale state
     * removes it rather than keeping the old one.
     */
    private fun updatePriceDrawables(priceDetails: ProductPageViewModel.PriceDetails) {
        when (priceDetails.isAccSale) {
            true -> {
                binding.tvPrice.setDrawables(
                    start = R.drawable.ic_save_me
                )

                binding.tvPriceB.setDrawables(
                    start = R.drawable.ic_save_me
                )
            }

            false -> {
                binding.tvPrice.setDrawables(
                    start = 0
                )
                binding.tvPriceB.setDrawables(
                    start = 0
                )
            }
        }
    }

    /**
     * The branches are checked in priority order, so only the first match applies; for example a
     * genius deal seen by a non-genius user with a discount label falls through to the second
     * branch and turns all four texts light red.
     */
    private fun updatePriceColors(priceDetails: ProductPageViewModel.PriceDetails) {
        when {
            // This branch recolors only the main price and saving percentage, leaving the
            // secondary price texts with their previous color.
            priceDetails.isGeniusDeal && priceDetails.isGeniusUser -> {
                binding.tvPrice.setTextColor(
                    ContextCompat.getColor(
                        binding.tvPrice.context,
                        R.color.light_red
                    )
                )
                binding.tvSavingPercentage.setTextColor(
                    ContextCompat.getColor(
                        binding.tvPrice.context,
                        R.color.light_red
                    )
                )
            }

            priceDetails.discountLabel != null -> {
                binding.tvPrice.setTextColor(color(R.color.light_red))
                binding.tvPriceB.setTextColor(color(R.color.light_red))
                binding.tvSavingPercentage.setTextColor(color(R.color.light_red))
                binding.tvSavingPercentageAddToCart.setTextColor(color(R.color.light_red))
            }

            // A server-supplied color is applied only when no genius-deal or discount case matched
            // and the value is non-empty.
            !priceDetails.priceColor.isNullOrEmpty() -> {
                binding.tvPrice.setColor(priceDetails.priceColor)
                binding.tvPriceB.setColor(priceDetails.priceColor)
                binding.tvSavingPercentage.setColor(priceDetails.priceColor)
            }

            else -> {
                binding.tvPrice.setTextColor(color(R.color.dark_gray))
                binding.tvPriceB.setTextColor(color(R.color.dark_gray))
            }
        }
    }

    /**
     * Switches the MotionLayout to the transition chosen by the state and moves it back to its
     * start, so every rebind begins from the expanded layout.
     */
    private fun setContentTransition(transition: Int) {
        binding.mlContent.run {
            setTransition(transition)
            transitionToStart()
        }
    }

    /**
     * Removing the listener needs the cast because NestedScrollView also inherits View's
     * setOnScrollChangeListener, and a bare null would be ambiguous between the two overloads.
     */
    private fun setScrollEnabled(shouldScroll: Boolean) {
        if (shouldScroll) {
            setupScrollListener()
        } else {
            binding.scroll.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        }
    }

    /**
     * Collapses or expands the add-to-cart area around a scroll offset of 1250 pixels, using
     * direction and current MotionLayout state so that each transition fires only once per
     * crossing.
     */
    private fun setupScrollListener() {
        binding.scroll.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (binding.llProductPicker.isVisible)
                return@setOnScrollChangeListener

            // Example: scrolling down from 1240 to 1260 while in bigButtonAddToCart collapses to
            // the end state; scrolling back up from 1260 to 1240 while in smallButtonAddToCart
            // expands to the start state.
            if (scrollY > oldScrollY && scrollY > 1250 && binding.mlContent.currentState == R.id.bigButtonAddToCart)
                binding.mlContent.transitionToEnd()
            else if (scrollY < oldScrollY && scrollY < 1250 && binding.mlContent.currentState == R.id.smallButtonAddToCart)
                binding.mlContent.transitionToStart()

        }
    }

    /**
     * A null flag hides the favorite button entirely; true and false pick the selected or
     * unselected icon.
     */
    private fun showFavorite(isFavorite: Boolean?) {
        isFavorite?.let {
            binding.ivFavorites.isVisible = true
            when (isFavorite) {
                true -> binding.ivFavorites.setImageResource(R.drawable.ic_favorite_selected)
                false -> binding.ivFavorites.setImageResource(R.drawable.ic_favorite_unselected_semi_gray)
            }
        } ?: run {
            binding.ivFavorites.isVisible = false
        }
    }

    /**
     * Shared by product and gift states; the gift branch hides the whole purchase area, and the
     * non-gift branch restores only some of those views, leaving others to later helpers in
     * bindProductState.
     */
    private fun showProductDetails(product: ProductDetails) {
        showProductImages(product.images)
        showTags(product.tags)
        showShareButton(product.isGift, product.url)
        // The indicator is hidden only for exactly one image; any other count, including zero,
        // shows it.
        binding.flIndicator.visibility = if (product.images.size == 1) View.INVISIBLE else View.VISIBLE
        binding.tvTitle.text = product.name
        binding.tvBrand.text = product.brand
        setupAttributeTabs(product)

        if (product.images.size > 1 && isFirstLoad) {
            isFirstLoad = false
        }

        // An empty disclaimer or sku hides its view; a non-empty one only sets the text and relies
        // on the view's current visibility.
        if (product.commercialDisclaimer.isNotEmpty()) {
            binding.tvCommercialDisclaimer.run {
                text = product.commercialDisclaimer
            }
        } else binding.tvCommercialDisclaimer.isVisible = false


        if (product.sku.isNotEmpty()) {
            binding.tvSku.run {
                text = getString(R.string.placeholder_sku, product.sku)
            }
        } else binding.tvSku.isVisible = false


        if (product.isGift) {

            // Hide price and add to cart section
            binding.ibPlusQuantity.isVisible = false
            binding.ibMinusQuantity.isVisible = false
            binding.ivAddToCart.isVisible = false
            binding.vBackgroundAddToCartButton.isVisible = false
            binding.btnOtherProducts.isVisible = false
            binding.tvAddToCart.isVisible = false
            binding.tvProductQuantity.isVisible = false
            binding.vBackgroundAddToCartSection.isVisible = false
            binding.vTopAddToCart.isVisible = false
            binding.ivShare.isVisible = false
            binding.tvPriceB.isVisible = false
            binding.tvOldPriceB.isVisible = false
            binding.tvOldPrice.isVisible = false
            binding.tvSavingPercentageAddToCart.isVisible = false
            binding.vCenterImageB.isVisible = false
            binding.vBottomVariants.isVisible = false
            binding.vBottomPicker.isVisible = false
            binding.vBottomBrand.isVisible = false
            binding.vBottomCategory.isVisible = false
            binding.vBottomPrices.isVisible = false
            binding.vShadowSku.isVisible = false
            binding.vTopAddToCart.isVisible = false
            binding.tvGiftPrice.isVisible = true

        } else {
            // The small product image shown beside the collapsed add-to-cart button is loaded only
            // for non-gift products.
            showProductImageB(product)
            binding.tvGiftPrice.isVisible = false
            binding.ivShare.isVisible = true
            binding.freshPoints.setBadge(product.badge)
        }
    }

    /**
     * Loads the first image's default thumbnail with Glide, rounding corners by 16 pixels; a
     * product without images, or a failed load, shows the not-found icon.
     */
    private fun showProductImageB(product: ProductDetails) {
        binding.ivProductImageB.isVisible = true

        if (product.images.isEmpty())
            binding.ivProductImageB.setImageResource(R.drawable.ic_data_not_found)
        else
            Glide.with(requireContext())
                .load(product.images[0].thumbnail.default)
                .error(R.drawable.ic_data_not_found)
                .apply(
                    RequestOptions().transform(
                        RoundedCorners(16)
                    )
                )
                .into(binding.ivProductImageB)
    }

    /**
     * Tabs are rebuilt from scratch on every bind so repeated states never add duplicates; with no
     * attribute groups the tab layout is hidden and left empty.
     */
    private fun setupAttributeTabs(product: ProductDetails) {
        binding.tlProductDetails.removeAllTabs()
        
        if (product.attributeGroups.isEmpty()) {
            binding.tlProductDetails.isVisible = false
            return
        }
        
        binding.tlProductDetails.isVisible = true

        // Each tab's id is set before addTab, because Material TabLayout selects the first tab
        // added to an empty layout and fires the listener at once, which then needs the id to
        // request details.
        product.attributeGroups.forEachIndexed { index, group ->
            binding.tlProductDetails.addTab(
                binding.tlProductDetails.newTab().also { tab ->
                    tab.id = when (index) {
                        // Groups past the second all share the third id; for example four groups
                        // get ids one, two, three, three.
                        0 -> R.id.product_details_tab_id_one
                        1 -> R.id.product_details_tab_id_two
                        else -> R.id.product_details_tab_id_three
                    }

                    tab.text = group.title
                }
            )
        }
    }

    /**
     * Only the first two tab ids request data, as information and ingredients; the third id
     * matches no branch and leaves the details list as it is.
     */
    private fun onDetailsTabSelected(checkedId: Int) {
        when (checkedId) {
            R.id.product_details_tab_id_one -> {
                viewModel.getProductPageDetails(RadioButtonType.INFORMATION.type)
            }

            R.id.product_details_tab_id_two -> {
                viewModel.getProductPageDetails(RadioButtonType.INGREDIENTS.type)
            }
        }
    }

    /**
     * The products adapter receives whole content sections, one item per carousel or section type.
     */
    private fun submitCarouselSection(carouselSection: List<ContentSection>) {
        productsAdapter.submitList(carouselSection)
    }

    /**
     * Gift rendering reuses showProductDetails for images, title and the hidden purchase area,
     * then replaces the price with the free label.
     */
    private fun showGiftState(gift: ProductPageViewModel.ProductPageState.GiftState) {
        showCartLabels(gift.labels)
        gift.product?.let {
            showProductDetails(it)
        }
        binding.tvGiftPrice.text = getString(R.string.free_label)
    }

    /**
     * Writes the same price into the main and secondary price texts, then refreshes the sale icons
     * and the unit-price line.
     */
    private fun showPrices(priceDetails: ProductPageViewModel.PriceDetails) {
        binding.tvPrice.showPrice(price = priceDetails.price, currency = priceDetails.currency)
        binding.tvPriceB.showPrice(price = priceDetails.price, currency = priceDetails.currency)
        
        updatePriceDrawables(priceDetails)
        showUnitPriceLabel(priceDetails)
    }

    /**
     * Promotional layout: both price texts show the promotional amount with the wow icon and
     * color, and both old-price texts show the regular amount in bold dark gray at fixed sizes.
     */
    private fun showPromotionalPrices(
        promotionalPrice: Double,
        price: Double,
        currency: String,
        tooltip: Tooltip?
    ) {
        with(binding.tvPrice) {
            showPrice(promotionalPrice, currency)
            // Only the main price gets an info icon at its end, signalling that it can be tapped
            // for the tooltip.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.drawable.ic_wow_price, 0,
                R.drawable.ic_info, 0
            )
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wow_price
                )
            )
        }
        with(binding.tvOldPrice) {
            showPrice(price, currency)
            setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._24_sp))
            setTypeface(Typeface.DEFAULT_BOLD)
        }
        with(binding.tvPriceB) {
            showPrice(promotionalPrice, currency)
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_wow_price, 0, 0, 0)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.wow_price
                )
            )
        }
        with(binding.tvOldPriceB) {
            showPrice(price, currency)
            setTextColor(ContextCompat.getColor(context, R.color.dark_gray))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._14_sp))
            setTypeface(Typeface.DEFAULT_BOLD)
        }
        // The tooltip listener is set only when a tooltip exists, and the bottom sheet opens only
        // when the host activity is a MainActivity.
        if (tooltip != null) binding.tvPrice.setOnClickListener {
            (activity as? MainActivity)?.showInfoBottomSheet(
                title = tooltip.title,
                message = tooltip.message
            )
        }
    }

    /**
     * An original price above zero shows the struck-through old prices and the add-to-cart saving
     * label; zero or less hides them and clears their text.
     */
    private fun showOldPrice(priceDetails: ProductPageViewModel.PriceDetails) {
        when (priceDetails.originalPrice > 0) {
            true -> {
                binding.tvOldPrice.isVisible = true
                binding.tvOldPrice.showOldPrice(priceDetails.originalPrice, priceDetails.currency)
                binding.tvOldPriceB.showOldPrice(priceDetails.originalPrice, priceDetails.currency)
                binding.tvSavingPercentageAddToCart.text = priceDetails.discountLabel ?: ""
            }
            
            false -> {
                binding.tvOldPrice.isVisible = false
                binding.tvOldPriceB.text = ""
                binding.tvSavingPercentageAddToCart.isVisible = false
                binding.tvSavingPercentageAddToCart.text = ""
            }
        }
    }
    
    /**
     * A null discount label leaves the saving percentage text unchanged.
     */
    private fun showDiscountLabel(priceDetails: ProductPageViewModel.PriceDetails) {
        priceDetails.discountLabel?.let {
            binding.tvSavingPercentage.text = it
        }
    }

    /**
     * A null or blank unit label hides the view; otherwise it is shown with the label text.
     */
    private fun showUnitPriceLabel(priceDetails: ProductPageViewModel.PriceDetails) {
        if (priceDetails.unitPriceLabel != null && priceDetails.unitPriceLabel!!.isNotBlank()) {
            binding.tvUnitLabel.isVisible = true
            binding.tvUnitLabel.run {
                text = priceDetails.unitPriceLabel
            }
        } else {
            binding.tvUnitLabel.isVisible = false
        }
    }


    /**
     * A non-null promotional price takes the promotional layout and skips the old-price, discount
     * and color helpers; otherwise the regular steps run in that order, with colors applied last
     * so they are not overwritten.
     */
    private fun showPriceDetails(priceDetails: ProductPageViewModel.PriceDetails, tooltip: Tooltip?) {
        priceDetails.promotionalPrice?.let {
            showPromotionalPrices(
                promotionalPrice = it.toDouble(),
                price = priceDetails.price,
                currency = priceDetails.currency,
                tooltip = tooltip,
            )
        } ?: run {
            showOldPrice(priceDetails)
            showPrices(priceDetails)
            showDiscountLabel(priceDetails)
            updatePriceColors(priceDetails)
        }
    }
    
    /**
     * A null brand leaves the brand text unchanged; visibility is handled separately by
     * showBrandVisibility.
     */
    private fun showBrand(productBrand: String?) {
        productBrand?.let { brand ->
            val spannableBuilder = buildBrandText(productBrand)

            spannableBuilder?.let {
                binding.tvProductBrand.text = spannableBuilder
            }
        }
    }

    /**
     * The text needs a non-null category name, while visibility in showCategoryVisibility depends
     * on the slug, so the row can be shown with its previous text.
     */
    private fun showCategory(productCategory: BreadcrumbItem?) {
        productCategory?.let {
            it.name?.let { categoryName ->
                binding.tvProductCategory.text = buildCategoryText(categoryName)
            }
        }
    }

    /**
     * The category row is shown only for a non-blank slug, since the click handler navigates by
     * that slug.
     */
    private fun showCategoryVisibility(productCategory: BreadcrumbItem?) {
        if (productCategory?.slug != null && !productCategory.slug!!.isBlank()) {
            binding.llProductCategory.isVisible = true
        } else {
            binding.llProductCategory.isVisible = false
        }
    }

    private fun showBrandVisibility(productBrand: String?) {
        if (productBrand != null && !productBrand.isBlank()) {
            binding.llProductBrand.isVisible = true
        } else {
            binding.llProductBrand.isVisible = false
        }
    }

    /**
     * A null or blank instruction falls back to the default delivery-instructions label.
     */
    private fun showDeliveryInstruction(deliveryInstruction: String?) {
        if (deliveryInstruction.isNullOrBlank())
            binding.tvDeliveryInstruction.text =
                getString(R.string.label_delivery_instructions)
        else
            binding.tvDeliveryInstruction.text = deliveryInstruction
    }

    /**
     * Splits the formatted text into two styled runs at the unformatted resource's length minus
     * two: categorySpan covers the start up to that index and brandSpan covers the rest to the
     * end. For example, if the unformatted resource were 12 characters, the split would be at
     * index 10.
     */
    private fun buildCategoryText(category: String): SpannableStringBuilder {
        val spannableBuilder =
            SpannableStringBuilder(getString(R.string.label_product_page_category, category))
        spannableBuilder.setSpan(
            categorySpan,
            0,
            getString(R.string.label_product_page_category).length - 2,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableBuilder.setSpan(
            brandSpan,
            getString(R.string.label_product_page_category).length - 2,
            spannableBuilder.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableBuilder
    }

    /**
     * Same two-span split as buildCategoryText, measured on the brand resource; a null brand
     * returns null and nothing is set.
     */
    private fun buildBrandText(brand: String?): SpannableStringBuilder? {
        if (brand == null)
            return null

        val spannableBuilder =
            SpannableStringBuilder(getString(R.string.label_product_page_brand, brand))
        spannableBuilder.setSpan(
            categorySpan,
            0,
            getString(R.string.label_product_page_brand).length - 2,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannableBuilder.setSpan(
            brandSpan,
            getString(R.string.label_product_page_brand).length - 2,
            spannableBuilder.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return spannableBuilder
    }

    /**
     * Always shows the labels view and rebuilds its Compose content from the current list, even
     * when the list is empty.
     */
    private fun showCartLabels(productCartLabels: List<LabelVariation>) {
        binding.productCartLabels.isVisible = true
        binding.productCartLabels.setContent {
            LabelsTheme(productCartLabels)()
        }
    }

    /**
     * Copies the images into a new list; an empty input gets a single placeholder entry so the
     * pager always has one page to display.
     */
    private fun showProductImages(productImages: List<ComplexImage>) {
        val list = mutableListOf<ComplexImage>()
        list.addAll(productImages)

        if (list.isEmpty()) list.add(
            ComplexImage(
                SimpleImage(""),
                SimpleImage(""),
                SimpleImage("")
            )
        )

        imageAdapter.submitList(list)
    }

    /**
     * A null availability changes nothing; available products get a full-opacity image and an
     * invisible but space-keeping other-products view, while unavailable ones get a
     * half-transparent image and the availability Compose content.
     */
    private fun showAvailability(item: ProductPageViewModel.ProductPageState.ProductState) {
        item.isAvailable?.let {
            if (it) {
                binding.btnOtherProducts.isInvisible = true
                binding.rvProductImage.alpha = 1f
            } else {
                binding.rvProductImage.alpha = 0.5f
                binding.btnOtherProducts.setContent {
                    ProductAvailabilityTheme(state = item, this)()
                }
                binding.btnOtherProducts.isVisible = true
            }
        }
    }

    /**
     * Opens the instruction dialog for this order line, passing the current comment so it can be
     * edited.
     */
    private fun navigateToDeliveryInstruction(orderItemId: Long, comment: String) {
        val navigate = ProductPageFragmentDirections.actionProductPageFragmentToAddInstructionDialog(
            orderItemId, comment
        )
        findNavController().navigate(
            navigate
        )
    }

    /**
     * The result listener is registered before navigating so the position returned by the
     * full-screen viewer scrolls the pager to the last image viewed there.
     */
    private fun openImageFullScreen(position: Int) = lifecycleScope.launch {
        // Set the result listener before navigating to the full-screen fragment.
        setFragmentResultListener("ImageFullScreenFragment_Result") { _, bundle ->
            binding.rvProductImage.scrollToPosition(bundle.getInt("position"))
        }

        findNavController().navigate(
            ProductPageFragmentDirections.actionProductPageFragmentToImageFullScreenFragment(
                viewModel.getImages(),
                position,
            )
        )
    }

    /**
     * If the ingredients dialog returns OPEN_RECIPE_DETAILS as true, the recipe captured here is
     * passed to the view model; a missing key counts as false.
     */
    private fun openIngredients(recipe: Recipe) {
        setFragmentResultListener(requestKey = "INGREDIENTS_MODAL_KEY") { _, bundle ->
            val shouldOpenRecipeDetails = bundle.getBoolean("OPEN_RECIPE_DETAILS", false)

            if (shouldOpenRecipeDetails) {
                viewModel.onRecipeSelected(recipe)
            }
        }

        findNavController().safeNavigate(
            ProductPageFragmentDirections.actionProductPageFragmentToIngredientsDialogFragment(
                slug = recipe.slug,
                pageType = PageType.PRODUCT
            )
        )
    }

    /**
     * Opens the category listing by slug, with an empty second argument.
     */
    private fun navigateToProductCategory(slug: String) {
        findNavController().navigate(
            ProductPageFragmentDirections.actionProductPageFragmentToProductsListingFragment(
                slug,
                ""
            )
        )
    }

    /**
     * Navigates to a new instance of this same page for another product, keeping the chosen
     * variant code.
     */
    private fun navigateToProductDetails(navParams: NavigationParams.ToProductDetailsParams) {
        findNavController().navigate(
            ProductPageFragmentDirections.actionProductPageFragmentSelf(
                slug = navParams.product.slug,
                variantCode = navParams.variantCode
            )
        )
    }

    /**
     * Events without a promotion code are dropped without navigating.
     */
    private fun navigateToPromotion(code: String?) {
        code ?: return
        findNavController().navigate(
            ProductPageFragmentDirections.actionProductPageFragmentToPromotionListingFragment(
                code,
                null
            )
        )
    }

    /**
     * Uses the global add-to-cart dialog action with arguments built from a listing Product, as
     * used by the carousel items.
     */
    private fun navigateToAddToCart(isGeniusUser: Boolean, item: Product) {
        findNavController().navigate(
            R.id.action_global_addToCartDialog,
            AddToCartArgs.getDataFromProduct(item, isGeniusUser = isGeniusUser)
        )
    }

    /**
     * Same dialog as navigateToAddToCart, but the arguments come from the page's own product
     * response with an explicit quantity and variant code.
     */
    private fun navigateToAddToCartForCurrent(toAddToCartInputForCurrent: NavProductDetails.ToAddToCartInputForCurrent) {
        val parcelable =
            AddToCartArgs.getDataFromProductResponse(
                item = toAddToCartInputForCurrent.item,
                quantity = toAddToCartInputForCurrent.quantity,
                variantCode = toAddToCartInputForCurrent.variantCode,
                isGeniusUser = toAddToCartInputForCurrent.isGeniusUser
            )

        findNavController().navigate(
            R.id.action_global_addToCartDialog,
            parcelable
        )
    }

    private fun navigateToSearchResults(navSearchResults: NavProductDetails.ToSearchResults) {
        findNavController().navigate(
            ProductPageFragmentDirections.actionProductPageFragmentToSearchResultFragment(
                phrase = navSearchResults.phrase,
                filters = navSearchResults.filters
            )
        )
    }

    private fun navigateToSimilarProducts(slug: String) {
        val navSimilarProductsFragment =
            ProductPageFragmentDirections.actionProductPageFragmentToSimilarProductsFragment(
                slug = slug
            )
        findNavController().navigate(
            navSimilarProductsFragment
        )
    }

    /**
     * A null or empty list hides the variants row and its divider; otherwise both are shown and
     * the list is submitted.
     */
    private fun showVariants(variants: List<ProductVariant>?) {
        if (variants.isNullOrEmpty()) {
            binding.rvProductVariants.isVisible = false
            binding.vBottomVariants.isVisible = false
        } else {
            binding.rvProductVariants.isVisible = true
            binding.vBottomVariants.isVisible = true
            variantAdapter.submitList(variants)
        }
    }

    /**
     * Converts each tax tag to its UI model before rendering; hiding for an empty list is left to
     * the caller's check.
     */
    private fun showTaxesTags(
        taxes: List<Tag>
    ){
        binding.taxesTags.isVisible = true
        binding.taxesTags.setTaxesTags(
            taxes.map { tag -> tag.asUI() }
        )
    }

    /**
     * Refreshes data on returning to the foreground only when asked to; otherwise the last state
     * stays on screen.
     */
    override fun goToForeground(shouldRefresh: Boolean) {
        if (shouldRefresh)
            viewModel.refreshData()
    }

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun goToBackground() {
        super.goToBackground()
    }

    /**
     * Builds a fresh bottom sheet on each tap; a null or empty limit text falls back to the
     * generic free-delivery text, and both buttons just dismiss the sheet.
     */
    private fun showGeniusDialog(geniusDetails: String?) {
        val bottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val view = DialogGeniusBottomSheetBinding.inflate(layoutInflater)
        view.apply {
            tvDeliveryDetails.text = if(geniusDetails.isNullOrEmpty()){
                getString(R.string.free_delivery_details)
            }else geniusDetails
            bottomSheetDialog.setContentView(root)
            bottomSheetDialog.show()
            btnClose.setOnClickListener { bottomSheetDialog.dismiss() }
            btnContinue.setOnClickListener { bottomSheetDialog.dismiss() }
        }
    }

    /**
     * Opens the global quantity-variants dialog for the page's own product, tagged with the
     * PRODUCT page type.
     */
    private fun openQuantityVariantsDetails(product: ProductDetails, isGeniusUser: Boolean) {
        findNavController().navigate(
            resId = R.id.action_global_quantityVariantsDialog,
            args = QuantityVariantsArgs.getDataFromProductDetails(
                item = product,
                variantCode = product.variantCode,
                isGeniusUser = isGeniusUser,
                pageType = "PRODUCT"
            )
        )
    }

    /**
     * Same dialog as openQuantityVariantsDetails, but built from a listing Product taken from the
     * carousel.
     */
    private fun openQuantityVariants(product: Product, isGeniusUser: Boolean) {
        findNavController().navigate(
            resId = R.id.action_global_quantityVariantsDialog,
            args = QuantityVariantsArgs.getDataFromProduct(
                item = product,
                variantCode = product.variantCode,
                isGeniusUser = isGeniusUser,
                pageType = "PRODUCT"
            )
        )
    }
}
