/*
 * Holds a coordinate pair from the server, with both values kept as strings.
 */
package ro.pelvibex.app.data.models.remote

data class GeoLocation(
    val latitude: String,
    val longitude: String,
)
