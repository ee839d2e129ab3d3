/*
 * Constraint block that places an element directly above the given reference, aligned to the
 * parent's start, with width wrapping its content rather than stretching to the parent.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ReferenceBelowConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(reference.top)
            start.linkTo(parent.start)
            width = Dimension.wrapContent
        }
    }
}
