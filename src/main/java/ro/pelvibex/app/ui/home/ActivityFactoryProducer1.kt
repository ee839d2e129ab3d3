/*
 * Returns the hosting activity's default view model factory, read on each call, so the fragment
 * must be attached.
 */
package ro.pelvibex.app.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer1(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
