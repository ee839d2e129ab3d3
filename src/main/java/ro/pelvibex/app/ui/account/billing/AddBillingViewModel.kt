/*
 * Backs a billing-details form: it supplies the screen with registration-number and province data,
 * loads cities for a chosen province, validates the entered company fields and, when they pass,
 * submits them through the account repository. Collection of the config flows starts only when a
 * lifecycle this ViewModel observes reaches onCreate, so it must be added as a lifecycle observer.
 * The screen calls fetchCitiesByProvinces after a province is picked and validateFields on submit.
 * Validation posts a true or false flag to each field's LiveData in a fixed order and stops at the
 * first blocking failure. A successful submit emits a navigation event back.
 */
package ro.pelvibex.app.ui.account.billing

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.data.models.local.Cities
import ro.pelvibex.app.data.models.local.FieldValidationErrors
import ro.pelvibex.app.data.models.local.Provinces
import ro.pelvibex.app.data.models.local.RegistrationNumber
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.config.ConfigRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.delivery.additional.details.NavAdditionalInfo

@HiltViewModel
class AddBillingViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val configRepository: ConfigRepository,
    private val analytics: AnalyticsService
) : ViewModel(), DefaultLifecycleObserver {

    private val registrationNumberEvent = SingleLiveEvent<RegistrationNumber>()
    val registrationNumber: LiveData<RegistrationNumber> = registrationNumberEvent
    private val provincesEvent = SingleLiveEvent<List<Provinces>>()
    val provinces: LiveData<List<Provinces>> = provincesEvent

    val uiEvents = UILiveEvent()

    private val navigatorEvent = SingleLiveEvent<NavAdditionalInfo>()
    val navigator: LiveData<NavAdditionalInfo> = navigatorEvent

    private val _cities = MutableLiveData<List<Cities>>()
    private val cities: LiveData<List<Cities>> = _cities

    private var _errors = MutableLiveData<ArrayList<Any>>()
    val errors: LiveData<ArrayList<Any>> get() = _errors

    /**
     * Per-field validity flags: false marks a field as invalid, true clears it, and each is posted
     * only when validateFields reaches that field's check.
     */
    private val _companyName = MutableLiveData<Boolean>()
    val companyName: LiveData<Boolean> = _companyName
    private val _companyCUICountry = MutableLiveData<Boolean>()
    val companyCUICountry: LiveData<Boolean> = _companyCUICountry
    private val _companyCUINumbers = MutableLiveData<Boolean>()
    val companyCUINumbers: LiveData<Boolean> = _companyCUINumbers
    private val _companyIBAN = MutableLiveData<Boolean>()
    val companyIBAN: LiveData<Boolean> = _companyIBAN
    private val _companyAddress = MutableLiveData<Boolean>()
    val companyAddress: LiveData<Boolean> = _companyAddress
    private val _companyCity = MutableLiveData<Boolean>()
    val companyCity: LiveData<Boolean> = _companyCity
    private val _companyCounty = MutableLiveData<Boolean>()
    val companyCounty: LiveData<Boolean> = _companyCounty

    // Mod-97 IBAN check: the first four characters move to the end and letters count as two digits
    private fun isValidIban(iban: String): Boolean {
        // Characters at or below space, including tabs and newlines, are stripped only from the
        // ends; inner spaces stay and later fail the character check.
        val sanitizedIBAN = iban.trim { it <= ' ' }
        // Anything shorter than 15 or longer than 34 characters is rejected here, which also keeps
        // substring(0, 4) in bounds.
        if (sanitizedIBAN.length !in 15..34) {
            return false
        }

        val sanitizedIBANTransformed = (sanitizedIBAN.substring(4, sanitizedIBAN.length)
                + sanitizedIBAN.substring(0, 4))

        var long: Long = 0
        for (char in sanitizedIBANTransformed) {
            // getNumericValue gives 0-9 for digits and 10-35 for Latin letters in either case, so
            // lowercase input is accepted; punctuation and spaces yield a negative value and fail.
            val num = Character.getNumericValue(char)
            if (num !in 0..35) {
                return false
            }
            // A letter's two-digit value shifts the total by 100, so a running 12 followed by 'B'
            // (11) becomes 1211.
            long = long * (if (num > 9) 100 else 10) + num
            // Reducing mod 97 once the total passes nine digits keeps the next step, at most times
            // 100 plus 35, inside a Long, and it leaves the final remainder unchanged.
            if (long > 999999999L) long %= 97L
        }
        if (long % 97 != 1L) {
            return false
        }
        return true
    }

    fun fetchCitiesByProvinces(provinceName: String) {
        viewModelScope.launch {
            val apiResponse =
                uiEvents.handleCall {
                    configRepository.fetchCitiesByProvince(provinceName)
                }
            // Only a Resource.Success replaces the cities; any other result keeps the previous
            // list.
            if (apiResponse is Resource.Success) {
                _cities.postValue(apiResponse.data)
            }
        }
    }

    /**
     * Public read access to cities, which is otherwise private.
     */
    fun getCities(): LiveData<List<Cities>> = cities

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // distinctUntilChanged drops repeated equal emissions; setting value directly works
        // because viewModelScope runs on the main dispatcher.
        configRepository.getRegistrationNumber()
            .distinctUntilChanged()
            .onEach { registrationNumberEvent.value = it }
            .launchIn(viewModelScope)
        configRepository.getProvinces()
            .distinctUntilChanged()
            .onEach { provincesEvent.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * The screen-view event is sent on every resume, not once per screen creation.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        analytics.sendScreenViewEvent(ScreenViewEvent.BillingForm)
    }

    /**
     * Checks run in order: name, CUI numbers, IBAN, county, city, address; a failed mandatory
     * field posts false and ends the coroutine before later flags are touched.
     */
    fun validateFields(
        companyName: String,
        companyCUICountry: String,
        companyCUINumbers: String,
        companyIndicative: String,
        companyProvinceCode: String,
        companyNumber: String,
        companyYear: String,
        companyBank: String,
        companyIBAN: String,
        companyCounty: String,
        companyCity: String,
        companyAddress: String
    ) {
        viewModelScope.launch {
            var errors: ArrayList<Any> = arrayListOf()
            if (companyName.isEmpty()) {
                errors.add(FieldValidationErrors.MANDATORY_FIELDS)
                _companyName.postValue(false)
                return@launch
            }
            _companyName.postValue(true)

            if (companyCUINumbers.isEmpty()) {
                errors.add(FieldValidationErrors.MANDATORY_FIELDS)
                _companyCUINumbers.postValue(false)
                return@launch
            }
            // The CUI country flag turns true here with no check of its own.
            _companyCUICountry.postValue(true)
            _companyCUINumbers.postValue(true)

            // An empty IBAN is optional and leaves its flag unchanged; an invalid one does not
            // stop later checks, so county, city and address still get flags before submission is
            // blocked.
            if (companyIBAN.isNotEmpty()) {
                if (!isValidIban(companyIBAN)) {
                    errors.add(FieldValidationErrors.COMPANY_IBAN_CHECKER)
                    _companyIBAN.postValue(false)
                } else {
                    _companyIBAN.postValue(true)
                }
            }

            // A county or city equal to "-" fails without adding an entry to errors.
            if (companyCounty == "-") {
                _companyCounty.postValue(false)
                return@launch
            }
            _companyCounty.postValue(true)

            if (companyCity == "-") {
                _companyCity.postValue(false)
                return@launch
            }
            _companyCity.postValue(true)

            if (companyAddress.isEmpty()) {
                _companyAddress.postValue(false)
                errors.add(FieldValidationErrors.MANDATORY_FIELDS)
                return@launch
            }

            _companyAddress.postValue(true)

            // Every MANDATORY_FIELDS entry is followed by a return, so the list can reach this
            // point non-empty only through an IBAN failure.
            if (errors.isNotEmpty()) return@launch

            val apiResponse =
                uiEvents.handleCall {
                    accountRepository.addBilling(
                        companyName,
                        companyCUICountry,
                        companyCUINumbers,
                        companyIndicative,
                        companyProvinceCode,
                        companyNumber,
                        companyYear,
                        companyBank,
                        companyIBAN,
                        companyCounty,
                        companyCity,
                        companyAddress
                    )
                }
            // Only a successful submit navigates back; otherwise the form stays open.
            if (apiResponse is Resource.Success) {
                navigatorEvent.postValue(NavAdditionalInfo.ToBackScreen)
            }
        }
    }
}
