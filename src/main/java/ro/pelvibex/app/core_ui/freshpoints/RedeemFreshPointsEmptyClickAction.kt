/*
 * Does nothing when invoked; RedeemFreshPointsMainContent passes it as onOtherSumClick.
 */
package ro.pelvibex.app.core_ui.freshpoints

internal object RedeemFreshPointsEmptyClickAction : () -> Unit {
    override fun invoke() {
    }
}
