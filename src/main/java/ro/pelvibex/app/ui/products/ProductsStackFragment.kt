/*
 * Hosts the products navigation graph inside a stack fragment. It gives the base class the nav
 * host id and takes its layout from a view binding delegate. Once the view exists, it registers a
 * destination listener that asks `listener` to slide the bottom navigation down or up. It also
 * offers a call that rewinds the stack to the category screen and then opens a product listing.
 */
package ro.pelvibex.app.ui.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentStackProductsBinding
import ro.pelvibex.app.structure.BaseStackFragment
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.products.category.ProductsCategoryFragmentDirections

class ProductsStackFragment : BaseStackFragment() {
    private val binding by viewBindings<FragmentStackProductsBinding>()

    /**
     * Returns the view id of the products nav host in this fragment's layout to the base class.
     */
    override fun getNavigationHostId() = R.id.nav_host_products

    /**
     * The `inflater` is not used: the `viewBindings` delegate supplies the inflated binding, and
     * its root becomes this fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after `super.onViewCreated`, so the base class setup finishes before
        // `navController` gets the listener.
        observeDestinationChanges()
    }

    // Hides the bottom navigation on these destinations and shows it everywhere else
    private fun observeDestinationChanges() = navController.addOnDestinationChangedListener { _, destination, _ ->
        when (destination.id) {
            // Because `listener` is nullable, neither branch does anything while no listener is
            // attached.
            R.id.errorFragment,
            R.id.sessionExpiredFragment,
            R.id.noInternetFragment,
            R.id.maintenanceFragment,
            R.id.devMenuFragment,
            R.id.similarProductsFragment,
            R.id.searchFragment,
            R.id.chooseOnMapFragment,
            R.id.deliveryOnMapFragment,
            R.id.deliveryUnavailableFragment,
            R.id.searchDeliveryFragment,
            R.id.deliveryNumberFragment,
            R.id.deliveryInfoFragment,
            R.id.additionalDeliveryInfoFragment,
            R.id.pinOutOfAreaDialog,
            R.id.locationPermissionDialog,
            R.id.imageFullScreenFragment,
            R.id.filterProductsFragment -> listener?.slideDownBottomNavigation()
            else -> listener?.slideUpBottomNavigation()
        }
    }

    /**
     * Pops back to `productsCategoryFragment` and keeps it, since inclusive is false, then follows
     * the category-to-listing action. The listing therefore always sits directly above the
     * category screen, whatever was stacked before. The action starts from
     * `productsCategoryFragment`, which is why the pop must come first.
     */
    fun navigateToProductListing(slug: String, name: String) {
        popBackStack(R.id.productsCategoryFragment, false)
        navController.navigate(ProductsCategoryFragmentDirections.actionProductsCategoryFragmentToProductsListingFragment(slug, name))
    }

    companion object {
        /**
         * Lets Java callers write `ProductsStackFragment.newInstance()` without going through
         * `Companion`.
         */
        @JvmStatic
        fun newInstance() = ProductsStackFragment()
    }
}
