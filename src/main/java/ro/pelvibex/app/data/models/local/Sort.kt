package ro.pelvibex.app.data.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One sort option of a listing. field and direction build the "sort[field]=direction" query, name
 * is the label shown to the user.
 */
@Parcelize
data class Sort(
    val field: String,
    val direction: String,
    val name: String,
    val isSelected: Boolean
) : Parcelable
