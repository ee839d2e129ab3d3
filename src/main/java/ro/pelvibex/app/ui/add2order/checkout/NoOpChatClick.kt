/*
 * Empty click handler attached to the whole LiveChatRow row.
 */
package ro.pelvibex.app.ui.add2order.checkout

internal val NoOpChatClick = { }
