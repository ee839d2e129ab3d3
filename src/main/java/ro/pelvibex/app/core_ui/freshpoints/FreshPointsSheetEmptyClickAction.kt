/*
 * Does nothing when invoked; FreshPointsSheetLayoutLambda passes it to
 * FreshPointsBottomSheetComponent as a callback.
 */
package ro.pelvibex.app.core_ui.freshpoints

internal object FreshPointsSheetEmptyClickAction : () -> Unit {
    override fun invoke() {
    }
}
