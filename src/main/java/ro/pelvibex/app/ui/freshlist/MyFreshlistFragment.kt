/*
 * Hosts a screen with two swipeable tabs, purchase history at position 0 and favorites at position
 * 1, plus an empty state, a login button and a cookie policy prompt. MyFreshlistViewModel drives
 * the UI: its flows set view visibility, the empty-state image and the selected page, and its
 * navigation flow is routed through handleNavigation to Navigation component actions, the
 * authenticator login flow or the activity. Tab selections and login clicks go back into that view
 * model. Tabs must be set up before the observers start, so the pager already has an adapter when
 * the first tabPosition value arrives.
 */
package ro.pelvibex.app.ui.freshlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.calmero.auth.EmagAuthenticator
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.databinding.FragmentMyFreshlistBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.setOnStateChangedListener
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsArgs
import ro.pelvibex.app.ui.cookies.consent.CookiesConsentViewModel
import ro.pelvibex.app.ui.freshlist.favorites.FavoritesFragment
import ro.pelvibex.app.ui.freshlist.favorites.FavoritesViewModel
import ro.pelvibex.app.ui.freshlist.history.HistoryFragment
import ro.pelvibex.app.ui.freshlist.history.HistoryViewModel

@AndroidEntryPoint
class MyFreshlistFragment : Hilt_MyFreshlistFragment(), AppLifecycleHandler {

    private val binding by viewBindings<FragmentMyFreshlistBinding>()

    /**
     * Scoped to this fragment and also registered as a lifecycle observer and as a login callback,
     * so the same instance receives UI events, lifecycle events and login results.
     */
    internal val freshlistViewModel: MyFreshlistViewModel by viewModels()
    /**
     * Scoped to the activity, so these instances outlive this fragment and are shared with
     * anything else that takes them from the same activity; goToForeground refreshes them
     * directly.
     */
    private val historyViewModel: HistoryViewModel by activityViewModels()
    private val favoritesViewModel: FavoritesViewModel by activityViewModels()
    internal val cookiesConsentViewModel by viewModels<CookiesConsentViewModel>()

    /**
     * Bound to this fragment when the property is initialised; handleNavigation uses it to start
     * login and onDetach uses it to drop the view model callback.
     */
    private val authenticator = EmagAuthenticator.create(fragment = this)

    @Inject
    lateinit var emagAuthenticator: EmagAuthenticator

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Override Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        // Adding the view model as an observer lets it react to this fragment's lifecycle events
        // without explicit calls from here.
        super.onCreate(savedInstanceState)

