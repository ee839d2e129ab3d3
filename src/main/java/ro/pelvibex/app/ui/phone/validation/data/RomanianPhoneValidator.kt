package ro.pelvibex.app.ui.phone.validation.data

import javax.inject.Inject
import ro.pelvibex.app.ui.phone.validation.domain.PhoneValidator

class RomanianPhoneValidator @Inject constructor() : PhoneValidator {

    private val phonePattern =
        Regex("(^\\+4)?(0)?(7)(\\d{8})$")

    private val requiredLength = 10 // numarul de cifre pe care trebuie sa le contina un numar de telefon (07xxxxxxxx)

    /**
     * Example: "+40 712 345 678" loses "+4", then the spaces, leaving "0712345678", which is
     * valid.
     */
    override fun isValid(phoneNumber: String): ValidationResult {

        // Eliminam daca contine prefix +4, 004 si orice semn de diferirea
        val cleanedPhoneNumber = phoneNumber
            .removePrefix("+4")
            .removePrefix("004")
            .filter { it.isDigit() }

        // Verificare lungime (trebuie să aibă 10 cifre pentru număr valid)
        if (cleanedPhoneNumber.length != requiredLength) {
            // Too many digits gets its own error, and too few counts as a bad format.
            return if (cleanedPhoneNumber.length > requiredLength) {
                ValidationResult.Error.LengthExceeded
            } else {
                ValidationResult.Error.InvalidFormat
            }
        }

        // Only digits remain here, so a match needs 0, then 7, then eight more digits.
        return if (phonePattern.matches(cleanedPhoneNumber)) {
            ValidationResult.Valid
        } else {
            ValidationResult.Error.InvalidFormat
        }
    }
}
