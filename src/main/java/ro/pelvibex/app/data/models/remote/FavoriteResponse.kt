/*
 * One page of favorite products; Gson maps JSON keys itemsPerPage and total onto limit and count.
 */
package ro.pelvibex.app.data.models.remote

import com.google.gson.annotations.SerializedName

import ro.pelvibex.app.data.models.local.Product

data class FavoriteResponse(
    val page: Int,
    @SerializedName("itemsPerPage") val limit: Int,
    val pages: Int,
    @SerializedName("total") val count: Int,
    var items: List<Product>
)
