/*
 * Resolves the lazy value as a ViewModelStoreOwner and returns its store; any other value throws
 * ClassCastException.
 */
package ro.pelvibex.app.ui.products.page

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val lazy: Lazy<*>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return (lazy.value as ViewModelStoreOwner).viewModelStore
    }
}
