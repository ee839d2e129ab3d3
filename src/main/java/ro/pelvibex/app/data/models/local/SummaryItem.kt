/*
 * Parcelable summary row with a required type and size, while key, value, description and modal
 * default to null.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SummaryItem(
    val type: String,
    val size: String,
    val key: Key? = null,
    val value: Value? = null,
    val description: Description? = null,
    val modal: SummaryModal? = null
) : Parcelable
