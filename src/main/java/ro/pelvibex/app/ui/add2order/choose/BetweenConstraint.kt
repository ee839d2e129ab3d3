/*
 * Builds a constrainAs block that spans the parent from start to end and fills the vertical gap
 * between two references.
 */
package ro.pelvibex.app.ui.add2order.choose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BetweenConstraint(
    private val above: ConstrainedLayoutReference,
    private val below: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        start.linkTo(parent.start)
        top.linkTo(above.bottom)
        end.linkTo(parent.end)
        bottom.linkTo(below.top)
        // With fillToConstraints, the height stretches from above's bottom to below's top instead
        // of following the content.
        height = Dimension.fillToConstraints
        height = Dimension.fillToConstraints
    }
}
