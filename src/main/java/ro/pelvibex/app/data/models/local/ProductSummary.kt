/*
 * Holds one product line with its quantity, subtotal, state and replacements, and is passed
 * through a Parcel using Parcelable code generated from the constructor properties. The mutable
 * fields in the body stay outside that parcel.
 */
package ro.pelvibex.app.data.models.local

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductSummary (

	val productName: String,

	val variantName: String,

	val id: Long,

	val quantity: Int,

	val productSlug: String,

	val subtotal: Double,

	val sku: String,

	val variantCode: String,

	val image: SimpleImage?,

	val brand: String,

	val state: State?,

	val message: String,

	val replacements: List<Replacement>,

	val breadcrumbs: List<BreadcrumbItem>,

	val isGift: Boolean?,

	val priceLabel: String?

) : Parcelable {

	/**
	 * These body fields are not written to the parcel, so a restored copy gets the defaults again.
	 * They are also left out of equals, hashCode and copy.
	 */
	@IgnoredOnParcel
	var expanded: Boolean = false

	@IgnoredOnParcel
	var selectedProblem: SelectionGroupEnum? = null

	@IgnoredOnParcel
	var hasHeader: Boolean = false

	@IgnoredOnParcel
	var currency: String = ""

	/**
	 * Gson maps each SerializedName string in JSON to its constant.
	 */
	enum class State {
		@SerializedName("deleted")
		DELETED,

		@SerializedName("replaced")
		REPLACED,

		@SerializedName("partial_replaced")
		PARTIAL_REPLACED,

		@SerializedName("quantity_changed")
		QUANTITY_CHANGED
	}

}
