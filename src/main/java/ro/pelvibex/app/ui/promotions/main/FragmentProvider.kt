/*
 * Wraps an existing Fragment so callers can obtain it as a no-argument function.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override operator fun invoke() = fragment
}
