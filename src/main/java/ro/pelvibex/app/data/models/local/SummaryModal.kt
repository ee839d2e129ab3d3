/*
 * Parcelable holder for a title, a list of SummaryItem entries and optional description, info and
 * button label.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SummaryModal(
    val title: String,
    val description: String?,
    val summary: List<SummaryItem>,
    val info: String?,
    val buttonLabel: String?
): Parcelable
