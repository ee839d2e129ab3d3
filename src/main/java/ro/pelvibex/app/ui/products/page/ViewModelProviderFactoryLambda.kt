/*
 * Picks a view model factory: the lazily resolved owner's default factory if it has one, else the
 * fragment's own default factory.
 */
package ro.pelvibex.app.ui.products.page

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelProviderFactoryLambda(private val fragment: Fragment, private val lazy: Lazy<*>) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // A lazy value that is not a ViewModelStoreOwner throws ClassCastException.
        return ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
