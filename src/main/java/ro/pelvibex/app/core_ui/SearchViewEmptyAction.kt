/*
 * Holds one shared no-argument callback that does nothing, used as SearchView's click action.
 */
package ro.pelvibex.app.core_ui

internal object SearchViewEmptyAction {
    val `instance`: Function0<Unit> = { -> }
}
