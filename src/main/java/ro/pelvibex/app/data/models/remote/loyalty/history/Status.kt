/*
 * Lists the four values LoyaltyHistoryItemDto.status may hold besides null.
 */
package ro.pelvibex.app.data.models.remote.loyalty.history

enum class Status {
	VALID,
	EXPIRED,
	PENDING_EXPIRE,
	CANCELLED
}
