/*
 * Empty action passed to AddToOrderCheckoutContent just before NoOpSummaryConsumer.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpThirdAction = { }
