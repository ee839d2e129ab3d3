/*
 * Ignores its Int argument; it serves as an (Int) -> Unit callback for
 * FreshPointsBottomSheetComponent.
 */
package ro.pelvibex.app.core_ui.freshpoints

internal object FreshPointsSheetIntChangeCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
