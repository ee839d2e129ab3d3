/*
 * Supplies CreationExtras for view model creation, trying the given function first, then the
 * lazily resolved owner's default extras, and finally CreationExtras.Empty.
 */
package ro.pelvibex.app.ui.products.page

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(private val function: (() -> CreationExtras?)?, private val lazy: Lazy<*>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A null function, or one returning null, falls through to the lazy value; a lazy value
        // that is not a ViewModelStoreOwner throws ClassCastException.
        return function?.invoke()
            ?: ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
