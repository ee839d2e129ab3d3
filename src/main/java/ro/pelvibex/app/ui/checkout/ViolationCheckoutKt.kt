/*
 * Adds type-check shortcuts for three violation kinds, which Java callers reach as static getters
 * on ViolationCheckoutKt.
 */
@file:JvmName("ViolationCheckoutKt")

package ro.pelvibex.app.ui.checkout

val ViolationCheckout.isAgeViolation: Boolean
    get() = this is ViolationCheckout.AgeCheckViolation

val ViolationCheckout.isPaymentViolation: Boolean
    get() = this is ViolationCheckout.PaymentViolation

val ViolationCheckout.isProductsViolation: Boolean
    get() = this is ViolationCheckout.ProductsViolation
