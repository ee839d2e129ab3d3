/*
 * Request body carrying a single integer tip that may be null.
 */
package ro.pelvibex.app.data.models.remote

data class UpdateTipCourierRequest(
    val tip: Int?
)
