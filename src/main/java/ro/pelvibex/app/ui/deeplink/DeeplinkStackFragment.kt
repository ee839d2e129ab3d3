/*
 * Hosts a navigation stack opened from a deep link: the deep-link string travels in the fragment
 * arguments into the deeplink navigation graph as its start arguments. Once the view exists, a
 * destination listener is attached and then the graph is set. From then on, each destination
 * change updates whether the bottom navigation slides up or down and the colour of the host's
 * background.
 */
package ro.pelvibex.app.ui.deeplink

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDestination
import kotlin.jvm.JvmStatic
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentStackDeeplinkBinding
import ro.pelvibex.app.structure.BaseStackFragment
import ro.pelvibex.app.tools.color
import ro.pelvibex.app.tools.viewbinding.viewBindings

class DeeplinkStackFragment : BaseStackFragment() {

    //================================================================================
    // Bindings
    //================================================================================

    private val binding: FragmentStackDeeplinkBinding by viewBindings()

    //================================================================================
    // Setup & Init
    //================================================================================

    override fun getNavigationHostId(): Int {
        return R.id.nav_host_deeplink
    }

    private fun setupNavGraph() {
        // Passing the fragment arguments makes the "deeplink" string from newInstance an argument
        // of the start destination; a fragment built without newInstance passes null.
        navController.setGraph(R.navigation.navigation_deeplink, arguments)
    }

    //================================================================================
    // Nav listeners
    //================================================================================

    private fun observeDestinations() {
        // Called for every destination change in this stack's NavController; only the destination
        // is used, and the controller and arguments are ignored.
        navController.addOnDestinationChangedListener { _, navDestination, _ ->
            // Set visibility of the bottom navigation
            updateBottomNavigation(navDestination)
            // Example: moving to searchFragment slides the bar down and sets a white background.
            updateBackground(navDestination)
        }
    }

    private fun updateBackground(navDestination: NavDestination) {
        when (navDestination.id) {
            // These two stay transparent so whatever lies under the host shows through; any other
            // id falls through to white.
            R.id.loginDialog,
            R.id.rootDeeplinkFragment -> binding.navHostDeeplink.setBackgroundColor(color(requireContext(), R.color.transparent))
            else -> binding.navHostDeeplink.setBackgroundColor(color(requireContext(), R.color.white))
        }
    }

    private fun updateBottomNavigation(navDestination: NavDestination) {
        when (navDestination.id) {
            // Each listed destination slides the bottom navigation down, and any id not listed
            // slides it up, so a new destination must be added here to keep the bar out of view.
            // With no listener attached, neither call happens.
            R.id.sessionExpiredFragment,
            R.id.newsletterSubscribe,
            R.id.imageFullScreenFragment,
            R.id.deliveryIntervalsFragment,
            R.id.chooseAddressFragment,
            R.id.errorFragment,
            R.id.noInternetFragment,
            R.id.searchFragment,
            R.id.searchDeliveryFragment,
            R.id.filterProductsFragment,
            R.id.completeLocalAddressFragment,
            R.id.chooseOnMapFragment,
            R.id.deliveryOnMapFragment,
            R.id.editAddressFragment,
            R.id.deliveryInfoFragment,
            R.id.cartContentFragment,
            R.id.orderPlacedFragment,
            R.id.orderCancelFragment,
            R.id.orderCancelledFragment,
            R.id.deliveryNumberFragment,
            R.id.similarProductsFragment,
            R.id.fragmentAddBilling,
            R.id.addBillingFragment,
            R.id.deliveryUnavailableFragment,
            R.id.maintenanceFragment,
            R.id.fragmentBrowser,
            R.id.browserInformationFragment,
            R.id.additionalDeliveryInfoFragment,
            R.id.addVoucherDialog,
            R.id.emagPayFragment,
            R.id.locationPermissionDialog,
            R.id.writeStoragePermissionDialog,
            R.id.pinOutOfAreaDialog,
            R.id.chooseBillingFragment,
            R.id.devMenuFragment,
            R.id.chooseTimeslotFragment -> listener?.slideDownBottomNavigation()
            else -> listener?.slideUpBottomNavigation()
        }
    }

    //================================================================================
    // Lifecycle
    //================================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater and container go unused; the view comes from the binding property.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeDestinations()
        // Runs after observeDestinations, so the listener is already in place when the graph
        // navigates to its start destination.
        setupNavGraph()
    }

    companion object {

        @JvmStatic
        fun newInstance(deeplink: String): DeeplinkStackFragment {
            val args = Bundle().apply {
                // Stored under the key "deeplink"; setupNavGraph forwards the whole bundle, so
                // this string becomes a start argument of the deeplink graph.
                putString("deeplink", deeplink)
            }

            return DeeplinkStackFragment().apply {
                arguments = args
            }
        }
    }
}
