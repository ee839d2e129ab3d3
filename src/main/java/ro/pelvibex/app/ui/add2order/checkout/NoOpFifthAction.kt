/*
 * Empty action that the preview passes to AddToOrderCheckoutContent.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpFifthAction = { }
