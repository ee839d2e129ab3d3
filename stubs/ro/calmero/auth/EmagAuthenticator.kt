// Stand-in for the sign-in library's public EmagAuthenticator (package ro.calmero.auth), whose
// public API is missing from the sources. loginWithScopes opens the library's own
// WebviewLoginActivity on the login page of the app's backend, at the app's base-URL setting
// (DataStoreManager.getBaseUrl()); the result goes to the registered EmagLoginCallbacks: the code
// to onCompleted, or an AuthErrorCode to onError when the page is closed.
package ro.calmero.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import ro.calmero.auth.internal.WebviewLoginActivity
import ro.pelvibex.app.data.sources.local.DataStoreManager

class EmagAuthenticator private constructor(owner: ActivityResultCaller?) {

    private val callbacks = LinkedHashSet<EmagLoginCallback>()

    /**
     * Registered at creation when an owner is given, so the result comes back without the owner
     * forwarding onActivityResult. Without an owner, the caller must forward it.
     */
    private val launcher: ActivityResultLauncher<Intent>? =
        owner?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onActivityResult(LOGIN_REQUEST_CODE, result.resultCode, result.data)
        }

    fun registerCallback(callback: EmagLoginCallback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: EmagLoginCallback) {
        callbacks.remove(callback)
    }

    fun loginWithScopes(fragment: Fragment, vararg scopes: String) {
        val context = fragment.requireContext()
        val loginUrl = Uri.parse(DataStoreManager(context.applicationContext).getBaseUrl())
            .buildUpon()
            .appendEncodedPath(LOGIN_PATH)
            .appendQueryParameter("scope", scopes.joinToString(" "))
            .appendQueryParameter("redirect_uri", CALLBACK_URL)
            .build()
            .toString()
        val intent = WebviewLoginActivity.getStartIntent(context, loginUrl)
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != LOGIN_REQUEST_CODE) return
        val code = data?.getStringExtra("result_code")
        val receivers = callbacks.toList()
        when {
            resultCode == Activity.RESULT_OK && !code.isNullOrEmpty() ->
                receivers.forEach { it.onCompleted(code) }
            resultCode == Activity.RESULT_OK ->
                receivers.forEach { it.onError(AuthErrorCode.MISSING_CODE) }
            else -> {
                val errorCode = data?.getIntExtra("error_code", AuthErrorCode.LOGIN_CANCELED)
                    ?: AuthErrorCode.LOGIN_CANCELED
                receivers.forEach { it.onError(errorCode) }
            }
        }
    }

    companion object {
        private const val LOGIN_REQUEST_CODE = 4711

        /** The backend replacement's login page, relative to the base URL. */
        private const val LOGIN_PATH = "login"

        /** Must match WebviewLoginActivity's CALLBACK_URL; the login page redirects there with ?code=. */
        private const val CALLBACK_URL = "https://auth.example/android-sdk/callback"

        /** [owner] (by default [fragment]) receives the login result; with neither, forward onActivityResult. */
        fun create(fragment: Fragment? = null, owner: ActivityResultCaller? = fragment): EmagAuthenticator =
            EmagAuthenticator(owner)
    }
}
