/*
 * Converts a product page network response into the local ProductDetails model.
 * mapProductPageResponse turns each slot with a recognized type into a ContentSection and drops
 * the rest, then rewrites text attribute types before copying the remaining fields across.
 * Products carousels read the current order and the account from the DAOs, so cart quantities and
 * the genius flag reflect local state; these are suspend calls, so mapping must run in a
 * coroutine. Product objects and attribute groups of the response are modified in place rather
 * than copied.
 */
package ro.pelvibex.app.data.repositories.products

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.AttributeType
import ro.pelvibex.app.data.models.local.ContentSection
import ro.pelvibex.app.data.models.local.ProductDetails
import ro.pelvibex.app.data.models.remote.ProductPageResponse
import ro.pelvibex.app.data.models.remote.SlotResponse
import ro.pelvibex.app.data.models.remote.asLinkData
import ro.pelvibex.app.data.sources.local.dao.AccountDao
import ro.pelvibex.app.data.sources.local.dao.OrderDao
import ro.pelvibex.app.ui.common.enums.AttributeTypeEnum

class ProductPageRepositoryMapper @Inject constructor(
    private val orderDao: OrderDao,
    private val accountDao: AccountDao
) {
    /**
     * Slot type strings are matched exactly and case-sensitively, so a value such as
     * "Products_Carousel" yields null and that slot is left out of the page.
     */
    private enum class SlotType(val value: String) {
        PRODUCTS_CAROUSEL("products_carousel"),
        RECIPES_CAROUSEL("recipes_carousel");

        companion object {
            fun getSlotTypeByString(slotValue: String): SlotType? {
                return values().firstOrNull { it.value == slotValue }
            }
        }
    }

    /**
     * Builds a products carousel whose products carry the quantities already in the current order,
     * plus the slot's analytics list data and the account's genius flag.
     */
    private suspend fun buildProductsCarousel(slot: SlotResponse): ContentSection.ProductsCarousel {
        val currentOrder = orderDao.getCurrentOrder()
        // With an order, each product's quantity comes from the order item with the same
        // variantCode, or 0 if there is none. For example, if the order holds variant A with
        // quantity 3, products A and B get 3 and 0. Slot analytics values replace the product's
        // own only when they are non-null. Without an order, products keep the quantity they
        // arrived with.
        val products = if (currentOrder != null) {
            slot.products?.map { product ->
                product.apply {
                    quantity = currentOrder.items.find { it.variantCode == product.variantCode }?.quantity ?: 0
                    analyticsListId = slot.analyticsListId ?: analyticsListId
                    analyticsListName = slot.analyticsListName ?: analyticsListName
                }
            } ?: emptyList()
        } else {
            slot.products
        }

        val account = accountDao.getAccountDetails()
        // A missing account, or one without the flag, means genius prices are not shown.
        val shouldShowGeniusPrice = account?.shouldShowGeniusPrice ?: false

        // The link is always null here, unlike in recipes carousels. A null title or description
        // becomes an empty string, and null products become an empty list.
        return ContentSection.ProductsCarousel(
            title = slot.title.orEmpty(),
            link = null,
            products = products ?: emptyList(),
            subtitle = slot.description.orEmpty(),
            isGenius = shouldShowGeniusPrice
        )
    }

    /**
     * Reads no local state, so unlike the products carousel this needs no suspend.
     */
    private fun buildRecipesCarousel(slot: SlotResponse): ContentSection.RecipesCarousel {
        return ContentSection.RecipesCarousel(
            title = slot.title.orEmpty(),
            link = slot.link?.asLinkData(),
            recipes = slot.recipes ?: emptyList()
        )
    }

    suspend fun mapProductPageResponse(response: ProductPageResponse): ProductDetails {
        // mapNotNull keeps the slots' order. The DAOs are queried once for each products carousel
        // slot, not once per page.
        val contentSections = response.slots.mapNotNull {
            when (SlotType.getSlotTypeByString(it.type)) {
                SlotType.PRODUCTS_CAROUSEL -> buildProductsCarousel(it)
                SlotType.RECIPES_CAROUSEL -> buildRecipesCarousel(it)
                null -> null
            }
        }

        // Text attribute types are split into one entry per attribute
        response.attributeGroups.forEach { attributeGroup ->
            attributeGroup.attributeTypes =
                attributeGroup.attributeTypes.flatMap { attributeType ->
                    if (attributeType.type == AttributeTypeEnum.TEXT.type) {
                        // For example, a text type with attributes Weight=500g and Origin=RO
                        // becomes two text types titled Weight and Origin, with those values as
                        // subtitles and no nested attributes. A text type with no attributes
                        // disappears entirely. Non-text types pass through unchanged.
                        attributeType.attributes.map { attribute ->
                            AttributeType(
                                type = AttributeTypeEnum.TEXT.type,
                                title = attribute.name,
                                subtitle = attribute.value,
                                attributes = emptyList()
                            )
                        }
                    } else listOf(attributeType)
                }
        }

        // attributeGroups already holds the split text types, because the loop above reassigned
        // them on the response itself.
        return ProductDetails(
            code = response.code,
            variantCode = response.variantCode,
            slug = response.slug,
            name = response.name,
            isAvailable = response.isAvailable,
            price = response.price,
            url = response.url,
            originalPrice = response.originalPrice,
            currencyCode = response.currencyCode,
            currency = response.currency,
            maxAllowedQuantity = response.maxAllowedQuantity,
            maxAvailableQuantity = response.maxAvailableQuantity,
            images = response.images,
            unitPriceLabel = response.unitPriceLabel,
            brand = response.brand,
            brandFilterCode = response.brandFilterCode,
            sku = response.sku,
            breadcrumbs = response.breadcrumbs,
            label = response.label,
            tags = response.tags,
            variants = response.variants,
            commercialDisclaimer = response.commercialDisclaimer,
            attributeGroups = response.attributeGroups,
            sections = contentSections,
            banner = response.banner,
            labels = response.labels,
            saveMe = response.saveMe,
            geniusPrice = response.geniusPrice,
            geniusUnitPricePerLabel = response.geniusUnitPricePerLabel,
            analyticsListId = response.analyticsListId,
            analyticsListName = response.analyticsListName,
            discountLabel = response.discountLabel,
            geniusDiscountLabel = response.geniusDiscountLabel,
            isGift = response.isGift,
            badge = response.badge,
            promotionalPrice = response.promotionalPrice,
            priceTooltip = response.priceTooltip,
            canAddMultiple = response.canAddMultiple,
            canAddMultipleType = response.canAddMultipleType,
            taxes = response.taxes
        )
    }
}
