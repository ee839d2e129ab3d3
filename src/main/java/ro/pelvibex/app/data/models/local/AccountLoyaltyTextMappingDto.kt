/*
 * Carries one nullable string, the account header image, as a plain data class.
 */
package ro.pelvibex.app.data.models.local

data class AccountLoyaltyTextMappingDto(
    val accountHeaderImage: String?,
)
