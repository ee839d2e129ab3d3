/*
 * Exposes a lazy view binding as a function, creating the binding on first call.
 */
package ro.pelvibex.app.ui.home

import androidx.viewbinding.ViewBinding
import ro.pelvibex.app.tools.viewbinding.ViewBindingLazy

internal class BindingValueProducer(private val lazy: ViewBindingLazy<*>) : () -> ViewBinding {
    override fun invoke(): ViewBinding = lazy.value
}
