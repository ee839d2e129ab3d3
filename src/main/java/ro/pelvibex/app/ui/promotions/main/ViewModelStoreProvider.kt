/*
 * Returns the lazily resolved owner's ViewModelStore each time it is invoked as a function.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override operator fun invoke() = ownerLazy.value.viewModelStore
}
