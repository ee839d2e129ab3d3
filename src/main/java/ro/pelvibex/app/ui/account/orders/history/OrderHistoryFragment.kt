/*
 * Shows the user's order history as a paged, searchable list, with an empty-state screen when
 * there are no orders and a no-results panel when a search matches nothing. The view model sends
 * search results as paging data, and the fragment hands them to one adapter that is wrapped with
 * retry header and footer rows. The adapter's load states decide whether the list or the empty
 * state is visible. onViewCreated sets up the list and search, then the click listeners, then the
 * observers. Order clicks open order details, and banner clicks go through the view model's
 * navigation flow.
 */
package ro.pelvibex.app.ui.account.orders.history

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.databinding.FragmentOrderHistoryBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.tools.asDisplayNameBundle
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.hideKeyboard
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.showKeyboardOnEditText
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.common.adapter.NetworkStateAdapter

@AndroidEntryPoint
class OrderHistoryFragment : Hilt_OrderHistoryFragment(), AppLifecycleHandler {

    /**
     * Set in onAttach only when the host activity implements the listener; otherwise it stays null
     * and the start-shopping button does nothing.
     */
    private var navigationListener: NavigateBottomNavigationListener? = null

    private val viewBinding: FragmentOrderHistoryBinding by viewBindings()
    private val viewModel by viewModels<OrderHistoryViewModel>()

    /**
     * Created with the fragment rather than its view, so it survives view recreation; the click
     * lambdas look up the nav controller and view model only when an item is tapped.
     */
    private val orderHistoryAdapter: OrderHistoryAdapter = OrderHistoryAdapter(
        itemClickListener = { order ->
            findNavController().navigate(
                OrderHistoryFragmentDirections.actionFragmentAccountHistoryToFragmentAccountOrderDetails(
                    orderId = order.tokenValue
                )
            )
        },
        genius3MBannerClickListener = { viewModel.navigateToGenius3M() }
    )

    /**
     * Built once, as orderHistoryAdapter lives as long as the fragment, so the retry rows and the
     * load-state listeners are registered on that adapter a single time and not again with each
     * recreated view.
     */
    private val contentAdapter by lazy {
        val withLoadStates = orderHistoryAdapter.withLoadStateHeaderAndFooter(
            header = NetworkStateAdapter { orderHistoryAdapter.retry() },
            footer = NetworkStateAdapter { orderHistoryAdapter.retry() })
        // Gives the view model the adapter's load-state flow once, on first access of
        // contentAdapter.
        viewModel.handleLoadState(orderHistoryAdapter.loadStateFlow)

        orderHistoryAdapter.addLoadStateListener {
            // The no-results panel needs all three: paging has ended, no rows exist, and the
            // listing is a search rather than all orders. Searching "abc" with zero matches shows
            // the title built with "abc".
            if (it.append.endOfPaginationReached && orderHistoryAdapter.itemCount < 1 && !orderHistoryAdapter.isQueryEmpty()) {
                viewBinding.noSearchResultsLayout.tvEmptySearchTitle.text =
                    getString(R.string.info_no_search_results_title, viewBinding.searchView.etSearch.text.toString())
                viewBinding.noSearchResultsLayout.root.visibility = View.VISIBLE
            } else {
                viewBinding.noSearchResultsLayout.root.visibility = View.GONE
            }
        }
        withLoadStates
    }

    private fun setupSearch() {
        with(viewBinding.searchView.etSearch) {
            // open keyboard when fragment is created
            showKeyboardOnEditText()

            // listen for text input
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Every edit starts a search, including an edit that leaves the field empty.
                    viewModel.search(s.toString())

                    // INVISIBLE rather than GONE keeps the clear icon's space, so the search row
                    // does not shift.
                    viewBinding.searchView.ivClear.visibility = if (s.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
                }
            })

