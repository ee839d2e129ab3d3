/*
 * Defines the closed set of item kinds a listing can show, each wrapping one model, so a when over
 * ListingData can cover them all without an else branch.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.local.recipes.Recipe

sealed class ListingData {

    /**
     * similarProducts is reassignable and starts as an empty label with an empty list.
     */
    class ProductData(
        val isGenius: Boolean,
        val product: Product,
        var similarProducts: Pair<String, List<Product>> = Pair("", listOf())
    ) : ListingData()

    class DescriptionData(
        val description: String
    ) : ListingData()

    class PromotionBannerData(
        val banner: PromotionBanner
    ) : ListingData()

    class PromotionFooterData(
        val promotionData: PromotionFooter
    ) : ListingData()

    class ListingBannerData(
        val banner: ListingBanner
    ) : ListingData()

    class RecipeData(
        val recipe: Recipe
    ): ListingData()
}
