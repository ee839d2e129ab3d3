/*
 * Closed set of three singleton states; each is an object, so instances compare by identity.
 */
package ro.pelvibex.app.ui.addToCart.button

sealed class State {
    object ExpandCount : State()
    object CollapseCount : State()
    object CollapseCart : State()
}
