/*
 * Parcelable label with an id, text, slug, and text and background colours held as strings.
 */
package ro.pelvibex.app.data.models.local.recipes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LabelData(
    val id: Int,
    val textColor: String,
    val backgroundColor: String,
    val text: String,
    val slug: String?
) : Parcelable
