// Stand-in for the sign-in library's public AuthErrorCode (package ro.calmero.auth), whose public
// API is missing from the sources: the error codes that EmagLoginCallback.onError receives.
package ro.calmero.auth

import androidx.annotation.IntDef

@IntDef(AuthErrorCode.LOGIN_CANCELED, AuthErrorCode.MISSING_CODE)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class AuthErrorCode {
    companion object {
        /** The login page was closed; WebviewLoginActivity returns it under "error_code". */
        const val LOGIN_CANCELED = 200

        /** The login page finished without a code. */
        const val MISSING_CODE = 201
    }
}
