/*
 * Empty action that the preview passes right after NoOpBooleanConsumer.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpSeventhAction = { }
