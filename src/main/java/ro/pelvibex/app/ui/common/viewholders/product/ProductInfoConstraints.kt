/*
 * Constraint block for a product info element at full parent width between both parent sides,
 * sitting directly above one of two references.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ro.pelvibex.app.data.models.local.Product

internal class ProductInfoConstraints(
    private val product: Product,
    private val taxesReference: ConstrainedLayoutReference,
    private val fallbackReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Null or empty taxes pick the fallback reference; any non-empty taxes value anchors
            // the element above the taxes reference.
            val ref = if (!product.taxes.isNullOrEmpty())
                taxesReference
            else fallbackReference
            bottom.linkTo(ref.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.matchParent
        }
    }
}
