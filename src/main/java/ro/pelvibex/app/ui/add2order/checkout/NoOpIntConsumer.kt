/*
 * Int callback that discards its value, used by the preview checkout.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpIntConsumer = { _: Int -> }
