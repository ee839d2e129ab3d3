package ro.pelvibex.app.data.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Image address under the JSON key default; banners may also carry a responsive variant.
 */
@Parcelize
data class SimpleImage(
    val default: String,
    val responsive: String? = null
) : Parcelable
