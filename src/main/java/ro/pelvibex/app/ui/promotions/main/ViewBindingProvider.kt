/*
 * Exposes a ViewBindingLazy as a function that returns its current value on each call.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.viewbinding.ViewBinding
import ro.pelvibex.app.tools.viewbinding.ViewBindingLazy

internal class ViewBindingProvider(private val lazy: ViewBindingLazy) : () -> ViewBinding {
    override operator fun invoke() = lazy.value
}