        // Add the ViewModel as a LifecycleObserver
        lifecycle.addObserver(freshlistViewModel)
        // Observe the cookie consent modal
        cookiesConsentViewModel.observeShowCookieConsentModal()
    }

    /**
     * The view comes from the binding delegate rather than from inflating the inflater argument
     * here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    /**
     * Undoes the registration made when a login navigation is handled, so the authenticator stops
     * holding the view model once the fragment is detached; this runs even if login was never
     * started.
     */
    override fun onDetach() {
        super.onDetach()
        // Remove the ViewModel as an auth callback
        authenticator.removeCallback(callback = freshlistViewModel)
    }

    /**
     * setupTabs runs before observeViewModel so the pager has its adapter before tabPosition
     * drives setCurrentItem.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup tabs
        setupTabs()
        // Setup login button listener
        setupLoginButton()
        // Register observers
        observeViewModel()
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // AppLifecycleHandler Interface
    ////////////////////////////////////////////////////////////////////////////////////////////////
    override fun goToForeground(shouldRefresh: Boolean) {
        // Only the visible tab is refreshed: position 0 maps to history and any other position to
        // favorites, matching the pager adapter.
        if (shouldRefresh) {
            if (binding.tabBar.selectedTabPosition == 0) historyViewModel.refreshData()
            else favoritesViewModel.refreshData()
        }
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Private Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private fun observeViewModel() {
        // Each of these flows is collected only while the view lifecycle is at least STARTED, and
        // every value is applied directly to the matching view.
        freshlistViewModel.emptyStateVisibility
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(binding.emptyState::setVisibility)
            .launchIn(lifecycleScope)

        freshlistViewModel.viewPagerVisibility
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(binding.viewPager::setVisibility)
            .launchIn(lifecycleScope)

        freshlistViewModel.emptyStateImageResId
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(binding.emptyStateImage::setImageResource)
            .launchIn(lifecycleScope)

        freshlistViewModel.tabPosition
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(binding.viewPager::setCurrentItem)
            .launchIn(lifecycleScope)

        freshlistViewModel.navigation
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::handleNavigation)
            .launchIn(lifecycleScope)

        // repeatOnLifecycle restarts this collection each time the view reaches STARTED and
        // cancels it when the view drops below that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels an in-progress login check when a newer value arrives,
                    // so only the latest request can trigger navigation; a false value is ignored
                    // and an empty isLoggedIn flow counts as logged out.
                    cookiesConsentViewModel.showCookiePolicyModal.collectLatest { show ->
                        if (!show) return@collectLatest
                        // Check if user is logged in
                        val isLoggedIn = freshlistViewModel.isLoggedIn.firstOrNull() ?: false
                        // If user is not logged in, do not navigate to cookie policy modal
                        if (!isLoggedIn) return@collectLatest

                        // Navigate to cookie policy modal
                        freshlistViewModel.navigateTo(destination = NavFreshlist.ToCookiesModal)
                    }
                }
            }
        }
    }

    private fun setupTabs() {
        // isInvisible hides the bottom toolbar strip while the app bar is collapsed but keeps its
        // layout space, so content does not shift.
        binding.appBar.setOnStateChangedListener { isExpanded: Boolean ->
            binding.vToolbarBottom.isInvisible = !isExpanded
        }

        // Using the child fragment manager and the view lifecycle ties the page fragments to this
        // fragment's view.
        binding.viewPager.adapter = FreshlistPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // The mediator creates one tab per adapter page and takes each label from the view model
        // by position.
        TabLayoutMediator(
            binding.tabBar,
            binding.viewPager,
        ) { tab, position -> tab.setText(freshlistViewModel.getTabTextResId(position)) }.attach()

        // Listen for tab changes
        binding.tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is reported as position 0, the history page.
                freshlistViewModel.onTabSelected(tab?.position ?: 0)
            }


            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    private fun setupLoginButton() {
        binding.btLogin.setOnClickListener { onLoginClick(it) }
    }

    private fun onLoginClick(v: View) {
        freshlistViewModel.onStartLogin()
    }

    private fun handleNavigation(destination: NavFreshlist) {
        // The when covers each NavFreshlist case, including the object ToCookiesModal matched by
        // equality.
        when (destination) {
            is NavFreshlist.ToProductDetails -> navigateToProductDetails(
                slug = destination.slug,
                variantCode = destination.variantCode,
            )

            is NavFreshlist.ToSimilarProducts -> navigateToSimilarProducts(slug = destination.slug)

            is NavFreshlist.ToLogin -> {
                // The callback is registered just before login starts so the login result reaches
                // the view model; onDetach removes it.
                authenticator.registerCallback(callback = freshlistViewModel)
                // The scope list is spread into the vararg parameter; an empty list passes no
                // scopes.
                authenticator.loginWithScopes(this, *destination.loginScopes.toTypedArray())
            }

            is NavFreshlist.ToAddToCartInput -> navigateToAddToCart(
                isGeniusUser = destination.isGeniusUser,
                item = destination.item,
            )

            is NavFreshlist.ToQuantityVariants -> navigateToQuantityVariants(
                isGeniusUser = destination.isGeniusUser,
                product = destination.item,
            )

            is NavFreshlist.ToPromotion -> handleDeeplink(destination.url)

            // Only runs when the hosting activity is MainActivity; otherwise this destination does
            // nothing.
            NavFreshlist.ToCookiesModal -> (activity as? MainActivity)?.navigateToCookiePolicyModal()
        }
    }

    private fun navigateToAddToCart(isGeniusUser: Boolean, item: Product) {
        // The arguments bundle is built from the product and genius flag and then passed to a
        // global action, which can be used from any destination.
        val bundle = AddToCartArgs.getDataFromProduct(item = item, isGeniusUser = isGeniusUser)

        findNavController().navigate(
            resId = R.id.action_global_addToCartDialog,
            args = bundle,
        )
    }

    private fun navigateToProductDetails(slug: String, variantCode: String?) {
        // Slug and optional variant code become the arguments of the generated navigation action.
        val direction = MyFreshlistFragmentDirections.actionFreshlistToProductPageFragment(
            slug = slug,
            variantCode = variantCode,
        )
        findNavController().navigate(direction)
    }

    private fun navigateToQuantityVariants(product: Product, isGeniusUser: Boolean) {
        // pageType reflects the tab showing when the dialog opens: position 0 gives "MY_FRESHLIST"
        // and any other position gives "FAVORITES".
        val bundle = QuantityVariantsArgs.getDataFromProduct(
            item = product, variantCode = product.variantCode,
            isGeniusUser = isGeniusUser,
            pageType = if (binding.tabBar.selectedTabPosition == 0) "MY_FRESHLIST" else "FAVORITES"
        )

        findNavController().navigate(
            R.id.action_global_quantityVariantsDialog,
            bundle,
        )
    }

    private fun navigateToSimilarProducts(slug: String) {
        // Only the slug is passed to the similar products screen.
        val direction = MyFreshlistFragmentDirections.actionFreshlistToSimilarProductsFragment(slug = slug)
        findNavController().navigate(direction)
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Inner Classes
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private class FreshlistPagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle,
    ) : FragmentStateAdapter(manager, lifecycle) {

        /**
         * The page count is fixed at two and must match the tab mapping used in goToForeground and
         * navigateToQuantityVariants.
         */
        override fun getItemCount(): Int = 2

        /**
         * Position 0 creates the history page; every other position creates the favorites page.
         */
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) HistoryFragment.newInstance()
            else FavoritesFragment.newInstance()
        }
    }
}
