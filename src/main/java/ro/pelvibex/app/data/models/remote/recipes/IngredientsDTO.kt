/*
 * Records an ingredient's sku, integer quantity and id, plus a list of BackupDTO entries.
 */
package ro.pelvibex.app.data.models.remote.recipes

data class IngredientsDTO(
    val sku: String,
    val quantity: Int,
    val id: String,
    val backups: List<BackupDTO>
)
