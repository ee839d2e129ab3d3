/*
 * Bundles several ProductInfoDto items into one Parcelable object, generated by @Parcelize.
 */
package ro.pelvibex.app.data.models.remote.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AddMultipleProductsToOrderDto(
    val items: List<ProductInfoDto>
): Parcelable
