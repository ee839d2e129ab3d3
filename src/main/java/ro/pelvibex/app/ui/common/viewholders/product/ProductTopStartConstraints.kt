/*
 * Constraint block that pins a composable to the parent's top-start corner with no margins and
 * leaves its size unset.
 */
package ro.pelvibex.app.ui.common.viewholders.product

import androidx.constraintlayout.compose.ConstrainScope

class ProductTopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
    }
}
