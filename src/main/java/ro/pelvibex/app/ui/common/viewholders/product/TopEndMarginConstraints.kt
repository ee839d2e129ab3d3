/*
 * Stateless constraint block pinning an element to the parent's top-end corner, inset by Spacing.S
 * from both edges.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import ro.pelvibex.app.core_ui.style.Spacing

internal object TopEndMarginConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = Spacing.S)
            end.linkTo(parent.end, margin = Spacing.S)
        }
    }
}
