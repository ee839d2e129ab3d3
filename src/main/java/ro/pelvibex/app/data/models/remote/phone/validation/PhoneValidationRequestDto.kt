/*
 * Phone number plus an optional integer code that defaults to null.
 */
package ro.pelvibex.app.data.models.remote.phone.validation

data class PhoneValidationRequestDto(
    val phoneNumber: String,
    val code: Int? = null
)
