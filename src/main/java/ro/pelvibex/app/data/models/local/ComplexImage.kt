/*
 * Groups three sizes of the same image, and Gson reads the JSON key extralarge into extraLarge.
 */
package ro.pelvibex.app.data.models.local

import com.google.gson.annotations.SerializedName

data class ComplexImage(
    val thumbnail: SimpleImage, val large: SimpleImage, @SerializedName("extralarge") val extraLarge: SimpleImage
)
