package ro.pelvibex.app.data.models.local

/**
 * Embedded in the orders table with the prefix schedule_ (columns schedule_id and
 * schedule_isAvailable).
 */
data class Schedule(
    val id: Long,
    val isAvailable: Boolean
)
