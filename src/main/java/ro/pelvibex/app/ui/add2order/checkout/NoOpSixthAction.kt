/*
 * Empty action that the preview passes right after NoOpTipConsumerAlt.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpSixthAction = { }
