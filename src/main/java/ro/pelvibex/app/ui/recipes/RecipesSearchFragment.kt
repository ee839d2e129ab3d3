/*
 * Hosts the recipe search screen as Compose content and turns the view model's navigator events
 * into navigation. onViewCreated observes viewModel.navigator for the view's lifetime and sends
 * each event to going back, opening a deeplink, the ingredients destination or the sort dialog.
 * Results come back two ways: the ingredients destination answers through a fragment result under
 * INGREDIENTS_MODAL_KEY, and the sort dialog leaves SELECTED_SORT in this fragment's back stack
 * entry's saved state, which is read when that entry resumes.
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
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.Sort
import ro.pelvibex.app.data.models.local.recipes.Recipe
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.tools.safeNavigate

@AndroidEntryPoint
class RecipesSearchFragment :
    Hilt_RecipesSearchFragment() {

    internal val viewModel: RecipesSearchViewModel by viewModels()

    private fun navigateToIngredients(recipe: Recipe) {
        // The listener is registered before navigating so it is in place when the modal posts its
        // result; a bundle without OPEN_RECIPE_DETAILS counts as false and opens nothing.
        setFragmentResultListener("INGREDIENTS_MODAL_KEY") { _, bundle ->
            val shouldOpenDeeplink = bundle.getBoolean("OPEN_RECIPE_DETAILS", false)

            if (shouldOpenDeeplink) {
                // The path is built from the slug, so slug "supa-de-pui" gives
                // "retete/r/supa-de-pui".
                openDeeplink("retete/r/${recipe.slug}")
            }
        }

        findNavController()
            .safeNavigate(
                RecipesSearchFragmentDirections.actionRecipesSearchFragmentToIngredientsFragment(
                    recipe.slug,
                    PageType.RECIPES_BY_TAG_SCREEN
                )
            )
    }

    private fun openDeeplink(url: String) {
        handleDeeplink(url)
    }

    private fun navigateToSort(sort: List<Sort>) {
        // When the fragment isn't visible nothing is registered and no dialog is opened.
        if (!isVisible) return

        val navController = findNavController()
        // Taken before navigate, so this is the search fragment's own entry and not the dialog's.
        val navBackStackEntry = navController.currentBackStackEntry

        // Picks up the sort chosen in the dialog once this entry resumes, then clears it
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry != null) {
                if (navBackStackEntry.savedStateHandle?.contains("SELECTED_SORT") == true) {
                    val selectedSort = navBackStackEntry.savedStateHandle?.get<Sort>("SELECTED_SORT")
                    if (selectedSort != null) {
                        this.viewModel.updateSortForRecipes(selectedSort)
                    }
                    // Clearing the key means a later resume of this entry doesn't apply the same
                    // sort again.
                    navBackStackEntry.savedStateHandle?.remove<Sort>("SELECTED_SORT")
                }
            }
        }

        // With no current back stack entry no observer is added, so a chosen sort is not picked
        // up.
        navBackStackEntry?.lifecycle?.addObserver(observer)

        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Removing the observer when the view is destroyed stops the back stack entry from
                // holding on to this fragment after its view is gone.
                navBackStackEntry?.lifecycle?.removeObserver(observer)
            }
        })

        // The destination takes an Array<Sort>, so the list is copied into a typed array.
        val action = RecipesSearchFragmentDirections.actionRecipesSearchFragmentToSortProductsDialog(sort.toTypedArray())
        navController.navigate(action)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is drawn by Compose inside this view; the screen gets the fragment's view
        // model so both share the navigator events.
        return ComposeView(requireContext()).apply {
            setContent {
                PelvibexTheme {
                    RecipesSearchScreen(this@RecipesSearchFragment.viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so events are only handled while the view exists; event
        // types not listed below are ignored.
        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                is NavRecipeSearch.ToPreviousScreen   -> findNavController().navigateUp()
                is NavRecipeSearch.ToRecipe           -> openDeeplink(it.url)
                is NavRecipeSearch.ToIngredients      -> navigateToIngredients(it.recipe)
                is NavRecipeSearch.ToSort             -> navigateToSort(it.sort)
                else                                  -> return@observe
            }
        }
    }
}
