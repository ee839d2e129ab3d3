/*
 * Header strings; beyond BodyDto's validate and smsCode it adds modify.
 */
package ro.pelvibex.app.data.models.local.phone.validation

data class HeaderDto(
    val validate: String,
    val smsCode: String,
    val modify: String
)
