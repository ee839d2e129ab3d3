/*
 * Turns a failed Resource into a UI event and posts it on the view model's uiEvents, which works
 * from any thread.
 */
package ro.pelvibex.app.ui.checkout

import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.asUiEvent

class ErrorEventHandler(private val model: CheckoutViewModel) {
    fun postError(error: Resource.Error<*>) {
        model.uiEvents.postValue(error.asUiEvent())
    }
}
