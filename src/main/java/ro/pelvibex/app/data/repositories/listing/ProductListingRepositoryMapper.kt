/*
 * Converts remote listing, product and quantity-variant responses into local and UI models. The
 * two mapToPagingResponse overloads turn a page of product DTOs into ListingData rows. Both pass
 * the page's analytics id and name into ListingResponseToListingDataMapper, which stamps them on
 * each product. Both also copy them onto the resulting page. getListingDataByResponse extracts the
 * listing's metadata without its items. mapQuantityVariants converts a variant picker response.
 */
package ro.pelvibex.app.data.repositories.listing

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.ListingData
import ro.pelvibex.app.data.models.local.MultipleQuantityVariants
import ro.pelvibex.app.data.models.local.ProductImage
import ro.pelvibex.app.data.models.local.ProductListingData
import ro.pelvibex.app.data.models.local.ProductQuantityVariant
import ro.pelvibex.app.data.models.local.ThumbnailImage
import ro.pelvibex.app.data.models.local.asUI
import ro.pelvibex.app.data.models.remote.ListingResponse
import ro.pelvibex.app.data.models.remote.MultipleQuantityVariantsResponse
import ro.pelvibex.app.data.models.remote.ProductImageResponse
import ro.pelvibex.app.data.models.remote.ProductQuantityVariantResponse
import ro.pelvibex.app.data.models.remote.product.ProductDto
import ro.pelvibex.app.data.sources.paging.PagingServerResponse
import ro.pelvibex.app.ui.promotions.listing.asUI

class ProductListingRepositoryMapper @Inject constructor() {

    /**
     * Only the thumbnail's default URL is kept. Any other image sizes in the response are dropped.
     */
    private fun mapImage(image: ProductImageResponse): ProductImage =
        ProductImage(ThumbnailImage(image.thumbnail.default))

    /**
     * Most fields are copied one to one. Taxes stay null when absent and are otherwise converted
     * element by element. The discount label is taken from quantityOptionsDiscountLabel.
     */
    private fun mapQuantityVariant(product: ProductQuantityVariantResponse): ProductQuantityVariant {
        return ProductQuantityVariant(
            quantityLabel = product.quantityLabel,
            quantity = product.quantity,
            geniusDiscountLabel = product.geniusDiscountLabel,
            variantCode = product.variantCode,
            title = product.title,
            price = product.price,
            geniusPrice = product.geniusPrice,
            originalPrice = product.originalPrice,
            currency = product.currency,
            currencyCode = product.currencyCode,
            image = mapImage(product.image),
            taxes = product.taxes?.map { it.asUI() },
            discountLabel = product.quantityOptionsDiscountLabel?.asUI(),
            unitPrice = product.unitPrice,
            originalUnitPrice = product.originalUnitPrice,
            geniusUnitPrice = product.geniusUnitPrice,
            originalGeniusUnitPrice = product.originalGeniusUnitPrice,
            geniusDiscountLabelConfig = product.geniusDiscountLabelConfig
        )
    }

    /**
     * Takes the listing metadata, such as the category tree, ordering and filters, from the
     * payload. The product count comes from payload.count. Items and paging fields are not read
     * here.
     */
    fun getListingDataByResponse(serverResponse: ListingResponse): ProductListingData {
        return ProductListingData(
            name = serverResponse.payload.name,
            slug = serverResponse.payload.slug,
            children = serverResponse.payload.children,
            siblings = serverResponse.payload.siblings,
            breadcrumbs = serverResponse.payload.breadcrumbs,
            orderBy = serverResponse.payload.orderBy,
            filters = serverResponse.payload.filters?.asLocalModel(),
            productsCount = serverResponse.payload.count
        )
    }

    /**
     * Each variant in products is mapped through mapQuantityVariant in response order. The banner
     * is converted only when present.
     */
    fun mapQuantityVariants(response: MultipleQuantityVariantsResponse): MultipleQuantityVariants {
        return MultipleQuantityVariants(
            productName = response.productName,
            label = response.label,
            image = mapImage(response.image),
            products = response.products.map { mapQuantityVariant(it) },
            banner = response.banner?.asUI()
        )
    }

    /**
     * The response carries no limit value, so limit is null. Total is taken from payload.count.
     * The rows are built from products and banners only, with no recipes, description, promotion
     * banner or footer.
     */
    fun mapToPagingResponse(
        isGenius: Boolean,
        serverResponse: ListingResponse
    ): PagingServerResponse<ListingData> {
        return PagingServerResponse<ListingData>(
            page = serverResponse.payload.page,
            itemsPerPage = serverResponse.payload.itemsPerPage,
            limit = null,
            pages = serverResponse.payload.pages,
            total = serverResponse.payload.count,
            items = ListingResponseToListingDataMapper(
                isGenius = isGenius,
                analyticsListId = serverResponse.payload.analyticsListId,
                analyticsListName = serverResponse.payload.analyticsListName,
            ).apply(
                products = serverResponse.payload.items.asProducts(),
                banners = serverResponse.payload.banners
            ),
            analyticsListId = serverResponse.payload.analyticsListId,
            analyticsListName = serverResponse.payload.analyticsListName
        )
    }

    /**
     * Pagination fields, including limit, are carried over from the incoming page. Only the items
     * are converted, and no banners are inserted.
     */
    fun mapToPagingResponse(
        isGenius: Boolean,
        serverResponse: PagingServerResponse<ProductDto>
    ): PagingServerResponse<ListingData> {
        // Inside run, names such as page, items and analyticsListId refer to serverResponse's
        // properties.
        return serverResponse.run {
            PagingServerResponse<ListingData>(
                page = page,
                limit = limit,
                itemsPerPage = itemsPerPage,
                pages = pages,
                total = total,
                items = ListingResponseToListingDataMapper(
                    isGenius = isGenius,
                    analyticsListId = analyticsListId,
                    analyticsListName = analyticsListName,
                ).apply(products = items.asProducts()),
                analyticsListId = analyticsListId,
                analyticsListName = analyticsListName
            )
        }
    }
}
