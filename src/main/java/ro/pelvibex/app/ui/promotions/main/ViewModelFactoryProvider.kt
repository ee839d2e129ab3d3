/*
 * Chooses the ViewModelProvider.Factory for view model creation, supplied as a no-argument
 * function.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides ViewModelProvider.Factory, falling back to the fragment's default factory.
 */
internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * Resolves the owner lazily on each call, and falls back to the fragment's factory when the
     * owner lacks default-factory support.
     */
    override operator fun invoke(): ViewModelProvider.Factory =
        (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
}
