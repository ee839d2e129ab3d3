/*
 * Shows a Compose screen of recipes, loaded either for the tag given in the navigation argument or
 * as the full list, and turns the view model's navigation targets into navigation actions. Screen
 * clicks go to view model callbacks, and the view model's navigator LiveData then drives the
 * navigate calls here. Sorting makes a round trip through a dialog: the chosen sort is read from
 * this fragment's back stack entry on resume and handed back to the view model. The ingredients
 * modal can answer with a flag that opens the recipe's detail path through handleDeeplink.
 */
package ro.pelvibex.app.ui.recipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.tools.safeNavigate

@AndroidEntryPoint
class RecipesSlotFragment : Hilt_RecipesSlotFragment() {

    private val viewModel: RecipesSlotViewModel by viewModels()
    private val navArgs: RecipesSlotFragmentArgs by navArgs()

    private val args
        get() = navArgs

    private fun navigateToAllRecipes() {
        findNavController().safeNavigate(
            RecipesSlotFragmentDirections.actionRecipesSlotFragmentToAllRecipesSlotsFragment()
        )
    }

    private fun navigateToIngredients(recipe: Recipe) {
        // The listener is registered before navigating so the modal's result is caught when it
        // closes. A bundle without OPEN_RECIPE_DETAILS counts as false, and a later call replaces
        // the listener for the same key.
        setFragmentResultListener("INGREDIENTS_MODAL_KEY") { _, bundle ->
            val openRecipeDetails = bundle.getBoolean("OPEN_RECIPE_DETAILS", false)
            if (openRecipeDetails) {
                openDeeplink("retete/r/${recipe.slug}")
            }
        }
        findNavController().safeNavigate(
            RecipesSlotFragmentDirections.actionRecipesSlotFragmentToIngredientsFragment(
                recipe.slug,
                PageType.RECIPES_BY_TAG_SCREEN
            )
        )
    }

    private fun openDeeplink(url: String) {
        handleDeeplink(url)
    }

    private fun navigateToSearch() {
        findNavController().safeNavigate(
            RecipesSlotFragmentDirections.actionRecipesSlotFragmentToSearchFragment()
        )
    }

    private fun navigateToSort(sort: List<Sort>) {
        // When the fragment isn't visible, no dialog opens and no observers are added.
        if (!isVisible) {
            return
        }
        val navController = findNavController()
        // The entry is captured before navigating, so it is this fragment's entry and not the
        // dialog's.
        val currentBackStackEntry = navController.currentBackStackEntry

        // Picks up the sort chosen in the dialog when this entry resumes
        val observer = LifecycleEventObserver { _, event -> onSortResult(currentBackStackEntry, event) }
        currentBackStackEntry?.lifecycle?.addObserver(observer)

        // When this view is destroyed, the sort observer is detached from the back stack entry.
        viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                removeSortObserver(currentBackStackEntry, observer, event)
            }
        )

        findNavController().navigate(
            RecipesSlotFragmentDirections.actionRecipesSlotFragmentToSortProductsDialog(sort.toTypedArray())
        )
    }

    private fun onSortResult(entry: NavBackStackEntry?, event: Lifecycle.Event) {
        val sort: Sort?
        if (event == Lifecycle.Event.ON_RESUME && entry != null) {
            // The key is removed after it is read, so a later resume, such as returning from
            // another screen, doesn't apply the same sort again. A stored null is removed without
            // updating the view model.
            if (entry.savedStateHandle.contains("SELECTED_SORT")) {
                sort = entry.savedStateHandle.get<Sort>("SELECTED_SORT")
                sort?.let { viewModel.updateSortForRecipes(it, args.deeplink) }
                entry.savedStateHandle.remove<Sort>("SELECTED_SORT")
            }
        }
    }

    private fun removeSortObserver(
        entry: NavBackStackEntry?,
        observer: LifecycleEventObserver,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY && entry != null) {
            entry.lifecycle.removeObserver(observer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model observes the fragment lifecycle and is added in onCreate, so it receives
        // events from creation on.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                RecipesSlotScreenComponent(
                    slotContent = viewModel.recipesSlotContent,
                    onSelected = viewModel::onRecipeSelected,
                    onBackAction = viewModel::onBackSelected,
                    onSearchAction = viewModel::onSearchSelected,
                    onAddToCart = viewModel::onAddToCart,
                    onPromotionClicked = viewModel::onPromotionClicked,
                    onSortClicked = viewModel::navigateToSort
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty deeplink argument loads all recipes with a null argument; any other value loads
        // by tag. This runs on every view creation, so a recreated view loads again.
        if (args.deeplink.isNotEmpty()) {
            viewModel.getRecipesByTag(args.deeplink)
        } else {
            viewModel.getAllRecipes(null)
        }

        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and never navigates from a dead view.
        viewModel.navigator.observe(viewLifecycleOwner) { navTarget ->
            when (navTarget) {
                is NavRecipesByTag.ToRecipe -> openDeeplink(navTarget.url)
                NavRecipesByTag.ToAllRecipes -> navigateToAllRecipes()
                is NavRecipesByTag.ToIngredients -> navigateToIngredients(navTarget.recipe)
                is NavRecipesByTag.ToSearch -> navigateToSearch()
                is NavRecipesByTag.ToSort -> navigateToSort(navTarget.sort)
            }

        }
    }
}
