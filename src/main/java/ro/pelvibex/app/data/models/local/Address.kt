/*
 * Models a saved delivery address as a Room row, with geoLocation flattened into prefixed columns.
 * selected lives only in memory, so every address read back from the table starts unselected.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * Room table of the customer's saved delivery addresses, keyed by the server's id. The same class
 * is embedded in orders as the shipping address and comes from the API as it is.
 */
@Entity(tableName = Address.TABLE_NAME)
data class Address(
    @PrimaryKey
    val id: Long,
    val province: String,
    val city: String,
    val cityCode: String?,
    val streetAddress: String,
    val contactName: String?,
    val contactPhoneNumber: String?,
    @Embedded(prefix = "geoLocation_")
    val geoLocation: Geolocation?,
    val token: String?,
    val isDefault: Boolean,
    val available: Boolean,
) {

    /**
     * Not stored by Room and, being outside the constructor, not part of equals, hashCode or copy.
     */
    @Ignore
    var selected: Boolean = false

    /**
     * The street line shown for a saved address; the server sends it whole in streetAddress.
     */
    val streetWithNumber: String
        get() = streetAddress

    companion object {
        const val TABLE_NAME = "addresses"
    }
}
