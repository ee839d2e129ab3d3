/*
 * Empty click handler that BackIconLambda gives to the back icon.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpBackClick = { }
