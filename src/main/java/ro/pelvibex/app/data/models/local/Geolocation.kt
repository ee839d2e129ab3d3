/*
 * Keeps a longitude/latitude pair as the raw strings Gson maps from the keys long and lat, and
 * exposes them as doubles. Parcelable support writes and reads longitude before latitude.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.text.toDoubleOrNull

data class Geolocation(
    @SerializedName("long") val _longitude: String,
    @SerializedName("lat") val _latitude: String,
) : Parcelable {

    /**
     * The read order must match writeToParcel, and a null string becomes the same default the
     * getters use.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "26.102500",
        parcel.readString() ?: "44.426800",
    )

    constructor(longitude: Double, latitude: Double) : this(longitude.toString(), latitude.toString())

    /**
     * Text that does not parse as a number yields the fixed default rather than throwing.
     */
    val latitude: Double get() = _latitude.toDoubleOrNull() ?: 44.4268
    val longitude: Double get() = _longitude.toDoubleOrNull() ?: 26.1025

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_longitude)
        parcel.writeString(_latitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Geolocation> {
        override fun createFromParcel(parcel: Parcel): Geolocation {
            return Geolocation(parcel)
        }

        override fun newArray(size: Int): Array<Geolocation?> {
            return arrayOfNulls(size)
        }
    }
}
