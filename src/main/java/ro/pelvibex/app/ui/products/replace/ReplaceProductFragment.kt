/*
 * Shows a list of products with an empty state for when there are none, and turns the adapter's
 * clicks into view-model calls. Taps go to ReplaceProductViewModel, which replies through its
 * navigator LiveData. observeViewModel then maps each NavReplaceProduct case to a navigation
 * action here. Product lists come from the productsList flow and feed SimilarProductsAdapter. A
 * NotFoundError event or an empty list switches the screen to the empty state. The view model also
 * observes the fragment lifecycle, which is registered in onCreate.
 */
package ro.pelvibex.app.ui.products.replace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.databinding.FragmentSimilarProductsBinding
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.setOnStateChangedListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.common.adapter.SimilarProductsAdapter

@AndroidEntryPoint
class ReplaceProductFragment : Hilt_ReplaceProductFragment() {

    private val binding: FragmentSimilarProductsBinding by viewBindings()
    private val viewModel: ReplaceProductViewModel by viewModels()

    /**
     * The adapter is built when the fragment is constructed, but each lambda reads viewModel only
     * when a callback fires, so the lazy viewModels() delegate is not resolved during
     * construction.
     */
    private val similarProductsAdapter = SimilarProductsAdapter(
        onProductClicked = { pair -> viewModel.navigateToProductDetails(pair.first, pair.second) },
        onAddToCart = { product -> viewModel.updateProductToCart(product) },
        onAddToFavorite = { product -> viewModel.updateProductToFavorite(product) },
        onViewMoreClicked = { slug -> viewModel.navigateToSimilarProducts(slug) },
        onPromotionClicked = { product -> viewModel.navigateToPromotion(product) },
        onAddToCartInput = { product, action -> viewModel.navigateToAddToCartInput(product, action) }
    )

    /**
     * Opens the add-to-cart dialog through a global action, passing the bundle that AddToCartArgs
     * builds from the product and the user flag.
     */
    private fun navigateToAddToCart(isGeniusUser: Boolean, item: Product) {
        val bundle = AddToCartArgs.getDataFromProduct(item, isGeniusUser = isGeniusUser)
        findNavController().navigate(R.id.action_global_addToCartDialog, bundle)
    }

    private fun navigateToProductDetails(
        slug: String, variantCode: String?, replacementVariant: String?
    ) {
        val direction = ReplaceProductFragmentDirections
            .actionReplaceProductsFragmentToProductPageFragment(slug, variantCode, replacementVariant)
        findNavController().safeNavigate(direction)
    }

    private fun navigateToPromotion(code: String?) {
        val direction = ReplaceProductFragmentDirections
            .actionReplaceProductsFragmentToPromotionListingFragment(code.toString(), null)
        findNavController().safeNavigate(direction)
    }

    /**
     * Navigates with the action that leads back to this same destination, carrying the new slug as
     * its argument.
     */
    private fun navigateToSimilarProducts(
        slug: String
    ) {
        val direction = ReplaceProductFragmentDirections
            .actionReplaceProductsFragmentSelf(slug)
        findNavController().safeNavigate(direction)
    }

    private fun observeViewModel() {
        // A NotFoundError shows the empty state and is reported as handled by returning true;
        // every other event returns false.
        viewModel.uiEvents.observeUIEvents(this) { event ->
            if (event is UIEvent.NotFoundError) {
                updateEmptyState(true)
                return@observeUIEvents true
            }
            false
        }
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and no navigation runs without a view.
        viewModel.navigator.observe(viewLifecycleOwner) { nav ->
            when (nav) {
                is NavReplaceProduct.ToProductDetails -> {
                    navigateToProductDetails(nav.slug, nav.variantCode, nav.replacementVariant)
                }

                is NavReplaceProduct.ToSimilarProducts -> {
                    navigateToSimilarProducts(nav.slug)
                }

                is NavReplaceProduct.ToPromotion -> navigateToPromotion(nav.code)
                is NavReplaceProduct.ToAddToCartInput -> navigateToAddToCart(
                    nav.isGeniusUser,
                    nav.item
                )
            }
        }
        viewModel.cartItemRemoved.observe(viewLifecycleOwner) {
            binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, and it is cancelled and
            // restarted as the view stops and starts again, so lists are never pushed into a
            // stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productsList.collect() { list ->
                    if (list == null) return@collect
                    updateEmptyState(list.isEmpty())
                    if (list.isNotEmpty()) {
                        similarProductsAdapter.submitList(list)
                    }
                }
            }
        }
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        binding.apply {
            // The empty-state content is set only when switching to it; hiding it only changes
            // visibility.
            if (isEmpty) {
                flEmptyState.setContent(ThemePreviewLambda)
            }
            flEmptyState.isVisible = isEmpty
            rvContent.isVisible = !isEmpty
        }
    }

    private fun setupCloseButton() {
        binding.ivClose.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the view model against the fragment's own lifecycle, not the view lifecycle,
        // so its events outlast any single view.
        lifecycle.addObserver(viewModel)
    }

    private fun setupViews() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = similarProductsAdapter
        // INVISIBLE rather than GONE keeps the divider's space, so the layout does not shift when
        // the app bar's elevation changes.
        binding.appBar.setOnStateChangedListener { isToolbarElevated ->
            binding.vToolbarBottom.visibility = if (isToolbarElevated) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before observing, so the RecyclerView already has its layout manager
        // and adapter when the first list or empty-state change arrives.
        setupViews()
        observeViewModel()
        setupCloseButton()
    }
}
