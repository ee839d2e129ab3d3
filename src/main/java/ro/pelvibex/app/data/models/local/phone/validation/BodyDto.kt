/*
 * Plain non-parcelable pair of body strings, named validate and smsCode.
 */
package ro.pelvibex.app.data.models.local.phone.validation

data class BodyDto(
    val validate: String,
    val smsCode: String
)
