/*
 * Constraint block that sets an element just above the given reference with a Spacing.XS gap,
 * linked to both parent sides and stretched to the parent's full width.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import ro.pelvibex.app.core_ui.style.Spacing

internal class SpacedBelowConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(reference.top, margin = Spacing.XS)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.matchParent
        }
    }
}
