/*
 * Draws the recipe details screen body from observed state passed in by the caller: loaded
 * details, an error screen, or a loading spinner, with the ingredient-replacement bottom sheet
 * placed after them in every case. The class holds the two view models, the list and sheet state,
 * four State holders and a coroutine scope, so renderContent needs only the padding. User actions
 * are forwarded to the view models, and the scope is used to open the sheet.
 */
package ro.pelvibex.app.ui.recipes

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.ui.common.global.ErrorScreen
import ro.pelvibex.app.ui.recipes.ingredients.IngredientsSheetState
import ro.pelvibex.app.ui.recipes.ingredients.RecipeIngredientsViewModel
import ro.pelvibex.app.ui.recipes.ingredients.ReplaceRecipeIngredientBottomSheet

/**
 * Opt-in is required because ModalBottomSheetState and its show call belong to the experimental
 * Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
class RecipeDetailsContentLambda(
    private val ingredientsViewModel: RecipeIngredientsViewModel,
    private val recipeViewModel: RecipeViewModel,
    private val listState: LazyListState,
    private val sheetState: ModalBottomSheetState,
    private val recipeUiState: State<RecipeDetailsUIState>,
    private val ingredientsSheetState: State<IngredientsSheetState>,
    private val extraIngredientsState: State<ExtraIngredientsState?>,
    private val secondaryIngredientsState: State<ExtraIngredientsState?>,
    private val scope: CoroutineScope,
) {
    @Composable
    fun renderContent(contentPadding: PaddingValues) {
        // Reading each State's value inside this composable subscribes it, so it recomposes when
        // the recipe state changes, and each of the three states gets its own UI.
        when (val stateValue = recipeUiState.value) {
            is RecipeDetailsUIState.Success -> {
                val details = (recipeUiState.value as RecipeDetailsUIState.Success).details
                val ingredientsSheet = ingredientsSheetState.value
                val extraIngredients = extraIngredientsState.value
                val secondaryIngredients = secondaryIngredientsState.value
                // The replace handler first tells the ingredients view model which index is being
                // replaced, then shows the sheet; show suspends, so it is launched in the given
                // scope because the click handler is not a coroutine.
                ro.pelvibex.app.ui.recipes.RecipeDetailsContent(
                    listState = listState,
                    recipe = details,
                    ingredientsState = ingredientsSheet,
                    contentPadding = contentPadding,
                    onReplace = { ingredientIndex ->
                        ingredientsViewModel.openReplace(ingredientIndex)
                        scope.launch { sheetState.show() }
                    },
                    onAddToCart = AddToCartReference(ingredientsViewModel),
                    onAddAllToCart = AddAllToCartReference(ingredientsViewModel),
                    extraIngredients = extraIngredients,
                    secondaryIngredients = secondaryIngredients,
                    viewAddToCartInput = AddToCartInputReference(recipeViewModel),
                    viewQuantityVariantsInput = QuantityVariantsReference(recipeViewModel),
                    viewProduct = recipeViewModel::navigateToProductPage,
                    onPromotionBannerClicked = recipeViewModel::onPromotionBannerClicked,
                    showMore = recipeViewModel::showMore,
                    sendProductsViewEvent = recipeViewModel::sendProductsViewEvent,
                    onScrollChanged = ScrollPositionCallback(recipeViewModel)
                )
            }
            is RecipeDetailsUIState.Error -> {
                // The error state shows a full-size screen built from fixed string and drawable
                // resources.
                ErrorScreen(
                    modifier = Modifier.fillMaxSize(),
                    title = R.string.label_error_fragment,
                    description = R.string.label_error_not_found_description,
                    imageResId = R.drawable.ic_error_image,
                )
            }
            is RecipeDetailsUIState.Init -> CircularLoadingIndicator()
        }
        // The sheet sits outside the when, so it is composed in all three states; whether it is
        // visible depends on sheetState, and its replace callback receives the scope and sheet
        // state.
        ReplaceRecipeIngredientBottomSheet(
            sheetState = sheetState,
            state = ingredientsViewModel.backupState,
            previousIngredient = ingredientsViewModel.previousIngredient,
            onReplace = ReplaceIngredientCallback(ingredientsViewModel, scope, sheetState)
        )
    }
}
