/*
 * Defines two add-multiple modes, each carrying a lowercase string value.
 */
package ro.pelvibex.app.ui.addToCart.button

enum class AddMultipleType(val type: String) {
    QUANTITY("quantity"),
    BMSM("bmsm")
}
