/*
 * Stores a place's geolocation, province, city, labels and optional street parts as a Room row,
 * and builds display text from whichever street parts are non-blank.
 */
package ro.pelvibex.app.data.models.local

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The embedded Geolocation columns get the partial_address_ prefix.
 */
@Entity(tableName = PartialAddress.TABLE_NAME)
data class PartialAddress(val placeId: String,
                          @field:Embedded(prefix = "partial_address_")
                          var geo: Geolocation,
                          val province: String,
                          val city: String,
                          var streetName: String?,
                          var streetNumber: String?,
                          val label: String,
                          val subLabel: String) {
    var additionalInfo: String? = null
    var token: String? = null

    /**
     * The id defaults to UNIQUE_WIP, so rows built without changing it share one key.
     */
    @PrimaryKey
    var id: Int = UNIQUE_WIP

    /**
     * For example, name "Main" with a blank number gives "Main, City, Province", while name "Main"
     * with number "5" gives "Main, 5", dropping city and province.
     */
    val streetAddress: String
        get() = if (streetName.isNullOrBlank() && !streetNumber.isNullOrBlank()) {
            "$streetNumber, $city, $province"
        } else if (!streetName.isNullOrBlank() && streetNumber.isNullOrBlank()) {
            "$streetName, $city, $province"
        } else if (streetName.isNullOrBlank() && streetNumber.isNullOrBlank()) {
            "$city, $province"
        } else {
            "$streetName, $streetNumber"
        }


    val streetWithNumber: String
        get() {
            var value = streetName ?: ""
            // With "Main" and "5" this gives "Main, 5"; a null name gives "5", and a blank number
            // leaves only the name.
            if (!streetNumber.isNullOrBlank()) {
                if (!value.isBlank()) {
                    value += ", "
                }
                value += streetNumber
            }
            return value
        }

    companion object {

        const val TABLE_NAME = "partialAddress"

        const val UNIQUE_WIP = 1123
        const val UNIQUE_CONFIRMED = 2234

        const val FIELD_PLACE_ID = "placeId"
        const val FIELD_PROVINCE = "province"
        const val FIELD_CITY = "city"
        const val FIELD_LATITUDE = "lat"
        const val FIELD_LONGITUDE = "lng"
    }

}
