/*
 * Does nothing when invoked and fills one callback argument of the preview ScaffoldContent.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpFourthAction = { }
