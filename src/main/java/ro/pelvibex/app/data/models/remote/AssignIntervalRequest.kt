/*
 * Holds a non-null schedule id as a Long.
 */
package ro.pelvibex.app.data.models.remote

data class AssignIntervalRequest(
    val scheduleId: Long
)
