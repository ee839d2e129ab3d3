/*
 * Defines whether the update screen offers an optional or a mandatory update.
 */
package ro.pelvibex.app.ui.update

sealed class StateUpdate {
    object UpdateAvailable : StateUpdate()
    object UpdateMandatory : StateUpdate()
}
