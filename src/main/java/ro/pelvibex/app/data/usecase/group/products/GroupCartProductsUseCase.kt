/*
 * Turns a cart's order items into the ordered rows of the cart listing. invoke reads the
 * genius-price setting once and builds the product rows. These are an empty-cart marker, a flat
 * available/unavailable split, or category groups when the groupProducts feature flag is on. It
 * then inserts a recommended block and finally appends a gift block. Unavailable products always
 * lead under their own section header. The fetched recommendations sit in a mutable field that the
 * later steps read, so one instance shares that state across calls.
 */
package ro.pelvibex.app.data.usecase.group.products

import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.local.ProductCategory
import ro.pelvibex.app.data.models.local.RecommendedProducts
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.usecase.GetCartRecommendedProductsUseCase
import ro.pelvibex.app.data.usecase.UseCase
import ro.pelvibex.app.ui.cart.CartListingItem

class GroupCartProductsUseCase @Inject constructor(
    private val textMappingRepository: TextMappingRepository,
    private val accountRepository: AccountRepository,
    private val resourcesProvider: ResourcesProvider,
    private val getCartRecommendedProductsUseCase: GetCartRecommendedProductsUseCase,
) : UseCase<GroupCartProductsUseCase.Params, List<CartListingItem>>() {

    data class Params(
        val items: List<OrderItem>,
        val categories: List<ProductCategory>,
        val giftProducts: GiftProducts?,
        val recommendedAbVariant: String?,
    )

    /**
     * Set at the start of buildRecommendedItems and read by hasRecommendedProducts,
     * matchRecommendedQuantities and the position lookup; it keeps the last fetched value after
     * invoke returns.
     */
    private var recommendedProducts: RecommendedProducts? = null

    override suspend fun invoke(params: Params): List<CartListingItem> {
        // The same flag goes to every product row and to the recommended section, so all prices in
        // one listing use one mode.
        val isGeniePrice = accountRepository.shouldShowGeniusPrice()
        val cartItems = buildItems(params, isGeniePrice)

        // Recommendations are inserted before gifts are appended, so whenever gifts are added they
        // end the list.
        val cartItemsPlusRecommended = buildRecommendedItems(params, cartItems, isGeniePrice)
        return withGifts(params, cartItemsPlusRecommended)
    }

    private suspend fun buildItems(params: Params, isGeniePrice: Boolean): List<CartListingItem> {
        return when {
            // An empty cart yields only the EmptyCart marker, which later blocks recommendations
            // (no CartProduct rows) and gifts (hasNoEmptyCart).
            params.items.isEmpty() -> listOf(CartListingItem.EmptyCart)
            featureFlagsEnabled() -> groupedItems(isGeniePrice, params.items, params.categories)
            else -> flatItems(isGeniePrice, params.items)
        }
    }

    private suspend fun featureFlagsEnabled(): Boolean {
        // A null flags object and a null or false groupProducts all select the flat layout.
        return textMappingRepository.getFeatureFlags()?.groupProducts == true
    }

    private fun groupedItems(
        isGeniePrice: Boolean,
        items: List<OrderItem>,
        categories: List<ProductCategory>,
    ): List<CartListingItem> {
        val unavailableItems = unavailableItems(isGeniePrice, items)
        // The grouped part gets an available-section header only when unavailable rows exist, as
        // in flatItems.
        return unavailableItems + groupedByCategory(
            isGeniePrice,
            items,
            categories,
            unavailableItems.isNotEmpty(),
        )
    }

    private fun flatItems(isGeniePrice: Boolean, products: List<OrderItem>): List<CartListingItem> {
        val unavailableItems = unavailableItems(isGeniePrice, products)
        val okItems = okItems(isGeniePrice, products, unavailableProductsPresent = unavailableItems.isNotEmpty())
        return unavailableItems + okItems
    }

    private fun unavailableItems(
        isGeniePrice: Boolean,
        items: List<OrderItem>,
    ): List<CartListingItem> {
        // isOk false marks an item unavailable; okItems uses the opposite test, so in the flat
        // layout each item lands in exactly one of the two parts.
        val unavailableItems = items.filter { !it.isOk }
        if (unavailableItems.isEmpty()) return emptyList()

        val header = listOf(
            CartListingItem.AvailabilitySection(
                title = resourcesProvider.getString(R.string.label_unavailable_products),
                availability = false,
            )
        )
        return header + unavailableItems.map { item -> CartListingItem.CartProduct(isGeniePrice, item) }
    }

    private fun okItems(
        isGeniePrice: Boolean,
        items: List<OrderItem>,
        unavailableProductsPresent: Boolean,
    ): List<CartListingItem> {
        val availableItems = items.filter { it.isOk }
        if (availableItems.isEmpty()) return emptyList()

        return buildList {
            // This header is the anchor insertRecommended looks for; without unavailable items it
            // is absent and recommendations go to index 0. Adding at index size is a plain append.
            if (unavailableProductsPresent) {
                add(
                    index = size,
                    element = CartListingItem.AvailabilitySection(
                        title = resourcesProvider.getString(R.string.label_in_your_cart),
                        availability = true,
                    )
                )
            }
            addAll(availableItems.map { item -> CartListingItem.CartProduct(isGeniePrice, item) })
        }
    }

    private fun groupedByCategory(
        isGeniePrice: Boolean,
        items: List<OrderItem>,
        categories: List<ProductCategory>,
        unavailableProductsPresent: Boolean,
    ): List<CartListingItem> {
        val groupedItems = mutableListOf<CartListingItem>()
        // Only each item's first breadcrumb counts as a root, deduplicated by slug in first-seen
        // order; if no item has breadcrumbs, an empty list is returned with no header.
        val rootBreadcrumbs = items
            .mapNotNull { it.breadcrumbs.firstOrNull() }
            .distinctBy { it.slug }
            .takeIf { it.isNotEmpty() }
            ?: return groupedItems

        if (unavailableProductsPresent) {
            groupedItems += CartListingItem.AvailabilitySection(
                title = resourcesProvider.getString(R.string.label_in_your_cart),
                availability = true,
            )
        }

        // Example: ok items A (root Food) and B (root Drinks) give Header Food, A, Header Drinks,
        // B. Matching is by name against all of an item's breadcrumbs, so an item can also appear
        // under another root sharing a later breadcrumb's name.
        rootBreadcrumbs.forEach { rootBreadcrumb ->
            val itemsBySection = items.filter { product ->
                product.isOk && product.breadcrumbs.any { it.name == rootBreadcrumb.name }
            }

            // A root whose items are all unavailable gets no header.
            if (itemsBySection.isEmpty()) return@forEach

            val title = rootBreadcrumb.name
            // The title comes from the breadcrumb name, the icon from a category with the same
            // slug; no match gives a null imageUrl.
            val icon = categories.firstOrNull { category -> category.slug == rootBreadcrumb.slug }?.iconPng
            groupedItems += CartListingItem.Header(
                title = title,
                imageUrl = icon,
            )

            val listingItems = itemsBySection.map { item -> CartListingItem.CartProduct(isGeniePrice, item) }
            groupedItems.addAll(listingItems)
        }

        return groupedItems
    }

    private suspend fun buildRecommendedItems(
        params: Params,
        cartItems: List<CartListingItem>,
        isGeniePrice: Boolean,
    ): List<CartListingItem> {
        // Fetched on every invoke, even for an empty cart, overwriting the previous value.
        recommendedProducts = getCartRecommendedProductsUseCase(params.recommendedAbVariant)

        if (!hasRecommendedProducts(cartItems)) return cartItems

        val recommendedGroup = recommendedGroup(isGeniePrice, params)
        // The !! holds because hasRecommendedProducts returns true only when the field is
        // non-null.
        return insertRecommended(cartItems, recommendedProducts!!.position, recommendedGroup)
    }

    private fun hasRecommendedProducts(cartItems: List<CartListingItem>): Boolean {
        val hasCartProducts = cartItems.any { it is CartListingItem.CartProduct }
        if (!hasCartProducts) return false

        return recommendedProducts != null && recommendedProducts!!.products.isNotEmpty()
    }

    private fun recommendedGroup(
        isGeniePrice: Boolean,
        params: Params,
    ): List<CartListingItem> {

        // matchRecommendedQuantities returns the field itself after updating it, so this null
        // branch fires only when nothing was fetched.
        val recommendedProductsResolved = matchRecommendedQuantities(params) ?: return emptyList()

        if (recommendedProductsResolved.products.isEmpty()) return emptyList()

        return listOf(
            CartListingItem.RecommendedHeader(
                title = recommendedProductsResolved.title,
                imageRes = R.drawable.ic_remind,
            ),
            CartListingItem.RecommendedSection(
                isGenius = isGeniePrice,
                recommendedSection = recommendedProductsResolved,
            ),
        )
    }

    private fun matchRecommendedQuantities(params: Params): RecommendedProducts? {
        recommendedProducts?.products?.forEach { p ->
            val cartItem = params.items.firstOrNull { it.productName == p.name && it.sku == p.sku }
            p.quantity = cartItem?.quantity ?: 0
        }
        return recommendedProducts
    }

    private fun insertRecommended(
        cartItems: List<CartListingItem>,
        position: Int,
        recommendedGroup: List<CartListingItem>,
    ): List<CartListingItem> {
        val mutableItems = cartItems.toMutableList()
        val anchor = cartItems.indexOfFirst { it is CartListingItem.AvailabilitySection && it.availability }
        // Example: [Section(unavailable), P1, Section(available), P2, P3] gives anchor 2. Position
        // 1 inserts at 3, just before P2, and position 10 is capped at 5, the end. With no
        // available section the block goes to index 0 and position is ignored.
        val insertAt = if (anchor != -1) (anchor + position).coerceAtMost(cartItems.size) else 0
        mutableItems.addAll(insertAt, recommendedGroup)
        return mutableItems
    }

    private fun withGifts(
        params: Params,
        cartItems: List<CartListingItem>,
    ): List<CartListingItem> {
        // Gifts are skipped for an empty cart even when giftProducts is set.
        val shouldAddGifts = params.giftProducts != null && hasNoEmptyCart(cartItems)
        return if (shouldAddGifts) plusGifts(cartItems, giftItems(params.giftProducts)) else cartItems
    }

    private fun giftItems(giftProducts: GiftProducts?): List<CartListingItem> {
        return if (giftProducts != null && giftProducts.gifts.isNotEmpty()) {
            // Counts gifts not marked removed against the total; for example 3 gifts with 1
            // removed fill the string with "2" and "3".
            val items = giftProducts.gifts.count { !it.removed }
            val giftsAdded = resourcesProvider.getString(
                R.string.gifts_in_cart,
                items.toString(),
                giftProducts.gifts.size.toString(),
            )

            listOf(
                CartListingItem.GiftsHeader(giftsAdded, R.drawable.ic_gift),
                CartListingItem.GiftsSection(giftProducts),
            )
        } else {
            emptyList()
        }
    }

    private fun hasNoEmptyCart(cartItems: List<CartListingItem>): Boolean {
        return cartItems.none { it is CartListingItem.EmptyCart }
    }

    private fun plusGifts(
        cartItems: List<CartListingItem>,
        giftProductsUI: List<CartListingItem>,
    ): List<CartListingItem> {
        // When giftItems returned an empty list the rows come back unchanged.
        return cartItems + giftProductsUI
    }
}
