/*
 * Holds one shared instance whose onValueClick accepts a string value.
 */
package ro.pelvibex.app.ui.vouchers

internal class DetailsTextClickHandler private constructor() {

    fun onValueClick(value: String) {

    }

    companion object {
        val instance = DetailsTextClickHandler()
    }
}
