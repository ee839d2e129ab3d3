/*
 * Room entity holding app update flags and version strings; id defaults to 1, so instances built
 * without an id share one key.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = ForceUpdate.TABLE_NAME)
data class ForceUpdate(
    @PrimaryKey val id: Long = 1,
    val updateMandatory: Boolean,
    val updateAvailable: Boolean,
    val current: String,
    val mandatory: String,
) {
    companion object {
        const val TABLE_NAME = "forceUpdate"
    }
}
