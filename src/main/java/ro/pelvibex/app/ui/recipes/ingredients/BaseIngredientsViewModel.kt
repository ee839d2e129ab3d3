/*
 * Backs a recipe ingredients sheet. It loads a recipe's ingredients, shows them with the
 * quantities already in the local current order, lets the user swap one ingredient for a backup
 * option, and adds one or all ingredients to the cart. getIngredients must run first, because the
 * sheet and replace calls read the lists it fills. The state flow joins the loaded ingredients
 * with the current order and writes the joined result back into _state. openReplace,
 * onReplaceIngredient and onReplaceDismissed run the replace flow through backupState and
 * previousIngredient. User feedback goes out through showInfoSnackbar as a pair of a color
 * resource and a message.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.local.recipes.Ingredient
import ro.pelvibex.app.data.models.local.recipes.Ingredients
import ro.pelvibex.app.data.models.local.recipes.asProducts
import ro.pelvibex.app.data.models.local.toUpdateCartParams
import ro.pelvibex.app.data.providers.ResourcesProvider
import ro.pelvibex.app.data.repositories.order.OrderRepository
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.data.services.analytics.model.buildIngredientsReplaceEvent
import ro.pelvibex.app.data.services.analytics.model.buildIngredientsReplaceEventDetails
import ro.pelvibex.app.data.services.analytics.model.buildSelectViewRecipeIngredientsEvent
import ro.pelvibex.app.tools.CoroutineDispatcherProvider
import ro.pelvibex.app.tools.SingleLiveEvent
import ro.pelvibex.app.tools.mapReplace
import ro.pelvibex.app.ui.addToCart.MaxAllowedQuantityUseCase
import ro.pelvibex.app.ui.cart.MultiProductsUpdateCartUseCase
import ro.pelvibex.app.ui.cart.MultiProductsUpdateCartUseCaseParams
import ro.pelvibex.app.ui.cart.UpdateCartUseCase

/**
 * Declared open so a subclass can override onAddToCart. Every coroutine runs on the injected io
 * dispatcher inside viewModelScope.
 */
