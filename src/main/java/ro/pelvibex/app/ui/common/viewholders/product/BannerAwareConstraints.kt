/*
 * Constraint block pinning an element to the parent's start at full parent width, its bottom
 * chosen by the product's banner.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ro.pelvibex.app.data.models.local.Product

internal class BannerAwareConstraints(
    private val product: Product,
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // A non-null banner puts the element just above the reference; a null banner drops it
            // to the parent's bottom.
            bottom.linkTo(
                if (product.banner != null) reference.top
                else parent.bottom
            )
            start.linkTo(parent.start)
            width = Dimension.matchParent
        }
    }
}
