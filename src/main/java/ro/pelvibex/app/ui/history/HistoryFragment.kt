/*
 * Shows the user's product history as a paged list, with an empty state when there is nothing to
 * show. HistoryViewModel drives the screen: it observes the fragment lifecycle, publishes list
 * items, empty-state, cart and navigation events, and receives every adapter click. Navigation
 * requests are not handled here but forwarded to the MyFreshlistViewModel owned by the parent
 * fragment, which also reports logins that force a refresh. The fragment must therefore sit inside
 * a parent fragment.
 */
package ro.pelvibex.app.ui.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentHistoryBinding
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.freshlist.MyFreshlistViewModel
import ro.pelvibex.app.ui.products.listing.ProductListAdapter

@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment() {

    /**
     * Reference to the navigation listener
     */
    private var navigationListener: NavigateBottomNavigationListener? = null

    /**
     * Binding and init variables
     */
    private val binding by viewBindings<FragmentHistoryBinding>()
    /**
     * Scoped to this fragment, so it is recreated with the fragment.
     */
    private val viewModel: HistoryViewModel by viewModels()
    /**
     * Shared with the parent fragment; requireParentFragment throws if this fragment is not nested
     * in one.
     */
    private val myFreshlistViewModel: MyFreshlistViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Built once per fragment instance, so it outlives recreated views; each callback only hands
     * the clicked item to the view model.
     */
    private val productAdapter = ProductListAdapter(
        onProductClicked = {
            viewModel.navigateToProductDetails(it)
        },
        onAddToCartClicked = {
            viewModel.updateProductToCart(it)
        },
        onAddToFavoritesClicked = {
            viewModel.updateProductToFavorite(it)
        },
        onSimilarProductsClicked = {
            viewModel.navigateToSimilarProducts(it)
        },
        onAlternativePromotionClicked = {
            viewModel.navigateToPromotion(it)
        }
    )

    /**
     * Lifecycle methods
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host that implements the listener is kept; otherwise the start-shopping button
        // does nothing.
        if (context is NavigateBottomNavigationListener) {
            navigationListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the view model receive this fragment's lifecycle callbacks.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        observeViewModel()
        setupClickListeners()
    }

    override fun goToForeground() {
        super.goToForeground()
        // Returning to the foreground refreshes with false, whereas a login refreshes with true.
        viewModel.refreshData(false)
    }

    /**
     * Click methods
     */
    private fun setupClickListeners() {
        binding.btStartShopping.setOnClickListener {
            navigationListener?.navigateToProducts(true)
        }
    }

    /**
     * Setup methods
     */
    private fun setupList() {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = productAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Safe only because setupRecyclerView installs a LinearLayoutManager just
                    // above.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val lastVisible =
                        layoutManager.findLastCompletelyVisibleItemPosition()

                    // Load the next page once the last visible item is within one page of the end
                    val itemCount = binding.rvContent.adapter?.itemCount
                    // With 40 items and a page size of 20, paging starts once item 20 or later is
                    // fully visible. The check runs on every scroll callback in that range, so
                    // loadNextProductPage can be called several times in a row.
                    val endHasBeenReached =
                        itemCount != null && lastVisible >= itemCount - viewModel.currentPageCount
                    if (endHasBeenReached) {
                        viewModel.loadNextProductPage()
                    }
                }
            })
        }
    }

    /**
     * Observe methods
     */
    private fun observeViewModel() = with(viewModel) {
        // UI events from the view model are consumed by this fragment.
        uiEvents.observeUIEvents(this@HistoryFragment)

        items.observe(viewLifecycleOwner) {
            productAdapter.submitList(it)
        }
        cartItemRemoved.observe(viewLifecycleOwner) {
            binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
        }

        showEmptyState.observe(viewLifecycleOwner) {
            // A null value counts as not empty, so the list is shown.
            if (it == true) {
                showEmptyState()
            } else {
                hideEmptyState()
            }
        }

        navigator.observe(viewLifecycleOwner) {
            // The parent's shared view model performs the actual navigation for this screen.
            myFreshlistViewModel.navigateTo(it)
        }

        // Only a true value triggers a refresh; logouts are ignored here.
        myFreshlistViewModel.userLoggedIn.observe(viewLifecycleOwner) {
            if (it)
                viewModel.refreshData(true)
        }
    }

    /**
     * View management methods
     */
    private fun showEmptyState() {
        // The list and the empty-state frame are never visible together.
        binding.rvContent.visibility = View.GONE
        binding.flEmptyState.visibility = View.VISIBLE
    }

    private fun hideEmptyState() {
        binding.rvContent.visibility = View.VISIBLE
        binding.flEmptyState.visibility = View.GONE
    }

    companion object {
        fun newInstance(): HistoryFragment =
            HistoryFragment()
    }
}
