/*
 * Describes an ingredient by SKU, integer quantity and id, with a list of backups.
 */
package ro.pelvibex.app.data.models.remote

data class IngredientsDTO(
    val sku: String,
    val quantity: Int,
    val id: String,
    val backups: List<BackupDTO>
)
