/*
 * Backs a company billing form: it loads a registration number and a province list from the config
 * repository when the observed lifecycle is created, loads cities for a chosen province on demand,
 * and checks the form before saving it. The onCreate and onResume callbacks only run once this
 * object is added as an observer to a lifecycle. validateFields checks fields in a fixed order and
 * posts a true or false to each field's LiveData. It stops at the first missing mandatory field,
 * and only calls accountRepository.addBilling once every check passes. A successful save posts a
 * navigation event back.
 */
package ro.pelvibex.app.ui.account.billing.add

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
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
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

    /**
     * A plain MutableLiveData keeps its last value, so a new observer gets the most recently
     * loaded city list straight away.
     */
    private val citiesEvent = MutableLiveData<List<Cities>>()
    val cities: LiveData<List<Cities>> = citiesEvent

    //------- ERROR HANDLERS --------
    private var errorsData = MutableLiveData<ArrayList<Any>>()
    val errors: LiveData<ArrayList<Any>> get() = errorsData

    private var companyNameValid = MutableLiveData<Boolean>()
    val companyName: LiveData<Boolean> get() = companyNameValid

    private var companyCUICountryValid = MutableLiveData<Boolean>()
    val companyCUICountry: LiveData<Boolean> get() = companyCUICountryValid

    private var companyCUINumbersValid = MutableLiveData<Boolean>()
    val companyCUINumbers: LiveData<Boolean> get() = companyCUINumbersValid

    private var companyIBANValid = MutableLiveData<Boolean>()
    val companyIBAN: LiveData<Boolean> get() = companyIBANValid

    private var companyAddressValid = MutableLiveData<Boolean>()
    val companyAddress: LiveData<Boolean> get() = companyAddressValid

    private var companyCityValid = MutableLiveData<Boolean>()
    val companyCity: LiveData<Boolean> get() = companyCityValid

    private var companyCountyValid = MutableLiveData<Boolean>()
    val companyCounty: LiveData<Boolean> get() = companyCountyValid

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // distinctUntilChanged drops back-to-back equal emissions, so observers are not sent the
        // same value twice in a row; each collection runs until viewModelScope is cancelled.
        configRepository.getRegistrationNumber()
                .distinctUntilChanged()
                .onEach { registrationNumberEvent.value = it } // send to LiveData
                .launchIn(viewModelScope) //launch the coroutine in the viewModel scope

        configRepository.getProvinces()
                .distinctUntilChanged()
                .onEach { provincesEvent.value = it }
                .launchIn(viewModelScope)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Runs on every resume, so coming back to this screen logs another screen view.
        analytics.logEvent(ScreenViewEvent.BillingForm)
    }

    /**
     * Only a Resource.Success updates the list, via postValue from the coroutine; any other result
     * leaves the previous cities in place.
     */
    fun fetchCitiesByProvinces(provinceName: String) {
        viewModelScope.launch {
            when (val response = uiEvents.handleCall { configRepository.fetchCitiesByProvince(provinceName) }) {
                is Resource.Success -> citiesEvent.postValue(response.data)
                else -> {}
            }
        }
    }

    /**
     * Checks an IBAN with the mod-97 rule: rotate the first four characters to the end, turn
     * letters into two-digit numbers, and require a remainder of 1. Trimming with it <= ' '
     * removes spaces and control characters only at the ends, so an inner space gets
     * getNumericValue of -1 and fails. The rotation needs the length check to pass first, because
     * substring(4) needs at least four characters.
     */
    private fun isIbanValid(iban: String): Boolean {
        var tempIban = iban.trim { it <= ' ' }
        // Check total length
        if (tempIban.length < 15 || tempIban.length > 34) {
            return false
        }

        // Move the four initial characters to the end of the string
        tempIban = tempIban.substring(4) + tempIban.substring(0, 4)

        // Digits append one decimal place and letters (A to Z in either case give 10 to 35) append
        // two. Example: "1" then "A" gives 1, then 1*100+10 = 110. Reducing mod 97 whenever the
        // value passes 999999999 keeps it inside a Long, because 999999999*100+35 still fits, and
        // it leaves the final remainder unchanged.
        var ibanInt = 0L
        for (element in tempIban) {
            // Check if every character is a digit or a character
            val numericValue = Character.getNumericValue(element)
            // Check if every character is valid
            if (numericValue < 0 || numericValue > 35) return false // Not valid, return false
            // Move the numericValue in the string and add it
            // if numeric is between 9 and 35, move it two times
            ibanInt = ibanInt * (if (numericValue > 9) 100 else 10) + numericValue
            // Modulus if the iban value is bigger than 999999999
            if (ibanInt > 999999999) ibanInt %= 97
        }
        // Modulus the value again to check if the iban code is valid
        return !(ibanInt % 97 != 1L)
    }

    // on this method i need to make the validations
    fun validateFields(companyName: String,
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
                       companyAddress: String) {

        // Uses postValue because the checks run inside a coroutine; viewErrors is local to each
        // call and is thrown away on an early return.
        viewModelScope.launch {
            val viewErrors = arrayListOf<FieldValidationErrors>()

            // Each mandatory failure returns at once, so the validity LiveData of later fields
            // keeps whatever it last held.
            if (companyName.isBlank()) {
                companyNameValid.postValue(false)
                viewErrors.add(FieldValidationErrors.MANDATORY_FIELDS)
                return@launch
            } else companyNameValid.postValue(true)

            // This only tests isEmpty, so whitespace passes; companyCUICountry is marked valid
            // here without being checked itself.
            if (companyCUINumbers.isEmpty()) {
                companyCUINumbersValid.postValue(false)
                viewErrors.add(FieldValidationErrors.MANDATORY_FIELDS)
                return@launch
            } else {
                companyCUICountryValid.postValue(true)
                companyCUINumbersValid.postValue(true)
            }

            if (companyIBAN.isNotEmpty()) {
                if (!isIbanValid(companyIBAN)) {
                    companyIBANValid.postValue(false)
                    viewErrors.add(FieldValidationErrors.COMPANY_IBAN_CHECKER)
                }
                else companyIBANValid.postValue(true)
            }

            // A value of exactly "-" counts as invalid for county and city; it adds no entry to
            // viewErrors and returns at once.
            if (companyCounty == "-") {
                companyCountyValid.postValue(false)
                return@launch
            } else companyCountyValid.postValue(true)

            if (companyCity == "-") {
                companyCityValid.postValue(false)
                return@launch
            } else companyCityValid.postValue(true)

            if (companyAddress.isEmpty()) {
                companyAddressValid.postValue(false)
                viewErrors.add(FieldValidationErrors.MANDATORY_FIELDS)
                return@launch
            } else companyAddressValid.postValue(true)

            // Only the IBAN error can still be in the list here, since every other failure has
            // already returned.
            if (viewErrors.isNotEmpty()) return@launch

            // All twelve inputs are passed on in the same order as this method's parameters;
            // handleCall wraps the repository call and gives back a Resource.
            when (val response = uiEvents.handleCall { accountRepository.addBilling(companyName,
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
                    companyAddress) }) {
                is Resource.Success -> {
                    // Only a successful save posts the back navigation; any other result ends the
                    // coroutine with no state change here.
                    navigatorEvent.postValue(NavAdditionalInfo.ToBackScreen)
                }
                else -> {}
            }
        }
    }
}
