package ro.pelvibex.app.ui.promotions.main

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the ViewModelStoreOwner by invoking the given producer.
 */
internal class ViewModelOwnerProvider(
    private val producer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    /**
     * Calls producer on every invocation and does not cache the owner.
     */
    override operator fun invoke() = producer()
}
