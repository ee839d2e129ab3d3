/*
 * Pairs a variant code with an integer quantity, made Parcelable through @Parcelize.
 */
package ro.pelvibex.app.data.models.remote.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductInfoDto(
    val variantCode: String,
    val quantity: Int
) : Parcelable
