/*
 * Does nothing when invoked; RedeemFreshPointsMainContent passes it as onResetFreshPoints.
 */
package ro.pelvibex.app.core_ui.freshpoints

internal object RedeemFreshPointsEmptyCancelAction : () -> Unit {
    override fun invoke() {
    }
}
