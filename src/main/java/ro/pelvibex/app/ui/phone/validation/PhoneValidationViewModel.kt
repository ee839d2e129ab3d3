/*
 * Drives a two-step phone check: the user enters a number, which is normalized and sent, then
 * types a four-digit SMS code, which is checked against that number. Two state flows hold the
 * number screen and the code screen. init fills both with texts from the text-mapping repository,
 * and most later updates copy the current uiTexts forward. Navigation and snackbar messages go out
 * through shared flows without replay, and other failures go through uiEvents. A successful code
 * check refreshes the account, shows a snackbar, logs analytics, waits two seconds and dismisses.
 */
package ro.pelvibex.app.ui.phone.validation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.phone.validation.VerifyPhoneNumberDto
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.phone.validation.PhoneValidationRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.phone.PhoneValidationEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.tools.uievents.asUiEvent
import ro.pelvibex.app.ui.phone.validation.data.ValidationResult
import ro.pelvibex.app.ui.phone.validation.domain.PhoneValidator

/**
 * Edit mode picks the modify header and leaves out the stored number. For example,
 * isEditMode=false, hideDismiss=false and phoneNumber "0712345678" give the validate header, the
 * validate-later action and the number.
 */
fun VerifyPhoneNumberDto.asPhoneUiTexts(isEditMode: Boolean, hideDismiss: Boolean, phoneNumber: String?): UITexts =
    UITexts(
        if (isEditMode) header.modify else header.validate,
        body.validate,
        button.send,
        // No "validate later" option in edit mode or when dismissing is hidden
        if (!isEditMode && !hideDismiss) postAction.validateLater else null,
        if (isEditMode) null else phoneNumber
    )

/**
 * Builds the code screen texts from the SMS header and body, the confirm button and the resend
 * action.
 */
fun VerifyPhoneNumberDto.asSMSUiTexts(): UITexts =
    UITexts(
        header.smsCode,
        body.smsCode,
        button.confirm,
        postAction.resendCode
    )

