/*
 * Hosts the "more" tab's navigation stack and keeps the shared bottom navigation in step with it.
 * Once the view exists, a destination listener on the nav_host_more controller sends every change
 * to updateBottomNavigation. That method slides the bar down for ids in its list and up for all
 * others. The list differs from the home stack's list and includes browser, billing, order and
 * permission screens.
 */
package ro.pelvibex.app.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentStackMoreBinding
import ro.pelvibex.app.structure.BaseStackFragment
import ro.pelvibex.app.tools.viewbinding.viewBindings

class MoreStackFragment : BaseStackFragment() {

    private val binding: FragmentStackMoreBinding by viewBindings()

    override fun getNavigationHostId(): Int = R.id.nav_host_more

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller calls the listener at once with its current destination, so the bar is
        // also set for the first screen shown.
        observeNavDestinations()
    }

    private fun observeNavDestinations() = getNavController().addOnDestinationChangedListener { controller, destination, arguments ->
        updateBottomNavigation(controller, destination, arguments)
    }

    // Hides the bottom navigation on full-screen destinations and shows it everywhere else
    private fun updateBottomNavigation(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Only destination.id is checked. For example, orderPlacedFragment slides the bar down,
        // and going back to a destination not listed here slides it up. If listener is null,
        // neither call happens.
        when (destination.id) {
            R.id.additionalDeliveryInfoFragment,
            R.id.browserInformationFragment,
            R.id.deliveryNumberFragment,
            R.id.deliveryOnMapFragment,
            R.id.deliveryUnavailableFragment,
            R.id.devMenuFragment,
            R.id.emagPayFragment,
            R.id.errorFragment,
            R.id.filterProductsFragment,
            R.id.fragmentAddBilling,
            R.id.fragmentBrowser,
            R.id.imageFullScreenFragment,
            R.id.locationPermissionDialog,
            R.id.maintenanceFragment,
            R.id.newsletterSubscribe,
            R.id.noInternetFragment,
            R.id.orderCancelFragment,
            R.id.orderCancelledFragment,
            R.id.orderPlacedFragment,
            R.id.searchDeliveryFragment,
            R.id.sessionExpiredFragment,
            R.id.similarProductsFragment,
            R.id.writeStoragePermissionDialog -> listener?.slideDownBottomNavigation()
            else -> listener?.slideUpBottomNavigation()
        }
    }

    /**
     * Returns the root of the binding from viewBindings instead of inflating through these
     * parameters.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    companion object {

        /**
         * Lets Java code call MoreStackFragment.newInstance() as a static method.
         */
        @JvmStatic
        fun newInstance() = MoreStackFragment()
    }
}
