/*
 * Drives the checkout loyalty-points section: it decides whether the section is shown, loads the
 * points data for the current order, maps it to UI state and applies a chosen amount. Each
 * emission of the locally stored current order triggers a fetch, and only a successful result
 * replaces the section state, so a failed fetch keeps the old state. The custom amount lives in
 * customFP and is moved by the slider step within the slider bounds. Applying points calls the
 * repository, then reloads the section, posts a success event and emits a dismiss navigation
 * event.
 */
package ro.pelvibex.app.ui.checkout.freshpoints

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.core_ui.product.data.FreshPointsOptionUI
import ro.pelvibex.app.data.models.local.FreshPoints
import ro.pelvibex.app.data.models.local.Order
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.repositories.textmappings.TextMappingRepository
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class FreshPointsViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val accountRepository: AccountRepository,
    private val textMappingRepository: TextMappingRepository,
) : ViewModel() {

    /**
     * Elvis binds tighter than the comparison, so a missing balance counts as 0 and hides the
     * section; all three conditions must hold for true.
     */
    val showFreshpoints: Flow<Boolean> = accountRepository.loadAccountDetails().mapNotNull {
        val flags = textMappingRepository.getFeatureFlags()
        flags?.loyaltyEnabled == true &&
            it?.loyalty?.balance ?: 0 > 0 &&
            it?.hasLoyaltyUserConditions ?: false
    }

    private val currentOrder: Flow<Order?> = orderRepository.loadCurrentOrderFromLocal()

    private val _freshPoints = MutableStateFlow<FreshPointsSectionUI?>(null)
    val freshPoints: Flow<FreshPointsSectionUI?> = _freshPoints

    val uiEvents: UILiveEvent = UILiveEvent()

    /**
     * usePoints does not read this value; callers pass the amount to apply explicitly.
     */
    var customFP: MutableState<Int> = mutableStateOf(0)

    init {
        viewModelScope.launch {
            currentOrder.collectLatest { loadFreshPoints() }
        }
    }

    /**
     * Reads the order again with first() rather than using the collected value, and does nothing
     * when there is no order or token; the feature flag decides the new-label badge.
     */
    private fun loadFreshPoints(): Job = viewModelScope.launch(Dispatchers.IO) {
        currentOrder.first()?.tokenValue?.let {
            val result = orderRepository.getLoyaltyFreshPoints(it)
            if (result is Resource.Success) {
                _freshPoints.update { result.data?.asSectionUI(textMappingRepository.getFeatureFlags()?.loyaltyShowNewLabel == true) }
            }
        }
    }

    fun clearCustomValue() {
        updateValue(0)
    }

    /**
     * The application is launched asynchronously, so the custom value is cleared before the
     * repository call finishes.
     */
    fun resetPoints() {
        usePoints(0)
        updateValue(0)
    }

    fun updateValue(customValue: Int) {
        customFP.value = customValue
    }

    fun decreaseAmount() {
        val value = _freshPoints.value ?: return
        // Steps down but never below slider.min: with min 0, step 50 and value 30 the result is 0.
        // Does nothing before a section has loaded.
        customFP.value = max(value.slider.min, customFP.value - value.slider.step)
    }

    fun increaseAmount() {
        val value = _freshPoints.value ?: return
        // Mirrors decreaseAmount, capped at slider.max.
        customFP.value = min(value.slider.max, customFP.value + value.slider.step)
    }

    fun usePoints(value: Int): Job = viewModelScope.launch(Dispatchers.IO) {
        currentOrder.first()?.tokenValue?.let {
            if (uiEvents.handleCall { orderRepository.useFreshPoints(it, value) } is Resource.Success) {
                // The reload runs as its own job, so the success event and the dismiss are sent
                // without waiting for it.
                loadFreshPoints()
                uiEvents.postValue(UIEvent.Success)
                _navigator.emit(NavApplyFreshpointsDialog.ToDismiss)
            }
        }
    }

    /*** Navigator ***/

    private val _navigator = MutableSharedFlow<NavApplyFreshpointsDialog>()
    val navigator: SharedFlow<NavApplyFreshpointsDialog> = _navigator
}

fun FreshPoints.asSectionUI(
    showNewLabel: Boolean,
): FreshPointsSectionUI {
    // Zero or null used points both count as nothing applied.
    val activePoints = usedPoints?.takeIf { it > 0 }
    val isExactPreset =
        activePoints != null && options.any { !it.isCustom() && it.points == activePoints }

    return FreshPointsSectionUI(
        icon = icon,
        title = title,
        subtitle = subtitle,
        options = options.map { opt ->
            val label = when {
                !opt.isCustom() -> opt.label
                // The custom option shows a money value only when points are applied and match no
                // preset: 250 points at conversionRate 0.01 give 2.5, shown as "2.50 Lei".
                isExactPreset || activePoints == null -> opt.label
                else -> (activePoints * slider.conversionRate).formatLabelWithCurrency()
            }
            val selected = when {
                // The custom option is selected only when applied points match no preset.
                opt.isCustom() -> activePoints != null && !isExactPreset

                else -> activePoints != null && opt.points == activePoints
            }
            val pts = when {
                // An unselected custom option carries no points.
                opt.isCustom() -> if (selected) opt.points ?: usedPoints else null
                else -> {
                    val pts = opt.points ?: usedPoints
                    pts
                }
            }
            FreshPointsOptionUI(
                points = pts,
                label = label,
                enabled = opt.enabled,
                subLabel = opt.subLabel,
                type = opt.type,
                isSelected = selected,
            )
        },
        slider = slider,
        eligibleAmountLabel = eligibleAmountLabel,
        usedPoints = usedPoints,
        availableAmount = availableAmount,
        showNewLabel = showNewLabel,
        isDisabled = isDisabled,
    )
}
/**
 * Exactly 1.0 uses the singular form; other values get two decimals in the default locale, so the
 * separator may be a comma.
 */
fun Double.formatLabelWithCurrency(): String =
    if (this == 1.0) "${this.toInt()} Leu" else "${String.format("%.2f", this)} Lei"
