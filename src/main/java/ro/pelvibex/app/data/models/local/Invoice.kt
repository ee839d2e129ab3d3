/*
 * Pairs a label with a url and makes the pair parcelable, writing and reading both strings in the
 * same fixed order.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcel
import android.os.Parcelable

data class Invoice(
    val label: String,
    val url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(url)
    }

    /**
     * A null read turns into the text "null" through toString, not into an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Invoice> {
        override fun createFromParcel(parcel: Parcel): Invoice = Invoice(parcel)

        override fun newArray(size: Int): Array<Invoice?> = arrayOfNulls(size)
    }
}
