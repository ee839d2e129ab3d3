/*
 * Room entity storing a phrase and its timestamp; it is a plain class, so equality is by
 * reference.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = Suggestion.TABLE_NAME)
class Suggestion(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    val phrase: String,
    val timestamp: Long
) {
    companion object {
        const val TABLE_NAME = "suggestion"
    }
}
