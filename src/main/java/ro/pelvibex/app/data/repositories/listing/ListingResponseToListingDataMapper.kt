/*
 * Builds the flat, ordered row list for a product listing screen from products and optional
 * extras. The steps run in a fixed order, and that order decides where each row ends up. Recipes
 * come first, then products. Banners are slotted in at their positions. The description and then
 * the promotion banner are pushed onto the front, and the footer is appended last.
 */
package ro.pelvibex.app.data.repositories.listing

import kotlin.Function
import ro.pelvibex.app.data.models.local.ListingBanner
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.PromotionBanner
import ro.pelvibex.app.data.models.local.PromotionFooter
import ro.pelvibex.app.data.models.local.recipes.Recipe

/**
 * The analytics fields given here are written onto every recipe and product passed to apply. This
 * mutates those input objects.
 */
class ListingResponseToListingDataMapper(
    private val isGenius: Boolean,
    private val analyticsListId: String?,
    private val analyticsListName: String?
) : Function<List<ListingData>> {

    /*
        Apply will:
        - map to [ListingData] products list
        - insert {recipes} data at the beginning of listing list
    */
    fun apply(
        products: List<Product>,
        recipes: List<Recipe>? = null,
        banners: List<ListingBanner>? = null,
        banner: PromotionBanner? = null,
        description: String? = null,
        footer: PromotionFooter? = null
    ): List<ListingData> = arrayListOf<ListingData>().apply {

        recipes?.let { list ->
            list.forEach {
                it.apply {
                    // Recipes get an empty string when no list id or name is set. Products receive
                    // the nullable values unchanged.
                    this.analyticsListId = this@ListingResponseToListingDataMapper.analyticsListId ?: ""
                    this.analyticsListName = this@ListingResponseToListingDataMapper.analyticsListName ?: ""
                }
                add(ListingData.RecipeData(it))
            }
        }

        products.let { list ->
            list.forEach {
                // A product keeps these values after mapping, because the same instance is wrapped
                // in ProductData.
                it.analyticsListId = analyticsListId
                it.analyticsListName = analyticsListName
                add(ListingData.ProductData(isGenius, it))
            }
        }

        // Banners are inserted at their 1-based position when it fits in the current list
        banners?.forEach { banner ->
            if (size >= banner.position - 1 && banner.displayOnMobile) {
                // Positions count only recipes, products and earlier inserted banners, because the
                // description and promotion banner are added later. With 3 products, a banner at
                // position 4 goes to index 3, which is the end. A banner at position 5 is skipped
                // because 3 < 4. Each insert grows the list, so a later banner's check sees the
                // larger size.
                add(banner.position - 1, ListingData.ListingBannerData(banner))
            }
        }

        // Inserted at index 0 after all banners, so it shifts every banner's index by one.
        description?.let { item ->
            add(0, ListingData.DescriptionData(item))
        }

        // The promotion banner goes before everything else, including the description
        banner?.let { item ->
            add(0, ListingData.PromotionBannerData(item))
        }

        // Added last, so the footer always follows every other row.
        footer?.let { item ->
            add(ListingData.PromotionFooterData(item))
        }
    }
}
