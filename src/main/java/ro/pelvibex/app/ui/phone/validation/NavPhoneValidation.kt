/*
 * Lists the one-off navigation targets the phone validation view model emits.
 */
package ro.pelvibex.app.ui.phone.validation

sealed class NavPhoneValidation {

    object ToPhoneSmsCode : NavPhoneValidation()
    object ToCookieConsent : NavPhoneValidation()
    object ToDismiss : NavPhoneValidation()

}
