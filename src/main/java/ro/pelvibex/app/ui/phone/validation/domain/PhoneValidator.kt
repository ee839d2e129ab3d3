/*
 * Contract that checks a phone number string and returns a ValidationResult.
 */
package ro.pelvibex.app.ui.phone.validation.domain

import ro.pelvibex.app.ui.phone.validation.data.ValidationResult

interface PhoneValidator {

    fun isValid(phoneNumber: String) : ValidationResult
}
