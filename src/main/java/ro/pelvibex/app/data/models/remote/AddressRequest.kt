/*
 * Request body for an address, where street, contact and geolocation are optional; Gson writes
 * contactPhoneNumber under the key contactPhonenumber.
 */
package ro.pelvibex.app.data.models.remote

import com.google.gson.annotations.SerializedName
import ro.pelvibex.app.data.models.local.Geolocation

data class AddressRequest(
    val province: String,
    val city: String,
    val streetAddress: String?,
    val contactName: String?,
    @SerializedName("contactPhonenumber")
    val contactPhoneNumber: String?,
    val geoLocation: Geolocation?,
    val flowVersion: Int = FLOW_VERSION,
) {
    companion object {
        /**
         * Every request sends this as flowVersion unless the caller passes another value.
         */
        const val FLOW_VERSION = 2
    }
}
