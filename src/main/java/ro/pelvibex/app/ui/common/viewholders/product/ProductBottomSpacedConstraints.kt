/*
 * Constraint block that anchors a composable to the parent's bottom, start and end edges, each
 * with an M-spacing margin.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import ro.pelvibex.app.core_ui.style.Spacing

class ProductBottomSpacedConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, margin = Spacing.M)
        scope.start.linkTo(scope.parent.start, margin = Spacing.M)
        scope.end.linkTo(scope.parent.end, margin = Spacing.M)
        // Width is set to the parent's width rather than to the space between the linked edges.
        scope.width = Dimension.matchParent
    }
}
