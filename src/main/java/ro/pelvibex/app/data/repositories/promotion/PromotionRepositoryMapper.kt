/*
 * Converts promotion and homepage responses from the server into the local models used by the UI
 * and paging layers. A list of promotions becomes Promotion objects numbered by position, and a
 * listing response becomes PromotionListingData. Homepage slots are matched to SlotType by their
 * type string and turned into ContentSection entries. Paging responses are wrapped in
 * PagingServerResponse, and their items are built by ListingResponseToListingDataMapper. The
 * suspend methods read account details from AccountDao on each call to decide whether Genius
 * prices are shown, and fall back to false when no account is stored.
 */
package ro.pelvibex.app.data.repositories.promotion

import androidx.compose.runtime.internal.StabilityInferred
import javax.inject.Inject
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.Promotion
import ro.pelvibex.app.data.models.local.PromotionBanner
import ro.pelvibex.app.data.models.local.PromotionFooter
import ro.pelvibex.app.data.models.local.PromotionListingData
import ro.pelvibex.app.data.models.remote.HomepageResponse
import ro.pelvibex.app.data.models.remote.PromotionListingResponse
import ro.pelvibex.app.data.models.remote.PromotionResponse
import ro.pelvibex.app.data.models.remote.SlotResponse
import ro.pelvibex.app.data.repositories.listing.ListingResponseToListingDataMapper
import ro.pelvibex.app.data.sources.local.dao.AccountDao
import ro.pelvibex.app.data.sources.paging.PagingServerResponse
import ro.pelvibex.app.ui.promotions.listing.NextPromotionData

