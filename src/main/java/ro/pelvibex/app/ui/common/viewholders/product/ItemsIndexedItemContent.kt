/*
 * Per-index item content for an indexed lazy list: holds the product list, highlight flag and
 * callbacks, and on each call forwards the product at the index with them to ProductComponent.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ro.pelvibex.app.data.models.local.Product

internal class ItemsIndexedItemContent(
    private val items: List<Product>,
    private val highlighted: Boolean,
    private val onVariantClick: (data: Product, variantCodeBanner: String?) -> Unit,
    private val onProductClick: (data: Product) -> Unit,
    private val onProductAction: (data: Product) -> Unit,
    private val onVariantAction: (data: Product, variantCode: String?) -> Unit,
    private val onCodeAction: (data: Product, codeBanner: String?) -> Unit,
    private val itemContent: @Composable (Product, Modifier) -> Unit,
    private val onRowClick: (Product) -> Unit,
) {
    /**
     * Arguments go positionally, so their order must match ProductComponent's parameter order; an
     * index outside items throws from List.get.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) =
        ProductComponent(
            items[index],
            highlighted,
            onVariantClick,
            onProductClick,
            onProductAction,
            onVariantAction,
            onCodeAction,
            itemContent,
            onRowClick
        )
}
