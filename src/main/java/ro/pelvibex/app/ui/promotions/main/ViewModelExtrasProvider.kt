/*
 * Builds CreationExtras on demand for view model creation.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides CreationExtras, falling back to the owner's default extras or empty extras.
 */
internal class ViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The owner lazy is touched only when no producer was passed; an owner without default-factory
     * support yields Empty.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
