/*
 * Backs the screen for reporting an "other" problem with an order, keyed by a problem type string
 * and an order token. loadData and loadTypeData each fetch in their own coroutine and publish the
 * order details and the type's text mapping through separate LiveData. sentReport submits the
 * report and, only on a successful resource, logs an analytics event, posts a UI success event and
 * signals reportSentSuccessfully. Navigation requests go out through navigator, either to chat
 * with account and order data or to the reported-problem screen.
 */
package ro.pelvibex.app.ui.report.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject
import ro.pelvibex.app.data.models.local.ChatTypeReason
import ro.pelvibex.app.data.models.local.OrderDetail
import ro.pelvibex.app.data.models.local.OrderProblemTypeEnum
import ro.pelvibex.app.data.models.local.OrderProblemTypes
import ro.pelvibex.app.data.models.local.OrderReason
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ReportProblemEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class ReportProblemOtherViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val textMappingRepository: TextMappingRepository,
    private val accountRepository: AccountRepository,
    private val analyticsService: AnalyticsService,
) : ViewModel() {

    val uiEvents = UILiveEvent()

    /**
     * Kept private so only this class emits navigation; views observe it through the read-only
     * navigator.
     */
    private val navigatorEvent = SingleLiveEvent<NavOtherProblem>()
    val navigator: LiveData<NavOtherProblem> = navigatorEvent

    private val reportProblemContentMutable = MutableLiveData<OrderDetail>()
    val reportProblemContentByType: LiveData<OrderDetail> = reportProblemContentMutable

    private val reportProblemTypeMutable = MutableLiveData<OrderProblemTypes?>()
    val reportProblemType: LiveData<OrderProblemTypes?> = reportProblemTypeMutable

    private val reportSentMutable = MutableLiveData<Unit>()
    val reportSentSuccessfully: LiveData<Unit> = reportSentMutable

    /**
     * Stops without logging when the type has no text mapping. When a reason is given, the type
     * name goes into the event's reason field and the matching second type's name into problem; if
     * no code matches, the subject is the text "null". Without a reason, the message text goes
     * into the reason field, or "null" if the message is null, and the type name into problem.
     */
    private suspend fun logReportProblem(type: String, message: String?, reason: String?) {
        val problemType = textMappingRepository.getReportProblemByType(type) ?: return
        var context: String
        var subject: String

        if (!reason.isNullOrBlank()) {
            context = problemType.name
            subject = problemType.secondTypes.find { it.code == reason }?.name.toString()
        } else {
            context = message.toString()
            subject = problemType.name
        }
        analyticsService.logEvent(ReportProblemEvent(reason = context, problem = subject))
    }

    /**
     * Posts whatever the repository returns, including null, since the fetch finishes on the
     * coroutine.
     */
    fun loadData(type: String, tokenValue: String) {
        viewModelScope.launch {
            reportProblemContentMutable.postValue(
                orderRepository.getOrderDetailsByToken(type, tokenValue)
            )
        }
    }

    fun loadTypeData(type: String) {
        viewModelScope.launch {
            reportProblemTypeMutable.postValue(textMappingRepository.getReportProblemByType(type))
        }
    }

    /**
     * Fetches the order again instead of using reportProblemContentByType, then the account. If
     * either is null, it ends without emitting anything. The returned Job lets a caller cancel or
     * await it.
     */
    fun navigateToChat(tokenValue: String, type: String, reasonCode: String) = viewModelScope.launch {
        val orderDetail = orderRepository.getOrderDetailsByToken(type, tokenValue) ?: return@launch
        val account = accountRepository.getAccountDetails() ?: return@launch
        val chatTypeReason = ChatTypeReason.getChatTypeReason(
            OrderProblemTypeEnum.getTypeFromString(type),
            OrderReason.Code.getCodeFromString(reasonCode)
        )
        navigatorEvent.postValue(
            NavOtherProblem.ToChat(
                fullName = account.fullName,
                email = account.email,
                phone = account.phoneNumber,
                orderNumber = orderDetail.orderNumber,
                chatTypeReason = chatTypeReason
            )
        )
    }

    /**
     * Needs no lookup, so the token is passed on directly.
     */
    fun navigateToReportedProblem(tokenValue: String) {
        navigatorEvent.postValue(
            NavOtherProblem.ToReportedProblem(tokenValue)
        )
    }

    fun sentReport(type: String, tokenValue: String, message: String?, reason: String?) {
        viewModelScope.launch {
            val resource = uiEvents.handleCall { orderRepository.sendReportProblem(type, tokenValue, message, reason) }
            // Nothing further happens here for a non-success resource. The analytics log is
            // awaited before the success events, so observers see success only after it finishes.
            if (resource is Resource.Success) {
                logReportProblem(type, message, reason)
                uiEvents.postValue(UIEvent.Success)
                reportSentMutable.postValue(Unit)
            }
        }
    }
}
