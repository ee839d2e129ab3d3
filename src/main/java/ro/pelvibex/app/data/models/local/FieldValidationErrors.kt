/*
 * Lists form-field validation failures, each tied to the string resource holding its warning text.
 */
package ro.pelvibex.app.data.models.local

import androidx.annotation.StringRes
import ro.pelvibex.app.R

/**
 * errorMessageReference is a string resource ID that must be resolved through resources before
 * display.
 */
enum class FieldValidationErrors(@StringRes val errorMessageReference: Int) {
    MANDATORY_FIELDS(R.string.warning_mandatory_fields),
    COMPANY_NAME_MAXIMUM_LENGTH(R.string.warning_name_lenght),
    COMPANY_RO_MAXIMUM_LENGTH(R.string.warning_ro_length),
    COMPANY_BANK_MAXIMUM_LENGTH(R.string.warning_bank_length),
    COMPANY_IBAN_CHECKER(R.string.warning_iban_checker),
    COMPANY_ADDRESS(R.string.warning_address_length),
}
