/*
 * Parcelable through generated code; only deleteKey may be null, the rest are required.
 */
package ro.pelvibex.app.data.models.local

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class Key(
    val deleteKey: String?,
    val text: String,
    val bold: Boolean,
    val style: String
) : Parcelable
