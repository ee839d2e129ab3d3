/*
 * Shows the product categories screen as a Compose view backed by ProductsCategoryViewModel and
 * turns the view model's navigation events into Navigation component actions. The view model is
 * added as a lifecycle observer in onCreate. The Compose content is built in onCreateView.
 * Navigation events are observed from onViewCreated on the view's lifecycle. Each event type maps
 * to exactly one action from ProductsCategoryFragmentDirections.
 */
package ro.pelvibex.app.ui.products.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.tools.safeNavigate

@AndroidEntryPoint
class ProductsCategoryFragment : Hilt_ProductsCategoryFragment() {

    private val viewModel: ProductsCategoryViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered on the fragment's lifecycle rather than the view's, so the view model gets
        // one set of callbacks per fragment instance even when the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                ProductsCategoriesScreen(viewModel)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeNavigation()
    }

    private fun navigateToListing(slug: String, name: String) {
        // ToListing carries only slug and name, so the listing action's phrase argument stays at
        // its null default.
        findNavController().safeNavigate(ProductsCategoryFragmentDirections.actionProductsCategoryFragmentToProductsListingFragment(slug, name))
    }

    private fun navigateToSearch() {
        findNavController().safeNavigate(ProductsCategoryFragmentDirections.actionProductsCategoryFragmentToSearchFragment())
    }

    private fun navigateToRecipes() {
        findNavController().safeNavigate(ProductsCategoryFragmentDirections.actionProductsCategoryFragmentToRecipesFragment())
    }

    private fun navigateToPromotions() {
        findNavController().safeNavigate(ProductsCategoryFragmentDirections.actionProductsCategoryFragmentToPromotionsFragment())
    }

    private fun observeNavigation() {
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, so a
        // recreated view does not stack a second observer or navigate from a dead view.
        viewModel.navigator.observe(viewLifecycleOwner) {
            // ToOffers opens the promotions destination with all defaults: null code, null
            // category and index -1.
            when (it) {
                is NavProductCategories.ToListing -> navigateToListing(it.slug, it.name)
                is NavProductCategories.ToSearch -> navigateToSearch()
                is NavProductCategories.ToRecipes -> navigateToRecipes()
                is NavProductCategories.ToOffers -> navigateToPromotions()
            }
        }
    }

}
