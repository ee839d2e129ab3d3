/*
 * Backs the add-to-cart dialog by checking a typed or chosen quantity against the available and
 * allowed maxima, then either reporting an error or sending the quantity to OrderRepository. The
 * dialog's inputs arrive once through saveArgs and are shared by every later call, so saveArgs
 * must run before onCreate, updateProductToCart or updateTextQuantity. After an update is sent,
 * WorkManager work tagged with the variant code is followed and turned into Loading, Success or
 * ServerError UI events. Validation results, text corrections, removals and the genius price reach
 * the view through separate one-shot LiveData streams.
 */
package ro.pelvibex.app.ui.addToCart.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.account.AccountRepository
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.analytics.model.buildQuantityVariantsAddEvent
import ro.pelvibex.app.data.services.analytics.model.cart.CartEventError
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.MaxAllowedQuantityUseCase
import ro.pelvibex.app.ui.cart.CartFragment

@HiltViewModel
class AddToCartViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val maxAllowedQuantityUseCase: MaxAllowedQuantityUseCase,
    private val accountRepository: AccountRepository,
    private val workManager: WorkManager,
    private val analytics: AnalyticsService,
    private val pageTypeMapper: PageTypeMapper,
    private val dispatcher: CoroutineDispatcherProvider,
    private val resourcesProvider: ResourcesProvider
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Reading this before saveArgs throws UninitializedPropertyAccessException, which is why
     * saveArgs has to come first.
     */
    private lateinit var args: AddToCartArgs

    val uiEvents = UILiveEvent()
    /**
     * Carries the variant code of an item whose quantity was set to zero.
     */
    private val cartItemRemovedEvent = SingleLiveEvent<String>()
    val cartItemRemoved: LiveData<String>
        get() = cartItemRemovedEvent

    /**
     * Carries cleaned-up text that the view should put back into the quantity field.
     */
    private val quantityCorrectionEvent = SingleLiveEvent<String>()
    val quantityCorrection: LiveData<String>
        get() = quantityCorrectionEvent

    /**
     * Tells the view whether the typed quantity may be confirmed.
     */
    private val enableValidateEvent = SingleLiveEvent<Boolean>()
    val enableValidate: LiveData<Boolean>
        get() = enableValidateEvent

    private val geniusPriceEvent = SingleLiveEvent<Double>()
    val geniusPrice: LiveData<Double>
        get() = geniusPriceEvent

    fun saveArgs(args: AddToCartArgs) {
        this.args = args
    }

    /**
     * Returns null for any text that is not exactly a PageType constant name, so a missing page
     * type also yields null.
     */
    private fun parsePageType(pageType: String): PageType? {
        return try {
            PageType.valueOf(pageType)
        } catch (ex: IllegalArgumentException) {
            null
        }
    }

    // Follows the cart work tagged with the variant code and reports its outcome as UI events
    private fun observeWorkInfo(tag: String) {
        // Loading is posted before collection starts, so the view shows progress while the work is
        // pending.
        uiEvents.postValue(UIEvent.Loading)
        viewModelScope.launch(dispatcher.io) {
            // Each emission is the full list of work with this tag. A SUCCEEDED entry wins over a
            // FAILED one, and other states post nothing. The collector lives until viewModelScope
            // is cancelled, so every call adds another one.
            workManager.getWorkInfosByTagLiveData(tag).asFlow().collect { workInfo ->
                if (workInfo.any { it.state == WorkInfo.State.SUCCEEDED }) {
                    uiEvents.postValue(UIEvent.Success)
                } else if (workInfo.any { it.state == WorkInfo.State.FAILED }) {
                    // Takes the message from the first failed work's output data, and it is null
                    // when that key was not set.
                    val serverMessage =
                        workInfo.first { it.state == WorkInfo.State.FAILED }.outputData.getString(
                            "ERROR_MESSAGE"
                        )
                    uiEvents.postValue(UIEvent.ServerError(serverMessage))
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        viewModelScope.launch(dispatcher.io) {
            // The price is posted only when it is positive and the account allows showing it.
            if (args.geniusPrice > 0.0) {
                if (accountRepository.shouldShowGeniusPrice()) {
                    geniusPriceEvent.postValue(args.geniusPrice)
                }
            }
        }
    }

    fun updateProductToCart(newQuantity: Int, isManualIncrease: Boolean) = viewModelScope.launch(dispatcher.io) {
        // For example, with 5 available, a limit of 10 and a request for 6, this branch posts an
        // error and logs it, and nothing is sent to the repository.
        if (newQuantity > args.maxAvailableQuantity || newQuantity > args.maxAllowedQuantity) {
            val error = maxAllowedQuantityUseCase.invoke(
                MaxAllowedQuantityUseCase.MaxAllowedQuantityParams(newQuantity, args.maxAllowedQuantity, args.maxAvailableQuantity, true, resourcesProvider.getString(R.string.ingredient_positive_quantity_error))
            )
            val pageType = pageTypeMapper.determinePageType(args.analyticsListName)
            analytics.logEvent(CartEventError(error, pageType))
            uiEvents.postValue(UIEvent.ServerError(error))
        } else {
            // The removal event is posted before the update is sent.
            if (newQuantity == 0) {
                cartItemRemovedEvent.postValue(args.variantCode)
            }
            // Observation starts before the update is sent, so every state change of the tagged
            // work is seen.
            observeWorkInfo(args.variantCode)
            // When multiple additions are allowed, a non-manual change adds to the quantity already in the cart
            val finalQuantity =
                if (args.canAddMultiple && !isManualIncrease) newQuantity + args.productQuantity else newQuantity
            // For example, with 3 already in the cart, canAddMultiple set and a non-manual request
            // for 2, the quantity sent is 5. The limit check above only compared the 2.
            orderRepository.updateProductToOrder(
                CartFragment::class.java.name,
                args.variantCode,
                finalQuantity,
                args.productSku,
                args.productName,
                args.productBrand,
                args.maxAvailableQuantity,
                args.productPrice,
                args.breadcrumbs.toMutableList(),
                false,
                null,
                args.sponsored,
                args.analyticsListId,
                args.analyticsListName,
                parsePageType(args.pageType ?: "")
            )
            // The event label uses the requested quantity, not the summed one.
            analytics.logEvent(
                buildQuantityVariantsAddEvent(
                    "${args.variantCode} - $newQuantity",
                    pageTypeMapper.determinePageType(args.analyticsListName).name
                )
            )
        }
    }

    /**
     * Launched without a dispatcher, so this runs on viewModelScope's main dispatcher.
     */
    fun updateTextQuantity(text: String?) = viewModelScope.launch {
        if (text.isNullOrBlank()) {
            enableValidateEvent.postValue(false)
            return@launch
        }

        if (text.matches(Regex("""[0-9]+"""))) {
            // Only one leading zero is stripped per call, so "007" becomes "07". A lone "0" goes
            // on to the limit check.
            if (text.firstOrNull().toString() == "0") {
                if (text.count() > 1) {
                    val textToNumber = text.substring(1)
                    quantityCorrectionEvent.postValue(textToNumber)
                    return@launch
                }
            }

            // A digit string too large for an Int gives null, which is treated as Int.MAX_VALUE so
            // it fails the limit check.
            val number = text.toIntOrNull() ?: Int.MAX_VALUE
            if (number <= args.maxAvailableQuantity && number <= args.maxAllowedQuantity) {
                enableValidateEvent.postValue(true)
                return@launch
            }

            val error = maxAllowedQuantityUseCase.invoke(
                MaxAllowedQuantityUseCase.MaxAllowedQuantityParams(number, args.maxAllowedQuantity, args.maxAvailableQuantity, true, resourcesProvider.getString(R.string.ingredient_positive_quantity_error))
            )
            uiEvents.postValue(UIEvent.ServerError(error))
            enableValidateEvent.postValue(false)
            val pageType = pageTypeMapper.determinePageType(args.analyticsListName)
            analytics.logEvent(CartEventError(error, pageType))
        } else {
            // Drops every non-digit character, so "1a2" becomes "12".
            val correctNumber = text.replace("[^0-9]".toRegex(), "")
            quantityCorrectionEvent.postValue(correctNumber)
            return@launch
        }
    }
}
