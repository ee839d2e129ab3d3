/*
 * Shows a paged, searchable product list nested inside a parent fragment, sending every row action
 * to HistoryViewModel and drawing what that view model emits. The paging adapter and its
 * load-state wrapper are built lazily once per fragment instance and reattached to the
 * RecyclerView whenever the view is created. onViewCreated sets up the list, then collects the
 * view model's flows against the view lifecycle, then adds the click listeners. Both the products
 * flow and the search LiveData submit paging data to the same adapter. Page changes go up to the
 * parent's MyFreshlistViewModel, and the adapter's load-state listener switches between the empty
 * panel and the list.
 */
package ro.pelvibex.app.ui.freshlist.history

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.databinding.FragmentHistoryBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.tools.RecyclerViewportBus
import ro.pelvibex.app.tools.addClearView
import ro.pelvibex.app.tools.hideKeyboard
import ro.pelvibex.app.tools.initKeyboardListener
import ro.pelvibex.app.tools.remote.config.RemoteConfiguration
import ro.pelvibex.app.tools.setOnScrollAnimation
import ro.pelvibex.app.tools.setViewportListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.showKeyboardOnEditText
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.common.adapter.NetworkStateAdapter
import ro.pelvibex.app.ui.freshlist.MyFreshlistViewModel
import ro.pelvibex.app.ui.promotions.listing.ProductPagingAdapter

/**
 * Hilt injects fields during super.onAttach, so remoteConfig is set before onViewCreated first
 * reads pagingAdapter.
 */
@AndroidEntryPoint
class HistoryFragment : Hilt_HistoryFragment(), AppLifecycleHandler {

    /**
     * Set only when the host context implements the interface; while it is null, the
     * start-shopping button does nothing.
     */
    private var navigationListener: NavigateBottomNavigationListener? = null

    @Inject
    lateinit var remoteConfig: RemoteConfiguration

    /**
     * Its root is returned as the fragment's view in onCreateView, so nothing is inflated there.
     */
    private val binding: FragmentHistoryBinding by viewBindings<FragmentHistoryBinding>()
    private val viewModel: HistoryViewModel by viewModels()
    /**
     * Owned by the parent fragment so this fragment and the parent share one instance;
     * requireParentFragment throws if this fragment is not nested.
     */
    private val freshlistViewModel: MyFreshlistViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Receives the item ranges published by setViewportListener and passes each event to
     * viewModel.onViewEvent; it is added as a lifecycle observer in onCreate.
     */
    private val viewportBus = RecyclerViewportBus<Any>(lifecycleScope) { event -> viewModel.onViewEvent(event) }
    /**
     * Lazy so remoteConfig is read only after injection; the discount color is read once, so this
     * adapter never sees a later config value.
     */
    private val pagingAdapter: ProductPagingAdapter by lazy {
        val startColor = remoteConfig.discountTextColor

        ProductPagingAdapter(
            itemClickListener = { product, source -> viewModel.navigateToProductDetails(product, source) },
            updateToCartListener = { product -> viewModel.updateProductToCart(product) },
            updateToFavoriteListener = { product -> viewModel.updateProductToFavorite(product) },
            viewSimilarProducts = { slug -> viewModel.navigateToSimilarProducts(slug) },
            viewAddToCartInputListener = { product, quantity -> viewModel.navigateToAddToCartInput(product, quantity) },
            promotionListener = { promotion ->
                // Show the tooltip when there is one, otherwise open the promotion
                val tooltipShown = promotion?.tooltip?.let { tooltipInfo ->
                    (activity as? MainActivity)?.showInfoBottomSheet(tooltipInfo.title, tooltipInfo.value)
                }

                if (tooltipShown == null) {
                    // tooltipShown is also null when the activity is not a MainActivity, so in
                    // that case the promotion opens even if it has a tooltip.
                    viewModel.navigateToPromotion(promotion)
                }
            },
            onPromotionInfo = { title, message ->
                (activity as? MainActivity)?.showInfoBottomSheet(title, message)
            },
            shouldShowSimilarProducts = true,
            discountTextColor = startColor,
            quantityVariantsAddToCart = { product, parentProduct -> viewModel.navigateToQuantityVariants(product, parentProduct) },
            onMaxAllowedQuantityReached = { warningMessage, product, parentProduct, useParentQuantity ->
                viewModel.onMaxAllowedQuantityReached(warningMessage, product, parentProduct, useParentQuantity)
            },
            sendSimilarProductsViewEvent = { showHide ->
                viewModel.sendSimilarProductsViewEvent(showHide)
            }
        )
    }

