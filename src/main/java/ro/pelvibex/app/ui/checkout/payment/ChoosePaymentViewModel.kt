/*
 * Backs the checkout screen where payment methods are chosen for the current locally stored order.
 * On resume it loads the order's payment methods, merges them with the order's existing payments
 * and the selected codes, and emits the list into one StateFlow. Two LiveData outputs read that
 * flow: one fills in text labels, the other derives a single error message. Meal voucher changes
 * update the list locally first, then send the change to the repository and rebuild the list from
 * the order that comes back. The selected codes list and the StateFlow are kept in step by every
 * update path.
 */
package ro.pelvibex.app.ui.checkout.payment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Balance
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.models.local.PaymentMethod
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class ChoosePaymentViewModel @Inject constructor(
    state: SavedStateHandle,
    private val orderRepository: OrderRepository,
    private val textMappingRepository: TextMappingRepository,
    private val analyticsService: AnalyticsService,
    private val resourcesProvider: ResourcesProvider
) : ViewModel(), DefaultLifecycleObserver {

    private val fragmentArgs = ChoosePaymentFragmentArgs.fromSavedStateHandle(state)
    /**
     * Starts from the codes passed in the navigation arguments and is then rewritten after each
     * voucher change; buildPaymentMethodList reads it to set isSelected.
     */
    private val selectedPaymentCodes = fragmentArgs.paymentMethodCodes.filterNotNull().toMutableList()
    private val currentOrders = orderRepository.loadCurrentOrderFromLocal()
    /**
     * Null means nothing has been loaded yet, and errorMessage stays null while it is null.
     */
    private val selectedPayments = MutableStateFlow<List<PaymentMethod>?>(null) // all payments from repository as list

    // payment methods with their labels filled in from the text mappings
    val payments = selectedPayments
        .onEach { methods ->
            val mealVouchers = textMappingRepository.getMealVouchers() ?: return@onEach
            val paymentMapping = textMappingRepository.getOrderPayment()

            // If getMealVouchers returned null, the lambda has already returned, so no labels are
            // filled in at all, not even the payment labels.
            methods?.forEach { method ->
                method.mealVoucher?.balance?.let { balance ->
                    val mapping = mealVouchers.labels.firstOrNull { it.code == method.mealVoucher?.code }
                    // Labels are written into the emitted objects before LiveData delivers them; a
                    // voucher without a matching mapping gets an empty label.
                    balance.label = mapping?.availableBalance ?: ""
                }

                method.payment?.let { forMoney ->
                    val mapping = paymentMapping?.labelsByMethods?.firstOrNull { it.paymentMethodCode == method.code }
                    // The eligible-amount label is matched by payment method code, not by voucher
                    // code.
                    forMoney.label = mapping?.eligibleAmount ?: ""
                }

                method.mealVoucher?.let { mealVoucher ->
                    if (!mealVoucher.configured) {
                        val mapping = mealVouchers.labels.firstOrNull { it.code == mealVoucher.code }
                        // Add-card instructions are set only for vouchers that are not configured
                        // yet.
                        method.instructions = mapping?.addCard ?: ""
                    }
                }
            }
        }.asLiveData(
            viewModelScope.coroutineContext
        )

    /**
     * Recomputed whenever either the method list or the current order emits.
     */
    val errorMessage: LiveData<Int?> =
        combine(selectedPayments, currentOrders) { methods, order ->
            getErrorMessageById(methods, order)
        }
        .asLiveData(
            viewModelScope.coroutineContext
        )

    val uiEvents = UILiveEvent()
    private val navigationEvents = SingleLiveEvent<NavChoosePayment>()
    val navigator = navigationEvents as LiveData<NavChoosePayment>

    /**
     * The checks run in priority order, so only the first matching message is shown; for example,
     * an underfunded voucher hides the no-selection message.
     */
    private fun getErrorMessageById(methods: List<PaymentMethod>?, order: Order?): Int? {
        return when {
            methods == null -> null
            order == null -> null
            needsAnotherPayment(methods, order) -> R.string.info_select_another_payment
            // The no-selection message appears only after the user has already tried to place the
            // order.
            fragmentArgs.triedToPlace && hasNoPaymentSelected(methods) -> R.string.info_has_no_payment_selected
            hasUnavailableSelectedPayment(methods) -> R.string.info_selected_payment_is_anavailable
            else -> null
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        analyticsService.logEvent(ScreenViewEvent.PaymentPopUp)
        // This runs only if a lifecycle owner has registered this view model as an observer.
        refreshPaymentMethods()
    }

    /**
     * Fresh points are dropped. A method is selected when its code is in selectedPaymentCodes, and
     * its payment balance comes from the order payment with the same method code. For example,
     * with codes ["card"] and an order payment for "card" with id 7 and amount 30, card is
     * selected and gets Balance(7, 30).
     */
    private fun buildPaymentMethodList(data: List<PaymentMethod>, order: Order): List<PaymentMethod> {
        return data
            .filter { it.type != PaymentMethod.Type.FRESH_POINTS } // filter fresh points
            .map { method ->
                method.copy().apply {
                    isSelected = selectedPaymentCodes.any { methodCode -> methodCode == method.code }

                    val payment = order.payments.firstOrNull { it.method?.code == code }
                    // A method without a matching order payment keeps the payment it already had.
                    payment?.let {
                        this.payment = Balance(
                            id = it.id,
                            amount = it.amount,
                            currency = it.currency
                        )
                    }
                }
            }
    }

    /**
     * A selected method that is not checkout-enabled does not count as a selection here.
     */
    private fun hasNoPaymentSelected(payments: List<PaymentMethod>): Boolean {
        val checkoutEnabledMethods = payments.filter { it.checkoutEnabled }
        return checkoutEnabledMethods.isEmpty() || checkoutEnabledMethods.none { it.isSelected }
    }

    private fun hasUnavailableSelectedPayment(payments: List<PaymentMethod>): Boolean {
        return payments.any { it.isSelected && !it.checkoutEnabled }
    }

    /**
     * An eligible method navigates back only if it carries a payment id; otherwise nothing
     * happens. An ineligible one shows the voucher-related message instead.
     */
    fun selectMoneyPayment(paymentMethod: PaymentMethod) = viewModelScope.launch {
        if (paymentMethod.eligible) {
            paymentMethod.payment?.id?.let { paymentID ->
                navigationEvents.postValue(NavChoosePayment.ToPreviousScreen(paymentMethod.uri, paymentID))
            }
        } else {
            validateMealVoucherPayment()
        }
    }

    fun setMealVoucherPayment(mealVoucherCode: String) = viewModelScope.launch {
        updateMealVoucherSelection(mealVoucherCode)
    }

    fun updateMealVoucher(paymentMethod: PaymentMethod) = viewModelScope.launch {
        paymentMethod.mealVoucher?.let { mealVoucher ->
            val mealVoucherCode = if (paymentMethod.isSelected) mealVoucher.code else null
            updateMealVoucherSelection(mealVoucherCode)
        }
    }

    private fun refreshPaymentMethods() = viewModelScope.launch {
        orderRepository.getCurrentOrderFromLocal()?.let { order ->
            val status = uiEvents.handleCall(selectedPayments.value.isNullOrEmpty()) {
                orderRepository.getPaymentMethodsByOrder(order.tokenValue)
            }
            if (status is Resource.Success) {
                // A Success with null data emits an empty list.
                selectedPayments.emit(buildPaymentMethodList(status.data.orEmpty(), order))
            }
        }
    }

    /**
     * A missing voucher balance counts as 0. For example, a balance of 20 against a total of 35
     * with no MONEY method selected returns true.
     */
    private fun needsAnotherPayment(payments: List<PaymentMethod>, order: Order): Boolean {
        val selectedMealVoucherReplacedMoney = payments
            .firstOrNull { it.mealVoucher != null && it.isSelected }
            ?.let { methods ->
                val mealBalance = methods.mealVoucher?.balance?.amount ?: 0.00
                val isMoneyPaymentSelected = payments.any { it.type == PaymentMethod.Type.MONEY && it.isSelected }
                order.total > mealBalance && !isMoneyPaymentSelected
            } ?: false

        return selectedMealVoucherReplacedMoney
    }

    private suspend fun postNoPaymentInfo() {
        val paymentMappings = textMappingRepository.getOrderPayment()
        // The text mapping is preferred, with the bundled string as a fallback.
        val info = paymentMappings?.noPaymentInfo ?: resourcesProvider.getString(R.string.no_payments_info)
        uiEvents.postValue(UIEvent.ServerError(info))
    }

    private suspend fun updatePaymentsListByMealVoucher(mealVoucherCode: String?) {
        //select/unselect by mealVoucherCode
        val newList = selectedPayments.value?.map { method ->
            if (method.mealVoucher != null) {
                method.copy().apply {
                    // Only voucher methods change: the one whose code matches becomes selected and
                    // the others are cleared, so a null code unselects every voucher.
                    this.isSelected = method.mealVoucher?.code == mealVoucherCode
                }
            } else {
                method
            }
        }

        selectedPaymentCodes.clear()
        // The codes are rebuilt from every selected method, including non-voucher ones.
        if (newList != null) selectedPaymentCodes.addAll(newList.filter { it.isSelected }.map { it.code })

        selectedPayments.emit(newList)
    }

    /**
     * The local list is updated before the repository call, so the UI reflects the choice at once.
     * If the list exists, the later rebuild then corrects it from the server result.
     */
    internal suspend fun updateMealVoucherSelection(mealVoucherCode: String?) {
        updatePaymentsListByMealVoucher(mealVoucherCode)

        val order = orderRepository.getCurrentOrderFromLocal() ?: return

        val setMealVoucherStatus = uiEvents.handleCall {
            orderRepository.setMealVoucherByOrder(order.tokenValue, mealVoucherCode)
        }

        val currentOrderPaymentCodes: MutableList<String>
        val currentOrder: Order

        if (setMealVoucherStatus is Resource.Success && setMealVoucherStatus.data != null) {
            currentOrder = setMealVoucherStatus.data
            // On success, the selected codes become exactly the method codes of the payments on
            // the returned order.
            currentOrderPaymentCodes = setMealVoucherStatus.data.payments.mapNotNull { it.method?.code }.toMutableList()
        } else {
            currentOrder = order
            // On failure, the requested voucher code is removed, so the voucher shows as
            // unselected again.
            currentOrderPaymentCodes = selectedPaymentCodes .also { payments -> mealVoucherCode?.let { payments.remove(mealVoucherCode) } }
        }

        if (currentOrderPaymentCodes != selectedPaymentCodes) {
            selectedPaymentCodes.clear()
            selectedPaymentCodes.addAll(currentOrderPaymentCodes)
        }

        // The rebuild uses the chosen order, so both selection and balances match it.
        val paymentList = buildPaymentMethodList(selectedPayments.value ?: emptyList(), currentOrder)
        selectedPayments.emit(paymentList)
    }

    internal suspend fun validateMealVoucherPayment() {
        // Without voucher text mappings only a generic error is shown.
        val vouchers = textMappingRepository.getMealVouchers() ?: run {
            uiEvents.postValue(UIEvent.Error.somethingWentWrong())
            return
        }

        val mealVoucher = selectedPayments.value?.firstOrNull { it.mealVoucher != null && it.isSelected }
        val mealVoucherTextMappings = vouchers.labels.firstOrNull { it.code == mealVoucher?.code }
        val moneyPaymentNotEligibleText = mealVoucherTextMappings?.moneyPaymentNotEligible
        // A voucher-specific not-eligible text takes precedence over the general no-payment info.
        moneyPaymentNotEligibleText?.let {
            uiEvents.postValue(UIEvent.ServerError(it))
            return
        }

        postNoPaymentInfo()
    }

    fun navigateToAddEdenred(paymentMethod: PaymentMethod) {
        // Navigation happens only when the method is a voucher that has a connect URL.
        paymentMethod.mealVoucher?.let { mealVoucher ->
            mealVoucher.connectUrl?.let { urlEdenred ->
                navigationEvents.postValue(NavChoosePayment.ToAddEdenred(urlEdenred, mealVoucher.code))
            }
        }
    }
}
