package ro.pelvibex.app.data.repositories.recipes

import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.recipes.Ingredient
import ro.pelvibex.app.data.models.local.recipes.Ingredients
import ro.pelvibex.app.data.models.local.recipes.ProductIngredient

/**
 * Number of recipes per page in recipe listings.
 */
const val RECIPES_PER_PAGE = 8

/**
 * Produces one Ingredient per product, in product order. Products with no matching seed get
 * quantity 0 and no backups. Example: seed quantity 3 with maxAvailableQuantity 2 sets the last
 * flag to true.
 */
fun List<Product>.asIngredients(seedList: List<Ingredients>): List<Ingredient> =
    this.map {
        // If seedList holds the same SKU more than once, only the first entry counts.
        val ingredients = seedList.firstOrNull { _it -> _it.sku == it.sku }
        // Last argument flags a requested quantity above what is available
        Ingredient(
            it.sku,
            it.asProductIngredient(),
            ingredients?.quantity ?: 0,
            ingredients?.backups ?: emptyList(),
            (ingredients?.quantity ?: 0) > it.maxAvailableQuantity
        )
    }

/**
 * Copies the product field by field, including quantity and both max quantity limits.
 */
fun Product.asProductIngredient(): ProductIngredient =
    ProductIngredient(
        code = code,
        sku = sku,
        name = name,
        variantCode = variantCode,
        slug = slug,
        brand = brand,
        unitPriceLabel = unitPriceLabel,
        price = price,
        originalPrice = originalPrice,
        currencyCode = currencyCode,
        currency = currency,
        image = image,
        labels = labels,
        tags = tags,
        isAvailable = isAvailable,
        maxAllowedQuantity = maxAllowedQuantity,
        maxAvailableQuantity = maxAvailableQuantity,
        breadcrumbs = breadcrumbs,
        banner = banner,
        saveMe = saveMe,
        geniusPrice = geniusPrice,
        taxes = taxes,
        geniusUnitPricePerLabel = geniusUnitPricePerLabel,
        badge = badge,
        quantity = quantity,
    )
