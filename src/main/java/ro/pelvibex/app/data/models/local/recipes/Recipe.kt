/*
 * Holds one recipe's display and pricing data as an immutable-by-default model; the Parcelize
 * plugin generates its Parcelable code so instances can be written to a Parcel.
 */
package ro.pelvibex.app.data.models.local.recipes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ro.pelvibex.app.data.models.remote.product.PromotionBannerDto

/**
 * isSelected defaults to false, and the two analytics fields are var, so they can change after
 * construction and then change this data class's equals and hashCode results.
 */
@Parcelize
data class Recipe(
    val id: Int,
    val title: String,
    val cookingTime: Int?,
    val preparationTime: Int?,
    val slug: String,
    val pricePerPortion: String?,
    val originalPricePerPortion: String?,
    val ingredients: List<Ingredients>,
    val thumbnailImage: RecipeImage?,
    val label: LabelData?,
    val currency: String,
    val totalTime: Int,
    val servings: Int,
    val banner: PromotionBannerDto?,
    val isSelected: Boolean = false,
    var analyticsListName: String?,
    var analyticsListId: String?,
) : Parcelable
