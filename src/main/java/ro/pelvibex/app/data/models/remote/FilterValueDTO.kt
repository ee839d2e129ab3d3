/*
 * Holds one filter option from the server and copies each field unchanged into the local
 * FilterValue model.
 */
package ro.pelvibex.app.data.models.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ro.pelvibex.app.data.models.local.FilterValue

/**
 * Parcelize generates the Parcelable code, so instances can be put into a Bundle.
 */
@Parcelize
data class FilterValueDTO(
    val code: String,
    val name: String,
    val isSelected: Boolean,
    val count: Int,
) : Parcelable {
    fun asLocalModel(): FilterValue {
        return FilterValue(
            code = code,
            name = name,
            isSelected = isSelected,
            count = count
        )
    }
}
