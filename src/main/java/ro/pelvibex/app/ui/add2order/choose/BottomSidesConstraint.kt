/*
 * Builds a constrainAs block that anchors a composable to the parent's bottom, linked to both its
 * start and end edges.
 */
package ro.pelvibex.app.ui.add2order.choose

import androidx.constraintlayout.compose.ConstrainScope

internal object BottomSidesConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
    }
}
