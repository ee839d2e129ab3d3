/*
 * Second String callback that ignores its value and fills another preview slot.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpStringConsumerAlt = { _: String -> }
