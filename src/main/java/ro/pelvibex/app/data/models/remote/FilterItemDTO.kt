/*
 * Parcelable filter with its values, converted into the local FilterItem by copying code, name and
 * count and mapping each value through its own asLocalModel.
 */
package ro.pelvibex.app.data.models.remote

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ro.pelvibex.app.data.models.local.FilterItem

@Parcelize
data class FilterItemDTO(
	val code: String,
	val name: String,
	val countSelected: Int,
	val values: List<FilterValueDTO>
) : Parcelable {
	// The remaining FilterItem parameters keep their defaults.
	fun asLocalModel(): FilterItem = FilterItem(
		code,
		name,
		countSelected,
		values.map { it.asLocalModel() }
	)
}
