package ro.pelvibex.app.data.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parceled as part of SummaryItem, so it must be Parcelable too.
 */
@Parcelize
data class Description(
    val text: String,
    val bold: Boolean,
    val style: String
) : Parcelable
