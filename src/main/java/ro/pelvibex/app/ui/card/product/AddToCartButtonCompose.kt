/*
 * Hosts the view-based AddToCartButton inside Compose: the factory seeds it from the Product once,
 * and the update step resyncs it on each recomposition. Count changes from the button are written
 * back into the shared Product before the cart callback runs, so the caller sees the new quantity
 * on the same object. Expand, collapse and overlap views are wired only in the factory. The
 * quantity, analytics name and both listeners are reapplied on every update.
 */
package ro.pelvibex.app.ui.card.product

import android.view.View
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.ui.addToCart.button.AddToCartButton

@Composable
fun AddToCartButtonCompose(
    modifier: Modifier,
    product: Product,
    inputVisible: Boolean,
    views: Array<View>? = emptyArray(),
    updateToCartListener: (product: Product, categoryTitle: String) -> Unit,
    viewAddToCartInputListener: (product: Product, inputVisible: Boolean) -> Unit,
    onExpand: () -> Unit,
    onCollapse: () -> Unit
) {
    val modifiers = modifier
        .wrapContentSize()

    AndroidView(
        modifier = modifiers,
        factory = { context ->
            AddToCartButton(context, null).apply {
                // Passes the count together with its limits and availability, so the button knows
                // its bounds from creation.
                setQuantity(
                    product.quantity,
                    product.canAddMultiple,
                    product.maxAvailableQuantity,
                    product.maxAllowedQuantity,
                    product.isAvailable
                )
                setAnalyticsName(product.analyticsListName)
                // A null array is replaced by an empty one, so the view always receives a non-null
                // overlap list.
                setOverlaps(views ?: emptyArray())
                setOnExpandListener(onExpand)
                setOnCollapseListener(onCollapse)
                setOnCountChangedListener { quantity ->
                    product.quantity = quantity
                    updateToCartListener.invoke(product, product.variantCode)
                }
                setOnShowAddToCartInputListener { viewAddToCartInputListener.invoke(product, inputVisible) }
            }
        },
        update = { addToCartButton ->
            if (product.quantity == 0) {
                // A quantity of 0 reapplies canAddMultiple and both maximums through the full
                // setter. A quantity of 3 passes only 3 and availability to updateQuantity.
                addToCartButton.setQuantity(
                    product.quantity,
                    product.canAddMultiple,
                    product.maxAvailableQuantity,
                    product.maxAllowedQuantity,
                    product.isAvailable
                )
            } else {
                addToCartButton.updateQuantity(product.quantity, product.isAvailable)
            }
            addToCartButton.setAnalyticsName(product.analyticsListName)
            addToCartButton.setOnCountChangedListener { quantity ->
                product.quantity = quantity
                // Listeners are reattached on each update, so they close over the product and
                // callbacks of the latest composition rather than those captured by the factory.
                updateToCartListener.invoke(product, product.variantCode)
            }
            addToCartButton.setOnShowAddToCartInputListener { viewAddToCartInputListener.invoke(product, inputVisible) }
        }
    )
}
