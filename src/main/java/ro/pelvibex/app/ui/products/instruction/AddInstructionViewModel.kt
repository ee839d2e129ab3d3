/*
 * Applies a delivery instruction to the current locally stored order and, on success, asks the
 * screen to go back. applyDeliveryInstruction runs on the IO dispatcher, reads the order token
 * from local storage, and passes the repository call through uiEvents.handleCall. Only a
 * Resource.Success result posts a GoBack to navigationEvents, which the UI observes through the
 * read-only navigator.
 */
package ro.pelvibex.app.ui.products.instruction

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class AddInstructionViewModel @Inject constructor(
    private val repository: OrderRepository
) : ViewModel() {

	private val navigationEvents = SingleLiveEvent<NavAddInstruction>()
	val navigator: LiveData<NavAddInstruction> = navigationEvents
	val uiEvents = UILiveEvent()

	fun applyDeliveryInstruction(id: Long, instruction: String) =
		viewModelScope.launch(Dispatchers.IO) {
			// If there is no current local order, or it has no token, the coroutine ends here with
			// no request and no UI event.
			val tokenValue = repository.getCurrentOrderFromLocal()?.tokenValue ?: return@launch
			if (uiEvents.handleCall {
					repository.applyInstruction(tokenValue, id, instruction)
				} is Resource.Success) {
				// postValue is used rather than setValue because this code runs on an IO thread,
				// not the main thread.
				navigationEvents.postValue(NavAddInstruction.GoBack)
			}
		}
}
