/*
 * Empty no-argument lambda that fills an action slot in the preview ScaffoldContent.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpSecondAction = { }
