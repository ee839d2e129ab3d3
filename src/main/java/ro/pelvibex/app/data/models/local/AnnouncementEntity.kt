/*
 * Room entity storing announcement text with its icon, title, colours and link in the
 * "announcement" table.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * All fields have defaults and id defaults to 1, so every entity built without an id gets the same
 * primary key.
 */
@Entity(tableName = AnnouncementEntity.TABLE_NAME)
class AnnouncementEntity(
    @PrimaryKey val id: Long = 1,
    val announcement: String? = null,
    val icon: String? = null,
    val title: String? = null,
    val bgColor: String? = null,
    val titleColor: String? = null,
    val barColor: String? = null,
    val link: String? = null,
) {

    companion object {
        const val TABLE_NAME: String = "announcement"
        const val KEY_ANNOUNCEMENT: String = "announcement"
    }
}
