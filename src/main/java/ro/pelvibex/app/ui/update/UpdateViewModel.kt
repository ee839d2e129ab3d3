/*
 * Decides which update message the screen shows and where the user goes next. When created, it
 * fetches the force-update setting from ConfigRepository on the IO dispatcher and posts
 * UpdateMandatory or UpdateAvailable to state. postValue is used because that work runs off the
 * main thread. navigateToNextScreen posts a NavUpdate chosen only by the isOnboardingFlow
 * argument.
 */
package ro.pelvibex.app.ui.update

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.repositories.config.ConfigRepository
import ro.pelvibex.app.tools.SingleLiveEvent

@StabilityInferred(parameters = 0)
@HiltViewModel
class UpdateViewModel @Inject constructor(
  val savedStateHandle: SavedStateHandle,
  private val configRepository: ConfigRepository,
) : ViewModel() {
  /**
   * Read once at construction; isOnboardingFlow is the only input navigateToNextScreen uses.
   */
  private val args = UpdateFragmentArgs.fromSavedStateHandle(savedStateHandle)

  private val mutableState: MutableLiveData<StateUpdate> = MutableLiveData()
  val state: LiveData<StateUpdate> get() = mutableState

  private val mutableNavigator: SingleLiveEvent<NavUpdate> = SingleLiveEvent()
  val navigator: LiveData<NavUpdate> get() = mutableNavigator

  /**
   * state holds no value until getForceUpdate returns.
   */
  init {
    viewModelScope.launch(Dispatchers.IO) {
      val updateApp = configRepository.getForceUpdate()
      if (updateApp.updateMandatory) {
        mutableState.postValue(StateUpdate.UpdateMandatory)
      } else {
        mutableState.postValue(StateUpdate.UpdateAvailable)
      }
    }
  }

  /**
   * true posts ToHomepageScreen and false posts ToPreviousScreen; state is not consulted.
   */
  fun navigateToNextScreen() {
    if (args.isOnboardingFlow) {
      mutableNavigator.postValue(NavUpdate.ToHomepageScreen)
    } else {
      mutableNavigator.postValue(NavUpdate.ToPreviousScreen)
    }
  }
}
