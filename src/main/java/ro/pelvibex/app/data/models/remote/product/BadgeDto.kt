/*
 * Badge payload pairing a type string with point data and display items.
 */
package ro.pelvibex.app.data.models.remote.product

data class BadgeDto(
    val type: String,
    val data: BadgeDataDto,
    val items: List<BadgeItemDto>
)
