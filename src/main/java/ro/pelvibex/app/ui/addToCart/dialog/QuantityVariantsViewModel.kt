/*
 * Loads the quantity variants of one product variant for a dialog, exposes them as a state flow
 * and keeps one variant marked selected, logging analytics for screen views, selections and
 * dismissals. saveArgs must be called first: it stores the arguments and starts the fetch, which
 * needs both the current local order and a variant code, or the job ends and the state stays Init.
 * A non-empty result becomes Success and its first product is selected at once through
 * changeVariantSelection. An empty list becomes Empty, and any other Resource becomes Error.
 * Selection and dismissal act only while the state is Success.
 */
package ro.pelvibex.app.ui.addToCart.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.MultipleQuantityVariants
import ro.pelvibex.app.data.models.local.ProductQuantityVariant
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.listing.ProductsRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.buildQuantityVariantsCancelEvent
import ro.pelvibex.app.data.services.analytics.model.buildQuantityVariantsSelectionEvent
import ro.pelvibex.app.data.sources.remote.config.Resource
import ro.pelvibex.app.tools.uievents.UILiveEvent

@HiltViewModel
class QuantityVariantsViewModel @Inject constructor(
  private val productsRepository: ProductsRepository,
  private val orderRepository: OrderRepository,
  private val accountRepository: AccountRepository,
  private val analyticsService: AnalyticsService,
  private val resourcesProvider: ResourcesProvider,
) : ViewModel(), DefaultLifecycleObserver {

  /**
   * Null until saveArgs runs; the page type sent with analytics events is then null too.
   */
  private var args: QuantityVariantsArgs? = null
  val uiEvents = UILiveEvent()

  private val quantityVariantsFlow = MutableStateFlow<QuantityVariantsState>(QuantityVariantsState.Init)
  val quantityVariants: StateFlow<QuantityVariantsState> = quantityVariantsFlow
  /**
   * Starts as EMPTY_VARIANTS and is replaced only by a non-empty fetch result.
   */
  private var variants: MultipleQuantityVariants = MultipleQuantityVariants.EMPTY_VARIANTS

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
    // Runs on every resume of the lifecycle this observer is added to, so each return to the
    // dialog logs another view.
    analyticsService.logEvent(ScreenViewEvent.ShowQuantityVariants)
  }

  fun saveArgs(args: QuantityVariantsArgs) {
    this.args = args
    getProductQuantityVariants()
  }

  fun changeVariantSelection(variant: ProductQuantityVariant) {
    // In Init, Empty or Error state, or with null variants, a selection does nothing.
    val variantsState = quantityVariants.value as? QuantityVariantsState.Success ?: return
    val variants = variantsState.variants ?: return
    // Rebuilds the whole product list by equality: with three products and the second chosen, the
    // flags become false, true, false.
    quantityVariantsFlow.update { state ->
      QuantityVariantsState.Success(
        isGenius = variantsState.isGenius,
        variants = variants.copy(
          products = variants.products.map { item ->
            if (item == variant) {
              // The selection event's text is formatted from the chosen variant's code and
              // quantity.
              val analyticsText = resourcesProvider.getString(
                R.string.placeholder_delivery_interval,
                variant.variantCode,
                variant.quantity,
              )
              analyticsService.logEvent(
                event = buildQuantityVariantsSelectionEvent(
                  analyticsText, args?.pageType,
                ),
              )
              item.changeSelectionStatus(selected = true)
            } else {
              item.changeSelectionStatus(selected = false)
            }
          },
        ),
      )
    }
  }

  fun dismiss() {
    // Only the first selected product is reported; if none is selected or the state is not
    // Success, nothing is logged.
    val selectedVariant = (quantityVariants.value as? QuantityVariantsState.Success)?.variants?.products?.firstOrNull { it.isSelected }
    selectedVariant?.apply {
      analyticsService.logEvent(
        event = buildQuantityVariantsCancelEvent(
          this.variantCode, args?.pageType,
        ),
      )
    }
  }

  fun getProductQuantityVariants(): Job = viewModelScope.launch {
    val order = orderRepository.getCurrentOrderFromLocal() ?: return@launch
    val variantCode = args?.variantCode ?: return@launch
    val result = uiEvents.handleCall(true) {
      productsRepository.fetchProductQuantityVariants(order.tokenValue, variantCode)
    }
    when (result) {
      is Resource.Success -> if (result.data.products.isEmpty()) {
        quantityVariantsFlow.update { QuantityVariantsState.Empty }
      } else {
        variants = result.data
        quantityVariantsFlow.update {
          QuantityVariantsState.Success(accountRepository.isGenius(), result.data)
        }
        // Must follow the Success update, because changeVariantSelection reads the current state;
        // this default selection also logs a selection event.
        changeVariantSelection(result.data.products[0])
      }
      else -> quantityVariantsFlow.update { QuantityVariantsState.Error }
    }
  }
}
