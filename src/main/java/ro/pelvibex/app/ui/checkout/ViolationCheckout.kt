/*
 * Names each checkout violation kind as a singleton case of a sealed class, including a
 * NoViolation case.
 */
package ro.pelvibex.app.ui.checkout

sealed class ViolationCheckout {
    object NoViolation : ViolationCheckout()
    object AddressViolation : ViolationCheckout()
    object PaymentViolation : ViolationCheckout()
    object IntervalViolation : ViolationCheckout()
    object ProductsViolation : ViolationCheckout()
    object AgeCheckViolation : ViolationCheckout()
}
