/*
 * Adds a bearer token to requests whose Retrofit method carries @Authorized, or whose lowercased
 * URL contains one of three fragments, and sends all other requests unchanged. An expired token is
 * refreshed through the same chain under a class-wide lock, saved, then attached. When the refresh
 * fails, the original request is not sent and a synthetic session-expired response is returned.
 * Socket timeouts become synthetic responses, so callers read a code instead of catching an
 * exception.
 */
package ro.pelvibex.app.data.sources.remote.config

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson

import java.net.SocketTimeoutException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.closeQuietly

import retrofit2.Invocation

import ro.pelvibex.app.data.models.local.Token
import ro.pelvibex.app.data.models.remote.TokenResponse
import ro.pelvibex.app.data.services.token.TokenStorageService
import ro.pelvibex.app.data.sources.local.DataStoreManager
import ro.pelvibex.app.tools.CODE_SESSION_EXPIRED
import ro.pelvibex.app.tools.CODE_SOCKET_TIMEOUT_EXCEPTION
import ro.pelvibex.app.tools.JWTUtils
import ro.pelvibex.app.tools.ONE_MB

class ApiAuthInterceptor @Inject constructor(
    private val tokenStorage: TokenStorageService,
    private val dataStore: DataStoreManager
) : Interceptor {

    private fun withAuthHeader(request: Request, token: String): Request =
        request.newBuilder().addHeader("Authorization", "Bearer $token").build()

    /**
     * Uses the exception message as both the body and the status message, or an empty string when
     * there is none.
     */
    private fun timeoutResponse(ex: SocketTimeoutException, request: Request): Response {
        val message = ex.message ?: ""
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_2)
            .body(message.toResponseBody())
            .message(message)
            .code(CODE_SOCKET_TIMEOUT_EXCEPTION)
            .build()
    }

    /**
     * Retrofit tags each request it builds with an Invocation naming the interface method.
     * getAnnotation finds Authorized only because it has RUNTIME retention.
     */
    private fun isAuthorized(request: Request): Boolean {
        val invocation = request.tag(Invocation::class.java)
        return invocation?.method()?.getAnnotation(Authorized::class.java) != null
    }

    private fun refreshSession(
        chain: Interceptor.Chain,
        baseUrl: String,
        refreshToken: String,
        tryCount: Int = 0
    ): TokenResponse? {
        // baseUrl is concatenated directly, so it must end with a slash. The request goes to the
        // rest of the chain, not back through this interceptor.
        val response = chain.proceed(
            Request.Builder()
                .url( baseUrl + "api/v2/shop/refresh?refresh_token=$refreshToken")
                .method("GET", null)
                .build()
        )
        // A session-expired status ends refreshing at once, and intercept then answers the
        // original request as unauthorized.
        if (response.code == CODE_SESSION_EXPIRED) {
            response.closeQuietly()
            return null // unauthorized
        }
        if (response.code != 200) {
            response.closeQuietly()
            // Other failures retry with the same refresh token. tryCount values 0, 1 and 2 allow
            // at most three requests before giving up with null.
            return if (tryCount < 2) refreshSession(chain, baseUrl, refreshToken, tryCount + 1) else null
        }
        val token = parseTokenResponse(response)
        response.closeQuietly()
        return token
    }

    private fun unauthorizedResponse(request: Request): Response {
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_2)
            .body("".toResponseBody())
            .message("")
            .code(CODE_SESSION_EXPIRED)
            .build()
    }

    private fun parseTokenResponse(response: Response): TokenResponse? {
        // peekBody copies up to ONE_MB without consuming the body, which the caller closes right
        // after. Malformed JSON is logged and yields null, which is handled like a failed refresh.
        val body = response.peekBody(ONE_MB).string()

        return try {
            Gson().fromJson(body, TokenResponse::class.java)
        } catch (e: Exception) {
            Exception("Server response for token refresh was: $body").printStackTrace()
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // These keys are overwritten on every request, so crash reports show the last URL and
        // method sent.
        Firebase.crashlytics.setCustomKey("URL SUGGESTION", request.url.toString())
        Firebase.crashlytics.setCustomKey("METHOD SUGGESTION", request.method)

        if (!isAuthorized(request)) {
            // A URL containing one of the fragments below falls through to the token path as if
            // its method were @Authorized.
            val url = request.url.toString().lowercase()
            if (
                !url.contains(ANNOUNCEMENT_PATH)
                && !url.contains(HOMEPAGE_PATH)
                && !url.contains(MULTIPLE_QUANTITY_VARIANTS)
            ) return try {
                chain.proceed(request)
            } catch (ex: SocketTimeoutException) {
                timeoutResponse(ex, request)
            }
        }
        return try {
            // With no stored token, authRequest is null and the request goes out without an
            // Authorization header.
            val authRequest = tokenStorage.getTokenSync()?.let { it ->
                if (it.isExpired()) synchronized(ApiAuthInterceptor::class.java) {
                    // Re-reading inside the lock lets threads that waited while another thread
                    // refreshed reuse the new token instead of refreshing again.
                    val current = tokenStorage.getTokenSync() ?: it
                    if (!current.isExpired()) return@synchronized withAuthHeader(request, current.token)
                    // Since let and synchronized are inline, this return leaves intercept itself.
                    val newToken = refreshSession(chain, dataStore.baseUrl, current.refreshToken) ?:
                        return unauthorizedResponse(request)

                    val expDate = JWTUtils.getExpDate(newToken.token)
                    tokenStorage.saveTokenLocalSync(
                        Token(
                            token = newToken.token,
                            refreshToken = newToken.refreshToken,
                            expire = expDate,
                            isSignup = newToken.isSignup,
                            customerId = newToken.customerId
                        )
                    )
                    withAuthHeader(request, newToken.token)
                } else withAuthHeader(request, it.token)
            }
            chain.proceed(authRequest ?: request)
        } catch (ex: SocketTimeoutException) {
            timeoutResponse(ex, request)
        }
    }

    /**
     * These fragments are matched with contains against the lowercased URL, so each must stay
     * lowercase.
     */
    companion object {
        const val ANNOUNCEMENT_PATH = "user-config/ro_ro"
        const val HOMEPAGE_PATH = "homepage-android"
        const val MULTIPLE_QUANTITY_VARIANTS = "multiple-quantity"
    }
}
