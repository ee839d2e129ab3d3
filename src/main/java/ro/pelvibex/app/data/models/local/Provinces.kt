/*
 * Stores a province as a Room table row keyed by its numeric id.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = Provinces.TABLE_NAME)
data class Provinces(@PrimaryKey val id: Long, val name: String) {
    companion object {
        const val TABLE_NAME = "provinces"
    }
}
