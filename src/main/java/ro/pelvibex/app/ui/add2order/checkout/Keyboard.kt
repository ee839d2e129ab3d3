/*
 * Two-value enum marking a keyboard as either opened or closed.
 */
package ro.pelvibex.app.ui.add2order.checkout

enum class Keyboard {

    Opened, Closed;
}
