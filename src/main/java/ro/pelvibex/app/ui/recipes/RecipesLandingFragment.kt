/*
 * Hosts the recipes landing screen as Compose content inside a fragment and turns the view model's
 * navigation events into moves through the navigation graph. The view model is added as a
 * lifecycle observer in onCreate. Every user action from the composable is forwarded to a view
 * model method, and the view model answers through its navigator LiveData, which is observed in
 * onViewCreated. Opening a recipe and opening more recipes both hand their string to
 * handleDeeplink unchanged. The ingredients path opens a modal whose result can then open the
 * recipe itself.
 */
package ro.pelvibex.app.ui.recipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.tools.safeNavigate

@AndroidEntryPoint
class RecipesLandingFragment : Hilt_RecipesLandingFragment() {

    private val viewModel by viewModels<RecipesLandingViewModel>()

    private fun navigateToSearch() {
        findNavController().safeNavigate(
            RecipesLandingFragmentDirections.actionRecipesLandingFragmentToSearchFragment()
        )
    }

    private fun navigateUp() {
        findNavController().navigateUp()
    }

    private fun openRecipe(slug: String) {
        handleDeeplink(slug)
    }

    private fun openMoreRecipes(url: String) {
        handleDeeplink(url)
    }

    private fun navigateToIngredients(recipe: Recipe) {
        // The listener is registered before navigating so the modal's result under this key is
        // caught. Only a true OPEN_RECIPE_DETAILS opens the recipe, and a missing flag counts as
        // false.
        setFragmentResultListener("INGREDIENTS_MODAL_KEY") { _, bundle ->
            val openRecipeDetails = bundle.getBoolean("OPEN_RECIPE_DETAILS", false)
            if (openRecipeDetails) {
                // For a recipe with slug "supa", this passes "retete/r/supa" on to handleDeeplink.
                openRecipe("retete/r/${recipe.slug}")
            }
        }

        findNavController().safeNavigate(
            RecipesLandingFragmentDirections.actionAllRecipesSlotsFragmentToIngredientsFragment(
                slug = recipe.slug,
                pageType = PageType.RECIPES_LANDING_SCREEN
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives the fragment's lifecycle callbacks, not the shorter view
        // lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composable gets the UI state and method references only, so every user action
        // reaches the view model first.
        setContent {
            RecipesLandingScreenComponent(
                recipesLandingUIState = viewModel.recipesLandingUIState,
                onMoreSelected = viewModel::onMoreSelected,
                onRecipeSelected = viewModel::onRecipeSelected,
                sendAnalytics = viewModel::sendAnalytics,
                onAddToCart = viewModel::onAddToCart,
                onSearchClickedAction = viewModel::onSearchClickedAction,
                onPromotionClicked = viewModel::onPromotionClicked
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // view created again does not add a second observer.
        viewModel.navigator.observe(viewLifecycleOwner) { action ->
            when (action) {
                is NavAllRecipes.ToIngredients -> navigateToIngredients(action.recipe)
                is NavAllRecipes.ToMoreRecipes -> openMoreRecipes(action.url)
                is NavAllRecipes.ToRecipe -> openRecipe(action.url)
                is NavAllRecipes.ToSearch -> navigateToSearch()
                is NavAllRecipes.ToPreviousScreen -> navigateUp()
            }
        }
    }
}
