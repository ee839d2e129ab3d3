/*
 * Stateless constraint block placing an element Spacing.M below the parent's top at its start, the
 * same links as TopMarginAltConstraints.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope
import ro.pelvibex.app.core_ui.style.Spacing

internal object TopMarginConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top, margin = Spacing.M)
            start.linkTo(parent.start)
        }
    }
}
