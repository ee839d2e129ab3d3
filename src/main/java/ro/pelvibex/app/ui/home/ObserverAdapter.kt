/*
 * Wraps a plain Kotlin function as a LiveData Observer and forwards each changed value to it.
 */
package ro.pelvibex.app.ui.home

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T>(
    private val function: Function1<T, Unit>,
) : Observer<T>, FunctionAdapter {
  public override fun getFunctionDelegate(): Function<*> = function

  /**
   * Equality and hash code follow the wrapped function, so two adapters around the same function
   * count as one observer.
   */
  public override fun equals(other: Any?): Boolean {
    if (other !is Observer<*> || other !is FunctionAdapter) return false
    return functionDelegate == other.functionDelegate
  }

  public override fun hashCode(): Int {
    return functionDelegate.hashCode()
  }

  public override fun onChanged(value: T): Unit = function(value)
}
