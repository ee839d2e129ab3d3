/*
 * Wraps a no-argument callback so that calling this object runs it.
 */
package ro.pelvibex.app.ui.vouchers

internal class RunCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
