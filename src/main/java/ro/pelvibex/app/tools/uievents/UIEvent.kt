/*
 * Defines the closed set of screen events that a view model can emit. Success and Loading extend
 * UIEvent directly, and every failure kind extends the sealed Error, so a handler can tell
 * failures apart by type.
 */
package ro.pelvibex.app.tools.uievents

import androidx.annotation.StringRes
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Violation

sealed class UIEvent {

    class ViolationError(val violations: List<Violation>) : Error()

    class NotFoundError(val message: String?) : Error()

    class SingleError(val message: String) : Error()

    object Success : UIEvent()

    object Loading : UIEvent()

    object SessionExpired : Error()

    object NoInternetConnection : Error()

    object MaintenanceServer : Error()

    /**
     * Error response dialog
     * */
    sealed class Error : UIEvent() {

        companion object {
            /**
             * This is a shortcut for a generic failure. It returns a LocalError holding a string
             * resource id, which UIEventObserver resolves through the fragment and shows in a
             * discard dialog.
             */
            fun somethingWentWrong() = LocalError(R.string.label_something_went_wrong_try_again_later)
        }

    }

    /**
     * Local error dialog
     * */
    class LocalError(@StringRes val stringId: Int) : Error()

    /**
     * Server error dialog
     * */
    class ServerError(val message: String? = null) : Error()

    /**
     * Server Internal error dialog
     * */
    object InternalServerError : Error()

}
