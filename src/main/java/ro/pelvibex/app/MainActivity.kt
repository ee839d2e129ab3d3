/*
 * Hosts the navigation controller behind a bottom navigation bar and sends every route change
 * through navigateToNode and tryNavigate. Those routes come from tab taps, fragment listener
 * calls, view-model navigation events, deep links and in-app message clicks. MainViewModel streams
 * set the Fresh List tab title, the cart badge and the night mode, and a destination listener
 * hides the bar on full-screen flows and shows it elsewhere. Failed cart-product work is replaced
 * by a dummy request under the product-variant name, and its error is shown only on the screen
 * that started it. Lifecycle callbacks pass back presses and foreground and background changes to
 * the current fragment when it implements AppLifecycleHandler, and they add and remove listeners
 * in matching pairs.
 */
package ro.pelvibex.app

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.activity.viewModels
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.Firebase
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener
import com.google.firebase.inappmessaging.inAppMessaging
import com.google.firebase.inappmessaging.model.Action
import com.google.firebase.inappmessaging.model.InAppMessage
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.workers.CartProductWorker
import ro.pelvibex.app.data.workers.CartProductWorkerDummy
import ro.pelvibex.app.databinding.ActivityMainBinding
import ro.pelvibex.app.databinding.DialogGeniusBottomSheetBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.structure.HandleDeepLinkListener
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.structure.ResetBackStacksListener
import ro.pelvibex.app.tools.asDisplayNameBundle
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.button.AddToCartButtonListener
import ro.pelvibex.app.ui.common.holidaymode.HolidayModeViewModel
import ro.pelvibex.app.ui.cookies.consent.CookiesConsentViewModel
import ro.pelvibex.app.ui.deeplink.RootDeeplinkFragmentArgs
import ro.pelvibex.app.ui.newsletter.subscription.NewsletterDialogArgs
import ro.pelvibex.app.ui.onboarding.OnboardingFragment
import ro.pelvibex.app.ui.permissions.NotificationPermissionDialogArgs
import ro.pelvibex.app.ui.splash.SplashFragment
import ro.pelvibex.app.ui.update.UpdateFragment
import ro.pelvibex.app.ui.update.UpdateFragmentDirections
import timber.log.Timber

