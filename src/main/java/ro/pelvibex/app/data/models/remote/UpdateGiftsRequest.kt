/*
 * Request body naming string entries to add and entries to remove.
 */
package ro.pelvibex.app.data.models.remote

data class UpdateGiftsRequest(
    val add: List<String>,
    val remove: List<String>
)