@StabilityInferred(parameters = 0)
class PromotionRepositoryMapper @Inject constructor(
    private val accountDao: AccountDao
) {
    fun mapPromotions(response: List<PromotionResponse>): List<Promotion> {
        // mapIndexedNotNull passes each element's position as index, so each Promotion keeps its
        // order from the response; for example, three responses get 0, 1 and 2. toPromotion never
        // returns null, so no element is dropped.
        return response.mapIndexedNotNull { index, promotionResponse ->
            toPromotion(promotionResponse, index)
        }
    }

    /**
     * Fields are copied across unchanged; only filters is converted to its local model, and it
     * stays null when the response has none.
     */
    fun getPromotionDataByResponse(serverResponse: PromotionListingResponse): PromotionListingData {
        return PromotionListingData(
            serverResponse.categories,
            serverResponse.name,
            serverResponse.code,
            serverResponse.descriptionHtml,
            serverResponse.mainBanner,
            serverResponse.listingBanner,
            serverResponse.banners,
            serverResponse.orderBy,
            serverResponse.filters?.asLocalModel(),
            serverResponse.datesLong,
            serverResponse.endsAt
        )
    }

    /**
     * Sections keep the order of the slots. A slot whose type matches no SlotType is skipped. A
     * product slot with a null or empty products list is also skipped. Banner and icon slots are
     * always added, with empty lists when their data is null.
     */
    suspend fun mapPromotionCart(response: HomepageResponse): List<ContentSection> {
        val sections = mutableListOf<ContentSection>()

        response.slots.forEach { slot ->
            when (SlotType.getSlotTypeByString(slot.type)) {
                SlotType.BANNERS_CAROUSEL -> sections.add(bannersCarousel(slot))
                SlotType.ICONS_SECTION -> sections.add(iconsSection(slot))
                // Vertical carousels become Products, which carries the slot subtitle. Plain
                // carousels become ProductsCarousel, which carries the description instead.
                SlotType.PRODUCTS_CAROUSEL_VERTICAL -> {
                    if(slot.products.isNullOrEmpty().not())
                        sections.add(products(slot))
                }
                SlotType.PRODUCTS_CAROUSEL -> {
                    if(slot.products.isNullOrEmpty().not())
                        sections.add(productsCarousel(slot))
                }
                null -> {
                    //Ignore other types
                }
            }
        }

        return sections
    }

    private fun bannersCarousel(slot: SlotResponse): ContentSection.BannersCarousel {
        return ContentSection.BannersCarousel(slot.banners ?: listOf())
    }

    private fun iconsSection(slot: SlotResponse): ContentSection.IconsSection {
        return ContentSection.IconsSection(slot.buttons ?: listOf())
    }

    /**
     * Each call queries the account again, so a homepage with two product slots reads the account
     * details twice.
     */
    private suspend fun products(slot: SlotResponse): ContentSection.Products {
        return ContentSection.Products(
            slot.title ?: "",
            slot.link,
            slot.products ?: listOf(),
            slot.subtitle ?: "",
            accountDao.getAccountDetails()?.shouldShowGeniusPrice ?: false
        )
    }

    private suspend fun productsCarousel(slot: SlotResponse): ContentSection.ProductsCarousel {
        return ContentSection.ProductsCarousel(
            slot.title ?: "",
            slot.link,
            slot.products ?: listOf(),
            slot.description ?: "",
            accountDao.getAccountDetails()?.shouldShowGeniusPrice ?: false
        )
    }

    /**
     * index is the position of the response in the list passed to mapPromotions, stored so the
     * promotion keeps its order.
     */
    private fun toPromotion(response: PromotionResponse, index: Int): Promotion {
        return Promotion(
            response.code,
            response.name,
            response.description,
            response.startsAt,
            response.endsAt,
            response.interval,
            response.mainBanner,
            response.listingBanner,
            response.carouselImage,
            response.datesShort,
            response.datesLong,
            index
        )
    }

    /**
     * Unlike mapPromotionsToPagingResponse, this passes only products, a banner and a description
     * to the item mapper, with no recipes, banner list or footer.
     */
    suspend fun mapToPagingResponse(response: PromotionListingResponse): PagingServerResponse<ListingData> {
        var mainBanner: PromotionBanner? = null
        var descriptionHtml: String? = null
        // Only the first page carries the main banner and HTML description, so later pages do not
        // repeat them in the list; on page 2 both stay null.
        if(response.page == 1){
            mainBanner = response.mainBanner
            descriptionHtml = response.descriptionHtml
        }
        return PagingServerResponse(
            page = response.page,
            itemsPerPage = response.itemsPerPage,
            limit = null,
            pages = response.pages,
            total = response.count,
            items = ListingResponseToListingDataMapper(
                isGenius = (accountDao.getAccountDetails()?.shouldShowGeniusPrice ?: false),
                response.analyticsListId,
                response.analyticsListName
            ).apply(
                products = response.items,
                banner = mainBanner,
                description = descriptionHtml
            ),
            analyticsListId = response.analyticsListId,
            analyticsListName = response.analyticsListName,
        )
    }

    /**
     * The footer that points to the next promotion is added only on the last page, and only when
     * nextPromotionData is given. With pages = 3, page 3 gets the footer while pages 1 and 2 get
     * null.
     */
    suspend fun mapPromotionsToPagingResponse(response: PromotionListingResponse, nextPromotionData: NextPromotionData?): PagingServerResponse<ListingData> {
        return PagingServerResponse(
            page = response.page,
            itemsPerPage = response.itemsPerPage,
            limit = null,
            pages = response.pages,
            total = response.count,
            items = ListingResponseToListingDataMapper(
                isGenius = (accountDao.getAccountDetails()?.shouldShowGeniusPrice ?: false),
                analyticsListId = response.analyticsListId,
                analyticsListName = response.analyticsListName
            ).apply(
                products = response.items,
                recipes = response.recipes,
                banners = response.banners,
                footer = if (response.page == response.pages && nextPromotionData != null) {
                    // The availability period passes through orEmpty, so the footer always
                    // receives a non-null value even when the next promotion has none.
                    PromotionFooter(
                        nextPromotionData.title,
                        nextPromotionData.imageUrl,
                        nextPromotionData.promotionAvailabilityPeriod.orEmpty()
                    )
                } else null
            ),
            analyticsListId = response.analyticsListId,
            analyticsListName = response.analyticsListName,
        )
    }

    /**
     * Maps slot type strings from the server to the sections this mapper builds. ICONS_SECTION
     * matches "navigation", not a string like its own name.
     */
    private enum class SlotType(private val value: String) {
        BANNERS_CAROUSEL("banners_carousel"),
        ICONS_SECTION("navigation"),
        PRODUCTS_CAROUSEL("products_carousel"),
        PRODUCTS_CAROUSEL_VERTICAL("products_carousel_vertical");

        fun getValue(): String = value

        companion object {
            /**
             * Uses an exact, case-sensitive comparison, so any unknown or differently cased string
             * returns null, and mapPromotionCart then ignores that slot.
             */
            fun getSlotTypeByString(slotValue: String): SlotType? {
                return SlotType.values().find { it.getValue() == slotValue }
            }
        }
    }
}
