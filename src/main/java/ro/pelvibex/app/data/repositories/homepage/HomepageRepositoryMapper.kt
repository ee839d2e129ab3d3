package ro.pelvibex.app.data.repositories.homepage

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Banner
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.asUI
import ro.pelvibex.app.data.models.remote.SlotResponse
import ro.pelvibex.app.data.models.remote.asLinkData
import ro.pelvibex.app.data.sources.local.dao.AccountDao

class HomepageRepositoryMapper @Inject constructor(
    private val accountDao: AccountDao
) {

    @Suppress("VariableNaming")
    private enum class SlotType(val value: String) {
        BANNERS_CAROUSEL("banners_carousel"),
        HALF_BANNERS_CAROUSEL("half_banner"),
        ICONS_SECTION("navigation"),
        PROMOTIONS_CAROUSEL("promotions_carousel"),
        PRODUCTS_CAROUSEL("products_carousel"),
        TESTIMONIALS_CAROUSEL("testimonials"),
        VOUCHERS_CAROUSEL("customer_coupons"),
        RECIPES_CAROUSEL("promo_recipes_carousel");

        companion object {
            /**
             * Exact, case-sensitive match. Returns null when nothing matches.
             */
            fun getSlotTypeByString(slotValue: String): SlotType? {
                return values().find { it.value == slotValue }
            }
        }
    }

    private fun mapBannersCarousel(slot: SlotResponse): ContentSection.BannersCarousel {
        return ContentSection.BannersCarousel(slot.banners.orEmpty())
    }

    /**
     * Only the first half banner is shown. The caller must pass a non-empty list, or indexing
     * throws.
     */
    private fun mapSingleBanner(halfBanners: List<Banner>): ContentSection.SingleBanner {
        return ContentSection.SingleBanner(halfBanners[0])
    }

    private fun mapIconsSection(slot: SlotResponse): ContentSection.IconsSection {
        return ContentSection.IconsSection(slot.buttons.orEmpty())
    }

    /**
     * Sets each product's analytics list id and name in place from its slot, so products record
     * which carousel they came from.
     */
    private fun mapProductsCarousel(
        slot: SlotResponse,
        showGeniusPrice: Boolean
    ): ContentSection.ProductsCarousel {
        slot.products.orEmpty().forEach {
            it.analyticsListId = slot.analyticsListId
            it.analyticsListName = slot.analyticsListName
        }
        return ContentSection.ProductsCarousel(
            title = slot.title.orEmpty(),
            link = slot.link,
            products = slot.products.orEmpty(),
            subtitle = slot.description.orEmpty(),
            isGenius = showGeniusPrice
        )
    }

    private fun mapPromotionsCarousel(slot: SlotResponse): ContentSection.PromotionsCarousel {
        return ContentSection.PromotionsCarousel(asUI(slot.promotions))
    }

    private fun mapRecipesCarousel(slot: SlotResponse): ContentSection.RecipesCarousel {
        return ContentSection.RecipesCarousel(
            title = slot.title.orEmpty(),
            link = slot.link?.asLinkData(),
            recipes = slot.recipes.orEmpty()
        )
    }

    private fun mapTestimonialsCarousel(slot: SlotResponse): ContentSection.TestimonialsCarousel {
        return ContentSection.TestimonialsCarousel(
            slot.title,
            slot.description,
            slot.testimonials.orEmpty()
        )
    }

    private fun mapVouchersCarousel(slot: SlotResponse): ContentSection.VouchersCarousel {
        return ContentSection.VouchersCarousel(
            slot.title,
            slot.link,
            slot.coupons.orEmpty()
        )
    }

    @Suppress("ComplexMethod", "NestedBlockDepth")
    suspend fun mapHomepageResponse(slots: List<SlotResponse>): List<ContentSection> {
        val contentSections = mutableListOf<ContentSection>()
        // Read once per batch of slots. With no stored account, genius prices stay hidden.
        val showGeniusPrice = accountDao.getAccountDetails()?.shouldShowGeniusPrice ?: false

        // Sections keep the server's slot order. Banners, icons and promotions are always added,
        // even when their lists are empty. Vouchers, products, testimonials and recipes are added
        // only when their lists are non-empty.
        slots.forEach {
            when (SlotType.getSlotTypeByString(it.type)) {
                SlotType.BANNERS_CAROUSEL -> contentSections.add(mapBannersCarousel(it))
                // A half-banner slot becomes one single banner and needs at least one entry.
                SlotType.HALF_BANNERS_CAROUSEL -> {
                    if (!it.halfBanners.isNullOrEmpty()) {
                        contentSections.add(mapSingleBanner(it.halfBanners))
                    }
                }

                SlotType.ICONS_SECTION -> contentSections.add(mapIconsSection(it))
                SlotType.PROMOTIONS_CAROUSEL -> contentSections.add(mapPromotionsCarousel(it))
                SlotType.VOUCHERS_CAROUSEL -> {
                    if (!it.coupons.isNullOrEmpty()) {
                        contentSections.add(mapVouchersCarousel(it))
                    }
                }

                SlotType.PRODUCTS_CAROUSEL -> {
                    if (!it.products.isNullOrEmpty()) {
                        contentSections.add(mapProductsCarousel(it, showGeniusPrice))
                    }
                }

                SlotType.TESTIMONIALS_CAROUSEL -> {
                    if (!it.testimonials.isNullOrEmpty()) {
                        contentSections.add(mapTestimonialsCarousel(it))
                    }
                }

                SlotType.RECIPES_CAROUSEL -> {
                    if (!it.recipes.isNullOrEmpty()) {
                        contentSections.add(mapRecipesCarousel(it))
                    }
                }

                else -> {}
            }
        }

        return contentSections
    }
}
