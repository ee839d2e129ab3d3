/*
 * Turns cart order items, category metadata and gifts into UI rows. invoke reads the feature flags
 * first and treats missing flags as grouping off. The grouped path lists unavailable items first,
 * then active gifts, then available items under one header for each distinct top breadcrumb. The
 * flat path lists active gifts and then every product. Both paths collect rows in an
 * insertion-ordered set, so rows that compare equal appear once.
 */
package ro.pelvibex.app.data.usecase.group.products

import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Gift
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.ProductCategory
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.usecase.UseCase
import ro.pelvibex.app.ui.checkout.products.OrderItemUi

/**
 * Builds the cart's UI rows, grouped by top category when the group-products feature flag is on,
 * otherwise as a flat list.
 */
class GroupCartContentUseCase @Inject constructor(
    private val textMappingRepository: TextMappingRepository,
    private val resourcesProvider: ResourcesProvider,
    private val accountRepository: AccountRepository
) : UseCase<Triple<List<OrderItem>, List<ProductCategory>, List<Gift>>, List<OrderItemUi>>() {
    private suspend fun shouldGroupProducts(): Boolean {
        val flags = textMappingRepository.getFeatureFlags()
        return flags?.groupProducts ?: false
    }

    /**
     * Builds UI rows with top-level category headers derived from the cart item breadcrumbs.
     */
    private fun buildGroupedItems(
        isGenius: Boolean,
        products: List<OrderItem>?,
        categories: List<ProductCategory>,
        giftProducts: List<Gift>
    ): List<OrderItemUi> {
        // The labeled lambda lets the null-products case leave the whole block early with
        // return@ctx.
        val ctx = ctx@{
            val itemsOrdered = linkedSetOf<OrderItemUi>()

            // Items whose isOk is false get their own section under the unavailable label,
            // followed by an in-your-cart header for the rest. The section is skipped when there
            // are no such items or when products is null.
            products?.filter {
                !it.isOk
            }.takeIf { it?.isNotEmpty() == true }?.let {
                itemsOrdered.add(
                    OrderItemUi.Header(
                        title = resourcesProvider.getString(R.string.label_unavailable_products),
                        imageUrl = null
                    )
                )

                it.forEach { product ->
                    itemsOrdered.add(OrderItemUi.CurrentProduct(isGenius, product))
                }

                itemsOrdered.add(
                    OrderItemUi.Header(
                        title = resourcesProvider.getString(R.string.label_in_your_cart),
                        imageUrl = null
                    )
                )
            }

            // Gifts marked removed are left out, and the gifts header is added only if at least
            // one gift remains.
            giftProducts.filter { !it.removed }.takeIf { it.isNotEmpty() }?.let { activeGifts ->
                itemsOrdered.add(
                    OrderItemUi.GiftsHeader(
                        title = resourcesProvider.getString(R.string.gifts_in_checkout),
                        imageRes = R.drawable.ic_gift
                    )
                )
                activeGifts.forEach { gift ->
                    itemsOrdered.add(OrderItemUi.GiftProduct(gift))
                }
            }

            // Group available products by their main category breadcrumb.
            val finalProducts = products?.filter { it.isOk } ?: run {
                // When products is null, the result is empty and any gift rows already collected
                // are dropped.
                return@ctx emptyList<OrderItemUi>()
            }

            // Each product's first breadcrumb is taken as its top category. distinctBy keeps the
            // order in which categories are first seen. Products with no breadcrumbs map to null
            // and get neither a header nor a row.
            finalProducts.map { product ->
                product.breadcrumbs.firstOrNull()
            }.distinctBy { it?.slug }.forEach { topCategory ->
                if (topCategory != null) {
                    // The header icon comes from the category with the same slug, or is null when
                    // no category matches.
                    itemsOrdered.add(
                        OrderItemUi.Header(
                            title = topCategory.name,
                            imageUrl = categories.firstOrNull { category -> topCategory.slug == category.slug }?.iconPng
                        )
                    )
                    // A product matches when any of its breadcrumbs has this slug, not only the
                    // first one, so the same product can be added under several headers. Whether
                    // the set collapses those repeats depends on the row type's equality.
                    val filtered = finalProducts.filter { product ->
                        product.breadcrumbs.any { it.slug == topCategory.slug }
                    }
                    filtered.forEach { item -> itemsOrdered.add(OrderItemUi.CurrentProduct(isGenius, item)) }
                }
            }
            itemsOrdered.toList()
        }
        return ctx()
    }

    /**
     * Builds a flat list of the active gifts followed by the cart products.
     */
    private fun buildFlatItems(
        isGenius: Boolean,
        products: List<OrderItem>,
        giftProducts: List<Gift>
    ): List<OrderItemUi> {
        // Unavailable products are not separated here and no headers are added.
        return linkedSetOf<OrderItemUi>().apply {
            giftProducts.filter { !it.removed }.forEach { gift ->
                add(OrderItemUi.GiftProduct(gift))
            }

            products.forEach { item ->
                add(OrderItemUi.CurrentProduct(isGenius, item))
            }
        }.toList()
    }

    /**
     * params.first holds the cart items, second the categories used for header icons, and third
     * the gifts; the flat path ignores the categories. The result of shouldShowGeniusPrice becomes
     * isGenius on every product row.
     */
    override suspend fun invoke(params: Triple<List<OrderItem>, List<ProductCategory>, List<Gift>>): List<OrderItemUi> {
        return if(shouldGroupProducts()){
            buildGroupedItems(accountRepository.shouldShowGeniusPrice(), params.first, params.second, params.third)
        }else{
            buildFlatItems(accountRepository.shouldShowGeniusPrice(), params.first, params.third)
        }
    }
}
