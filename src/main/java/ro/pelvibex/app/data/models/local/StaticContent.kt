/*
 * Room entity keyed by name, storing a list of named URL children as one row's content.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = StaticContent.TABLE_NAME)
data class StaticContent(
    @PrimaryKey
    val name: String,
    val children: List<StaticContentChildren>
) {
    companion object {
        const val TABLE_NAME = "staticContent"
    }
}
