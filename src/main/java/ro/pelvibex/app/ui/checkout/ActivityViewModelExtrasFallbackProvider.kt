/*
 * Supplies creation extras for activity-scoped view models.
 */
package ro.pelvibex.app.ui.checkout

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasFallbackProvider(
    private val producer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * Without a producer, this uses the host activity's defaults; requireActivity throws while the
     * fragment is detached.
     */
    override fun invoke(): CreationExtras =
        producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