@HiltViewModel
open class BaseIngredientsViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val updateCartUseCase: UpdateCartUseCase,
    private val multiProductsUpdateCartUseCase: MultiProductsUpdateCartUseCase,
    private val maxAllowedQuantityUseCase: MaxAllowedQuantityUseCase,
    private val getIngredientsUseCase: GetIngredientsUseCase,
    private val getBackupIngredientsUseCase: GetBackupIngredientsUseCase,
    private val resourcesProvider: ResourcesProvider,
    val analyticsService: AnalyticsService,
    val dispatcher: CoroutineDispatcherProvider,
) : ViewModel() {


    /**
     * Passed to the replace analytics events; while it is null, start, complete and cancel events
     * are not logged.
     */
    var recipeId: String? = null
    /**
     * The local current order; the state flow reads its items, matching them by sku to get cart
     * quantities.
     */
    private val currentOrderFlow = orderRepository.loadCurrentOrderFromLocal()

    /**
     * The ingredients exactly as getIngredientsUseCase returned them, with no cart quantities and
     * no replacements; openReplace fetches backup options from these.
     */
    private val recipeIngredientsState = MutableStateFlow<List<Ingredient>>(listOf())
    /**
     * The sheet ingredient the user opened the replace sheet for; its sku is used for the start
     * and cancel events.
     */
    private val previousIngredientState = MutableStateFlow<Ingredient?>(null)
    val previousIngredient: StateFlow<Ingredient?> = previousIngredientState
    /**
     * Holds the backup options shown in the replace sheet; it goes back to Init when the replace
     * sheet is dismissed.
     */
    private val _backupState = MutableStateFlow<IngredientsSheetState>(IngredientsSheetState.Init)

    // set once an ingredient was replaced, so dismissing the replace sheet does not log a cancel event
    private var ingredientReplaced = false
    val backupState: StateFlow<IngredientsSheetState> = _backupState
    /**
     * The Int in each pair is a color resource (light red for errors, light green for success).
     * postValue is used because the writers run on the io dispatcher.
     */
    private val snackbarLifeData =
        SingleLiveEvent<Pair<Int, String>>()

    val showInfoSnackbar: LiveData<Pair<Int, String>> =
        snackbarLifeData
    /**
     * The sheet's ingredient list; getIngredients, onReplaceIngredient and the state combine all
     * write to it.
     */
    private val _state = MutableStateFlow<IngredientsSheetState>(IngredientsSheetState.Init)
    private val ingredientsSheetState = _state

    /**
     * Re-emits whenever the order or the sheet state changes. With DataAvailable, each product's
     * quantity becomes the cart quantity of the matching sku, or 0 when the order has none.
     */
    val state: Flow<IngredientsSheetState> = combine(currentOrderFlow, ingredientsSheetState) { order, state ->
        return@combine if (state is IngredientsSheetState.DataAvailable) {
            // hasLowQuantity uses the cart quantity or, without one, the recipe quantity. For
            // example, 3 in the cart with maxAvailableQuantity 3 gives true.
            val availableIngredients = state.ingredients.map { ingredient ->
                val updatedQuantity =
                    order?.items?.find { it.sku == ingredient.sku }?.quantity
                ingredient.copy(
                    product = ingredient.product.copy(
                        quantity = updatedQuantity ?: 0
                    ),
                    hasLowQuantity = (updatedQuantity
                        ?: ingredient.quantity) >= ingredient.product.maxAvailableQuantity
                )
            }
            val newState = IngredientsSheetState.DataAvailable(availableIngredients)
            // Writing back means that getSheetIngredient and onAddAllToCart, which read _state
            // directly, see cart quantities only after this flow has been collected.
            _state.value = newState
            newState
        } else state
    }

    var pageType: PageType? = null

    /**
     * Throws if the sheet is not in DataAvailable or if index is outside its list.
     */
    private fun getSheetIngredient(index: Int) =
        (ingredientsSheetState.value as IngredientsSheetState.DataAvailable).ingredients[index]

    private fun getRecipeIngredient(index: Int) = recipeIngredientsState.value[index]

    /**
     * Gets one error message for each ingredient that is in originalIngredients but not in
     * availableOnly. Duplicate messages are merged, and a red snackbar is posted only if some text
     * remains.
     */
    private suspend fun validateQuantities(
        originalIngredients: List<Ingredient>,
        availableOnly: List<Ingredient>
    ) {
        val messages = mutableListOf<String>()
        val combined = (originalIngredients - availableOnly)
        combined.forEach {
            // The ingredient's current cart quantity is checked against its allowed and available
            // limits. The last argument is the message for a non-positive quantity.
            val params = MaxAllowedQuantityUseCase.MaxAllowedQuantityParams(
                it.product.quantity,
                it.product.maxAllowedQuantity,
                it.product.maxAvailableQuantity,
                true,
                resourcesProvider.getString(R.string.ingredient_positive_quantity_error)
            )
            maxAllowedQuantityUseCase.invoke(params)?.let { messages.add(it) }
        }
        val message = messages.distinct().joinToString("\n")
        if (message.isNotBlank()) {
            snackbarLifeData.postValue(Pair(R.color.light_red, message))
        }
    }

    /**
     * Posts a green snackbar whose text is formatted with the number of servings.
     */
    private fun showServingsAddedMessage(servings: Int) {
        snackbarLifeData.postValue(
            Pair(
                R.color.light_green,
                resourcesProvider.getString(
                    R.string.confirm_all_recipe_ingredients_added,
                    servings
                )
            )
        )
    }

    private fun logCancelReplaceIngredient(recipeId: String?, sku: String?) {
        if (recipeId != null && sku != null) {
            analyticsService.logEvent(
                buildIngredientsReplaceEvent(buildIngredientsReplaceEventDetails(
                    recipeId,
                    sku,
                    "cancel_replace_ingredient"
                )))
        }
    }

    private fun logCompleteReplaceIngredient(recipeId: String?, skuReplace: String) {
        if (recipeId != null) {
            analyticsService.logEvent(
                buildIngredientsReplaceEvent(buildIngredientsReplaceEventDetails(
                    recipeId,
                    skuReplace,
                    "complete_replace_ingredient"
                )))
        }
    }

    private fun logStartReplaceIngredient(recipeId: String?, sku: String?) {
        if (recipeId != null && sku != null) {
            analyticsService.logEvent(
                buildIngredientsReplaceEvent(buildIngredientsReplaceEventDetails(
                    recipeId,
                    sku,
                    "start_replace_ingredient"
                )))
        }
    }

    /**
     * The update is tagged with the IngredientsViewModel class name and the current pageType.
     */
    private fun updateProductToCart(ingredientProduct: Product) =
        viewModelScope.launch(dispatcher.io) {
            val updateParams = ingredientProduct.toUpdateCartParams(
                IngredientsViewModel::class.java.name,
                pageType
            )
            updateCartUseCase.invoke(updateParams)
        }

    /**
     * Does nothing when there is no replacement. The swap only happens while the sheet holds
     * DataAvailable.
     */
    fun onReplaceIngredient(replacementIngredient: Ingredient?, previousIngredient: Ingredient) {
        replacementIngredient ?: return
        viewModelScope.launch(dispatcher.io) {
            _state.update { state ->
                when (state) {
                    is IngredientsSheetState.DataAvailable -> {
                        logCompleteReplaceIngredient(
                            recipeId,
                            previousIngredient.product.sku + "-" + replacementIngredient.product.sku
                        )
                        ingredientReplaced = true
                        state.copy(
                            ingredients = state.ingredients.mapReplace(
                                previousIngredient,
                                replacementIngredient
                            ).requireNoNulls()
                        )
                    }
                    else -> state
                }
            }
        }
    }

    /**
     * A cancel is logged only if no replacement was made.
     */
    fun onReplaceDismissed() {
        if (!ingredientReplaced) {
            logCancelReplaceIngredient(recipeId, previousIngredientState.value?.product?.sku)
        }
        _backupState.value = IngredientsSheetState.Init
    }

    /**
     * Adds every ingredient at once only if all of them can still be added and none has a recipe
     * quantity of 0. Otherwise it reports why the ingredients could not be added.
     */
    fun onAddAllToCart(listId: String?, listName: String?, servingsNo: Int): Job = viewModelScope.launch(dispatcher.io) {
        val ingredientsState = ingredientsSheetState.value
        if (ingredientsState is IngredientsSheetState.DataAvailable) {
            val fullIngredientsList = ingredientsState.ingredients
            // Keeps an ingredient only while its cart quantity is below both the available limit
            // and the allowed limit. With a cart quantity of 5 and maxAvailableQuantity 5, the
            // ingredient is dropped.
            val addableIngredients = fullIngredientsList.filter {
                it.product.quantity < it.product.maxAvailableQuantity && it.product.quantity < it.product.maxAllowedQuantity
            }
            val availableOnly = addableIngredients.map {
                // Replaces the cart quantity with the recipe quantity, so the cart update asks for
                // the amount the recipe needs.
                it.copy(product = it.product.copy(quantity = it.quantity))
            }
            if (availableOnly.size == fullIngredientsList.size && availableOnly.none { it.quantity == 0 }) {
                val products = availableOnly.map {it.product}
                    .asProducts()
                    .map {
                        // Stamps the analytics list id and name on each product before the
                        // multi-product update.
                        updateProductAnalytics(
                            listId,
                            listName,
                            it
                        )
                    }

                multiProductsUpdateCartUseCase.invoke(MultiProductsUpdateCartUseCaseParams(products, pageType))
                showServingsAddedMessage(servingsNo)
            } else {
                // Passes the unmodified addable list, so only the dropped ingredients produce
                // messages.
                validateQuantities(fullIngredientsList, addableIngredients)
            }
        }
    }

    fun openReplace(index: Int) {

        viewModelScope.launch(dispatcher.io) {
            // The same index is used for the raw recipe list and the sheet list, so it must be
            // valid in both.
            val ingredient = getRecipeIngredient(index)
            previousIngredientState.value = getSheetIngredient(index)
            logStartReplaceIngredient(recipeId, previousIngredientState.value?.product?.sku)
            // Backup options are looked up from the raw recipe ingredient, not the sheet copy,
            // which may already be replaced.
            val backupOptions = getBackupIngredientsUseCase.invoke(ingredient)
            _backupState.value = IngredientsSheetState.DataAvailable(backupOptions.ingredients)
        }
    }

    open fun onAddToCart(product: Product) {
        updateProductToCart(product)
    }

    fun getIngredients(recipeIngredients: List<Ingredients>) {
        viewModelScope.launch(dispatcher.io) {
            val ingredients = getIngredientsUseCase.invoke(recipeIngredients)
            recipeIngredientsState.value =
                ingredients
            // An empty result moves the sheet to Empty rather than to a DataAvailable state with
            // no items.
            _state.value = if (ingredients.isEmpty()) IngredientsSheetState.Empty
            else IngredientsSheetState.DataAvailable(ingredients)
        }
    }

    fun sendIngredientsDisplayedEvent() {
        analyticsService.logEvent(ScreenViewEvent.ShowIngredientsModal)
    }

    /**
     * Does nothing until pageType is set. The flag and the id are sent as strings.
     */
    fun sendSelectViewRecipeIngredientsEvent(isOutOfStock: Boolean, recipeId: Int) {
        pageType?.let {
            analyticsService.logEvent(buildSelectViewRecipeIngredientsEvent(isOutOfStock.toString(), it, recipeId.toString()))
        }
    }


    /**
     * Changes the given product in place and returns the same instance.
     */
    fun updateProductAnalytics(analyticsListId: String?, analyticsListName: String?, product: Product): Product {
        product.analyticsListId = analyticsListId
        product.analyticsListName = analyticsListName
        return product
    }

}
