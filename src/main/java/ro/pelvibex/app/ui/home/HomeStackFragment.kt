/*
 * Hosts the home tab's navigation stack and slides the shared bottom navigation up or down as that
 * stack changes screens. After the view is created, a destination listener on the controller of
 * the nav_host_home host passes each change to updateBottomNavigation. That method decides from
 * the destination id alone.
 */
package ro.pelvibex.app.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentStackHomeBinding
import ro.pelvibex.app.structure.BaseStackFragment
import ro.pelvibex.app.tools.viewbinding.viewBindings

class HomeStackFragment : BaseStackFragment() {

    private val binding: FragmentStackHomeBinding by viewBindings()

    override fun getNavigationHostId(): Int = R.id.nav_host_home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here also covers the start screen, because the navigation controller calls a
        // new listener at once with its current destination.
        observeNavDestinations()
    }

    private fun observeNavDestinations() = getNavController().addOnDestinationChangedListener { controller, destination, arguments ->
        updateBottomNavigation(controller, destination, arguments)
    }

    // Hides the bottom navigation on full-screen destinations and shows it everywhere else
    private fun updateBottomNavigation(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Controller and arguments are not read. For example, reaching searchFragment slides the
        // bar down, and moving back to an id not in this list slides it up again. A null listener
        // skips both calls.
        when (destination.id) {
            R.id.additionalDeliveryInfoFragment,
            R.id.chooseAddressFragment,
            R.id.chooseOnMapFragment,
            R.id.deliveryInfoFragment,
            R.id.deliveryIntervalsFragment,
            R.id.deliveryNumberFragment,
            R.id.deliveryOnMapFragment,
            R.id.deliveryUnavailableFragment,
            R.id.devMenuFragment,
            R.id.errorFragment,
            R.id.filterProductsFragment,
            R.id.imageFullScreenFragment,
            R.id.locationPermissionDialog,
            R.id.maintenanceFragment,
            R.id.noInternetFragment,
            R.id.pinOutOfAreaDialog,
            R.id.searchDeliveryFragment,
            R.id.searchFragment,
            R.id.sessionExpiredFragment,
            R.id.similarProductsFragment -> listener?.slideDownBottomNavigation()
            else -> listener?.slideUpBottomNavigation()
        }
    }

    /**
     * The view comes from the delegated binding, not from these inflation parameters.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    companion object {

        @JvmStatic
        fun newInstance() = HomeStackFragment()
    }
}
