/*
 * No-argument action that does nothing, given to the preview checkout content.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpFirstAction = { }
