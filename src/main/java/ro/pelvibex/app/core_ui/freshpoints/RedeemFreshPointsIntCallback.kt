/*
 * Ignores its Int argument; RedeemFreshPointsMainContent passes it as onApplyFreshPoints.
 */
package ro.pelvibex.app.core_ui.freshpoints

internal object RedeemFreshPointsIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