/**
 * Implements the fragment, navigation and Firebase in-app message listener interfaces so child
 * screens and message clicks can switch tabs, reset stacks or open links through this activity.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), SplashFragment.FragmentListener,
  OnboardingFragment.FragmentListener, UpdateFragment.FragmentListener,
  NavigateBottomNavigationListener, ResetBackStacksListener, HandleDeepLinkListener,
  FirebaseInAppMessagingClickListener, AddToCartButtonListener {

  private val binding by viewBindings<ActivityMainBinding>()

  /**
   * Also registered as a lifecycle observer in onCreate, so it receives this activity's lifecycle
   * events.
   */
  private val mainViewModel by viewModels<MainViewModel>()
  private val cookiesViewModel by viewModels<CookiesConsentViewModel>()

  /**
   * Assigned in onCreate; any member that touches it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var navController: NavController
  /**
   * Set as the cart badge's vertical offset (in pixels) whenever the badge shows a number.
   */
  private val badgeVerticalOffset = 5

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The layout must be set first, because the NavHostFragment looked up next is inflated from
    // it.
    setContentView(binding.root)
    lifecycle.addObserver(mainViewModel)
    val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
    navController = navHost.navController
    binding.bottomNavigation.setupWithNavController(navController)
    // Must run after setupWithNavController: it replaces the item-selected listener that call
    // installed, so tab taps go through navigateToNode instead of the default handling.
    setupBottomNavigation()
    observeViewModelFlows()
    // Runs only here, so the stored sizes are refreshed only when the activity is recreated.
    updateScreenSize()
    cookiesViewModel.getCookiesData()

  }

  private fun setupBottomNavigation() {
    val bottomNav = binding.bottomNavigation
    bottomNav.setOnItemSelectedListener { onBottomNavItemSelected(it) }
    bottomNav.setOnItemReselectedListener { onBottomNavItemReselected(it) }
  }

  /**
   * Cart and More reset to their root on every tap. For example, Cart > product detail, then Home,
   * then Cart again shows the cart root. The other tabs restore the saved stack instead. Returning
   * false leaves the tapped item unselected.
   */
  private fun onBottomNavItemSelected(menuItem: MenuItem): Boolean {
    val resetStack = menuItem.itemId == R.id.navigation_cart || menuItem.itemId == R.id.navigation_more
    return navigateToNode(menuItem.itemId, resetStack, backStackSave = true)
  }

  /**
   * Tapping the tab that is already selected pops its stack back to that tab's root.
   */
  private fun onBottomNavItemReselected(menuItem: MenuItem) {
    popBackStackToNode(menuItem.itemId)
  }

  private fun updateScreenSize(){
    resources.configuration.apply {
      HolidayModeViewModel.ScreenSize.screenWidth = screenWidthDp.toDouble()
      HolidayModeViewModel.ScreenSize.screenHeight = screenHeightDp.toDouble()
    }
  }

  /**
   * Navigation can fail (see tryNavigate), so the stack reset and the active badge style depend on
   * the result. Any other target, or a failed move to the cart, gets the inactive badge style.
   */
  private fun navigateToNode(@IdRes nodeNavigationId: Int, resetStacks: Boolean = false, backStackSave: Boolean = true, args: Bundle? = null): Boolean {
    val controller = navController
    val result = tryNavigate(nodeNavigationId, controller, backStackSave, args)
    if (result && resetStacks) {
      popBackStackToNode(nodeNavigationId)
    }
    if(result && nodeNavigationId == R.id.navigation_cart) applyCartBadgeActiveStyle() else applyCartBadgeInactiveStyle()
    return result
  }

  /**
   * Every move is single-top, pops to the graph's start destination and optionally restores the
   * target's saved stack, which gives each tab its own back stack.
   */
  private fun tryNavigate(@IdRes nodeNavigationId: Int, controller: NavController, backStackSave: Boolean, args: Bundle?): Boolean {
    val builder = NavOptions.Builder()
      .setLaunchSingleTop(true)
      .setRestoreState(backStackSave)

    val currentDestination = controller.currentDestination
    // Only siblings of the current destination are found here. A target that is not a sibling
    // gives null and takes the else branch.
    val destination = currentDestination?.parent?.findNode(nodeNavigationId)

    // Activity destinations take view animations from R.anim. All other cases, null included, take
    // animator resources from R.animator, which fragment transitions use.
    when (destination) {
      is ActivityNavigator.Destination -> builder
        .setEnterAnim(R.anim.fade_in)
        .setExitAnim(R.anim.fade_out)
        .setPopEnterAnim(R.anim.fade_in)
        .setPopExitAnim(R.anim.fade_out)
      else -> builder
        .setEnterAnim(R.animator.fade_in)
        .setExitAnim(R.animator.fade_out)
        .setPopEnterAnim(R.animator.fade_in)
        .setPopExitAnim(R.animator.fade_out)
    }

    val startDestination = controller.graph.findStartDestination()
    // Pops everything above the start destination without removing it, and saves the popped
    // entries' state. For example, Home > Products > detail, then a tap on Cart, saves the
    // Products stack, shows Home > Cart, and a later Products tap with restore on brings the
    // detail screen back.
    builder.setPopUpTo(startDestination.id, false, true)

    // navigate throws IllegalArgumentException when the id cannot be reached from the current
    // destination; the exception becomes a false result.
    return try {
      controller.navigate(
        resId = nodeNavigationId,
        args = args,
        navOptions = builder.build(),
      )
      // Succeeds only if the requested node is now part of the current destination's hierarchy
      controller.currentDestination?.hierarchy?.any { it.id == nodeNavigationId } == true
    } catch (e: IllegalArgumentException) {
      false
    }
  }

  /**
   * The id is looked up from the root graph. For a nested tab graph, the pop target is that
   * graph's start destination; for a plain destination it is the destination itself. An unknown id
   * gives null and nothing is popped. The target stays on the stack, and popped entries are
   * discarded, not saved.
   */
  private fun popBackStackToNode(@IdRes nodeNavigationId: Int) {
    val destination = navController.graph.findNode(nodeNavigationId)
    val startDestinationId = when (destination) {
      is NavGraph -> destination.findStartDestination().id
      else -> destination?.id
    }
    startDestinationId
      ?.let { navController.popBackStack(it, inclusive = false, saveState = false) }

  }

  private fun observeViewModelFlows() {

    // launchIn(lifecycleScope) keeps this collector alive until the activity is destroyed, not
    // only while it is visible.
    mainViewModel.pelvibexTitle.onEach {
      binding.bottomNavigation.menu.findItem(R.id.navigation_my_freshlist).title = it
    }.launchIn(lifecycleScope)

    // A LiveData observer tied to this activity, so updates arrive only while it is at least
    // started.
    mainViewModel.cartItemsCount.observe(this) {
      updateCartBadgeCount(it)
    }

    // setDefaultNightMode applies app-wide. The analytics property is then taken from this
    // activity's current configuration.
    mainViewModel.darkModeState.onEach {
      applyNightMode(it.selectedMode.mode)
      mainViewModel.setDarkModeAnalyticsUserProperty(isDarkModeEnabled())
    }.launchIn(lifecycleScope)

    observeFailedCartWork()

    // Each event maps to one global action. The guarded navigation helper is used for every event
    // except ToDeeplink, which goes through openDeeplink, and any other event type is ignored.
    mainViewModel.navigator.observe(this) {
      when (it) {
        NavMain.ToNewsletter -> {
          navController.safeNavigate(
            resId = R.id.action_global_graph_newsletter,
            args = NewsletterDialogArgs(true).toBundle()
          )
        }
        NavMain.ToUpdateApp -> {
          navController.safeNavigate(direction = UpdateFragmentDirections.actionGlobalUpdateFragment(false))
        }
        is NavMain.ToNotificationPermissionsDialog -> {
          navController.safeNavigate(
            resId = R.id.action_global_to_notificationPermissionDialog,
            args = NotificationPermissionDialogArgs(
              title = it.title,
              subtitle = it.subtitle,
              cta = it.cta
            ).toBundle()
          )
        }
        NavMain.ToGenius3M -> {
          // The Genius3M screen receives the HOME page type as its display-name argument.
          navController.safeNavigate(
            resId = R.id.action_global_genius3M,
            args = PageType.HOME.asDisplayNameBundle()
          )
        }
        NavMain.ToBenefitsModal -> {
          navController.safeNavigate(
            resId = R.id.action_global_to_BenefitsModal
          )
        }
        is NavMain.ToDeeplink -> openDeeplink(it.link)
        else -> Unit
      }
    }

    // The listed destinations hide the bar and every other destination shows it. Both slide
    // methods return early when the bar is already in the target state, so moving between two
    // listed screens does not animate again. The view model is told of each change after the bar
    // is updated.
    navController.addOnDestinationChangedListener { _, destination, _ ->
      when (destination.id) {
        R.id.splashFragment,
        R.id.emagPayFragment,
        R.id.chooseAddressFragment,
        R.id.editAddressFragment,
        R.id.noInternetFragment,
        R.id.chooseOnMapFragment,
        R.id.deliveryOnMapFragment,
        R.id.cartContentFragment,
        R.id.sessionExpiredFragment,
        R.id.completeLocalAddressFragment,
        R.id.notificationPermissionDialog,
        R.id.additionalDeliveryInfoFragment,
        R.id.newsletterDialog,
        R.id.updateFragment,
        R.id.errorFragment,
        R.id.pinOutOfAreaDialog,
        R.id.maintenanceFragment,
        R.id.deliveryUnavailableFragment,
        R.id.onboardingFragment,
        R.id.addToOrderSummaryDetailsModal,
        R.id.addToOrder,
        R.id.phoneValidation,
        R.id.addToOrderCheckout,
        R.id.rateOrderFragment,
        R.id.rateAppDialog,
        R.id.rateAppFeedbackDialog,
        R.id.searchFragment,
        R.id.searchDeliveryFragment,
        R.id.similarProductsFragment,
        R.id.devMenuFragment,
        R.id.addToCartDialog,
        R.id.fragmentAddBilling,
        R.id.choosePaymentFragment,
        R.id.writeStoragePermissionDialog,
        R.id.addBillingFragment,
        R.id.addEdenredFragment,
        R.id.addTipDialog,
        R.id.addVoucherDialog,
        R.id.billingDialog,
        R.id.browserInformationFragment,
        R.id.chooseBillingFragment,
        R.id.chooseTimeslotFragment,
        R.id.deliveryInfoFragment,
        R.id.deliveryIntervalsFragment,
        R.id.deliveryNumberFragment,
        R.id.filterProductsFragment,
        R.id.fragmentBrowser,
        R.id.imageFullScreenFragment,
        R.id.locationPermissionDialog,
        R.id.newsletterSubscribe,
        R.id.orderCancelFragment,
        R.id.orderCancelledFragment,
        R.id.orderPlacedFragment ->
          slideDownNavigation()
        else ->
          slideUpNavigation()
      }
      mainViewModel.onDestinationChanged(destination)
    }
  }

  /**
   * Matches work tagged with the worker's class name that is in the FAILED state. The LiveData
   * emits the full matching list whenever that set changes.
   */
  private fun observeFailedCartWork() {
    val className = CartProductWorker::class.java.name
    val request = WorkQuery.Builder
      .fromTags(listOf(className))
      .addStates(listOf(WorkInfo.State.FAILED))
      .build()
    val workManager = WorkManager.getInstance(applicationContext)
    workManager.getWorkInfosLiveData(request)
      .observe(this) { cartWork ->
        handleWorkInfos(workManager, cartWork)
      }
  }

  /**
   * Handles only the first failed entry. It cancels that entry by id, then enqueues a
   * CartProductWorkerDummy under the unique name held in PRODUCT_VARIANT, or an empty name when
   * that key is absent. REPLACE swaps out any pending work under that name.
   */
  private fun handleWorkInfos(workManager: WorkManager, workInfos: List<WorkInfo>) {
    val failedCartWorkInfo = workInfos.firstOrNull { it.state == WorkInfo.State.FAILED } ?: return
    workManager.cancelWorkById(failedCartWorkInfo.id)
    workManager.enqueueUniqueWork(
      failedCartWorkInfo.outputData.getString("PRODUCT_VARIANT") ?: "",
      ExistingWorkPolicy.REPLACE,
      OneTimeWorkRequest.Builder(CartProductWorkerDummy::class.java).build()
    )
    // The snackbar appears only if the current screen's class name equals the CALLER output.
    // Nothing is shown if the user has moved to another screen or the current destination is not a
    // fragment or dialog.
    val caller = currentDestinationClassName() ?: return
    val actualCaller = failedCartWorkInfo.outputData.getString("CALLER")
    val errorMessage = failedCartWorkInfo.outputData.getString("ERROR_MESSAGE")
    if(caller == actualCaller) showErrorSnackbar(errorMessage)
  }

  /**
   * Returns the nav host's first child fragment, or null. Back presses, onPause and onResume check
   * this value for AppLifecycleHandler.
   */
  private fun currentFragment(): Fragment? {
    val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
    return navHostFragment.childFragmentManager.fragments.firstOrNull()
  }

  /**
   * Only fragment and dialog destinations carry a class name; graphs and activity destinations
   * give null.
   */
  internal fun currentDestinationClassName(): String? {
    return when (val destination = navController.currentDestination) {
      is FragmentNavigator.Destination -> destination.className
      is DialogFragmentNavigator.Destination -> destination.className
      else -> null
    }
  }

  /**
   * Masks the night bits of uiMode; only UI_MODE_NIGHT_YES counts as dark, so an undefined mode
   * counts as light.
   */
  fun isDarkModeEnabled(): Boolean {
    return (resources.configuration.uiMode and
      Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
  }

  /**
   * Called from onPause, paired with addInAppMessageListener in onResume, so message clicks reach
   * this activity only while it is resumed.
   */
  private fun removeInAppMessageListener() {
    Firebase.inAppMessaging.removeClickListener(this@MainActivity)
  }

  private fun addInAppMessageListener() {
    Firebase.inAppMessaging.addClickListener(this@MainActivity)
  }

  /**
   * Null or empty links are ignored. Any other link opens the deep-link graph with stacks reset
   * and without restoring saved state, so it starts fresh each time.
   */
  internal fun openDeeplink(link: String?) {
    if (link.isNullOrEmpty()) return
    val bundle = RootDeeplinkFragmentArgs(link).toBundle()
    navigateToNode(R.id.graph_deeplink, resetStacks = true, backStackSave = false, args = bundle)
  }

  /**
   * Reuses the Genius bottom-sheet layout and clears the title's compound drawables. Each button
   * runs its callback and then dismisses the sheet. Closing the sheet any other way calls neither
   * callback.
   */
  fun showInfoBottomSheet(title: String, message: String, onDismiss: () -> Unit = {}, onContinue: () -> Unit = {}) {
    val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
    val sheetBinding = DialogGeniusBottomSheetBinding.inflate(layoutInflater)

    sheetBinding.tvDeliveryTitle.text = title
    sheetBinding.tvDeliveryTitle.setCompoundDrawables(null, null, null, null)
    sheetBinding.tvDeliveryDetails.text = message

    bottomSheetDialog.setContentView(sheetBinding.root)
    bottomSheetDialog.show()

    sheetBinding.btnClose.setOnClickListener { view -> onInfoSheetDismissClick(onDismiss, bottomSheetDialog, view)}
    sheetBinding.btnContinue.setOnClickListener{ view -> onInfoSheetContinueClick(onContinue, bottomSheetDialog, view)}
  }

  private fun onInfoSheetContinueClick(onContinue: () -> Unit, bottomSheetDialog: BottomSheetDialog, view: View) {
    onContinue()
    bottomSheetDialog.dismiss()
  }

  private fun onInfoSheetDismissClick(onDismiss: () -> Unit, bottomSheetDialog: BottomSheetDialog, view: View) {
    onDismiss()
    bottomSheetDialog.dismiss()
  }

  /**
   * Routed through lifecycleScope, so the link is opened on the main dispatcher.
   */
  override fun messageClicked(inAppMessage: InAppMessage, action: Action) {
    lifecycleScope.launch {
      openDeeplink(action.actionUrl)
    }
  }

  override fun navigateToCart(resetStack: Boolean) {
    navigateToNode(R.id.navigation_cart, resetStacks = resetStack, backStackSave = true)
  }

  /**
   * Skips navigation when the cookies modal is already the current entry, so it is never stacked
   * twice.
   */
  fun navigateToCookiePolicyModal() {
    if (navController.currentBackStackEntry?.destination?.id == R.id.cookiesPolicyModal) return
    navController.safeNavigate(resId = R.id.action_global_to_CookiesPolicyModal)
  }

  override fun navigateToMore(resetStack: Boolean) {
    navigateToNode(R.id.navigation_more, resetStacks = resetStack, backStackSave = true)
  }

  override fun navigateToFreshList(resetStack: Boolean) {
    navigateToNode(R.id.navigation_my_freshlist, resetStacks = resetStack, backStackSave = true)
  }

  override fun navigateToHome(resetStack: Boolean) {
    navigateToNode(R.id.navigation_home, resetStacks = resetStack, backStackSave = true)
  }

  override fun navigateToProducts(resetStack: Boolean) {
    navigateToNode(R.id.navigation_products, resetStacks = resetStack, backStackSave = true)
  }

  /**
   * Detaches the item-selected listener while changing the highlighted tab, so the change does not
   * call navigateToNode. It then reattaches both listeners.
   */
  override fun selectNavigationTab(idRes: Int) {
    binding.bottomNavigation.setOnItemSelectedListener(null)
    binding.bottomNavigation.selectedItemId = idRes
    setupBottomNavigation()
  }

  override val selectedNavigationTab: Int
    get() = binding.bottomNavigation.selectedItemId

  /**
   * Drops the saved stacks of four tabs (Home is not cleared), pops the top entry, then goes to
   * Home without restoring state and pops Home to its root.
   */
  override fun resetAllBackstackToRoot() {
    navController.clearBackStack(R.id.navigation_products)
    navController.clearBackStack(R.id.navigation_cart)
    navController.clearBackStack(R.id.navigation_my_freshlist)
    navController.clearBackStack(R.id.navigation_more)
    navController.popBackStack()
    navigateToNode(R.id.navigation_home, resetStacks = true, backStackSave = false)
  }

  override fun onBackPressed() {
    val nav = currentFragment()

    // The current fragment can consume the back press; otherwise the default handling runs.
    if(nav is AppLifecycleHandler && nav.onBackPressed()) return
    super.onBackPressed()
  }

  override fun onPause() {
    super.onPause()
    // The paired registration happens in onResume.
    removeInAppMessageListener()

    val fragment = currentFragment()
    if(fragment is AppLifecycleHandler) {
      fragment.goToBackground()
      // The refresh count starts only when the current fragment handles lifecycle events. onResume
      // then passes shouldTriggerRefresh to goToForeground.
      mainViewModel.startRefreshCount()
    }
  }

  override fun handleDeepLinking(link: String?) {
    openDeeplink(link)
  }

  override fun onStart() {
    super.onStart()
    val app = application as MyApplication
    // The same listener instance is added here and removed in onStop, so the removal matches the
    // addition.
    app.addApplicationLifecycleListener(appLifecycleListener)
  }

  override fun onStop() {
    super.onStop()
    val app = application as MyApplication
    app.removeApplicationLifecycleListener(appLifecycleListener)
  }

  override fun onResume() {
    super.onResume()
    updateSystemBarsAppearance()
    addInAppMessageListener()

    val fragment = currentFragment()
    if(fragment is AppLifecycleHandler)
      fragment.goToForeground(mainViewModel.shouldTriggerRefresh())
  }

  override fun goToHomeScreen() {
    Timber.d("deeplink - home - intercept", "goToHomeScreen")
    navController.navigate(R.id.action_onboarding_to_navigation_home)
    // The splash has left the stack: home becomes the start destination that tab switches and
    // links pop back to (tryNavigate), else their pop finds nothing and each screen stacks up.
    navController.graph.setStartDestination(R.id.navigation_home)
    // Reads the link from the current intent, which onNewIntent keeps up to date. In-app messages
    // are allowed only when there is no link, and openDeeplink ignores an empty link.
    val deeplink = mainViewModel.getDeeplinkData(intent)
    if(deeplink.isNullOrEmpty()) mainViewModel.allowInAppMessages()
    openDeeplink(deeplink)
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replacing the intent makes later getIntent reads, such as in goToHomeScreen, see the new
    // link and not the launching one.
    setIntent(intent)
    Timber.d("deeplink - onNewIntent")
    intent.extras?.let { mainViewModel.sendCampaignEvent(it) }
    openDeeplink(mainViewModel.getDeeplinkData(intent))
  }

  override fun showAddAddressDialog() {
    navController.navigate(R.id.action_global_deliveryAddressDialog)
  }

  /**
   * Property initializers run at construction, so this object exists before onStart registers it.
   * The foreground callback adds nothing beyond the default.
   */
  private val appLifecycleListener = object : AppLifecycleListener.OnForegroundBackgroundListener {
    override fun onApplicationMovedToBackground() {
      super.onApplicationMovedToBackground()
      mainViewModel.onAppInBackground()
    }

    override fun onApplicationMovedToForeground() {
      super.onApplicationMovedToForeground()
    }
  }

  /**
   * Returns at once unless the bar is visible. It hides the bar and the view bound as
   * vTopBottomNavigation, then runs a 300 ms translation from 0 down to the bar's height.
   */
  fun slideDownNavigation() {
    if(binding.bottomNavigation.visibility != View.VISIBLE) return
  binding.bottomNavigation.visibility = View.GONE
    binding.vTopBottomNavigation.visibility = View.GONE
    val animate = TranslateAnimation(
      0f,                 //fromXDelta
      0f,                 //toXDelta
      0f,                 //fromYDelta
      binding
        .bottomNavigation.height.toFloat()) // toYDelta
    animate.duration = 300
    binding.bottomNavigation.startAnimation(animate)
  }

  /**
   * The reverse of slideDownNavigation: it shows both views, and the bar starts one bar-height
   * below and slides to 0 over 300 ms.
   */
  fun slideUpNavigation() {
    if(binding.bottomNavigation.visibility == View.VISIBLE) return
    binding.bottomNavigation.visibility = View.VISIBLE
    binding.vTopBottomNavigation.visibility = View.VISIBLE
    val animate = TranslateAnimation(
      0f,                 //fromXDelta
      0f,                 //toXDelta
      binding.bottomNavigation.height.toFloat(),// fromYDelta
      0f); // toYDelta
    animate.duration = 300
    binding.bottomNavigation.startAnimation(animate)
  }

  /**
   * getOrCreateBadge builds a badge when none exists; a badge without a number is hidden. This
   * method does not make a badge visible; it only restyles one that already has a number.
   */
  private fun applyCartBadgeActiveStyle() {
    val badge = binding.bottomNavigation.getOrCreateBadge(R.id.navigation_cart)
    if(!badge.hasNumber()) {
      badge.isVisible = false
      return
    }
    badge.backgroundColor = this.color(R.color.primary)
    badge.badgeTextColor = this.color(R.color.always_white)
    badge.verticalOffset = badgeVerticalOffset
  }

  /**
   * Unlike the active style, this also makes a numbered badge visible.
   */
  private fun applyCartBadgeInactiveStyle() {
    val badge = binding.bottomNavigation.getOrCreateBadge(R.id.navigation_cart)
    if(!badge.hasNumber()) {
      badge.isVisible = false
      return
    }
    badge.isVisible = true
    badge.backgroundColor = this.color(R.color.semi_gray)
    badge.badgeTextColor = this.color(R.color.white)
  }

  fun showSnackbar(message: String, color: Int) {
    binding.root.showInformationSnack(message, color)
  }

  internal fun showErrorSnackbar(message: String?) {
    if(message.isNullOrBlank()) return
    binding.root.showInformationSnack(message, R.color.light_red)
  }

  /**
   * Colors follow the checked tab, not the last navigation result.
   */
  private fun updateCartBadgeCount(count: Int) {
    val badge = binding.bottomNavigation.getOrCreateBadge(R.id.navigation_cart)
    val navigation = getCheckedNavigationItemId()
    if(navigation != R.id.navigation_cart) {
      badge.backgroundColor = this.color(R.color.semi_gray)
      badge.badgeTextColor = this.color(R.color.white)
    } else {
      badge.backgroundColor = this.color(R.color.primary)
      badge.badgeTextColor = this.color(R.color.always_white)
    }
    // Three characters allow counts up to 99; for example, a count of 150 is shown as "99+".
    badge.maxCharacterCount = 3

    if (count > 0) {
      badge.isVisible = true
      badge.number = count
      badge.verticalOffset = badgeVerticalOffset
    } else {
      // The badge is removed as well as hidden, so the next getOrCreateBadge starts with a badge
      // that has no number.
      badge.isVisible = false
      binding.bottomNavigation.removeBadge(R.id.navigation_cart)
    }
  }

  /**
   * Returns the first checked item, or null when none is checked. Null never equals the cart id,
   * so the caller then uses the inactive colors.
   */
  private fun getCheckedNavigationItemId(): Int? {
    val menu = binding.bottomNavigation.menu
    for (i in 0 until menu.size()) {
      val item = menu.getItem(i)
      if (item.isChecked) return item.itemId
    }
    return null
  }

  private fun applyNightMode(mode: Int) {
    AppCompatDelegate.setDefaultNightMode(mode)
  }

  private fun updateSystemBarsAppearance() {
    // API 30 and later use the insets controller; older versions toggle the legacy system UI flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      setStatusBarAppearance(window, isDarkModeEnabled())
    } else {
      setLegacyStatusBarAppearance(window, isDarkModeEnabled())
    }
  }

  @Suppress("DEPRECATION")
  private fun setStatusBarAppearance(window: Window, isDarkMode: Boolean) {
    // Light status-bar appearance (dark icons) is used exactly when the app is not in dark mode.
    WindowCompat.getInsetsController(window, window.decorView)
      .isAppearanceLightStatusBars = !isDarkMode
  }

  @Suppress("DEPRECATION")
  private fun setLegacyStatusBarAppearance(window: Window, isDarkMode: Boolean) {
    val decor = window.decorView

    // Clears or sets only the light-status-bar bit and keeps all other visibility flags.
    decor.systemUiVisibility = if (isDarkMode) {
      decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    } else {
      decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
  }

  // Clears focus and hides the keyboard when touching outside the focused text field
  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    // Only the first touch of a gesture is checked, so moves and ups inside the same gesture are
    // ignored.
    if(event.action == MotionEvent.ACTION_DOWN) {
      val view = currentFocus
      if (view is EditText) {
        val outRect = Rect()
        view.getGlobalVisibleRect(outRect)
        // Raw screen coordinates are compared with the field's global visible rectangle. A touch
        // inside the field keeps focus and the keyboard.
        if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
          view.clearFocus()
          (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
              .hideSoftInputFromWindow(
                  view.windowToken,
                  0)
        }
      }
    }
    // The event is always passed on, so the touched view still receives it after the keyboard is
    // hidden.
    return super.dispatchTouchEvent(event)
  }
}
