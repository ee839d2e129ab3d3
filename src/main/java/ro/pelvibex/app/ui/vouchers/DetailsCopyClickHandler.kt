/*
 * Holds one shared instance whose onCopyClick accepts a string value.
 */
package ro.pelvibex.app.ui.vouchers

internal class DetailsCopyClickHandler private constructor() {

    fun onCopyClick(value: String) {

    }

    companion object {
        val instance = DetailsCopyClickHandler()
    }
}
