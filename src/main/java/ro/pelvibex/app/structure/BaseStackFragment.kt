/*
 * Wraps a navigation host, found in its own layout by navigationHostId, and passes back presses
 * and background and foreground events to the fragment shown in that host. The shown fragment is
 * the last child of the host's child fragment manager. Only AppLifecycleFragment instances get
 * these calls. The popBackStack variants go through the NavController found on the host view, and
 * getNavController reaches it through the NavHostFragment.
 */
package ro.pelvibex.app.structure

import android.content.Context
import android.view.View

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

import ro.pelvibex.app.R

abstract class BaseStackFragment : Fragment() {

    private var listener: FragmentListener? = null

    /**
     * Navigation host id from inside the layout
     */
    @get:IdRes
    abstract val navigationHostId: Int

    /**
     * Returns the last entry of the host's children, or null when the host is missing or has no
     * children; for example, children [A, B] give B.
     */
    private fun findCurrentFragment(): Fragment? {
        return childFragmentManager
            .findFragmentById(navigationHostId)
            ?.childFragmentManager
            ?.fragments
            ?.takeIf { it.lastIndex >= 0 }
            ?.let { it[it.lastIndex] }
    }

    /**
     * Called to determine if this fragment supports onBackPressed,
     * or if super.backPressed() should be called instead.
     */
    fun canBackPressed(): Boolean {
        val current = findCurrentFragment()
        if (current is AppLifecycleFragment) {
            // Inverted result: true from the fragment means it handled the press, so the caller
            // should not do its own back handling. Other or absent fragments yield true.
            return !current.onBackPressed()
        }
        return true
    }

    fun canPopBackStack(): Boolean {
        val fragment = childFragmentManager.findFragmentById(navigationHostId)
        // A missing host counts as zero entries, so the result is false.
        return (fragment?.childFragmentManager?.backStackEntryCount ?: 0) != 0
    }

    val currentFragmentName: String?
        get() = findCurrentFragment()?.javaClass?.name

    protected fun getListener(): FragmentListener? {
        return listener
    }

    protected fun setListener(listener: FragmentListener?) {
        this.listener = listener
    }

    fun getNavController(): NavController {
        // The cast throws when navigationHostId finds no NavHostFragment.
        val navHostFragment = childFragmentManager.findFragmentById(navigationHostId) as NavHostFragment
        return navHostFragment.navController
    }

    /**
     * should be called from parent fragment (or activity) when it goes into background
     */
    fun goCurrentFragmentToBackground() {
        findCurrentFragment()?.let {
            if (it is AppLifecycleFragment) {
                it.goToBackground()
            }
        }
    }

    /**
     * should be called from parent fragment (or activity) when it goes into foreground
     */
    fun goCurrentFragmentToForeground() {
        findCurrentFragment()?.let {
            if (it is AppLifecycleFragment) {
                it.goToForeground()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that does not implement FragmentListener leaves any listener set earlier
        // through setListener in place.
        if (context is FragmentListener) {
            listener = context
        }
    }

    fun popBackStack() {
        view?.findViewById<View>(navigationHostId)?.findNavController()?.popBackStack()
    }

    fun showAddAddressDialog() {
        // Does nothing when the host shows no child fragment.
        findCurrentFragment()?.findNavController()?.navigate(R.id.action_global_deliveryAddressDialog)
    }

    fun popBackStack(@IdRes destinationId: Int, inclusive: Boolean) {
        view?.findViewById<View>(navigationHostId)?.findNavController()?.popBackStack(destinationId, inclusive)
    }

    interface FragmentListener {
        fun slideUpBottomNavigation()

        fun slideDownBottomNavigation()
    }
}
