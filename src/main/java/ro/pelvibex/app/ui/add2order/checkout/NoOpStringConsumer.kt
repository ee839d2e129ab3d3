/*
 * String callback that discards its value. It has the same type as NoOpStringConsumerAlt.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpStringConsumer = { _: String -> }
