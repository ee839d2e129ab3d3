/*
 * Wraps suspend network calls into Resource results, turning thrown exceptions and non-200 okhttp
 * responses into Resource.Error subtypes and reporting failures to Crashlytics as non-fatals with
 * custom keys. handleRequest calls catchRequestResponse, which runs the request and hands any
 * exception to handleException. handleException picks a catch* reporter by exception type, then
 * maps HTTP codes, reading the error body only for codes it has not already mapped. parseErrorBody
 * turns a body into a ViolationError when it holds a "violations" array, otherwise into a
 * ServerError. CancellationException is rethrown so coroutine cancellation still propagates.
 */
package ro.pelvibex.app.data.sources.remote.config

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.crashlytics.ktx.setCustomKeys
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.util.Calendar
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import ro.pelvibex.app.data.models.local.Violation
import ro.pelvibex.app.tools.CODE_VIOLATION_ERROR

/**
 * The body is read on the IO dispatcher because string() does blocking I/O; any exception while
 * reading yields null, so callers fall back to the exception's message.
 */
private suspend fun HttpException.fetchErrorBody(): String? = try {
    withContext(Dispatchers.IO) {
        this@fetchErrorBody.response()?.errorBody()?.string()
    }
} catch (_: Exception) {
    null
}

/**
 * A null or blank body becomes a ServerError carrying that same body.
 */
private fun <T> parseErrorBody(errorBody: String?): Resource.Error<T> = when {
    errorBody.isNullOrBlank() -> Resource.Error.ServerError(errorBody)
    else -> {
        // Text that is not a JSON object makes asJsonObject throw IllegalStateException, and
        // malformed text throws JsonSyntaxException; both give null, which leads to a ServerError
        // with a null message.
        val jsonObject = try {
            JsonParser().parse(errorBody).asJsonObject
        } catch (_: IllegalStateException) {
            null
        } catch (_: JsonSyntaxException) {
            null
        }
        // Without a "violations" array the "message" field is used, so {"message":"x"} becomes
        // ServerError("x", CODE_VIOLATION_ERROR).
        jsonObject?.getAsJsonArray("violations")?.let { array ->
            val violationsJson = array.toString()
            val listType = object : TypeToken<List<Violation>>() {}.type
            val mapper = Gson()
            // The array is serialized back to text and then read by Gson as a typed Violation
            // list.
            val violations = mapper.fromJson<List<Violation>>(violationsJson, listType)
            Resource.Error.ViolationError(violations)
        }
            ?: Resource.Error.ServerError(
                error = jsonObject?.get("message")?.asString,
                errorCode = CODE_VIOLATION_ERROR
            )
    }
}

fun catchNoInternetError(ex: UnknownHostException) {
    Firebase.crashlytics.apply {
        setCustomKeys {
            key("CODE", "")
            key("MESSAGE", ex.message.orEmpty())
            key("TIMESTAMP", Calendar.getInstance().time.toString())
        }
        // A new exception is recorded, so its stack trace points here; the original message
        // survives only in the MESSAGE key.
        recordException(Exception("No internet connection"))
    }
}

fun catchOtherError(ex: Throwable) {
    Firebase.crashlytics.apply {
        setCustomKeys {
            key("CODE", "")
            // toString() on a null message stores the text "null", whereas catchNoInternetError
            // stores an empty string.
            key("MESSAGE", ex.message.toString())
            key("TIMESTAMP", Calendar.getInstance().time.toString())
        }
        recordException(Exception("Other response error"))
    }
}

fun catchParsingError(ex: JsonSyntaxException) {
    Firebase.crashlytics.apply {
        setCustomKeys {
            key("CODE", "4865")
            key("MESSAGE", ex.message.toString())
            key("TIMESTAMP", Calendar.getInstance().time.toString())
        }
        recordException(Exception("Parsing response error"))
    }
}

