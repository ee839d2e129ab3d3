// Stand-in for the sign-in library's public EmagLoginCallback (package ro.calmero.auth), whose
// public API is missing from the sources: the outcome of a login started by EmagAuthenticator.
package ro.calmero.auth

interface EmagLoginCallback {

    /** [authToken] is the code the login page returned. */
    fun onCompleted(authToken: String)

    fun onError(@AuthErrorCode errorCode: Int)
}
