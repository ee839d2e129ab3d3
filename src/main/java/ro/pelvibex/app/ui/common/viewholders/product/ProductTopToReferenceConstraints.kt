/*
 * Constraint block that places a composable directly below the given reference, lined up with the
 * reference's start edge. Only top and start are linked.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ProductTopToReferenceConstraints(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(ref.bottom)
        scope.start.linkTo(ref.start)
    }
}