@HiltViewModel
class PhoneValidationViewModel @Inject constructor(
    state: SavedStateHandle,
    private val phoneRepository: PhoneValidationRepository,
    private val accountRepository: AccountRepository,
    private val textMappingRepository: TextMappingRepository,
    private val phoneValidator: PhoneValidator,
    private val resourcesProvider: ResourcesProvider,
    private val analyticsService: AnalyticsService,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    companion object {
        /**
         * Number of code boxes, and the joined length at which updateCode starts a check.
         */
        private const val SMS_CODE_LENGTH = 4
        /**
         * Pause in milliseconds after a successful check before onDismiss runs.
         */
        const val DISMISS_DELAY_IN_MILIS = 2000L
    }

    // A key that holds null throws IllegalArgumentException here, during construction.
    private val fragmentArgs = PhoneValidationFragmentArgs.fromSavedStateHandle(state)

    // With no replay or buffer, an emit is dropped when nobody collects; otherwise it suspends
    // until the collectors take it.
    private val navigationEventsFlow = MutableSharedFlow<NavPhoneValidation>()
    val navigationEvents: SharedFlow<NavPhoneValidation> = navigationEventsFlow

    private val _showSnackbar = MutableSharedFlow<String>()
    val showSnackbar: SharedFlow<String> = _showSnackbar

    // Stays Loading, with null texts, until init replaces it.
    private val validationStateFlow: MutableStateFlow<PhoneValidationState> =
        MutableStateFlow(PhoneValidationState.Loading)
    val validationState: StateFlow<PhoneValidationState> = validationStateFlow

    private val smsVerificationStateFlow: MutableStateFlow<SmsVerificationState> =
        MutableStateFlow(SmsVerificationState.Loading)
    val smsVerificationState: StateFlow<SmsVerificationState> = smsVerificationStateFlow

    private val textFieldsFlow = MutableStateFlow(List(SMS_CODE_LENGTH) { "" })
    val textFieldsValues: StateFlow<List<String>> = textFieldsFlow.asStateFlow()

    // Starts at -1. clearCodeFields sets it to 0, and otherwise only setFocusIndex changes it.
    private val focusIndexFlow: MutableStateFlow<Int> = MutableStateFlow(-1)
    val focusIndex: StateFlow<Int> = focusIndexFlow.asStateFlow()

    // Holds the running code check so that validatePhoneNumber refuses to start a second one.
    private var validationJob: Job? = null

    val uiEvents = UILiveEvent()

    init {
        viewModelScope.launch {
            val textMappings = textMappingRepository.getVerifyPhoneNumber()

            // Replaces whatever number state is current, prefilling the stored number unless the
            // phone is being changed.
            validationStateFlow.update {
                buildPhoneState(textMappings)
            }

            smsVerificationStateFlow.update {
                // Keeps any code already typed before the texts arrived.
                val currentCode = it.code
                val smsTexts = textMappings?.asSMSUiTexts()

                SmsVerificationState.Code(
                    code = currentCode,
                    uiTexts = smsTexts
                )
            }
        }
    }

    fun navigateToCookieConsentModal() {
        viewModelScope.launch { navigationEventsFlow.emit(NavPhoneValidation.ToCookieConsent) }
    }

    // Logs CloseModal before emitting. The success path of a code check also ends here, so that
    // path logs two events.
    fun onDismiss() {
        viewModelScope.launch {
            logInteractionAnalytic()
            navigationEventsFlow.emit(NavPhoneValidation.ToDismiss)
        }
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        // LengthExceeded and InvalidPrefix show the invalid-number message. Any other result
        // returns to InitNumber, which shows no message.
        when (phoneValidator.isValid(phoneNumber)) {
            ValidationResult.Valid -> validationStateFlow.update {
                PhoneValidationState.ValidNumber(phoneNumber, uiTexts = it.uiTexts)
            }

            ValidationResult.Error.LengthExceeded,
            ValidationResult.Error.InvalidPrefix -> {
                validationStateFlow.update {
                    val errorMessage = resourcesProvider.getString(R.string.label_invalid_phone_number)
                    PhoneValidationState.ErrorNumber(errorMessage, uiTexts = it.uiTexts)
                }
            }
            else -> {
                validationStateFlow.update { PhoneValidationState.InitNumber(uiTexts = it.uiTexts) }
            }
        }
    }

    fun onSendPhoneNumber() {
        val currentValue = validationStateFlow.value
        // Loading, InitNumber and ErrorNumber all become the error state, and nothing is sent.
        val isPhoneValid = currentValue is PhoneValidationState.ValidNumber
        if (!isPhoneValid) {
            validationStateFlow.update {
                val errorMessage = resourcesProvider.getString(R.string.label_invalid_phone_number)
                PhoneValidationState.ErrorNumber(errorMessage, uiTexts = it.uiTexts)
            }
            return
        }

        sendCurrentPhoneNumber()
    }

    // Skips the validity check. sendCurrentPhoneNumber does nothing unless the state is
    // ValidNumber.
    fun onResendCode() {
        sendCurrentPhoneNumber()
    }

    // Fetches the texts again, empties the code and the boxes, and moves focus to the first box.
    // showSmsError calls this after its pause.
    fun resetState() {
        viewModelScope.launch {
            val textMappings = textMappingRepository.getVerifyPhoneNumber()
            smsVerificationStateFlow.update { SmsVerificationState.Code("", uiTexts = textMappings?.asSMSUiTexts()) }

            clearCodeFields()
        }
    }

    fun setFocusIndex(newIndex: Int) {
        focusIndexFlow.value = newIndex
    }

    fun updateCode(fields: List<String>) {
        // One entry per box, so an emptied box keeps its place. The code joins the entries with
        // no separator, e.g. ["1", "", "3", ""] gives "13".
        textFieldsFlow.value = fields
        val code = fields.joinToString("")

        smsVerificationStateFlow.update { SmsVerificationState.Code(code, uiTexts = it.uiTexts) }

        // For example, ["1","2","3","4"] joins to "1234", whose length is 4, so the check starts,
        // while "123" only updates the state.
        if (code.length == SMS_CODE_LENGTH) {
            validatePhoneNumber()
        }
    }

    fun validatePhoneNumber() {
        // Triggers that arrive while a check runs are ignored and leave the state untouched.
        if (validationJob?.isActive == true) {
            return
        }

        smsVerificationStateFlow.update {
            SmsVerificationState.VerificationInProgress(it.code, uiTexts = it.uiTexts)
        }

        // Runs the network call on the IO dispatcher. The job stays stored, so isActive blocks
        // duplicates until the job finishes.
        this.validationJob = viewModelScope.launch(dispatcherProvider.io) {
            val phone = getPhoneNumber()?.normalizePhoneNumber()
            // Null when the state holds no numeric code (the last field's Done key can confirm
            // empty fields). The code is sent as an Int.
            val code = getCurrentSmsCode()?.toIntOrNull()

            // Returns to Code so the user can retry. The job ends right after, so a new check can
            // start.
            if (phone == null || code == null) {
                smsVerificationStateFlow.update {
                    SmsVerificationState.Code(it.code, uiTexts = it.uiTexts)
                }
                return@launch
            }

            val result = phoneRepository.validateNumber(phone, code)

            // Success work runs in a separate viewModelScope coroutine, so validationJob completes
            // without waiting for the two-second delay.
            result.fold(
                onSuccess = {
                    viewModelScope.launch {
                        accountRepository.fetchAndSaveAccountDetails()
                        showVerifiedMessage()
                        logPhoneEvent(fragmentArgs.changePhone, fragmentArgs.pageType)
                        delay(DISMISS_DELAY_IN_MILIS)
                        onDismiss()
                    }
                },
                onError = { error -> handleValidateError(error) }
            )
        }
    }

    // A stored number with changePhone=false gives ValidNumber, so sending works at once. With
    // changePhone=true the result is InitNumber even when a number is stored.
    private suspend fun buildPhoneState(textMappings: VerifyPhoneNumberDto?): PhoneValidationState {
        val accountDetails = accountRepository.getAccountDetails()
        val phoneNumber = accountDetails?.phoneNumber
        val textsForState = textMappings?.asPhoneUiTexts(
            isEditMode = fragmentArgs.changePhone,
            hideDismiss = fragmentArgs.hideDismiss,
            phoneNumber = phoneNumber
        )

        return if (phoneNumber != null && !fragmentArgs.changePhone) {
            PhoneValidationState.ValidNumber(phoneNumber, uiTexts = textsForState)
        } else {
            PhoneValidationState.InitNumber(uiTexts = textsForState)
        }
    }

    private fun handleValidateError(error: Resource.Error<*>) {
        // Clears the job first so the next check can start.
        validationJob = null

        when (error) {
            is Resource.Error.NotFoundError<*> -> showSmsError(error.error)
            is Resource.Error.ViolationError<*> -> {
                // Uses the first violation's message, or a fixed fallback when the list is empty.
                val errorMessage = error.violations.firstOrNull()?.message ?: "Cod invalid"
                showSmsError(errorMessage)
            }
            else -> {
                // For other errors the code screen returns to Code, keeping the typed code, and
                // the error goes to uiEvents.
                smsVerificationStateFlow.update {
                    SmsVerificationState.Code(it.code, uiTexts = it.uiTexts)
                }
                uiEvents.postValue(error.asUiEvent())
            }
        }
    }

    private fun sendCurrentPhoneNumber() {
        // Does nothing unless the number state is ValidNumber.
        val phone = getPhoneNumber() ?: return
        sendPhoneNumber(phone.normalizePhoneNumber())
    }

    private fun sendPhoneNumber(phoneNumber: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            phoneRepository.sendNumber(phoneNumber).fold(
                onSuccess = { viewModelScope.launch { navigationEventsFlow.emit(NavPhoneValidation.ToPhoneSmsCode) } },
                onError = { error -> handleSendPhoneError(error) },
            )
        }
    }

    private fun handleSendPhoneError(error: Resource.Error<*>) {
        // ServerError and ViolationError show a message on the number screen, with fixed
        // fallbacks. Any other error goes to uiEvents and leaves the state as it is.
        when (error) {
            is Resource.Error.ServerError<*> -> {
                val errorMessage = error.error ?: "Numar invalid"
                validationStateFlow.update { PhoneValidationState.ErrorNumber(errorMessage, uiTexts = it.uiTexts) }
            }
            is Resource.Error.ViolationError<*> -> {
                val errorMessage = error.violations.firstOrNull()?.message ?: "Numar deja folosit"
                validationStateFlow.update { PhoneValidationState.ErrorNumber(errorMessage, uiTexts = it.uiTexts) }
            }
            else -> uiEvents.postValue(error.asUiEvent())
        }
    }

    // The anchored pattern tries "0040" before "0", so "0040712345678" and "0712345678" both
    // become "+40712345678". A number that already starts with "+" is left unchanged.
    private fun String.normalizePhoneNumber(): String {
        val romanianPattern = "^(0040|0)"
        return replaceFirst(Regex(romanianPattern), "+40")
    }

    private fun clearCodeFields() {
        textFieldsFlow.value = List(SMS_CODE_LENGTH) { "" }
        focusIndexFlow.value = 0
    }

    private fun logPhoneEvent(changePhone: Boolean, pageType: String) {
        // changePhone picks Modified over Verified. Both carry the page type the screen was opened
        // with.
        if (changePhone) {
            analyticsService.logEvent(PhoneValidationEvent.Modified(pageType = pageType))
        } else {
            analyticsService.logEvent(PhoneValidationEvent.Verified(pageType = pageType))
        }
    }

    private fun logInteractionAnalytic() {
        analyticsService.logEvent(PhoneValidationEvent.CloseModal(pageType = fragmentArgs.pageType))
    }

    // Shows the Error state with the typed code for 700 ms, then resetState clears the code and
    // the boxes.
    private fun showSmsError(errorMessage: String) {
        viewModelScope.launch {
            smsVerificationStateFlow.update {
                SmsVerificationState.Error(
                    errorMessage,
                    it.code,
                    it.uiTexts
                )
            }

            delay(700)
            resetState()
        }
    }

    // The message is dropped if nobody is collecting showSnackbar at that moment.
    private fun showVerifiedMessage() {
        viewModelScope.launch {
            val message = resourcesProvider.getString(R.string.phone_number_verified)
            _showSnackbar.emit(message)
        }
    }

    // Reads the code held by whatever code-screen state is current.
    private fun getCurrentSmsCode(): String? = smsVerificationStateFlow.value.code
    // Returns null unless the number state is ValidNumber. Sending, resending and checking all
    // depend on this value.
    fun getPhoneNumber(): String? = (validationStateFlow.value as? PhoneValidationState.ValidNumber)?.phoneNumber
}
