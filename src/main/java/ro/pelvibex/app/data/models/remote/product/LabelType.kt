/*
 * Label variants that Gson maps from the lowercase JSON names in SerializedName.
 */
package ro.pelvibex.app.data.models.remote.product

import com.google.gson.annotations.SerializedName

enum class LabelType {
    @SerializedName("v1")
    V1,

    @SerializedName("v2")
    V2,

    @SerializedName("v3")
    V3,

    @SerializedName("v4")
    V4,

    /**
     * Arrives as "gdeals" in JSON.
     */
    @SerializedName("gdeals")
    GENIUS,

    @SerializedName("sponsored")
    SPONSORED
}
