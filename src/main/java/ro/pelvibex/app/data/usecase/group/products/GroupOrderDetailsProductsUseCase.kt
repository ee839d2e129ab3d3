/*
 * Turns an order's products and the category list into the rows of the order details screen. With
 * the groupProducts flag on, gifts come first under one gifts header, then regular products are
 * listed under a header per distinct root category. With the flag off, products form a flat list
 * with gifts moved to the top. Both paths keep the first of any equal items.
 */
package ro.pelvibex.app.data.usecase.group.products

import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.ProductCategory
import ro.pelvibex.app.data.models.local.ProductSummary
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.usecase.UseCase
import ro.pelvibex.app.ui.account.orders.details.DetailsProductsUi

class GroupOrderDetailsProductsUseCase @Inject constructor(
    private val textMappingRepository: TextMappingRepository,
    private val resourcesProvider: ResourcesProvider
): UseCase<Pair<List<ProductSummary>, List<ProductCategory>>, List<DetailsProductsUi>>() {

    private fun buildDetailItems(
        products: List<ProductSummary>,
        categories: List<ProductCategory>
    ): List<DetailsProductsUi> {
        return mutableSetOf<DetailsProductsUi>().apply {
            addAll(buildGiftItems(products))
            addAll(buildCategoryItems(products, categories))
        }.toList()
    }

    private fun buildGiftItems(products: List<ProductSummary>): Set<DetailsProductsUi> {
        // A null isGift counts as not a gift, as in buildCategoryItems, so each product falls into
        // exactly one of the two groups.
        val giftProducts = products.filter { it.isGift == true }
        return LinkedHashSet<DetailsProductsUi>().apply {
            if (giftProducts.isNotEmpty()) {
                val label = resourcesProvider.getString(R.string.gifts_in_order_label)
                add(DetailsProductsUi.GiftsHeader(label, R.drawable.ic_gift))
                giftProducts.forEach { product ->
                    add(DetailsProductsUi.Product(product))
                }
            }
        }
    }

    private fun buildCategoryItems(
        products: List<ProductSummary>,
        categories: List<ProductCategory>
    ): Set<DetailsProductsUi> {
        val regularProducts = products.filter { it.isGift != true }
        // The root category is the first breadcrumb, and distinctBy keeps the first entry per
        // slug. A product with no breadcrumbs gives null, which gets no header.
        val breadcrumbs = regularProducts.map { it.breadcrumbs.firstOrNull() }.distinctBy { it?.slug }
        return LinkedHashSet<DetailsProductsUi>().apply {
            breadcrumbs.forEach { breadcrumb ->
                breadcrumb?.let { root ->
                    add(element = DetailsProductsUi.Header(
                        title = root.name,
                        imageUrl = categories.find { cat -> cat.slug == root.slug }?.iconPng
                    ))
                    // Matching checks every breadcrumb, not only the first. With A in [x, y] and B
                    // in [y], header x lists A and header y lists A again, then B; the set drops
                    // that repeat of A when it is equal.
                    regularProducts.filter { product ->
                        product.breadcrumbs.any { it.slug == root.slug }
                    }.forEach { product ->
                        add(DetailsProductsUi.Product(product))
                    }
                }
            }
        }
    }

    override suspend operator fun invoke(
        params: Pair<List<ProductSummary>, List<ProductCategory>>
    ): List<DetailsProductsUi> {
        return if (isGroupProductsEnabled()) {
            buildDetailItems(params.first, params.second)
        } else {
            mapProductsToUi(params.first)
        }
    }

    private fun mapProductsToUi(products: List<ProductSummary>): List<DetailsProductsUi> {
        // Sorting by a Boolean descending puts gifts first, and the stable sort keeps the original
        // order within each group.
        val items = products
            .sortedByDescending { it.isGift == true }
            .map { product -> DetailsProductsUi.Product(product) }

        return items.distinct()
    }

    private suspend fun isGroupProductsEnabled(): Boolean {
        val flags = textMappingRepository.getFeatureFlags()
        // Missing flags or a null groupProducts value fall back to the flat list.
        return flags?.groupProducts ?: false
    }
}
