/*
 * Pairs a numeric id with a name for each province entry.
 */
package ro.pelvibex.app.data.models.remote

data class ProvincesResponse(
    val id: Long,
    val name: String
)
