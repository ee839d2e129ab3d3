/*
 * Constraint block that spans the parent's full width and sets a composable's bottom above one of
 * two references, chosen by whether the product has taxes.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ro.pelvibex.app.data.models.local.Product

class ProductTaxesAwareConstraints(
    private val product: Product,
    private val taxesRef: ConstrainedLayoutReference,
    private val noTaxesRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Null or empty taxes pick noTaxesRef; a product with even one tax entry links to
        // taxesRef.top instead. Taxes are read each time invoke runs.
        scope.bottom.linkTo(if (product.taxes.isNullOrEmpty()) noTaxesRef.top else taxesRef.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.matchParent
    }
}
