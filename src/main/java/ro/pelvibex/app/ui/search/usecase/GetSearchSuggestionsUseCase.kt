/*
 * Builds the ordered list of suggestion rows for the search screen from the supplied params. With
 * no product matches it shows recent phrases and recommended products, each under a header, and
 * sets cart quantities on the recommendations. Otherwise it shows the matched products with cart
 * quantities and may add a see-more row. Category suggestions are appended last in both cases.
 */
package ro.pelvibex.app.ui.search.usecase

import javax.inject.Inject
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.data.models.ui.SuggestionUI
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.usecase.UseCase

class GetSearchSuggestionsUseCase @Inject constructor(
    private val accountRepository: AccountRepository,
    private val getRecommendedProductsUseCase: GetRecommendedProductsUseCase,
) : UseCase<SearchSuggestionsUseCaseParams, List<SuggestionUI>>() {

    override suspend fun invoke(params: SearchSuggestionsUseCaseParams): List<SuggestionUI> {
        val suggestions = mutableListOf<SuggestionUI>()
        // With no products the list falls back to recents and recommendations; a null
        // recommendation adds neither its header nor its rows.
        if (params.products.isEmpty()) {
            if (params.recents.phrases.isNotEmpty()) {
                suggestions += SuggestionUI.headerRecentSuggestions()
                suggestions += params.recents
            }
            getRecommendedProductsUseCase(params.recommendedAbVariant)?.let { recommended ->
                suggestions += SuggestionUI.headerRecommended(recommended.title)
                suggestions += applyCartQuantities(recommended, params.cart)
            }
        } else {
            suggestions.addAll(
                buildProductSuggestions(
                    products = params.products,
                    cartItems = params.cart?.items,
                    searchTerm = params.searchTerm,
                )
            )
        }

        if (params.categories.suggestions.isNotEmpty()) {
            suggestions += SuggestionUI.headerGoToCategory()
            suggestions += SuggestionUI.CategorySuggestions(params.categories.suggestions)
        }
        return suggestions.toList()
    }

    private suspend fun buildProductSuggestions(
        products: List<SuggestionUI.ProductSuggestion>,
        cartItems: List<OrderItem>?,
        searchTerm: String,
    ): List<SuggestionUI> {
        val result = mutableListOf<SuggestionUI>()
        // Each product's quantity is looked up in the cart by variant code, and is 0 when the
        // product is absent or the cart is null. A row is rebuilt only when that value differs
        // from the product's current quantity; otherwise the original row, with its own genius
        // flag, is kept.
        result += products.map { raw ->
            val geniusWarning = accountRepository.shouldShowGeniusPrice()
            val quantity = cartItems
                ?.firstOrNull { it.variantCode == raw.product.variantCode }
                ?.quantity ?: 0
            if (quantity != raw.product.quantity) {
                val patched = raw.product.copy().apply { this.quantity = quantity }
                SuggestionUI.ProductSuggestion(
                    isGenius = geniusWarning,
                    product = patched,
                )
            } else {
                raw
            }
        }
        // A non-blank term with 5 or more products appends a see-more row; 4 products or a blank
        // term do not.
        if (searchTerm.isNotBlank() && products.size >= 5) {
            result += SuggestionUI.SeeMoreSuggestion(searchTerm)
        }
        return result
    }

    private suspend fun applyCartQuantities(
        recommendedProducts: SuggestionUI.RecommendedSearchProducts,
        cart: Order?,
    ): SuggestionUI.RecommendedSearchProducts {
        val geniusWarning = accountRepository.shouldShowGeniusPrice()
        // Recommended products are matched by name and sku, not variant code, and their quantity
        // is set in place, so the passed object's products change too.
        recommendedProducts.products.forEach { product ->
            val quantity = cart?.items
                ?.firstOrNull { it.productName == product.name && it.sku == product.sku }
                ?.quantity ?: 0
            product.quantity = quantity
        }
        return SuggestionUI.RecommendedSearchProducts(
            products = recommendedProducts.products,
            title = recommendedProducts.title,
            isGenius = geniusWarning,
        )
    }
}
