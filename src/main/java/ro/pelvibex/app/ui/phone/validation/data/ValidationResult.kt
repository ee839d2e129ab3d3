/*
 * Result of a phone check: either Valid or one of three Error kinds.
 */
package ro.pelvibex.app.ui.phone.validation.data

sealed class ValidationResult {
    object Valid : ValidationResult()
    sealed class Error : ValidationResult() {
        object InvalidFormat : Error()
        object InvalidPrefix : Error()
        object LengthExceeded : Error()
    }
}
