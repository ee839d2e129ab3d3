/*
 * A Parcelable breadcrumb entry with three strings, written and read back in a fixed field order.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcel
import android.os.Parcelable

data class BreadcrumbItem(
    val code: String,
    val name: String,
    val slug: String
) : Parcelable {
    /**
     * The reads must follow the write order code, name, slug, or the fields come back swapped; a
     * null read becomes "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(name)
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BreadcrumbItem> {
        override fun createFromParcel(parcel: Parcel): BreadcrumbItem {
            return BreadcrumbItem(parcel)
        }

        override fun newArray(size: Int): Array<BreadcrumbItem?> {
            return arrayOfNulls(size)
        }
    }
}
