/*
 * Parcelable banner model carrying text, colours and an optional icon, link and tooltip; isSaveMe
 * classifies the banner by its type.
 */
package ro.pelvibex.app.data.models.remote.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionBannerDto(
    val text: String,
    val textColor: String,
    val bgColor: String,
    val icon: String?,
    val link: String?,
    val type: String,
    val tooltip: Tooltip?,
) : Parcelable {

    @Parcelize
    data class Tooltip(
        val title: String,
        val value: String
    ) : Parcelable

    /**
     * Matches regardless of case, so "SaveMe" and "SAVEME" both count; lowercase() uses the root
     * locale.
     */
    fun isSaveMe() = type.lowercase() == SAVE_ME

    companion object {
        const val SAVE_ME = "saveme"
    }

}
