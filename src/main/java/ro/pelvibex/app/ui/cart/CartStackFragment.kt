/*
 * Hosts the cart tab's navigation graph and shows or hides the bottom navigation bar to match the
 * current destination. The base class is given navigationHostId to locate the nav host. Once the
 * view exists, a destination listener on navController slides the bar down for a fixed set of
 * destinations and up for every other one.
 */
package ro.pelvibex.app.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentStackCartBinding
import ro.pelvibex.app.structure.BaseStackFragment
import ro.pelvibex.app.tools.viewbinding.viewBindings

class CartStackFragment : BaseStackFragment() {
    private val viewBinding: FragmentStackCartBinding by viewBindings()

    /**
     * Id of the nav host view inside the inflated layout, read by the base class.
     */
    override val navigationHostId = R.id.nav_host_cart

    companion object {
        @JvmStatic
        fun newInstance() = CartStackFragment()
    }

    //region INITIALISATION
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = viewBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated, so setup the base class does there comes first.
        observeDestinationChanges()
    }
    //endregion

    //region OBSERVABLES
    private fun observeDestinationChanges() {
        // NavController calls a new listener at once if a destination is already current, so the
        // bar is set right for the starting screen as well as on each later change.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // Destinations in this list hide the bar; any new destination not added here
                // leaves the bar showing.
                R.id.addBillingFragment, R.id.addVoucherDialog, R.id.additionalDeliveryInfoFragment, R.id.cartContentFragment, R.id.chooseAddressFragment, R.id.chooseBillingFragment, R.id.chooseTimeslotFragment, R.id.completeLocalAddressFragment, R.id.deliveryNumberFragment, R.id.deliveryOnMapFragment, R.id.deliveryUnavailableFragment, R.id.devMenuFragment, R.id.editAddressFragment, R.id.emagPayFragment, R.id.errorFragment, R.id.filterProductsFragment, R.id.fragmentBrowser, R.id.imageFullScreenFragment, R.id.locationPermissionDialog, R.id.maintenanceFragment, R.id.newsletterSubscribe, R.id.noInternetFragment, R.id.notificationPermissionDialog, R.id.orderCancelFragment, R.id.orderCancelledFragment, R.id.orderPlacedFragment, R.id.searchDeliveryFragment, R.id.sessionExpiredFragment, R.id.similarProductsFragment, R.id.writeStoragePermissionDialog -> {
                    // With no listener attached, the bar is left as it is.
                    listener?.slideDownBottomNavigation()
                }
                else -> listener?.slideUpBottomNavigation()
            }
        }
    }
    //endregion
}