    /**
     * Built once, like pagingAdapter, so the retry rows and the load-state listeners are
     * registered on that adapter a single time and not again with each recreated view.
     */
    private val contentAdapter by lazy {
        // Both the header and footer retry rows retry the same paging adapter.
        val withLoadStates = pagingAdapter.withLoadStateHeaderAndFooter(
            header = NetworkStateAdapter { pagingAdapter.retry() },
            footer = NetworkStateAdapter { pagingAdapter.retry() }
        )

        // Items are passed as a lambda so the view model reads the adapter's snapshot at the
        // moment a load state arrives, not at setup time.
        viewModel.handleLoadState(pagingAdapter.loadStateFlow) { pagingAdapter.snapshot().items }
        // The first reference handles an empty result and the second a loaded one.
        pagingAdapter.setLoadedStateListener(
            this@HistoryFragment::displayEmptyState,
            this@HistoryFragment::displayLoadedState
        )
        // The RecyclerView uses this combined adapter, while paging data and updates still go
        // straight to pagingAdapter.
        withLoadStates
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Other hosts leave navigationListener null.
        if (context is NavigateBottomNavigationListener) {
            navigationListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than per view, so each observer is added once per fragment
        // instance.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(viewportBus)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onPause() {
        super.onPause()
        // Saves the index of the first fully visible row, which is RecyclerView.NO_POSITION (-1)
        // if no row is fully visible. The cast relies on the LinearLayoutManager set in
        // setupRecyclerView, and the index counts rows of the combined adapter, including a shown
        // header row.
        viewModel.onSaveScrollState((binding.rvContent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be attached before observeFlows starts submitting data to it.
        setupRecyclerView()
        observeFlows()
        setupClickListeners()
    }

    private fun setupRecyclerView() {
        with(binding.rvContent) {
            layoutManager = LinearLayoutManager(requireContext())

            adapter = contentAdapter

            // Scrolling moves the motion layout between the start state and the state that hides
            // the search history.
            setOnScrollAnimation(
                binding.mlContent,
                R.id.startHistoryState,
                R.id.hideSearchHistoryState
            )

            // When the keyboard is shown (true), the bottom navigation slides down out of the way,
            // and it slides back up when the keyboard hides.
            this@HistoryFragment.initKeyboardListener(binding.root) {
                val homeActivity = activity as? MainActivity ?: return@initKeyboardListener

                if (it) {
                    homeActivity.slideDownNavigation()
                } else {
                    homeActivity.slideUpNavigation()
                }
            }

            // The adapter turns the first and last visible indices into items, and the bus
            // forwards them to the view model.
            setViewportListener { firstVisible, lastVisible ->
                viewportBus.onViewEvent(pagingAdapter.getRange(firstVisible, lastVisible))
            }
        }
    }

    private fun observeFlows() {
        viewModel.uiEvents.observeUIEvents(this)

        // flowWithLifecycle pauses collection while the view is below STARTED.
        viewModel.products
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .onEach { paging ->
                displayLoadedState()
                // The list is shown before the new data arrives; the load-state listener can
                // switch to the empty panel once loading ends.
                pagingAdapter.submitData(paging)
            }
            .launchIn(scope = lifecycleScope)

        with(viewModel) {
            currentCartItems
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .onEach { items ->
                    pagingAdapter.updateQuantities(items)
                    // Quantities are pushed to both the main rows and the similar-product
                    // carousels.
                    pagingAdapter.updateSimilarQuantities(items)
                }
                .launchIn(scope = lifecycleScope)

            similarProducts
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .onEach { (responseData, by) ->
                    val savedProducts = viewModel.favoriteCodes.first()

                    pagingAdapter.updateSimilarProducts(
                        slug = responseData,
                        similarProducts = by,
                        favoriteCodes = savedProducts,
                        carouselTitle = getSimilarProductsCarouselTitle().value,
                        analyticsListName = PageType.MY_FRESHLIST.displayName
                    )
                }
                .launchIn(scope = lifecycleScope)

            // Updates favorite marks in both the main rows and the similar-product carousels.
            favoriteCodes
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .onEach { savedProducts ->
                    pagingAdapter.updateFavorites(savedProducts)
                    pagingAdapter.updateSimilarFavorites(savedProducts)
                }
                .launchIn(scope = lifecycleScope)

            scrollToPosition
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .onEach { position ->
                    binding.rvContent.scrollToPosition(position)
                }
                .launchIn(scope = lifecycleScope)

            refreshData
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .onEach {
                    // Reloads the paging source from the start.
                    pagingAdapter.refresh()
                }
                .launchIn(scope = lifecycleScope)

            cartItemRemoved
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .onEach {
                    binding.root.showInformationSnack(getString(R.string.info_cart_item_removed))
                }
                .launchIn(scope = lifecycleScope)

            // Page changes are handed to the parent's shared view model.
            navigator
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .onEach { myFreshlistPage ->
                    freshlistViewModel.navigateTo(myFreshlistPage)
                }
                .launchIn(scope = lifecycleScope)

            // submitData suspends, so it runs in the view's coroutine scope. A newer PagingData
            // replaces the previous one, so whichever of products or search emits last is shown.
            search.observe(viewLifecycleOwner) { paging ->
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                    displayLoadedState()
                    pagingAdapter.submitData(paging)
                }
            }

            searchEnabled.observe(viewLifecycleOwner) { enabled ->
                if (enabled) {
                    binding.etSearch.isVisible = true
                    // Runs on every emission of true, so listeners are added again each time.
                    setupSearch()
                } else {
                    binding.etSearch.isVisible = false
                }
            }
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            btStartShopping.setOnClickListener { onStartShoppingClick(it) }
            // Connects the clear icon to the search field.
            etSearch.addClearView(ivClear)
        }
    }

    private fun onStartShoppingClick(view: View) {
        navigationListener?.navigateToProducts(true)
    }

    private fun setupSearch() = with(binding) {
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Searches on every text change, with the field's full text.
                viewModel.onSearch(s.toString())
            }
        })

