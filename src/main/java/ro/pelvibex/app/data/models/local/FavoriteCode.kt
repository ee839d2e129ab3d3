/*
 * Defines a Room table of favorite codes, keyed by the code string, with a creation timestamp.
 * Equality and hashing use only the code, so the timestamp never distinguishes two favorites.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = FavoriteCode.TABLE_NAME)
data class FavoriteCode(
    @PrimaryKey
    val code: String,
    @ColumnInfo(defaultValue = "0")
    val createdAt: Long = Date().time,
) {
    // Two favorites are the same when their codes match, whatever their creation time.
    override fun equals(other: Any?): Boolean {
        return other is FavoriteCode && code == other.code
    }

    /**
     * Hashes only the code to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return code.hashCode()
    }

    override fun toString(): String {
        return "FavoriteCode(code=$code, createdAt=$createdAt)"
    }

    /**
     * Table and column names, matching the entity's table name and property names.
     */
    companion object {
        const val TABLE_NAME = "favorite_code"
        const val KEY_CODE = "code"
        const val KEY_CREATED_AT = "createdAt"
    }
}
