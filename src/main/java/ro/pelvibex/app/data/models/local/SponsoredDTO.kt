/*
 * Parcelable record of a sponsored placement, holding its position, its label variations and a
 * billed flag that may be unknown.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ro.pelvibex.app.data.models.remote.product.LabelVariationDto

@Parcelize
data class SponsoredDTO(
    val position: Int,
    val labels: List<LabelVariationDto>,
    val billed: Boolean?
) : Parcelable
