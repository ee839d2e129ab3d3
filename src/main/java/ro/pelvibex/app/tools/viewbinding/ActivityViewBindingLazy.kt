/*
 * Creates a lazily inflated view binding for an activity, using the owner's layout inflater.
 */
package ro.pelvibex.app.tools.viewbinding

import android.app.Activity
import androidx.annotation.MainThread
import androidx.viewbinding.ViewBinding

@MainThread
inline fun <reified Bind : ViewBinding> Activity.viewBindings(
    noinline ownerProducer: () -> Activity = { this }
): ViewBindingLazy<Bind> {
    return ViewBindingLazy(Bind::class) {
        // The owner is resolved only when the binding is first read.
        ownerProducer().layoutInflater
    }
}
