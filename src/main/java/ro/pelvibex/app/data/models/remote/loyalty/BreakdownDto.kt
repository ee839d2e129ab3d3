/*
 * One breakdown entry from AccountLoyaltyInfoDto, pairing a text string with a value string;
 * neither may be null.
 */
package ro.pelvibex.app.data.models.remote.loyalty

data class BreakdownDto(
    val text: String,
    val value: String
)
