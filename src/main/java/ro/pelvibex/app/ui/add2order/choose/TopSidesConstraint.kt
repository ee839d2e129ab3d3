/*
 * Builds a constrainAs block that anchors a composable to the parent's top, linked to both its
 * start and end edges.
 */
package ro.pelvibex.app.ui.add2order.choose

import androidx.constraintlayout.compose.ConstrainScope

internal object TopSidesConstraint : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
