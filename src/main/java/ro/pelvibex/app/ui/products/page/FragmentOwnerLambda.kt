/*
 * Returns the same fragment it was built with on every call.
 */
package ro.pelvibex.app.ui.products.page

import androidx.fragment.app.Fragment

class FragmentOwnerLambda(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
