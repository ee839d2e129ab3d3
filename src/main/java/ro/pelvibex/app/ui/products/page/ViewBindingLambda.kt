/*
 * Returns the ViewBindingLazy's current value on each call, deferring access to the binding until
 * invoked.
 */
package ro.pelvibex.app.ui.products.page

import androidx.viewbinding.ViewBinding
import ro.pelvibex.app.tools.viewbinding.ViewBindingLazy

class ViewBindingLambda(private val lazy: ViewBindingLazy<*>) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        return lazy.value
    }
}
