/*
 * Constraint block that pins a composable to the parent's bottom with an M-spacing margin and
 * links its start and end to the parent's edges, which centers it horizontally at its own width.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import ro.pelvibex.app.core_ui.style.Spacing

class ProductBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, margin = Spacing.M)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
