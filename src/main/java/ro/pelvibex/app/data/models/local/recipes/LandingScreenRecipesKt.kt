/*
 * Converts ProductIngredient values into Product models, one at a time or a whole list, under the
 * Java-facing class name LandingScreenRecipesKt.
 */
@file:JvmName("LandingScreenRecipesKt")

package ro.pelvibex.app.data.models.local.recipes

import ro.pelvibex.app.data.models.local.Product

fun ProductIngredient.asProduct(): Product {
    // Arguments are positional, so their order must match Product's constructor; five slots get
    // null or false because ProductIngredient supplies no value for them.
    return Product(
        code,
        sku,
        name,
        variantCode,
        slug,
        brand,
        unitPriceLabel,
        price,
        originalPrice,
        currencyCode,
        currency,
        image,
        labels,
        tags,
        isAvailable,
        maxAllowedQuantity,
        maxAvailableQuantity,
        breadcrumbs,
        banner,
        saveMe,
        geniusPrice,
        geniusUnitPricePerLabel,
        badge,
        null,
        null,
        false,
        null,
        taxes,
        null
    ).apply {
        // Quantity is set after construction, and this@asProduct makes it read the ingredient's
        // quantity rather than the new Product's own.
        this.quantity = this@asProduct.quantity
    }
}

fun List<ProductIngredient>.asProducts(): List<Product> {
    return this.map { it.asProduct() }
}
