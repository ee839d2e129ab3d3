/*
 * Three phone states, where only the two set states carry a number.
 */
package ro.pelvibex.app.core_ui.account

sealed class PhoneState {
    object NotSet : PhoneState()
    data class NotValidated(val phoneNumber: String) : PhoneState()
    data class Validated(val phoneNumber: String) : PhoneState()
}