            // listen for keyboard search
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Runs the search again on the keyboard's search key; returning false leaves
                    // the action unconsumed, so default IME handling still happens.
                    viewModel.search(viewBinding.searchView.etSearch.text.toString())
                }
                false
            }

            // make the field focusable again on touch
            setOnTouchListener { v, event ->
                v.isFocusable = true
                v.isFocusableInTouchMode = true
                // Returning false lets the EditText still handle the touch itself, for example to
                // place the cursor and take focus.
                false
            }

            // The keyboard follows focus, so clearFocus in the clear handler also hides it.
            setOnFocusChangeListener { _, hasFocus -> if (hasFocus) showKeyboardOnEditText() else hideKeyboard() }

            // clear search text
            viewBinding.searchView.ivClear.setOnClickListener {
                // Clearing the text fires afterTextChanged, which searches with an empty string
                // before the listing is reset below.
                text.clear()
                clearFocus()
                viewModel.resetListing()
            }
        }
    }

    private fun setupRecyclerView() {
        viewBinding.rvContent.apply {
            layoutManager = LinearLayoutManager(this@OrderHistoryFragment.context)
            adapter = contentAdapter
        }

        // The bottom toolbar view shows only while scrolling up; isInvisible keeps its layout
        // space.
        viewBinding.rvContent.addOnScrolledListener { isScrollingUp ->
            viewBinding.vToolbarBottom.isInvisible = !isScrollingUp
        }

        // Search is wired here, so it is set up once per created view, after the adapter is
        // attached.
        setupSearch()
    }

    private fun showEmptyState() {
        viewBinding.flEmptyState.visibility = View.VISIBLE
        viewBinding.rvContent.visibility = View.GONE
        // The search bar is hidden together with the list.
        viewBinding.searchView.clSearch.visibility = View.GONE
    }

    private fun showContent() {
        viewBinding.flEmptyState.visibility = View.GONE
        viewBinding.rvContent.visibility = View.VISIBLE
        viewBinding.searchView.clSearch.visibility = View.VISIBLE
    }

    private fun observeViewModel() {
        // Non-loading events stop the swipe-refresh spinner. A Loading event with more than one
        // adapter item returns true early, and the rest is skipped. Error events also trigger an
        // adapter refresh.
        viewModel.uiEvents.observeUIEvents(this, onChanged = { event ->
            when (event) {
                is UIEvent.Loading -> {
                    if (orderHistoryAdapter.itemCount > 1) {
                        return@observeUIEvents true
                    }
                }

                !is UIEvent.Loading -> viewBinding.srlContent.isRefreshing = false
            }

            if (event is UIEvent.Error) {
                orderHistoryAdapter.refresh()
            }

            false
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // CREATED keeps this collector running for the whole life of the view, not only while
            // it is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // collectLatest cancels the previous submission when a new result arrives.
                    // Submitting empty data first clears old orders, so non-Result values leave
                    // the list empty. setQueryEmpty must come before submitData, because
                    // submitData suspends and the load listener reads the flag.
                    viewModel.ordersList.collectLatest { searchResult ->
                        orderHistoryAdapter.submitData(PagingData.empty())

                        if (searchResult is SearchOrdersResult.Result) {
                            orderHistoryAdapter.setQueryEmpty(searchResult.isAllOrdersSearch)
                            orderHistoryAdapter.submitData(searchResult.content)
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // The empty state appears only when the source refresh has finished, paging
                    // has ended and the adapter reports no history; any other state shows the list
                    // and search.
                    orderHistoryAdapter.loadStateFlow.collectLatest { loadStates ->
                        if (loadStates.source.refresh is LoadState.NotLoading &&
                            loadStates.append.endOfPaginationReached &&
                            orderHistoryAdapter.isOrderHistoryEmpty()
                        ) {
                            showEmptyState()
                        } else {
                            showContent()
                        }
                    }
                }

                launch {
                    // Navigation events are handled only while resumed, so a navigate call does
                    // not run while the fragment is off screen.
                    viewModel.navigation
                        .onEach {
                            when (it) {
                                NavOrderHistory.ToGenius3M -> {
                                    findNavController().safeNavigate(
                                        resId = R.id.action_global_genius3M,
                                        args = PageType.ORDER_HISTORY.asDisplayNameBundle()
                                    )
                                }
                            }
                        }.collect()
                }
            }
        }
    }

    private fun setupClickListeners() {
        viewBinding.srlContent.setOnRefreshListener {
            orderHistoryAdapter.refresh()
        }

        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        viewBinding.btStartShopping.setOnClickListener {
            navigationListener?.navigateToProducts(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigateBottomNavigationListener) {
            this.navigationListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model observes the fragment's own lifecycle, not the view's, and is added once
        // per fragment instance.
        lifecycle.addObserver(viewModel)
    }

    override fun goToForeground(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            // A refresh reloads the paging data from the start, which updates the load states used
            // above.
            orderHistoryAdapter.refresh()
        }
    }
}
