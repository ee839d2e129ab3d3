/*
 * Stateless constraint block placing an element Spacing.M below the parent's top, flush with the
 * parent's start edge.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import ro.pelvibex.app.core_ui.style.Spacing

internal object TopMarginAltConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = Spacing.M)
            start.linkTo(parent.start)
        }
    }
}
