/*
 * Turns a failed resource result into a UI event and posts it to the view model's event stream.
 */
package ro.pelvibex.app.ui.home

import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.asUiEvent

internal class ResourceErrorHandler(
	private val model: HomeViewModel
) : (Resource.Error<*>) -> Unit {

	override fun invoke(error: Resource.Error<*>) {
		model.uiEvents.postValue(error.asUiEvent())
	}
}
