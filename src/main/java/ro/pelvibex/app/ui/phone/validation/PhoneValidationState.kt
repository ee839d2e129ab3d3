/*
 * Lists the states of the phone number screen. Each state carries optional texts, and Loading
 * always carries null, so updates that copy uiTexts from it get none.
 */
package ro.pelvibex.app.ui.phone.validation

sealed class PhoneValidationState {

    abstract val uiTexts: UITexts?

    data class InitNumber(override val uiTexts: UITexts?) : PhoneValidationState()

    data class ErrorNumber(val errorMessage: String, override val uiTexts: UITexts?) : PhoneValidationState()

    data class ValidNumber(
        val phoneNumber: String, override val uiTexts: UITexts?
    ) : PhoneValidationState()

    object Loading : PhoneValidationState() {
        override val uiTexts: UITexts? = null
    }
}
