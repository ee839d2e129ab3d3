/*
 * Checks a typed tip amount and sends it to the tip repository for the locally stored current
 * order. onApplyTip runs on the IO dispatcher. It parses the text in the default locale, scales it
 * to hundredths, checks the bounds, then calls the repository through uiEvents. Results reach the
 * UI only as one-shot events: an error string resource through getError, or a dismiss flag through
 * getDismiss.
 */
package ro.pelvibex.app.ui.checkout.tips

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.tips.TipRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class AddTipViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val tipRepository: TipRepository
) : ViewModel() {

    /**
     * Both bounds are in hundredths of the amount: 500 means 5.00 and 500000 means 5000.00.
     */
    companion object {
        const val MAX_TIP_VALUE = 50000 * 10
        const val MIN_TIP_VALUE = 5 * 100
    }

    val uiEvents = UILiveEvent()

    private val errorEvent = SingleLiveEvent<Int>()
    fun getError(): LiveData<Int> = errorEvent
    private val dismissEvent = SingleLiveEvent<Boolean>()
    fun getDismiss(): LiveData<Boolean> = dismissEvent

    fun onApplyTip(value: String) {
        viewModelScope.launch(Dispatchers.IO) {
            if (value.isNotEmpty()) {
                val number = try {
                    // Dots are swapped for the locale's decimal separator first, so "12.5" still
                    // parses as 12.5 where the separator is a comma.
                    NumberFormat.getInstance(Locale.getDefault()).parse(value.localizeDecimalSeparator())
                } catch (e: ParseException) {
                    null
                }
                // Text that cannot be parsed becomes 0 and so fails the minimum check; for
                // example, 12.5 becomes 1250.
                val tipValue = (number?.toFloat() ?: 0f) * 100

                if (tipValue < MIN_TIP_VALUE) {
                    errorEvent.postValue(R.string.add_tip_disclaimer)
                    return@launch
                }

                if (tipValue > MAX_TIP_VALUE) {
                    errorEvent.postValue(R.string.error_max_tip)
                    return@launch
                }

                // With no stored order the call ends without posting an error or a dismiss.
                val order = orderRepository.getCurrentOrderFromLocal() ?: return@launch
                // A null repository result is turned into an error resource, and only Success
                // closes the dialog.
                val result = uiEvents.handleCall { tipRepository.updateTipsCourier(order.tokenValue, tipValue.toInt()) ?: Resource.Error.somethingWentWrong() }
                if (result is Resource.Success) {
                    dismissEvent.postValue(true)
                }
            } else {
                // Empty input just closes the dialog without sending a tip.
                dismissEvent.postValue(true)
            }
        }
    }

    private fun String.localizeDecimalSeparator(): String =
        this.replace('.', DecimalFormatSymbols.getInstance().decimalSeparator, ignoreCase = true)
}
