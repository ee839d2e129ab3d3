/*
 * One opt-out stage's content, made Parcelable so it can travel in an Android Bundle.
 */
package ro.pelvibex.app.data.models.remote.loyalty.freshclub

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OptOutInfo(
    val id: Int,
    val title: String,
    val heading: String?,
    val description: String,
    val confirmBtn: String?,
    val cancelBtn: String?,
    val image: ImageDetail?,
) : Parcelable
