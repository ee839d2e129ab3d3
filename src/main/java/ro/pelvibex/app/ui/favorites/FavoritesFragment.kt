/*
 * Shows the user's favorite products in a paged list and switches to an empty-state panel when the
 * list is empty. Row actions go to FavoritesViewModel, whose navigation events are passed on to
 * the MyFreshlistViewModel owned by the parent fragment, so this fragment must be hosted inside
 * another fragment. Each login-state emission from that shared model triggers a refresh. Scrolling
 * near the end of the list asks the view model for the next page.
 */
package ro.pelvibex.app.ui.favorites

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.databinding.FragmentFavoritesBinding
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.freshlist.MyFreshlistViewModel
import ro.pelvibex.app.ui.freshlist.NavFreshlist
import ro.pelvibex.app.ui.products.listing.ProductListAdapter

/**
 * Fragment that shows the favorite items that the user has set.
 * Also allows the user to add these items to the cart directly, remove them from favorites or see
 * the details of the current product.
 */
@AndroidEntryPoint
class FavoritesFragment
    : Hilt_FavoritesFragment() {

    // The lambdas read viewModel only when a row is tapped, so building the adapter during
    // construction does not touch the lazy view model early.
    private val adapter = ProductListAdapter(
            onAction = { product -> viewModel.navigateToProductDetails(product) },
            onCartClicked = { product -> viewModel.updateProductToCart(product) },
            onFavoritesClicked = { product -> viewModel.updateProductToFavorite(product) },
            onSimilarClicked = { product -> viewModel.navigateToSimilarProducts(product) },
            onPromotionClicked = { product -> viewModel.navigateToPromotion(product) }
    )

    // Stays null when the host does not implement the interface, and the start-shopping click then
    // does nothing.
    private var navigationListener: NavigateBottomNavigationListener? = null
    private val binding: FragmentFavoritesBinding by viewBindings()
    private val viewModel: FavoritesViewModel by viewModels()
    // Scoped to the parent fragment, so this instance is shared with it; requireParentFragment
    // throws if there is no parent.
    private val freshlistViewModel: MyFreshlistViewModel by viewModels({ requireParentFragment() })

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigateBottomNavigationListener) navigationListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observes the fragment lifecycle, not the view lifecycle, so the view model outlives view
        // recreation as an observer.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The RecyclerView gets its adapter and layout manager first, because LiveData can deliver
        // a stored list as soon as the observers are registered.
        setupViews()
        setupListeners()
        observeViewModels()
    }

    private fun observeViewModels() {
        // A null list is ignored, which leaves the current visibility unchanged.
        viewModel.productsList.observe(viewLifecycleOwner, { products -> handleProducts(products) })
        viewModel.cartItemRemoved.observe(viewLifecycleOwner, ::showCartItemRemovedSnack)
        viewModel.uiEvents.observeUIEvents(this)
        viewModel.navigation.observe(viewLifecycleOwner, ::handleNavigation)
        freshlistViewModel.userLoggedIn.observe(viewLifecycleOwner, ::onUserLoggedIn)
    }

    private fun handleProducts(products: ArrayList<Product>?) {
        products?.let {
            // An empty list returns before submitList, so the adapter keeps its previous items
            // behind the empty state.
            if (it.isEmpty()) {
                showEmptyState()
                return
            }

            showContent()
            adapter.submitList(it)
        }
    }

    private fun showEmptyState() {
        // INVISIBLE keeps the list's layout space while the empty state is shown.
        binding.rvContent.visibility = View.INVISIBLE
        binding.flEmptyState.visibility = View.VISIBLE
    }

    private fun showContent() {
        binding.rvContent.visibility = View.VISIBLE
        binding.flEmptyState.visibility = View.INVISIBLE
    }

    // Only the arrival of the event matters, and its Unit payload is unused.
    private fun showCartItemRemovedSnack(uiEvent: Unit) {
        binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
    }

    private fun handleNavigation(navigation: NavFreshlist) {
        freshlistViewModel.navigateTo(navigation)
    }

    // The flag is ignored, so a logout emission also refreshes the data.
    private fun onUserLoggedIn(isUserLoggedIn: Boolean) {
        viewModel.refreshData()
    }

    private fun setupViews() {
        setupRecyclerView()
    }

    private fun setupListeners() {
        binding.btStartShopping.setOnClickListener(::onStartShoppingClick)
    }

    // Start shopping button was clicked, navigate to product listing page
    private fun onStartShoppingClick(view: View) {
        navigationListener?.navigateToProducts(fromBottomNavigation = true)
    }

    private fun setupRecyclerView() {
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = this.adapter
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast relies on the LinearLayoutManager set in setupRecyclerView.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val pos = layoutManager.findLastCompletelyVisibleItemPosition()
                val numItems = binding.rvContent.adapter?.itemCount

                // Request the next page once the end of the list is close
                if (numItems != null && pos >= numItems - viewModel.currentPageCount) {
                    // With 40 items and a currentPageCount of 10, loading starts once the last
                    // fully visible position reaches 30, and it repeats on every scroll callback
                    // while that holds.
                    viewModel.loadNextProductPage()
                }
            }
        })
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle setup.
         */
        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }
}
