/*
 * Lists the kinds of content block a screen can show as a closed set of variants, and each variant
 * carries only the data its block needs. The class is sealed, so a when over ContentSection can
 * cover every variant without an else branch, and adding a variant makes every exhaustive when
 * fail to compile until it handles the new case.
 */
package ro.pelvibex.app.data.models.local

import ro.pelvibex.app.data.models.local.recipes.LinkData
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.ui.promotions.main.PromotionItemUI

sealed class ContentSection {
    class PromotionsCarousel(val promotions: List<PromotionItemUI>) : ContentSection()
    class BannersCarousel(val banners: List<Banner>) : ContentSection()
    class ProductsCarousel(
        val title: String,
        val link: Link?,
        val products: List<Product>,
        val subtitle: String?,
        val isGenius: Boolean
    ) : ContentSection()

    class IconsSection(val icons: List<Icon>) : ContentSection()
    /**
     * Has the same fields as ProductsCarousel, so only the variant type tells the two apart.
     */
    class Products(
        val title: String,
        val link: Link?,
        val products: List<Product>,
        val subtitle: String?,
        val isGenius: Boolean
    ) : ContentSection()

    class SingleBanner(val banner: Banner) : ContentSection()
    class RecipesCarousel(val title: String, val link: LinkData?, val recipes: List<Recipe>) : ContentSection()
    class HolidayMode(val isActive: Boolean) : ContentSection()

    /**
     * This is a data class, so two instances with equal title, link and vouchers compare as equal.
     */
    data class VouchersCarousel(
        val title: String?, val link: Link?, val vouchers: List<Voucher>
    ) : ContentSection()

    data class TestimonialsCarousel(
        val title: String?, val description: String?, val testimonials: List<Testimonial>
    ) : ContentSection()

    class AddressSection(val streetAddress: String?, val interval: DeliveryInterval?, val tokenAddress: String?) :
        ContentSection() {
        companion object {
            /**
             * Builds an address section with every field set to null, for when there is no address
             * to show.
             */
            fun noAddress(): AddressSection {
                return AddressSection(null, null, null)
            }
        }
    }
}
