/*
 * Carries an optional maximum pin range used for address mapping.
 */
package ro.pelvibex.app.data.models.local

data class AddressMappingDto(
    val maxPinRange: Int?,
)
