/*
 * Constraint block that places a composable directly above the given reference, with no margin,
 * stretching from the parent's start edge to the reference's end edge.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ProductFillBetweenReferenceConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(ref.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(ref.end)
        // fillToConstraints sizes the width from the linked edges, not from the content.
        scope.width = Dimension.fillToConstraints
    }
}
