/*
 * Opens a server-sent event stream for the signed-in customer. It reads the customer id from the
 * account's ID token, asks the API to authorize that customer's private channel, and then collects
 * the returned stream URL through SSEDataSource. Each event or error is passed to the caller's
 * callbacks. listenJob holds the single running job, which stopListening cancels.
 */
package ro.pelvibex.app.tools.sse

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.json.JSONObject
import ro.pelvibex.app.data.models.remote.sse.GeniusAuthRequestDto
import ro.pelvibex.app.data.models.remote.sse.GeniusAuthResponseDto
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.sources.remote.ApiService
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.data.sources.remote.config.handleRequest
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import timber.log.Timber
import java.util.Base64
import kotlin.text.Charsets

class SSEManagerImpl @Inject constructor(
    private val accountRepository: AccountRepository,
    private val sseDataSource: SSEDataSource,
    private val apiService: ApiService,
    private val coroutineDispatcher: CoroutineDispatcherProvider
) : SSEManager {

    private var listenJob: Job? = null

    companion object {
        const val CHANNEL_NAME_PREFIX = "private:subscription:activated:"
        const val CUSTOMER_ID_KEY = "customer_id"
        const val TOKEN_PARAM_KEY = ":token"
        const val AUTH_BEARER = "Bearer "
    }

    override fun startListening(
        scope: CoroutineScope,
        onEvent: (String) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Only one stream runs at a time: a call while the job is active does nothing, and a
        // cancelled or finished job lets a new one start.
        if (listenJob?.isActive == true) return

        listenJob = scope.launch(coroutineDispatcher.io) {
            // Any auth failure ends the job silently, without calling onError.
            val authResponse = fetchAuthResponse() ?: return@launch

            // The event-stream URL holds a ":token" placeholder, which is swapped for the issued
            // token.
            val url = authResponse.info.eventStream.replace(TOKEN_PARAM_KEY, authResponse.token)
            sseDataSource.getGeniusFastCheckoutEvents(url)
                .catch { error -> onError(error) }
                .collect { eventData -> onEvent(eventData) }
        }
    }

    override fun stopListening() {
        listenJob?.cancel()
    }

    private suspend fun fetchAuthResponse(): GeniusAuthResponseDto? {
        // An empty ID token counts as no token, so no request is made.
        val idToken = accountRepository.getIdToken().takeIf { it.isNotEmpty() }
            ?: return null

        val customerId = extractCustomerId(idToken) ?: return null
        // A customer id of 42 gives the channel "private:subscription:activated:42".
        val requestDto = GeniusAuthRequestDto(CHANNEL_NAME_PREFIX + customerId)
        val result = handleRequest {
            apiService.authGeniusBroadcast(
                authorization = AUTH_BEARER + idToken,
                requestBody = requestDto
            )
        }
        // Any result other than Resource.Success yields null.
        return (result as? Resource.Success)?.data
    }

    // Reads the customer id from the JWT payload (second dot-separated part).
    private fun extractCustomerId(jwt: String?): String? {
        return try {
            val parts = jwt?.split(".")
            if (parts != null && parts.size > 1) {
                val payloadJson = String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8)
                // A payload without customer_id yields null, and bad Base64 or JSON falls into the
                // catch below.
                JSONObject(payloadJson).optString(CUSTOMER_ID_KEY, null)
            } else null
        } catch (e: Exception) {
            Timber.e("Failed to extract user id: $e")
            null
        }
    }
}
