/*
 * Constraint block linking each edge of an element to the same edge of the given reference,
 * centring it over that reference since neither width nor height is set.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FillReferenceConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(reference.top)
            bottom.linkTo(reference.bottom)
            start.linkTo(reference.start)
            end.linkTo(reference.end)
        }
    }
}
