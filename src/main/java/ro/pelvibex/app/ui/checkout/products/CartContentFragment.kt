/*
 * Shows the cart's items in a list where the user can change quantities, remove items, undo a
 * removal and open similar-products, delivery-instruction and add-to-cart screens. Button taps and
 * adapter callbacks (item clicks excepted) are forwarded to CartContentViewModel. The fragment
 * then reacts only to what the view model emits: product lists go to the adapter, removal events
 * show an undo snackbar and navigation events become NavController calls. The view model starts
 * observing the fragment lifecycle in onCreate, before any view exists, while the list, listeners
 * and observers are wired in onViewCreated.
 */
package ro.pelvibex.app.ui.checkout.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.OrderItem
import ro.pelvibex.app.databinding.FragmentCartContentBinding
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.showSnackbar
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.cart.CartContentAdapter

@AndroidEntryPoint
class CartContentFragment : Hilt_CartContentFragment() {

    /// ==============================================================================================
    /// Lazy vars and vals

    private val binding: FragmentCartContentBinding by viewBindings()

    /**
     * Scoped to this fragment, so it outlives view recreation but not the fragment itself.
     */
    private val viewModel: CartContentViewModel by viewModels()

    /**
     * Held as an explicit Lazy so the adapter, and the remoteConfig read inside it, is created on
     * first access in setupRecyclerView rather than at construction. Removing an item is sent to
     * the view model as a quantity update to 0.
     */
    private val adapterLazy: Lazy<CartContentAdapter> = lazy {
        CartContentAdapter(
            itemClickListener = {},
            removeItemListener = { orderItem ->
                viewModel.updateProductToCartListener(item = orderItem, newQuantity = 0)
            },
            updateProductToCartListener = { orderItem, quantity ->
                viewModel.updateProductToCartListener(orderItem, quantity)
            },
            viewSimilarProducts = { orderItem ->
                viewModel.navigateToSimilarProducts(orderItem)
            },
            deliveryInstructionListener = { orderItem ->
                viewModel.navigateToAddDeliveryInstruction(orderItem)
            },
            viewAddToCartInputListener = { orderItem ->
                viewModel.navigateToAddToCartInput(orderItem)
            },
            onHeaderClicked = {
                viewModel.onInitialOrderHeaderAction()
            },
            discountTextColor = remoteConfig.getDiscountTextColor()
        )
    }

    /**
     * Belongs to the fragment instance, not its view, so a recreated view reattaches the same
     * adapter.
     */
    private val adapter: CartContentAdapter by adapterLazy

    ///
    /// ==============================================================================================
    /// Override methods and inits

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model receives the fragment's lifecycle events, not those of the view lifecycle
        // owner.
        lifecycle.addObserver(viewModel)
    }

    /**
     * The layout comes from the binding delegate, so the inflater and container are not used here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing starts, so the first emitted list lands in an
        // attached adapter.
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()
    }

    ///
    /// ==============================================================================================
    /// Listeners

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.btContinue.setOnClickListener { onContinueClick(it) }
    }

    /**
     * Close and continue both trigger the same view model action.
     */
    private fun onCloseClick(view: View) {
        viewModel.navigateToCheckout()
    }

    private fun onContinueClick(view: View) {
        viewModel.navigateToCheckout()
    }

    ///
    /// ==============================================================================================
    /// Methods
    /// Setup UI

    private fun setupRecyclerView() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        // isInvisible keeps the view's space in the layout, so toggling it does not shift the
        // toolbar; it is hidden whenever the callback reports the list cannot scroll vertically.
        binding.rvContent.addOnScrolledListener { canScrollVertically ->
            binding.vToolbarBottom.isInvisible = !canScrollVertically
        }
    }

    ///
    /// ==============================================================================================
    /// Methods
    /// Observe

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)
        // A null list is turned into an empty one, which clears the adapter.
        viewModel.products.observe(viewLifecycleOwner) { products ->
            adapter.submitList(products ?: emptyList())
        }
        // The snackbar's action asks the view model to re-add the most recently removed item.
        viewModel.cartItemRemoved.observe(viewLifecycleOwner) {
            binding.rvContent.showSnackbar(
                R.string.info_cart_item_removed,
                actionTextResId = R.string.info_cart_item_removed_add,
                onAction = { viewModel.addLastRemovedToCart() }
            )
        }
        viewModel.navigator.observe(viewLifecycleOwner) { content ->
            when (content) {
                // Pops back to cartFragment and keeps it on the stack because inclusive is false,
                // while ToCheckout pops only the top entry.
                NavCartContent.ToCart -> findNavController().popBackStack(R.id.cartFragment, false)
                NavCartContent.ToCheckout -> findNavController().popBackStack()
                is NavCartContent.ToSimilarProducts -> navigateToSimilarProducts(content.slug, content.variantCode)
                is NavCartContent.ToDeliveryInstruction -> navigateToDeliveryInstruction(content.orderItemId, content.comment)
                is NavCartContent.ToAddToCartInput -> navigateToAddToCart(content.item)
            }
        }
    }

    ///
    /// ==============================================================================================
    /// Methods
    /// Navigate

    private fun navigateToSimilarProducts(slug: String, variantCode: String) {
        val directions = CartContentFragmentDirections
            .actionCartContentFragmentToReplaceProductsFragment(
                slug = slug,
                variantCode = variantCode
            )
        findNavController().navigate(directions)
    }

    private fun navigateToDeliveryInstruction(orderItemId: Long, comment: String) {
        val directions = CartContentFragmentDirections
            .actionCartContentFragmentToAddInstructionDialog(orderItemId, comment)
        findNavController().navigate(directions)
    }

    /**
     * Uses the global action with a Bundle built from the item instead of generated directions.
     */
    private fun navigateToAddToCart(item: OrderItem) {
        findNavController().navigate(
            R.id.action_global_addToCartDialog,
            AddToCartArgs.getDataFromOrderItem(item)
        )
    }

}
