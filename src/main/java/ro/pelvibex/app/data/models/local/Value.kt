/*
 * Parcelable styled text with a bold flag and style string; @Parcelize generates the parceling so
 * instances can travel in bundles.
 */
package ro.pelvibex.app.data.models.local

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@StabilityInferred(parameters = 1)
@Parcelize
data class Value(
  val text: String,
  val bold: Boolean,
  val style: String
) : Parcelable
