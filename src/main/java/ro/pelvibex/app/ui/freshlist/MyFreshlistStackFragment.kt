/*
 * Hosts the my-freshlist navigation stack and moves the shared bottom navigation bar out of the
 * way on certain screens. The base class supplies navController and listener, and reads
 * navigationHostId to know which nav host in the layout belongs to this stack. Once the view
 * exists, a destination listener slides the bar down or up on every navigation change.
 */
package ro.pelvibex.app.ui.freshlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentStackMyFreshlistBinding
import ro.pelvibex.app.structure.BaseStackFragment
import ro.pelvibex.app.tools.viewbinding.viewBindings

class MyFreshlistStackFragment : BaseStackFragment() {

    private val binding by viewBindings<FragmentStackMyFreshlistBinding>()

    /**
     * Points the base class at the nav host view inside this fragment's layout.
     */
    override val navigationHostId: Int
        get() = R.id.nav_host_my_freshlist

    private fun observeDestinationChanges() {
        navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            when (destination.id) {
                // Status, error, developer-menu and similar-products screens slide the bar down;
                // any other destination slides it back up, and nothing happens while listener is
                // null.
                R.id.sessionExpiredFragment,
                R.id.noInternetFragment,
                R.id.maintenanceFragment,
                R.id.devMenuFragment,
                R.id.errorFragment,
                R.id.similarProductsFragment -> {
                    listener?.slideDownBottomNavigation()
                }
                else -> {
                    listener?.slideUpBottomNavigation()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeDestinationChanges()
    }

    companion object {
        @JvmStatic
        fun newInstance(): MyFreshlistStackFragment = MyFreshlistStackFragment()
    }
}
