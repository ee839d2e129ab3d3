/*
 * Adapts a plain function to a LiveData Observer and exposes that function as its delegate, so
 * adapters built from the same function compare equal.
 */
package ro.pelvibex.app.ui.promotions.main

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // Adapters wrapping the same function are considered equal.
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Uses the same delegate as equals, so hash-based lookups agree with equality.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
