/*
 * Holds one shared instance whose dismiss method takes no arguments.
 */
package ro.pelvibex.app.ui.vouchers

internal class DismissHandler private constructor() {

    fun dismiss() {

    }

    companion object {
        val instance = DismissHandler()
    }
}
