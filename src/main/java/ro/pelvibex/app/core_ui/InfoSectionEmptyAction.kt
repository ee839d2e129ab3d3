/*
 * Holds one shared no-argument callback that returns Unit and does no work.
 */
package ro.pelvibex.app.core_ui

internal object InfoSectionEmptyAction {
    val `instance`: Function0<Unit> = { -> }
}
