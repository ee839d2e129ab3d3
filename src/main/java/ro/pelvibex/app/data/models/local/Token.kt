/*
 * Room entity for a stored auth token; id defaults to 1, so tokens built without an id share one
 * primary key.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = Token.TABLE_NAME)
data class Token(
    @PrimaryKey val id: Long = 1L,
    val token: String,
    val refreshToken: String,
    val expire: String,
    @ColumnInfo(defaultValue = "0") val isSignup: Boolean,
    @ColumnInfo(defaultValue = "0") val customerId: Int,
) {
    companion object {
        const val TABLE_NAME = "token"
    }

    // expire is in epoch seconds; the token counts as expired 30 seconds early
    fun isExpired(): Boolean {
        val now = System.currentTimeMillis() /1000
        // Example: expire 1000 and now 975 give 1000 < 1005, so it is expired; a non-numeric
        // expire makes toLong throw.
        return expire.toLong() < now + 30
    }
}
