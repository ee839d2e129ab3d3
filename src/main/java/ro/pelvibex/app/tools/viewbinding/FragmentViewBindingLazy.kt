/*
 * Creates a fragment's lazy view binding and registers a delegate that, whenever the fragment's
 * view is destroyed, detaches child adapters and drops the cached binding.
 */
package ro.pelvibex.app.tools.viewbinding

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

@MainThread
inline fun <reified Bind : ViewBinding> Fragment.viewBindings(
    noinline ownerProducer: () -> Fragment = { this },
): ViewBindingLazy<Bind> {
    val viewBindingLazy: ViewBindingLazy<Bind> = ViewBindingLazy(Bind::class) {
        ownerProducer().layoutInflater
    }

    // The delegate is not stored, because the lifecycle observers added in its init keep it
    // reachable.
    FragmentViewBindingDelegate(
        fragment = this@viewBindings,
        bindingProducer = { viewBindingLazy.value },
        bindingCleaner = { viewBindingLazy.clean() }
    )

    return viewBindingLazy
}
