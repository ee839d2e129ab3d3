/*
 * Exposes a lazy view binding as a function; each call reads the lazy's value.
 */
package ro.pelvibex.app.ui.checkout

import androidx.viewbinding.ViewBinding
import ro.pelvibex.app.tools.viewbinding.ViewBindingLazy

class ViewBindingProvider(
    private val lazy: ViewBindingLazy<*>
) : () -> ViewBinding {
    override fun invoke(): ViewBinding = lazy.value
}
