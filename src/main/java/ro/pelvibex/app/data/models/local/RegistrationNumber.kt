/*
 * Stores lists of indicatives, province codes, years and countries as rows of one Room table.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = RegistrationNumber.TABLE_NAME)
data class RegistrationNumber(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val indicatives: List<String>,
    val provinceCodes: List<String>,
    val years: List<String>,
    val country: List<String>
) {
    companion object {
        const val TABLE_NAME = "registrationNumber"
        const val UNIQUE_ID: Long = 1
    }
}
