/*
 * Wraps a no-argument action so invoking the object runs it.
 */
package ro.pelvibex.app.ui.add2order.checkout

/**
 * Invokes the wrapped action.
 */
internal class ForwardActionLambda(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
