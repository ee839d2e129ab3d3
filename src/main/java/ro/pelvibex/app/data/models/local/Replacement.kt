/*
 * Parcelable line item for a replaced product, holding names, quantity, subtotal, codes, image and
 * brand.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Replacement(
    val productName: String,
    val variantName: String,
    val id: Long,
    val quantity: Int,
    val productSlug: String,
    val subtotal: Double,
    val sku: String,
    val variantCode: String,
    val image: SimpleImage?,
    val brand: String
) : Parcelable {
    /**
     * Declared in the body, so equals, hashCode, copy and the generated parcel all leave it out.
     */
    var currency: String = ""
}
