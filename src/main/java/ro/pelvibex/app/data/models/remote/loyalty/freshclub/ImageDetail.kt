package ro.pelvibex.app.data.models.remote.loyalty.freshclub

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable because OptOutInfo, which holds it, is parceled.
 */
@Parcelize
data class ImageDetail(
    val url: String
) : Parcelable
