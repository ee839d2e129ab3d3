/*
 * Hosts the recipe details Compose screen and connects its two view models. Successful recipe
 * states from the recipe view model feed the ingredients view model: first its analytics list id
 * and name, then its ingredient list. Ingredient snackbar messages go to the host activity.
 * Navigation events from the recipe view model become NavController moves, deeplink handling or
 * activity bottom sheets. The recipe view model is registered as a lifecycle observer in onCreate,
 * before any view exists.
 */
package ro.pelvibex.app.ui.recipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsArgs
import ro.pelvibex.app.ui.promotions.listing.ListingScreenType
import ro.pelvibex.app.ui.recipes.ingredients.RecipeIngredientsViewModel

@AndroidEntryPoint
class RecipeFragment : Hilt_RecipeFragment() {

    internal val recipeViewModel by viewModels<RecipeViewModel>()
    internal val ingredientsViewModel by viewModels<RecipeIngredientsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the fragment's own lifecycle, not the view's, so it is added once per
        // fragment instance and outlives view recreation.
        lifecycle.addObserver(recipeViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                RecipeDetailsScreenComponent(recipeViewModel, ingredientsViewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection restarts each time the view reaches STARTED and is cancelled when it stops,
        // so a Success state seen again after a restart calls getIngredients again. Because of
        // Dispatchers.IO, the view model fields and getIngredients are touched off the main
        // thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                recipeViewModel.recipeFlow.onEach { uiState ->
                    if (uiState is RecipeDetailsUIState.Success) {
                        // The analytics id and name are set before getIngredients, so ingredients
                        // loaded from this state carry this recipe's list values.
                        ingredientsViewModel.recipeAnalyticsListId = uiState.details.analyticsListId
                        ingredientsViewModel.recipeAnalyticsListName = uiState.details.analyticsListName

                        ingredientsViewModel.getIngredients(uiState.details.ingredients)
                    }
                }.collect()
            }
        }

        // The pair's second element is passed as showSnackbar's first argument and the first
        // element as its second. Nothing is shown unless the host activity is a MainActivity.
        ingredientsViewModel.showInfoSnackbar.observe(viewLifecycleOwner) {
            (activity as? MainActivity)?.showSnackbar(it.second, it.first)
        }

        // Observed with the view lifecycle owner, so events stop reaching the fragment once its
        // view is destroyed. Event types without a branch fall to the empty else.
        recipeViewModel.navigator.observe(this.viewLifecycleOwner) {
            when (it) {
                is NavRecipeDetails.ToPreviousScreen -> navigateBack()
                is NavRecipeDetails.ToProductPage -> navigateToProductPage(it.product)
                is NavRecipeDetails.ToAddToCartInput -> navigateToAddToCart(it.isGenius, it.product)
                is NavRecipeDetails.ToMore -> navigateToCustomListing(it.slug)
                is NavRecipeDetails.ToPromotion -> openDeeplink(it.banner.link)
                is NavRecipeDetails.ToQuantityVariantsInput -> navigateToQuantityVariants(it.product, it.isGenius)
                is NavRecipeDetails.ToPromotionTooltip -> (activity as? MainActivity)?.showInfoBottomSheet(
                    it.banner.tooltip!!.title,
                    it.banner.tooltip!!.value
                )

                else -> {}
            }
        }
    }

    private fun navigateBack() {
        this.findNavController().navigateUp()
    }

    private fun navigateToAddToCart(isGeniusUser: Boolean, product: Product) {
        // The genius flag travels inside the dialog arguments built from the product.
        val data = AddToCartArgs.getDataFromProduct(product, isGeniusUser = isGeniusUser)
        this.findNavController().safeNavigate(R.id.action_global_addToCartDialog, data)
    }

    private fun navigateToProductPage(product: Product) {
        // The product page receives only the product's slug.
        this.findNavController().safeNavigate(
            RecipeFragmentDirections.actionRecipeFragmentToProductPageFragment(product.slug)
        )
    }

    private fun navigateToCustomListing(slug: String) {
        this.findNavController().safeNavigate(
            RecipeFragmentDirections.actionRecipeFragmentToCustomListingFragment(
                slug,
                ListingScreenType.CUSTOM_LISTING
            )
        )
    }

    private fun openDeeplink(url: String?) {
        // The banner link is forwarded unchanged, including when it is null.
        handleDeeplink(url)
    }

    private fun navigateToQuantityVariants(product: Product, isGenius: Boolean) {
        // The variant code comes from the product itself, and a fixed page-type string marks this
        // screen as the caller.
        val data = QuantityVariantsArgs.getDataFromProduct(
            item = product,
            variantCode = product.variantCode,
            isGeniusUser = isGenius,
            pageType = "RECIPE_DETAILS_SCREEN"
        )

        this.findNavController().safeNavigate(R.id.action_global_quantityVariantsDialog, data)
    }
}
