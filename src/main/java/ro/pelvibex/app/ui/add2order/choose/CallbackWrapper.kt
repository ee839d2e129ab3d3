/*
 * Wraps a no-argument callback so that invoking the wrapper simply runs it.
 */
package ro.pelvibex.app.ui.add2order.choose

internal class CallbackWrapper(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() = callback()
}
