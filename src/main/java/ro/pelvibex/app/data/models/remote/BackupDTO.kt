/*
 * Immutable value record pairing a string id and sku with an integer quantity.
 */
package ro.pelvibex.app.data.models.remote

data class BackupDTO(
    val id: String,
    val sku: String,
    val quantity: Int
)
