/*
 * Models the SMS verification screen as four states. Each state exposes the entered code and
 * optional screen texts, and only Error also carries a message.
 */
package ro.pelvibex.app.ui.phone.validation

sealed class SmsVerificationState {
    abstract val code: String
    abstract val uiTexts: UITexts?

    object Loading : SmsVerificationState() {
        // Loading holds no entered code and no texts.
        override val code: String = ""
        override val uiTexts: UITexts? = null
    }

    data class VerificationInProgress(
        override val code: String,
        override val uiTexts: UITexts?
    ) : SmsVerificationState()

    data class Code(
        override val code: String,
        override val uiTexts: UITexts?
    ) : SmsVerificationState()

    data class Error(
        val errorMessage: String,
        override val code: String,
        override val uiTexts: UITexts?
    ) : SmsVerificationState()
}
