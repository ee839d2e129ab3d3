/*
 * Logs a throwable at error level through Timber.
 */
package ro.pelvibex.app.ui.checkout

import timber.log.Timber

object ErrorLogger {
    /**
     * This is not an operator, so callers must write invoke explicitly.
     */
    fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
