/*
 * Returns the host activity's view model store, so view models held there share the activity's
 * store.
 */
package ro.pelvibex.app.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreFallbackProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