        etSearch.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                view.clearFocus()

                // Runs the search again with the current text when the search key is pressed, then
                // hides the keyboard.
                viewModel.onSearch(binding.etSearch.text.toString())
                etSearch.hideKeyboard()
            }

            // Returning false leaves the default editor-action handling in place.
            false
        }

        // Makes the field focusable on the first touch; returning false lets the touch carry on to
        // normal handling.
        etSearch.setOnTouchListener { view, event ->
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            false
        }

        // Keyboard visibility follows focus, so clearFocus in the editor action also hides it.
        etSearch.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) etSearch.showKeyboardOnEditText() else etSearch.hideKeyboard()
        }
    }

    /**
     * With an empty query, the generic empty state shows its subtitle and start-shopping button.
     * With a query such as "milk", the title includes that text and both are hidden.
     */
    private fun displayEmptyState() = with(binding) {
        rvContent.isVisible = false
        flEmptyState.isVisible = true

        if (binding.etSearch.text.toString().isEmpty()) {
            tvSubtitle.isVisible = true
            btStartShopping.isVisible = true
            tvTitle.text = requireContext().getString(R.string.label_history_empty_state)
        } else {
            tvTitle.text = requireContext().getString(R.string.label_history_empty_search, binding.etSearch.text.toString())
            tvSubtitle.isVisible = false
            btStartShopping.isVisible = false
        }
    }

    /**
     * Shows the list and hides the empty panel, whether or not rows exist yet.
     */
    private fun displayLoadedState() = with(binding) {
        rvContent.isVisible = true
        flEmptyState.isVisible = false
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the injected view models.
         */
        fun newInstance() = HistoryFragment()
    }
}
