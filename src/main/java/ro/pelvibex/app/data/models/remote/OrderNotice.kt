/*
 * Holds a notice attached to an order, with an optional title and icon, a required description and
 * a type, and can be passed between Android components as a Parcelable.
 */
package ro.pelvibex.app.data.models.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderNotice(
    val title: String?,
    val description: String,
    val icon: String?,
    val type: Type
) : Parcelable {

    enum class Type {
        /**
         * Gson reads the lowercase JSON values, such as "info", into these constants through their
         * serialized names.
         */
        @SerializedName("default")
        DEFAULT,

        @SerializedName("info")
        INFO,

        @SerializedName("warning")
        WARNING,

        @SerializedName("error")
        ERROR,

        @SerializedName("success")
        SUCCESS
    }
}