suspend fun <T> catchRequestResponse(requestFunc: suspend () -> T): Resource<T> =
    try {
        val response = requestFunc.invoke()
        // Applies only when the request returns a raw okhttp3.Response: 502 becomes
        // InternalServerError, while 500 falls to the next branch and becomes ServerError with the
        // status message, as does any other non-200 code such as 201.
        if (response is okhttp3.Response && response.code > HttpURLConnection.HTTP_INTERNAL_ERROR) {
            Resource.Error.InternalServerError()
        } else if (response is okhttp3.Response && response.code != HttpURLConnection.HTTP_OK) {
            Resource.Error.ServerError(response.message)
        } else {
            Resource.Success(response)
        }
    } catch (requestException: Exception) {
        handleException(requestException)
    }

fun catchServerError(ex: HttpException) {
    Firebase.crashlytics.apply {
        // Without a raw response the request is null, and METHOD and URL ERROR then hold the text
        // "null".
        val request = ex.response()?.raw()?.request
        setCustomKeys {
            key("METHOD", request?.method.toString())
            key("URL ERROR", request?.url.toString())
            key("CODE", ex.code())
            key("MESSAGE", ex.message())
            key("TIMESTAMP", Calendar.getInstance().time.toString())
        }
        recordException(Exception("Non fatal server error"))
    }
}

suspend fun <T> handleException(ex: Throwable): Resource.Error<T> = when (ex) {
    is UnknownHostException -> {
        catchNoInternetError(ex)
        Resource.Error.NoInternetConnection()
    }
    is HttpException -> {
        catchServerError(ex)

        when {
            // 503, 500/408 and 401 are mapped without reading the body.
            ex.code() == HttpURLConnection.HTTP_UNAVAILABLE -> Resource.Error.MaintenanceServer()
            ex.code() == HttpURLConnection.HTTP_INTERNAL_ERROR || ex.code() == HttpURLConnection.HTTP_CLIENT_TIMEOUT -> Resource.Error.InternalServerError()
            ex.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> Resource.Error.SessionExpired()
            else -> {
                // The body is fetched once and shared by the checks below.
                val errorBody = ex.fetchErrorBody()

                when {
                    ex.code() == HttpURLConnection.HTTP_NOT_FOUND -> Resource.Error.NotFoundError(errorBody)
                    ex.code() == CODE_VIOLATION_ERROR -> parseErrorBody<T>(errorBody)
                    // Any non-null body, even a blank one, is passed through as the error text.
                    errorBody != null -> Resource.Error.ServerError(errorBody)
                    else -> Resource.Error.ServerError(ex.message(), ex.code())
                }
            }
        }
    }
    is CancellationException -> {
        ex.printStackTrace()
        // Rethrowing instead of returning an error lets the caller's coroutine finish cancelling.
        throw ex
    }
    is JsonSyntaxException -> {
        catchParsingError(ex)
        Resource.Error.InternalServerError()
    }
    else -> {
        catchOtherError(ex)
        Resource.Error.InternalServerError()
    }
}

/**
 * Only successes are converted; each error is rebuilt so it carries the R type, and an exception
 * thrown by convertRsp is not caught here.
 */
suspend fun <T, R> handleRequest(requestFunc: suspend () -> T, convertRsp: suspend (T) -> R): Resource<R> =
    when (val response = catchRequestResponse(requestFunc)) {
        is Resource.Success -> Resource.Success(convertRsp.invoke(response.data))
        is Resource.Error.ServerError -> Resource.Error.ServerError(response)
        is Resource.Error.InternalServerError -> Resource.Error.InternalServerError()
        is Resource.Error.LocalError -> Resource.Error.LocalError(response.stringId)
        is Resource.Error.NoInternetConnection -> Resource.Error.NoInternetConnection()
        is Resource.Error.ViolationError -> Resource.Error.ViolationError(response.violations)
        is Resource.Error.NotFoundError -> Resource.Error.NotFoundError(response)
        is Resource.Error.SessionExpired -> Resource.Error.SessionExpired()
        is Resource.Error.MaintenanceServer -> Resource.Error.MaintenanceServer()
    }

/**
 * Returns the request result unconverted.
 */
suspend fun <T> handleRequest(requestFunc: suspend () -> T): Resource<T> =
    catchRequestResponse(requestFunc)
