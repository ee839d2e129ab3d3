package ro.pelvibex.app.data.sources.remote.config

import android.content.res.Resources
import androidx.annotation.StringRes

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import ro.pelvibex.app.data.models.local.Violation

/**
 * Result of a network call: either a [Success] holding the data or an [Error]
 * describing what went wrong.
 */
sealed class Resource<out T> {
    class Success<out T>(val data: T) : Resource<T>()

    /**
     * Represents an object that holds information about an error.
     */
    sealed class Error<out T> : Resource<T>() {

        /**
         * Represents a type of error occurred on the internal server.
         */
        class InternalServerError<out T> : Error<T>()

        /**
         * Represents an error when the server is down.
         */
        class MaintenanceServer<out T> : Error<T>()

        /**
         * Represents an absent or not suitable connection to the internet.
         */
        class NoInternetConnection<out T> : Error<T>()

        /**
         * Represents a not found error; [error] holds the "message" of the server's JSON body.
         */
        class NotFoundError<out T>(error: String?) : Error<T>() {
            /**
             * A null body, non-JSON text, a non-object body or a missing "message" all yield an
             * empty string.
             */
            val error: String = error?.let {
                try {
                    JsonParser().parse(it).asJsonObject.get("message").asString
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            } ?: ""

            /**
             * Copies the message into a NotFoundError with a different type parameter. The message
             * goes back into a JSON body, since the primary constructor reads one.
             */
            constructor(errorResponse: NotFoundError<*>) :
                this(JsonObject().apply { addProperty("message", errorResponse.error) }.toString())
        }

        /**
         * Represents an exceeded time session error when reaching the server.
         */
        class SessionExpired<out T> : Error<T>()

        /**
         * Represents a general server error.
         */
        class ServerError<out T>(val error: String?, val errorCode: Int = INTERNAL_ERROR_CODE) : Error<T>() {
            companion object {
                /**
                 * The code used when a ServerError is built without an explicit one.
                 */
                const val INTERNAL_ERROR_CODE = -1
            }

            /**
             * Copies message and code into a ServerError with a different type parameter.
             */
            constructor(errorResponse: ServerError<*>) : this(errorResponse.error, errorResponse.errorCode)
        }

        /**
         * Represents a local error.
         */
        class LocalError<out T>(@StringRes val stringId: Int) : Error<T>()

        /**
         * Represents an error when the business rules are violated by the server.
         */
        class ViolationError<out T>(val violations: List<Violation>) : Error<T>()

        companion object {
            /**
             * Follows the device system locale rather than the app's and is re-read on every
             * access. Only the "ro" language gets the Romanian text.
             */
            val somethingWentWrongMessage
                get() =
                    if (Resources.getSystem().configuration.locales[0].language == "ro") "Ceva nu a mers bine. Va rugam reincercati mai tarziu."
                    else "Something went wrong. Please try again later."

            /**
             * Always carries the default code -1.
             */
            fun <T> somethingWentWrong() = ServerError<T>(somethingWentWrongMessage)
        }
    }

    /**
     * Collapse this [Resource] by delegating to [onSuccess] or [onError] depending on result.
     */
    fun <R> fold(onSuccess: (T) -> R, onError: (Error<*>) -> R): R = when (this) {
        is Success -> onSuccess(data)
        is Error -> onError(this)
    }

    /**
     * Drops the success data but keeps the error variant and its fields, so callers that only need
     * completion can still branch on the error kind.
     */
    fun toUnitResponse(): Resource<Unit> = when (this) {
        is Success -> Success(Unit)
        is Error.InternalServerError -> Error.InternalServerError()
        is Error.LocalError -> Error.LocalError(stringId = stringId)
        is Error.MaintenanceServer -> Error.MaintenanceServer()
        is Error.NoInternetConnection -> Error.NoInternetConnection()
        is Error.NotFoundError -> Error.NotFoundError(errorResponse = this)
        is Error.ServerError -> Error.ServerError(
            error = error,
            errorCode = errorCode
        )
        is Error.SessionExpired -> Error.SessionExpired()
        is Error.ViolationError -> Error.ViolationError(violations = violations)
    }
}
