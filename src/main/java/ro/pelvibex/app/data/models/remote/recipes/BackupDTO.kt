/*
 * Carries an id, a sku string and an integer quantity, with no checks.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class BackupDTO(
    val id: String,
    val sku: String,
    val quantity: Int,
)
