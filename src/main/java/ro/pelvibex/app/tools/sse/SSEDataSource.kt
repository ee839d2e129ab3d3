/*
 * Turns the streamed HTTP response from apiService into a cold flow of event strings, one per
 * blank-line-separated block, with the reading done on the IO dispatcher. Connection, I/O and HTTP
 * error failures are retried, up to three attempts in total, with a two-second pause between
 * attempts; other exceptions propagate to the collector.
 */
package ro.pelvibex.app.tools.sse

import java.io.IOException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import retrofit2.HttpException
import ro.pelvibex.app.data.sources.remote.ApiService

class SSEDataSource @Inject constructor(
    private val apiService: ApiService
) {

    /**
     * Each collection of the returned flow sends its own request; the key is passed unchanged to
     * apiService.
     */
    suspend fun getGeniusFastCheckoutEvents(key: String): Flow<String> = flow {
        val maxRetries = 3 // Define how many times you'd like to retry
        var currentRetry = 0
        var isCompleted = false

        // With maxRetries at 3, attempts run for currentRetry 0, 1 and 2.
        while (currentRetry < maxRetries && !isCompleted) {
            try {
                coroutineScope {
                    val streamResponse = apiService.getGeniusFastCheckoutEvents(key)

                    if (!streamResponse.isSuccessful) {
                        val code = streamResponse.code()
                        if (code in (400 .. 499) || code in (500 .. 599)) throw HttpException(streamResponse)
                    }
                    val body = streamResponse.body() ?: throw IOException("Response body is null.")

                    body.use {
                        val reader = body.byteStream().bufferedReader()
                        val buffer = StringBuilder()
                        // Events are separated by blank lines; the end of the stream ends the last event and stops reading
                        while (isActive) {
                            val line = reader.readLine()
                            // For example, the lines "data: a" and then "" emit "data: a\n".
                            // Repeated blank lines emit nothing, because the buffer is already
                            // empty.
                            if (line.isNullOrEmpty()) {
                                if (buffer.isNotEmpty()) {
                                    emit(buffer.toString())
                                    buffer.clear()
                                }
                                // The end-of-stream check comes after the flush, so a last event
                                // without a trailing blank line is still emitted.
                                if (line == null) break
                            } else buffer.append(line).append("\n")
                        }
                    }

                    isCompleted = true // If we reach here without exception, it means success
                }
            } catch (e: Exception) {
                when (e) {
                    is TimeoutException, is IOException, is HttpException -> {
                        isCompleted = false
                        currentRetry++

                        if (currentRetry < maxRetries) delay(2000)
                    }
                    else -> throw e
                }
            }
        }

        if (!isCompleted) throw TimeoutException("Max retries reached.")
    }.flowOn(Dispatchers.IO)
}
