/*
 * Hosts the home screen: a paged, MotionLayout-driven list whose rows and clicks report to an
 * activity-scoped HomeViewModel, plus a search bar, an announcement card, an intro toast and a
 * holiday snow overlay. The view model holds the state and emits LiveData; observeViewModel
 * renders that state and maps each NavHomepage action to a navigation call. The paging adapter and
 * its load-state wrapper are built once per fragment instance, while observers and listeners are
 * attached again on every onViewCreated. The MotionLayout transition state is saved into the view
 * model in onPause and reapplied when the view is next created. Camera access for the scanner goes
 * through a permission flow whose result also reaches the view model.
 */
package ro.pelvibex.app.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.models.navigation.NavigationParams
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.databinding.FragmentHomeBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.discardDialog
import ro.pelvibex.app.tools.restoreState
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsArgs
import ro.pelvibex.app.ui.common.adapter.NetworkStateAdapter
import ro.pelvibex.app.ui.common.holidaymode.HolidayModeViewModel
import ro.pelvibex.app.ui.cookies.consent.CookiesConsentViewModel

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), AppLifecycleHandler {

    /**
     * The binding is read in onCreateView, onViewCreated and onPause; this class never inflates it
     * directly.
     */
    private val binding by viewBindings<FragmentHomeBinding>()
    /**
     * Set only when the hosting context implements the interface. When it is null, every
     * listener?. call below does nothing.
     */
    private var listener: NavigateBottomNavigationListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigateBottomNavigationListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns whatever root the binding delegate provides; there is no inflation or setup
        // here, all of it happens in onViewCreated.
        return binding.root
    }

    /**
     * Activity-scoped, so the instance and fields such as mlState outlive this fragment's view and
     * are shared with anything else in the same activity.
     */
    val homeViewModel by activityViewModels<HomeViewModel>()
    val cookiesConsentViewModel by activityViewModels<CookiesConsentViewModel>()
    val holidayModeViewModel by activityViewModels<HolidayModeViewModel>()

    /**
     * Exposes the shared view model instances as public accessors.
     */
    fun getViewModel() = homeViewModel

    fun getHolidayViewModel() = holidayModeViewModel

    /**
     * Bound to the fragment's lifecycleScope, not the view's, and built with the instance. It
     * forwards each viewport event to homeViewModel.onViewEvent and is added as a lifecycle
     * observer in onCreate.
     */
    private val viewportBus = RecyclerViewportBus<Any>(lifecycleScope) {
        homeViewModel.onViewEvent(it)
    }

    /**
     * Created on first access, in setupRecycler through contentAdapter.
     * remoteConfig.discountTextColor and homeViewModel.scrollVouchersToStart are read only at that
     * moment, so later changes to those references do not reach the adapter.
     */
    val pagingAdapter by lazy {
        HomePagingAdapter(
            ButtonIconHandler(this)::onButtonIconSelected,
            PromotionClickHandler(this)::onPromotionSelected,
            BannerSelectHandler(this)::onBannerSelected,
            DeliveryIntervalsHandler(this)::onDeliveryIntervalsSelected,
            HolidayModeHandler(this)::onHolidayModeChanged,
            HalfBannerHandler(this)::onHalfBannerTapped,
            ViewMoreHandler(this)::onViewAllProducts,
            ProductDetailsHandler(this)::onProductDetailsNavigate,
            ProductCartHandler(this)::onAddProductToCart,
            ProductFavoriteHandler(this)::onFavoriteProductToggled,
            AddToCartInputHandler(this)::onAddToCartInputRequested,
            MaxQuantityHandler(this)::onMaxAllowedQuantityReached2,
            HomeRefreshAction(this)::invoke,
            SimilarProductsHandler(this)::onSimilarProductsSelected,
            QuantityVariantsHandler(this)::onQuantityVariantsSelected,
            viewportBus,
            remoteConfig.discountTextColor,
            homeViewModel.scrollVouchersToStart,
            RemoveVoucherRef(homeViewModel)::onRemoveVoucher,
            ApplyVoucherRef(homeViewModel)::onApplyVoucher,
            VoucherDetailsRef(homeViewModel)::onVoucherDetailsSelected,
            VouchersMoreRef(homeViewModel)::onVouchersMoreSelected,
            BannerTapHandler(this)::onBannerUiTapped,
            RecipeAnalyticsRef(homeViewModel)::onRecipeAnalytics,
            RecipeSelectRef(homeViewModel)::onRecipeSelected2,
            RecipePromotionsMoreRef(homeViewModel)::onRecipePromotionsMore,
            RecipeAddToCartRef(homeViewModel)::onRecipeAddToCart2
        )
    }

    /**
     * Built once, like pagingAdapter, so the retry rows and the load-state collector are
     * registered on that adapter a single time and not again with each recreated view.
     */
    private val contentAdapter by lazy {
        val withLoadStates = pagingAdapter.withLoadStateHeaderAndFooter(
            header = NetworkStateAdapter(pagingAdapter::retry),
            footer = NetworkStateAdapter(pagingAdapter::retry)
        )
        // Hands the adapter's load-state flow to the view model once, at the same moment the
        // header and footer retry rows are attached.
        homeViewModel.handleLoadState(pagingAdapter.loadStateFlow)
        withLoadStates
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: the saved motion state is applied before setupRecycler attaches the
        // transition listener, and the adapter exists before the observers start submitting data
        // to it.
        super.onViewCreated(view, savedInstanceState)
        restoreMotionState()
        setupRecycler()
        observeViewModel()
        setupClickListeners()
    }

    /**
     * Runs before onViewCreated. These observers are tied to the fragment lifecycle, so they are
     * registered once per instance and not again when the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(homeViewModel)
        lifecycle.addObserver(viewportBus)
        cookiesConsentViewModel.observeShowCookieConsentModal()
    }

    private fun restoreMotionState() {
        // mlState is null until onPause has stored a transition state at least once; in that case
        // the layout keeps its default start state.
        val motionState = homeViewModel.mlState ?: return
        binding.mlContent.restoreState(motionState)
    }

    private fun setupClickListeners() {
        binding.vSearchBar.etSearch.setOnClickListener {
            homeViewModel.navigateToSearch()
        }
        binding.vSearchBar.ivScan.setOnClickListener {
            requestCameraPermission()
        }
        binding.vAnnouncement.ivCancelAnnouncement.setOnClickListener {
            // Passes the card's current background color to the view model, the same value
            // handleAnnouncementUrl logs.
            homeViewModel.hideAnnouncement(binding.vAnnouncement.root.cardBackgroundColor.defaultColor)
        }
    }

    private fun setupRecycler() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        // Reuses the lazily built contentAdapter, so a recreated RecyclerView gets the same
        // adapter and the same paging state.
        binding.rvContent.adapter = contentAdapter
        observeMotionProgress()
    }

    private fun observeViewModel() {
        // The lambda's Boolean tells observeUIEvents whether this screen dealt with the event.
        // Only ViolationError returns true, and only its first violation's message is shown.
        homeViewModel.uiEvents.observeUIEvents(this) { event ->
            when (event) {
                is UIEvent.ViolationError -> {
                    homeViewModel.updateInfoSnackbar(event.violations[0].message, false)
                    true
                }

                else -> false
            }
        }

        // Each emission is destructured into a snackbar type and a message, and the activity
        // displays it.
        homeViewModel.showInfoSnackbar.observe(viewLifecycleOwner) { (type, message) ->
            (activity as MainActivity).showSnackbar(message, type)
        }

        // A non-null intro value composes the toast and shows it. Null tears it down.
        homeViewModel.intro.observe(viewLifecycleOwner) { value ->
            if (value != null) {
                binding.introToastComposeView.setContent { IntroToastContent(value, this)() }
                binding.introToastComposeView.visibility = View.VISIBLE
            } else
                binding.introToastComposeView.run {
                    // The teardown is posted to the view's message queue rather than run inside
                    // the observer callback. It clears the content, disposes the composition, then
                    // hides the view.
                    this.post {
                        this.setContent {}
                        this.disposeComposition()
                        this.visibility = View.GONE
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the view drops below STARTED and runs it
            // again on return, so a new CookieConsentLauncher is started on each return to
            // STARTED, using the block's coroutine scope.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CookieConsentLauncher(this@HomeFragment, this).start()
            }
        }

        homeViewModel.announcement.observe(viewLifecycleOwner) {
            when (it) {
                // A null announcement hides the whole card. Any non-null value shows it and then
                // picks a layout by subtype.
                null -> binding.vAnnouncement.root.visibility = View.GONE
                else -> {
                    binding.vAnnouncement.root.visibility = View.VISIBLE
                    when (it) {
                        is AnnouncementUI.SimpleAnnouncement -> {
                            // The simple layout shows only the text and the close button, on a
                            // fixed light-yellow card.
                            binding.vAnnouncement.tvAnnouncement.visibility = View.VISIBLE
                            binding.vAnnouncement.ivCancelAnnouncement.visibility = View.VISIBLE
                            binding.vAnnouncement.tvTitle.visibility = View.GONE
                            binding.vAnnouncement.tvSubtitle.visibility = View.GONE
                            binding.vAnnouncement.icon.visibility = View.GONE
                            binding.vAnnouncement.bar.visibility = View.GONE
                            binding.vAnnouncement.tvAnnouncement.text = it.announcement
                            binding.vAnnouncement.root.setCardBackgroundColor(
                                ContextCompat.getColor(requireContext(), R.color.light_yellow)
                            )
                            // A click listener is attached here only when the announcement carries
                            // a link.
                            it.link?.let {
                                binding.vAnnouncement.root.setOnClickListener { _ ->
                                    handleAnnouncementUrl(it)
                                }
                            }
                        }
                        is AnnouncementUI.DeliveryAnnouncement -> {
                            binding.vAnnouncement.tvAnnouncement.visibility = View.GONE
                            binding.vAnnouncement.ivCancelAnnouncement.visibility = View.GONE
                            binding.vAnnouncement.tvTitle.visibility = View.VISIBLE
                            binding.vAnnouncement.tvSubtitle.visibility = View.VISIBLE
                            // In dark mode the server colors are ignored and fixed resource colors
                            // apply. Otherwise each supplied color string is applied on its own.
                            if ((activity as? MainActivity)?.isDarkModeEnabled() == true) {
                                applyDarkAnnouncement()
                            } else {
                                it.bgColor?.let {
                                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB
                                    // and throws IllegalArgumentException for a string it cannot
                                    // parse.
                                    binding.vAnnouncement.root.setCardBackgroundColor(Color.parseColor(it))
                                }
                                it.titleColor?.let {
                                    binding.vAnnouncement.tvTitle.setTextColor(Color.parseColor(it))
                                }
                                it.barColor?.let {
                                    // In light mode the bar becomes visible only when a bar color
                                    // is supplied.
                                    binding.vAnnouncement.bar.visibility = View.VISIBLE
                                    binding.vAnnouncement.bar.setBackgroundColor(Color.parseColor(it))
                                }
                            }

                            // The icon is shown and loaded through Glide only when an icon URL is
                            // present.
                            it.iconUrl?.let {
                                binding.vAnnouncement.icon.visibility = View.VISIBLE
                                Glide
                                    .with(requireContext())
                                    .load(it)
                                    .into(binding.vAnnouncement.icon)
                            }
                            binding.vAnnouncement.tvTitle.text = it.title
                            // The subtitle may carry HTML markup, which is rendered in legacy
                            // mode.
                            binding.vAnnouncement.tvSubtitle.text = Html.fromHtml(
                                it.subtitle,
                                Html.FROM_HTML_MODE_LEGACY
                            )
                            // The delivery card is always clickable, even when link is null;
                            // handleAnnouncementUrl passes that null on to handleDeeplink.
                            binding.vAnnouncement.root.setOnClickListener { _ ->
                                handleAnnouncementUrl(it.link)
                            }
                        }
                    }
                }
            }
        }

        // Each new PagingData is submitted in a coroutine on the view's lifecycleScope. Under
        // Paging 3, submitData suspends while that data is presented, and a newer submission
        // cancels the earlier one.
        homeViewModel.homepage.observe(viewLifecycleOwner) { homepage ->
            viewLifecycleOwner.lifecycleScope.launch {
                pagingAdapter.submitData(homepage)
            }
        }

        homeViewModel.cartItemRemoved.observe(viewLifecycleOwner) {
            // The emitted value itself is ignored; every emission shows the same fixed message.
            binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
        }

        // Each action maps to one navigation call. ToNotificationPermission and any unmatched
        // action do nothing here.
        homeViewModel.navigator.observe(viewLifecycleOwner) { action ->
            when (action) {
                NavHomepage.ToAddDeliveryAddress -> {
                    navigateToAddDeliveryAddress()
                }
                is NavHomepage.ToDeliveryIntervals -> {
                    navigateToDeliveryIntervals()
                }
                is NavHomepage.ToProductDetails -> {
                    navigateToProductDetails(action.navParams)
                }
                is NavHomepage.ToSearch -> {
                    navigateToSearch()
                }
                is NavHomepage.ToScanner -> {
                    navigateToScanner()
                }
                NavHomepage.ToChooseAddress -> {
                    navigateToChooseAddress()
                }
                is NavHomepage.ToListing -> {
                    // Listing navigation always passes an empty request key.
                    navigateToListing(action.slug, "")
                }
                is NavHomepage.ToPromotionListing -> {
                    navigateToPromotionListing(action.slug)
                }
                is NavHomepage.ToPromotion -> {
                    navigateToPromotion()
                }
                is NavHomepage.ToDeepLink -> {
                    // Deep links, and the "more vouchers" URL further down, go through the
                    // inherited handleDeeplink rather than through a generated direction.
                    super.handleDeeplink(action.deeplink)
                }
                NavHomepage.ToCart -> {
                    navigateToCartAfterVoucher()
                }
                NavHomepage.ToFreshList -> {
                    // Tab-level destinations are handled by the host through listener and are
                    // skipped when no listener was attached.
                    listener?.navigateToFreshList()
                }
                NavHomepage.ToProductTab -> {
                    listener?.navigateToProducts()
                }
                is NavHomepage.ToAddToCartInput -> {
                    navigateToAddToCart(action.item, action.isGeniusUser)
                }
                is NavHomepage.ToOrderFeedback -> {
                    navigateToOrderFeedback(action)
                }
                NavHomepage.ToNotificationPermission -> {}
                is NavHomepage.ToSimilarProducts -> {
                    navigateToSimilarProducts(action.slug)
                }
                is NavHomepage.ToQuantityVariants -> {
                    navigateToQuantityVariants(
                        action.item,
                        action.isGeniusUser
                    )
                }
                is NavHomepage.ToHomePagePromotion -> {
                    navigateToHomePagePromotion(action.code)
                }
                is NavHomepage.ToVoucherDetails -> {
                    navigateToVoucherDetails(action.code)
                }
                is NavHomepage.ToVouchersMore -> {
                    super.handleDeeplink(action.url)
                }
                NavHomepage.ToCookiePolicyModal -> {
                    navigateToCookiePolicyModal()
                }
                is NavHomepage.ToIngredients -> {
                    navigateToIngredients(action.recipe)
                }
                is NavHomepage.ToIntroSlides -> {
                    navigateToIntroSlides(action.strapiId, action.analyticsLabel)
                }
                else -> {}
            }
        }
    }

    private fun navigateToCookiePolicyModal() {
        (activity as? MainActivity)?.navigateToCookiePolicyModal()
    }

    private fun navigateToAddDeliveryAddress() {
        // This does nothing unless the fragment is visible.
        if (!isVisible) return
        // Only open the dialog while this fragment is the top-most child of its parent
        val childFragment = parentFragment?.childFragmentManager?.fragments?.lastOrNull()
        // Compares class names so the dialog opens only when the last fragment in the parent's
        // child manager is a HomeFragment. A missing parent gives a null name and also returns.
        // Unlike most routes here, this one uses plain navigate instead of safeNavigate.
        if (childFragment?.javaClass?.name != HomeFragment::class.java.name) return
        findNavController().navigate(R.id.action_global_deliveryAddressDialog)
    }

    private fun navigateToDeliveryIntervals() {
        findNavController().safeNavigate(HomeFragmentDirections.actionHomeFragmentToDeliveryIntervalsFragment())
    }

    private fun navigateToHomePagePromotion(code: String) {
        findNavController().safeNavigate(HomeFragmentDirections.actionHomeFragmentToNewPromotionsFragment(code))
    }

    private fun navigateToIngredients(recipe: Recipe) {
        // The listener is registered before navigating so the result from the ingredients dialog
        // is caught. It captures this recipe; registering again for the same key replaces the
        // earlier listener.
        setFragmentResultListener("INGREDIENTS_MODAL_KEY") { _, bundle ->
            val shouldOpenRecipeDetails =
                bundle.getBoolean("OPEN_RECIPE_DETAILS", false)
            // The flag defaults to false, so a result without it opens nothing.
            if (shouldOpenRecipeDetails) {
                homeViewModel.onRecipeSelected(recipe)
            }
        }
        findNavController().safeNavigate(
            HomeFragmentDirections.actionHomeFragmentToIngredientsDialogFragment(recipe.slug, PageType.HOME)
        )
    }

    private fun navigateToIntroSlides(strapiId: Int, analyticsLabel: String) {
        findNavController().safeNavigate(
            HomeFragmentDirections.actionHomeFragmentToIntroFragment(
                strapiId,
                analyticsLabel
            )
        )
    }

    private fun navigateToListing(slug: String, requestKey: String) {
        // Uses plain navigate, not safeNavigate.
        findNavController().navigate(
            HomeFragmentDirections.actionHomeFragmentToProductsListingFragment(
                slug,
                requestKey
            )
        )
    }

    fun navigateToCustomerReviews() {
        findNavController().safeNavigate(HomeFragmentDirections.actionHomeFragmentToWebViewFragment("https://www.store.example/mobile-preview/recenzii-clienti"))
    }

    private fun navigateToOrderFeedback(action: NavHomepage.ToOrderFeedback) {
        // Skipped while the fragment is not visible, so the rating dialog only opens over a
        // visible home screen.
        if (!isVisible) return
        findNavController().safeNavigate(
            HomeFragmentDirections.actionHomeFragmentToRateOrderDialog(
                orderToken = action.orderToken,
                orderStatus = action.orderStatus,
                deliveryDate = action.deliveryDate,
                orderTotal = action.orderTotal.toFloat(),
                currency = action.orderCurrency,
                feedbackUrl = action.feedbackUrl
            )
        )
    }

    private fun navigateToProductDetails(navParams: NavigationParams.ToProductDetailsParams) {
        findNavController().navigate(
            directions = HomeFragmentDirections.actionHomeFragmentToProductPageFragment(
                navParams.product.slug,
                navParams.variantCode
            ),
            navOptions = NavOptions.Builder().apply {
                // Asks Navigation to restore any state previously saved for this destination with
                // popUpTo saveState, instead of always starting it fresh.
                setRestoreState(true)
            }.build(),
        )
    }

    private fun navigateToPromotion() {
        findNavController().safeNavigate(HomeFragmentDirections.actionHomeFragmentToGraphPromotionListing())
    }

    private fun navigateToPromotionListing(slug: String) {
        // Same graph as navigateToPromotion, but with a slug and a null second argument.
        findNavController().safeNavigate(HomeFragmentDirections.actionHomeFragmentToGraphPromotionListing(slug, null))
    }

    private fun navigateToQuantityVariants(item: Product, isGeniusUser: Boolean) {
        // The bundle is built from the product, its own variant code, the user flag and the "HOME"
        // source label, then passed to a global dialog action.
        val bundle = QuantityVariantsArgs.getDataFromProduct(
            item,
            item.variantCode,
            isGeniusUser,
            "HOME"
        )
        findNavController().navigate(R.id.action_global_quantityVariantsDialog, bundle)
    }

    private fun navigateToScanner() {
        findNavController().safeNavigate(HomeFragmentDirections.actionHomeFragmentToScannerFragment())
    }

    private fun navigateToSearch() {
        findNavController().safeNavigate(HomeFragmentDirections.actionHomeFragmentToSearchFragment())
    }

    private fun navigateToSimilarProducts(slug: String) {
        val directions = HomeFragmentDirections.actionHomeFragmentToSimilarProductsFragment(slug)
        findNavController().navigate(directions)
    }

    private fun navigateToVoucherDetails(code: String) {
        findNavController().safeNavigate(HomeFragmentDirections.actionHomeFragmentToVoucherDetailsDialog(
            code = code,
            pageType = PageType.HOME.displayName
        ))
    }

    /**
     * Registered as a property initialiser because the Activity Result API requires registration
     * before the fragment reaches STARTED. Both outcomes go to the view model.
     */
    private val permissionLauncher = this.registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            homeViewModel.onCameraPermissionGranted()
        } else {
            homeViewModel.onCameraPermissionDenied()
        }
    }

    private fun navigateToAddToCart(item: Product, isGeniusUser: Boolean) {
        val bundle = AddToCartArgs.getDataFromProduct(
            item,
            isGeniusUser = isGeniusUser,
        )
        findNavController().navigate(R.id.action_global_addToCartDialog, bundle)
    }

    private fun showPermissionDeniedDialog() {
        // The right-hand button opens the system settings page for this app, addressed by a
        // package: URI built from its package name.
        context?.discardDialog(message = getString(R.string.camera_permission_required), leftButtonText = getString(
            R.string.label_not_now), rightButtonText = getString(R.string.label_to_storage_settings)) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            startActivity(intent)
        }
    }

    private fun applyDarkAnnouncement() {
        // Fixed resource colors for dark mode. The bar is always shown, and the icon is tinted to
        // match the title.
        binding.vAnnouncement.bar.visibility = View.VISIBLE
        binding.vAnnouncement.root.setCardBackgroundColor(color(R.color.announcement_background))
        binding.vAnnouncement.bar.setBackgroundColor(color(R.color.announcement_primary))
        binding.vAnnouncement.tvTitle.setTextColor(color(R.color.announcement_primary))
        binding.vAnnouncement.tvSubtitle.setTextColor(color(R.color.always_white))
        binding.vAnnouncement.icon.setColorFilter(color(R.color.announcement_primary))
    }

    override fun onPause() {
        super.onPause()
        // The transition state is saved into the activity-scoped view model so that
        // restoreMotionState can apply it when a view is next created.
        val state = binding.mlContent.transitionState
        homeViewModel.mlState = state
        // Resets the window status bar color to the background color on pause.
        restoreStatusBar()
    }

    private fun restoreStatusBar() {
        val window = activity?.window ?: return
        window.statusBarColor = color(R.color.background)
    }

    private fun observeMotionProgress() {
        binding.mlContent.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                // Every intermediate value between 0 and 1 is forwarded while the user scrolls.
                homeViewModel.updateAnimationProgress(progress)
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // On completion, progress snaps to an exact end: 0 when the layout rests on
                // homepage_scene_first, 1 for any other state. For example, a transition last
                // reported at 0.97 ends as 1.
                if (currentId == R.id.homepage_scene_first) {
                    homeViewModel.updateAnimationProgress(0f)
                } else {
                    homeViewModel.updateAnimationProgress(1f)
                }
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

        })
    }

    private fun requestCameraPermission() {
        // If permission is already granted, the view model is told at once. If not, a rationale
        // case shows the settings dialog; otherwise the system prompt is launched.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED -> {
                // shouldShowRequestPermissionRationale is true after an earlier denial, but false
                // on the first request and after the user chose not to be asked again. Those last
                // two cases reach the launcher.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    )
                ) {
                    showPermissionDeniedDialog()
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            else -> {
                homeViewModel.onCameraPermissionGranted()
            }
        }
    }

    private fun handleAnnouncementUrl(url: String?) {
        handleDeeplink(url)
        // The announcement click is logged with the card's current background color, after the
        // deep link is handled.
        homeViewModel.logAnnouncementBannerEvent(binding.vAnnouncement.root.cardBackgroundColor.defaultColor)
    }

    /**
     * A refresh runs only when requested. The order-feedback check runs on every return to the
     * foreground.
     */
    override fun goToForeground(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            homeViewModel.refreshData()
        }
        homeViewModel.checkShouldSendOrderFeedback()
    }
    fun setupSnowOverlay() {
        // Replaces the snow view's composed content with the holiday overlay, wrapped in the app
        // theme. This method is public and is not called from this class.
        binding.snowComposeView.setContent {
            PelvibexTheme {
                HolidayModeOverlay(this@HomeFragment)()
            }
        }
    }

    private fun navigateToCartAfterVoucher() {
        val message = resources.getString(R.string.add_success_voucher)
        // The success message is queued with true as its second argument, then the host switches
        // to the cart.
        homeViewModel.updateInfoSnackbar(message, true)
        listener?.navigateToCart()
        // The cart tab is selected only if it is not already the selected tab.
        if (listener?.selectedNavigationTab != R.id.navigation_cart) {
            listener?.selectNavigationTab(R.id.navigation_cart)
        }
    }

    private fun navigateToChooseAddress() {
        // The selected id is read from the bundle under the result key itself. -1 means nothing
        // was chosen and leaves the shipping address unchanged.
        setFragmentResultListener("ChooseAddressFragment_Result") { key, bundle ->
            val selectedId = bundle.getLong(key, -1L)
            if (selectedId != -1L) {
                homeViewModel.setShippingAddress(selectedId)
            }
        }
        // -1L is passed as the initial argument, the same value the result listener treats as "no
        // selection".
        findNavController().safeNavigate(HomeFragmentDirections.actionHomeFragmentToChooseAddressFragment(-1L))
    }
}
