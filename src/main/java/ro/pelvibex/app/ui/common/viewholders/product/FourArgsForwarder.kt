/*
 * Wraps a four-argument callback in a class that passes every call, with its arguments, straight
 * through to it.
 */
package ro.pelvibex.app.ui.common.viewholders.product

class FourArgsForwarder(private val target: (Int, Int, Int, String) -> Unit) : (Int, Int, Int, String) -> Unit {
    override fun invoke(first: Int, second: Int, third: Int, label: String) = target(first, second, third, label)
}
