/*
 * Boolean callback that ignores its argument, used by the preview ScaffoldContent.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpBooleanConsumer = { _: Boolean -> }
