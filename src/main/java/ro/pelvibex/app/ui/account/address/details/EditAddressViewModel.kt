/*
 * Backs the edit-address screen: an address loaded by id is held in LiveData, and map centring,
 * deletion and contact editing all read its current value. getAddressById must deliver a value
 * first; until then delete and update post a generic error and onMapReady does nothing. Warnings
 * go out through uiEvents, and a successful repository call posts a one-shot ToBackScreen event
 * through navigator.
 */
package ro.pelvibex.app.ui.account.address.details

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.isValidMobile
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class EditAddressViewModel @Inject constructor(
  private val accountRepository: AccountRepository,
  private val analyticsService: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

	private val uiEventsBacking = UILiveEvent()
	val uiEvents: UILiveEvent get() = uiEventsBacking

	private val navigatorEvent = SingleLiveEvent<NavEditAddress>()
	val navigator: LiveData<NavEditAddress> = navigatorEvent

  private val addressData = MutableLiveData<Address>()
  val address: LiveData<Address> = addressData

	/**
	 * Takes no id parameter and reads it from the loaded address, so it deletes whichever address
	 * getAddressById last posted.
	 */
	fun deleteCurrentAddress() =
		viewModelScope.launch {
			val addressId = address.value?.id
			if (addressId == null) {
				uiEvents.postValue(UIEvent.LocalError(R.string.label_something_went_wrong_try_again))
				return@launch
			}

			// Only a Resource.Success result from handleCall navigates back; any other result
			// leaves the screen open.
			if (uiEvents.handleCall { accountRepository.deleteAddress(addressId) }
					is Resource.Success) {
				navigatorEvent.postValue(NavEditAddress.ToBackScreen)
      }
		}

  fun getAddressById(addressId: Long) {
    viewModelScope.launch {
      // postValue delivers on the main thread later, so address.value may still hold the old value
      // right after this call.
      addressData.postValue(accountRepository.getAddressById(addressId))
    }
  }

  fun onMapReady(googleMap: GoogleMap) {
    // Zooms to level 17 on the saved coordinates; an address without geoLocation leaves the camera
    // unmoved.
    address.value?.geoLocation?.let {
      val position = LatLng(it.latitude, it.longitude)
      googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 17.0f))
    }
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    analyticsService.logEvent(ScreenViewEvent.AddressDetails)
  }

  fun updateAddress(contactName: String, contactPhone: String) =
    viewModelScope.launch {

      // Checks run in order and stop at the first failure: a name of three spaces gets the empty
      // warning, "Al" gets the length warning, and "Ana" passes on to the phone checks.
      if (contactName.isBlank()) {
        uiEvents.postValue(UIEvent.LocalError(R.string.warning_contact_person_empty))
        return@launch
      }
      if (contactName.length < 3) {
        uiEvents.postValue(UIEvent.LocalError(R.string.warning_contact_person_lenght))
        return@launch
      }
      if (contactPhone.isBlank()) {
        uiEvents.postValue(UIEvent.LocalError(R.string.warning_contact_phone_empty))
        return@launch
      }
      if (!isValidMobile(contactPhone)) {
        uiEvents.postValue(UIEvent.LocalError(R.string.warning_contact_phone_invalid))
        return@launch
      }
      // The id check comes after the field checks, so bad input is reported even before an address
      // has loaded.
      val addressId = address.value?.id
      if (addressId == null) {
        uiEvents.postValue(UIEvent.LocalError(R.string.label_something_went_wrong_try_again))
        return@launch
      }

      if (uiEvents.handleCall { accountRepository.editAddress(addressId, contactName, contactPhone) }
        is Resource.Success) {
        navigatorEvent.postValue(NavEditAddress.ToBackScreen)
      }
    }
}
