/*
 * Parcelable display label with its colours given as strings; icon defaults to null when left out.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Label(
    val text: String,
    val backgroundColor: String,
    val textColor: String,
    val icon: String? = null
) : Parcelable
