package ro.pelvibex.app.ui.addToCart.button

import java.io.Closeable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.address.AddressRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageTypeMapper
import ro.pelvibex.app.data.services.analytics.model.cart.CartEventError
import ro.pelvibex.app.tools.uievents.UILiveEvent
import ro.pelvibex.app.ui.addToCart.MaxAllowedQuantityUseCase

class AddToCartViewModel @Inject constructor(private val addressRepository: AddressRepository,
											 private val maxAllowedQuantityUseCase: MaxAllowedQuantityUseCase,
											 private val analytics: AnalyticsService,
                                             private val pageTypeMapper: PageTypeMapper,
											 private val resourcesProvider: ResourcesProvider
) {
    /**
     * Holds at most one CoroutineScope, stored under JOB_KEY and created on first use.
     */
    private val scopeCache = hashMapOf<String, Any>()
    private var quantityJob: Job? =
		null // job which switches the views to Collapsed Count / Collapsed Cart state
    val uiEvents = UILiveEvent()
    private var analyticsName = null as String?

    // Main variables
    private var quantityVariantsCallback = {} // callback when the add button is pressed
    private var canAddMultiple =
		false // if true, the add button invokes the quantity variants callback
    private var maxAvailableQuantity = null as Int?
    private var maxAllowedQuantity = null as Int?
    private var initialState =
		-1 // view state code passed through arguments
    private var locked = false // If true, button cannot change its state
    /**
     * Buffered channels queue events while nothing collects; receiveAsFlow hands each event to a
     * single collector.
     */
    private val showAddAddressChannel = Channel<Unit>(Channel.BUFFERED)
    private val showAddAddress = showAddAddressChannel.receiveAsFlow()
    /**
     * Pair of (previous state, current state); both are null until a state is set.
     */
    private val stateFlow = MutableStateFlow<Pair<State?, State?>>(Pair(null, null))
    private val stateFlowReadOnly = stateFlow
    private val quantityState = MutableStateFlow(0)
    private val quantityFlow = quantityState

    private val changedQuantityChannel = Channel<Int>(Channel.BUFFERED)
    private val changedQuantityFlow = changedQuantityChannel.receiveAsFlow()

    private val maxQuantityInfoChannel = Channel<String?>(Channel.BUFFERED)
    private val maxQuantityInfoFlow = maxQuantityInfoChannel.receiveAsFlow()

    /**
     * At quantity 1 the next Minus press brings it to 0, so the bin icon is shown.
     */
    private val minusButtonIconFlow = quantityFlow.map {
        if (it == 1) {
            R.drawable.ic_bin
        } else {
            R.drawable.ic_minus
        }
    }

    /* --------------------------------------------------------------------------------------------
                                                PUBLIC METHODS
    -------------------------------------------------------------------------------------------- */

    /**
     * Returns a flow emitting the quantity after it was changed through the Plus / Minus buttons
     */
    fun getChangedQuantity(): Flow<Int> = changedQuantityFlow

    fun getMinusButtonIcon(): Flow<Int> = minusButtonIconFlow

    fun getQuantity(): Flow<Int> = quantityFlow

    fun getShowAddAddress(): Flow<Unit> = showAddAddress

    fun getShowMaxQuantityInfo(): Flow<String?> = maxQuantityInfoFlow

    /**
     * Returns a flow holding the changes made to the view state
     *
     * @return the view state @see [State]
     * */
    fun getState(): Flow<Pair<State?, State?>> {
        return stateFlowReadOnly
    }

    fun isLocked(): Boolean {
        return locked
    }

    /**
     * This should be called when passing arguments to the view
     *
     * @param isLocked should the view be locked or not
     * @param initialState the view state sent through arguments
     * */
    fun saveArguments(isLocked: Boolean, initialState: Int) {
        this.locked = isLocked
        this.initialState = initialState
    }

    fun setAnalyticsName(name: String?) {
        analyticsName = name
    }

    /**
     * Locks the view from changing states
     * @param locked - If true, the view cannot change between states
     * */
    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    /**
     * Sets the callback for the Add button in case canAddMultiple = true
     * @param action - The callback
     * */
    fun setQuantityVariantsCallback(action: () -> Unit) {
        this.quantityVariantsCallback = action
    }

    /**
     * Sets the view state
     * @see [State]
     * */
    fun setState(state: State) {
        if (!locked) {
            // Unlike observeState, the previous state is reported as null here.
            stateFlow.tryEmit(Pair(null, state))
        }
    }

    /**
     * Updates the view quantity
     * This shouldn't be used when user manually updates the quantity from the view;
     * Instead call initialize(...)
     * @param quantity new quantity
     * */
    fun updateQuantity(quantity: Int) {
        quantityState.value = quantity
        // While expanded the view stays expanded; a quantity of 0 leaves the state unchanged.
        if (stateFlow.value.second != State.ExpandCount && quantity > 0) {
            stateFlow.value = Pair(null, State.CollapseCount)
        }
    }


    /**
     * Action called when user presses the Add button
     * */
    fun addToCart() = getOrCreateScope().launch {
        // With canAddMultiple the callback replaces the increment, so the quantity is not touched
        // here.
        if (canAddMultiple) {
            quantityVariantsCallback.invoke()
        } else {
            incrementOnClick()
        }
    }

    /**
     * Action called when user presses the Minus button
     * */
    fun decrementOnClick() = getOrCreateScope().launch {
        // Expansion is applied even when the quantity did not change, which also restarts the
        // collapse timer.
        decrementQuantity()?.let {
            changedQuantityChannel.send(it)
        }
        applyState(State.ExpandCount)
    }

    /**
     * Expands the view
     * */
    fun expandToCount() {
        applyState(State.ExpandCount)
    }

    /**
     * Action called when user presses the Plus button
     * */
    fun incrementOnClick() = getOrCreateScope().launch {
        // null means a limit was already reached; the error is reported and no changed quantity is
        // sent.
        incrementQuantity()?.let {
            changedQuantityChannel.send(it)
        }
        applyState(State.ExpandCount)
    }

    /**
     * Initializes the view
     * It should be called each time the view needs to be updated because of some manual user input
     *
     * This method updates the view state taking into consideration the given quantity
     *
     * @param quantity The current selected quantity
     * @param maxAvailableQuantity maximum allowed quantity by the store
     * @param maxAllowedQuantity maximum allowed quantity by the app
     * @param canAddMultiple - Determines whether the view updates the state based on the given quantity
     * or use the callback set through setQuantityVariantsCallback(action)
     * */
    fun initialize(
        quantity: Int,
        maxAvailableQuantity: Int?,
        maxAllowedQuantity: Int?,
        canAddMultiple: Boolean = false
    ) {
        this.maxAvailableQuantity = maxAvailableQuantity
        this.maxAllowedQuantity = maxAllowedQuantity
        this.quantityVariantsCallback = this.quantityVariantsCallback
        this.canAddMultiple = canAddMultiple
        // Cancels a pending delayed collapse so it cannot overwrite the state set here.
        quantityJob?.cancel()
        quantityState.value = quantity
        val state = currentState()
        // When locked, the state comes from the initialState code, not from the quantity.
        if (locked) {
            stateFlow.value = Pair(null, state)
        } else if (quantity > 0) {
            stateFlow.value = Pair(null, State.CollapseCount)
        } else {
            stateFlow.value = Pair(null, State.CollapseCart)
        }
    }

    /* --------------------------------------------------------------------------------------------
                                                PRIVATE METHODS
    -------------------------------------------------------------------------------------------- */

    private fun applyState(newState: State) {
        if (locked) return
        observeState(newState)

        // The collapse target is chosen from the quantity now, not when the delay ends.
        val defaultState = if (quantityState.value > 0) {
            State.CollapseCount
        } else {
            State.CollapseCart
        }
        scheduleStateChange(defaultState)
    }

    private fun currentState(): State {
        // Only codes 1 and 3 are mapped; anything else, including the default -1, gives
        // CollapseCart.
        return when (initialState) {
            1 -> State.ExpandCount
            3 -> State.CollapseCount
            else -> State.CollapseCart
        }
    }

    private fun cacheScope(scope: CoroutineScope): CoroutineScope = synchronized(scopeCache) {
        // getOrPut keeps the first scope stored, so a scope built by a concurrent caller is
        // dropped and every caller gets the same cached one.
        val cachedScope = scopeCache.getOrPut(JOB_KEY) { scope }
        cachedScope as CoroutineScope
    }

    /**
     * SupervisorJob keeps one failing click coroutine from cancelling the others; Main.immediate
     * runs a launch at once when already on the main thread.
     */
    private fun getOrCreateScope(): CoroutineScope =
        getScope() ?: cacheScope(CoroutineScopeHolder(SupervisorJob() + Dispatchers.Main.immediate))

    private fun getScope(): CoroutineScope? = synchronized(scopeCache) {
        scopeCache[JOB_KEY] as CoroutineScope?
    }

    private class CoroutineScopeHolder(private val context: CoroutineContext) : Closeable,
		CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = context

        /**
         * Cancelling the context cancels every coroutine launched in this scope.
         */
        override fun close() = context.cancel()
    }

    private suspend fun hasAddressesOnLocal() = addressRepository.hasAddressesOnLocal()

    /**
     * Method called when user clicks on the Plus button
     * Increment the quantity
     *
     * @param quantity
     * @return the quantity incremented
     * If the quantity exceeds one of the [maxAvailableQuantity] or [maxAllowedQuantity]
     * then the quantity returned is the maximum quantity allowed
     * */
    private suspend fun incrementQuantity(quantity: Int = 1): Int? {
        // When adding the first item, check whether the user has addresses added
        val currentQuantity = quantityState.value
        // The address prompt does not stop the increment; the quantity still goes up.
        if (currentQuantity == 0 && !hasAddressesOnLocal()) {
            showAddAddressDialog()
        }
        // Only an exact match with a limit is reported; a quantity already above a limit is
        // clamped down below instead, e.g. current 7 with maxAvailableQuantity 5 gives 5.
        if (currentQuantity == maxAvailableQuantity || currentQuantity == maxAllowedQuantity) {
            reportQuantityError()
            return null
        }
        var newQuantity = currentQuantity + quantity
        // The smaller limit wins: current 2, maxAvailableQuantity 10 and maxAllowedQuantity 3 give
        // 3.
        if (maxAvailableQuantity != null && newQuantity > maxAvailableQuantity!!) {
            newQuantity = maxAvailableQuantity!!
        }
        if (maxAllowedQuantity != null && newQuantity > maxAllowedQuantity!!) {
            newQuantity = maxAllowedQuantity!!
        }
        // emit on a MutableStateFlow never suspends; it just sets the value.
        quantityState.emit(newQuantity)
        return newQuantity
    }

    private suspend fun showAddAddressDialog() {
        showAddAddressChannel.send(Unit)
    }

    /**
     * Emits (previous, new) only on a real change, so collectors can tell which transition
     * happened.
     */
    private fun observeState(newState: State) = getOrCreateScope().launch {
        val state = stateFlow.first()
        if (newState == state.second) {
            // State hasn't changed
            return@launch
        }

        stateFlow.emit(Pair(state.second, newState))
    }

    private suspend fun reportQuantityError() {
        val maxAllowedParams = MaxAllowedQuantityUseCase.MaxAllowedQuantityParams(
            currentQuantity = quantityState.value,
            maxAllowedQuantity = maxAllowedQuantity ?: 0,
            maxAvailableQuantity = maxAvailableQuantity ?: 0,
            displayLimit = true,
            positiveQuantityError = resourcesProvider.getString(R.string.ingredient_positive_quantity_error)
        )
        val maxAllowedQuantityValue = maxAllowedQuantityUseCase(maxAllowedParams)
        maxQuantityInfoChannel.send(maxAllowedQuantityValue)
        analytics.logEvent(CartEventError(maxAllowedQuantityValue, pageTypeMapper.determinePageType(analyticsName)))
    }

    /**
     * Cancelling first restarts the 1.5 s timer, so each click postpones the collapse.
     */
    private fun scheduleStateChange(newState: State) {
        quantityJob?.cancel()

        quantityJob = getOrCreateScope().launch {
            delay(DURATION_DELAY_COLLAPSE_BUTTON)
            observeState(newState)
        }
    }

    /**
     * Decrements the current quantity
     *
     * @param quantity The quantity to decrement
     * @return the quantity decremented
     * */
    private suspend fun decrementQuantity(quantity: Int = 1): Int? {
        val currentQuantity = quantityState.value
        // At 0 nothing changes and null is returned, so no changed quantity is sent.
        if (currentQuantity <= 0) return null
        var newQuantity = currentQuantity - quantity
        if (newQuantity < 0) {
            // Minimum quantity is 0
            newQuantity = 0
        }
        quantityState.emit(newQuantity)
        return newQuantity
    }

    companion object {
        private const val DURATION_DELAY_COLLAPSE_BUTTON = 1_500L
        private const val JOB_KEY = "ro.pelvibex.app.ui.addToCart.ViewModelCoroutineScope.JOB_KEY"
    }
}
