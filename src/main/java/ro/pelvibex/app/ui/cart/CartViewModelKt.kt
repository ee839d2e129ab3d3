/*
 * Declares one string constant, exposed to Java as a static field of CartViewModelKt.
 */
@file:JvmName("CartViewModelKt")

package ro.pelvibex.app.ui.cart

const val CART = "cart"
