/*
 * Builds a constrainAs block that places a composable directly below a given reference.
 */
package ro.pelvibex.app.ui.add2order.choose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowConstraint(private val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        // Only the top and start edges are linked, so the end edge is left free.
        top.linkTo(reference.bottom)
        start.linkTo(parent.start)
    }
}
