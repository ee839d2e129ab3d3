/*
 * Extension functions that turn product DTOs into local Product models, singly or as a list. The
 * JvmName annotation sets the name of the JVM class that holds these top-level functions.
 */
@file:JvmName("ProductListingRepositoryMapperKt")

package ro.pelvibex.app.data.repositories.listing

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.asTooltip
import ro.pelvibex.app.data.models.remote.product.ProductDto

/**
 * Arguments are passed by position, so their order must match the Product constructor's
 * parameters. The tooltip is converted only when present and is null otherwise. All other values
 * are passed through unchanged.
 */
fun ProductDto.asProduct(): Product {
    val productDto = this
    return Product(
        productDto.code,
        productDto.sku,
        productDto.name,
        productDto.variantCode,
        productDto.slug,
        productDto.brand,
        productDto.unitPriceLabel,
        productDto.price,
        productDto.originalPrice,
        productDto.currencyCode,
        productDto.currency,
        productDto.image,
        productDto.labels,
        productDto.tags,
        productDto.isAvailable,
        productDto.maxAllowedQuantity,
        productDto.maxAvailableQuantity,
        productDto.breadcrumbs,
        productDto.banner,
        productDto.saveMe,
        productDto.geniusPrice,
        productDto.geniusUnitPricePerLabel,
        productDto.badge,
        productDto.promotionalPrice,
        productDto.tooltipDto?.asTooltip(),
        productDto.canAddMultiple,
        productDto.canAddMultipleType,
        productDto.taxes,
        productDto.sponsored
    )
}

/**
 * Preserves order and size. An empty list maps to an empty list.
 */
fun List<ProductDto>.asProducts(): List<Product> = map(ProductDto::asProduct)
