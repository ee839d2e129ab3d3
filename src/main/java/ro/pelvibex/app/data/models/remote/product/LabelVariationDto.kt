/*
 * Parcelable group of labels under one LabelType, with a factory for the out-of-stock variation.
 */
package ro.pelvibex.app.data.models.remote.product

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Label
import ro.pelvibex.app.data.providers.ResourcesProvider

@Parcelize
data class LabelVariationDto(
    val type: LabelType,
    val items: List<Label>
):Parcelable{
    // Items hash first, then combined with the type
    override fun hashCode(): Int {
        // The generated equals also compares type and items, so equal instances hash equal; e.g.
        // items hash 2 and type hash 5 give 67.
        var result = items.hashCode()
        result = result * 31 + type.hashCode()
        return result
    }

    companion object{
        /**
         * Builds a fresh single-label V1 variation on each call, reading the text and colors from
         * resources; the fourth Label argument is null.
         */
        fun getOutOfStock(resourceProvider:ResourcesProvider):LabelVariationDto{
            return LabelVariationDto(
                type = LabelType.V1,
                items = listOf(
                    Label(
                        resourceProvider.getString(R.string.label_out_of_stock),
                        resourceProvider.getString(R.string.color_light_gray),
                        resourceProvider.getString(R.string.color_semi_gray),
                        null
                    )
                )
            )
        }
    }
}
