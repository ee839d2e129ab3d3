/*
 * Holds a since/until pair of strings that can travel through an Android Parcel, written and read
 * back one field at a time.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcel
import android.os.Parcelable

data class Interval(val since: String, val until: String) : Parcelable {

    /**
     * The Parcel constructor reads in this same order, so swapping the order on either side would
     * swap the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(since)
        parcel.writeString(until)
    }

    // Missing values are read back as empty strings
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Interval> {
        override fun createFromParcel(parcel: Parcel): Interval = Interval(parcel)

        override fun newArray(size: Int): Array<Interval?> = arrayOfNulls(size)
    }
}
