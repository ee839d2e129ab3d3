/*
 * Adapts a one-argument function into a lifecycle Observer that passes each changed value straight
 * to that function.
 */
package ro.pelvibex.app.ui.products.page

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality covers any Observer that is also a FunctionAdapter with an equal delegate, and
     * hashCode uses the same delegate to stay consistent with equals.
     */
    override fun equals(other: kotlin.Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }
}
