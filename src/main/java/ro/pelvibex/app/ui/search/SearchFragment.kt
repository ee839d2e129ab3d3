/*
 * Runs the search screen: every edit of the search field goes to the view model, which answers
 * with suggestion lists, a has-content flag, cart-removal notices and navigation targets. The
 * fragment collects these while its view is started. The suggestion adapter turns taps on
 * suggestions, products, cart controls and banners into view model calls, and the fragment changes
 * screens only in handleNavigation, when the navigator flow emits. Pressing the keyboard's search
 * action with text starts a full search, while an empty field only loses focus. onViewCreated
 * builds the input and list before it starts collecting the flows.
 */
package ro.pelvibex.app.ui.search

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.data.models.ui.SuggestionUI
import ro.pelvibex.app.databinding.FragmentSearchBinding
import ro.pelvibex.app.tools.addClearView
import ro.pelvibex.app.tools.hideKeyboard
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.showKeyboardOnEditText
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.addToCart.dialog.AddToCartArgs
import ro.pelvibex.app.ui.addToCart.dialog.QuantityVariantsArgs

/**
 * Hilt entry point whose screen state lives in SearchViewModel; the fragment only renders flows
 * and performs the navigation the view model requests.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    private val binding by viewBindings<FragmentSearchBinding>()

    /**
     * Scoped to this fragment, so the same instance outlives view recreation and configuration
     * changes.
     */
    private val viewModel: SearchViewModel by viewModels()

    /**
     * Created on first use in setupRecyclerView and kept as a fragment property across view
     * recreation; its callbacks read binding only when they run, so they always use the current
     * view.
     */
    private val suggestionAdapter by lazy {
        SuggestionAdapter(
            onClearRecents = { viewModel.clearRecents() },
            onSuggestionClickListener = { suggestionUI ->
                if (suggestionUI is SuggestionUI.RecentSuggestion) {
                    // setText fires the TextWatcher from setupSearchInput at once, so onSearch
                    // receives the recent phrase and actualPhrase below reads that same phrase,
                    // not the text typed before the tap.
                    binding.etSearch.setText(suggestionUI.phrase)
                    // Puts the cursor after the last character, for example at 5 for the phrase
                    // "apple".
                    binding.etSearch.setSelection(suggestionUI.phrase.length)
                }
                viewModel.navigateToSuggestionResult(
                    suggestion = suggestionUI,
                    actualPhrase = binding.etSearch.text.toString(),
                )
            },
            productItemClickListener = {
                viewModel.navigateToProductDetails(it)
            },
            updateToCartListener = {
                viewModel.updateProductToCart(it)
            },
            onMaxAllowedQuantityReached = { availability, maxQuantityAllowed, productId, mainQuantityUnitName ->
                viewModel.onMaxAllowedQuantityReached(
                    availability,
                    maxQuantityAllowed,
                    productId,
                    mainQuantityUnitName
                )
            },
            viewAddToCartInputListener = { product, isGenius ->
                viewModel.navigateToAddToCartInput(product, isGenius)
            },
            quantityVariantsAddToCart = { product, isGeniusUser ->
                viewModel.navigateToQuantityVariants(product, isGeniusUser)
            },
            discountTextColor = remoteConfig.discountTextColor,
            onPromotionBannerClicked = {
                // Falls back to the banner link when no tooltip can be shown
                it.tooltip?.let { tooltip ->
                    (activity as? MainActivity)?.showInfoBottomSheet(
                        title = tooltip.title,
                        message = tooltip.value,
                    )
                } ?: handleDeeplink(it.link)
            },
        )
    }

    /**
     * Registering here ties the view model to the fragment's own lifecycle, not the view
     * lifecycle, so it is added once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    /**
     * Builds the input and list first, then starts the flow collectors, then wires the back and
     * clear controls.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        observeViewModel()
        setupListeners()
    }

    /**
     * Handles the keyboard action; it always returns false, so the event is reported as not
     * consumed.
     */
    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Above API 33 key events other than key-down are ignored; a missing event is still handled
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU && event != null && event.action != KeyEvent.ACTION_DOWN)
            return false

        // Other action ids are ignored. A query of only spaces counts as non-empty and is
        // searched.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val query = binding.etSearch.text.toString()
            if (query.isNotEmpty()) {
                v.clearFocus()
                viewModel.navigateToSearchResult(query)
            } else {
                v.clearFocus()
            }
        }
        return false
    }

    private fun setupRecyclerView() {
        binding.rvContent.layoutManager = LinearLayoutManager(requireContext())
        binding.rvContent.adapter = suggestionAdapter
    }

    /**
     * Hides the keyboard only before leaving for search or suggestion results; product pages and
     * cart dialogs are opened without touching it.
     */
    private fun handleNavigation(destination: NavSearch) {
        when (destination) {
            is NavSearch.ToSearchResults -> {
                binding.root.hideKeyboard()
                navigateToSearchResults(destination.phrase)
            }

            is NavSearch.ToSuggestionResults -> {
                binding.root.hideKeyboard()
                navigateToProductsListing(
                    slug = destination.slug,
                    phrase = destination.phrase,
                )
            }

            is NavSearch.ToProductDetails -> {
                navigateToProductDetails(destination.slug)
            }

            is NavSearch.ToAddProductToCartInput -> {
                navigateToAddToCart(
                    item = destination.item,
                    isGenius = destination.isGenius,
                )
            }

            is NavSearch.ToQuantityVariantsFromCarousel -> {
                navigateToQuantityVariants(
                    product = destination.item,
                    isGeniusUser = destination.isGeniusUser,
                )
            }
        }
    }

    private fun setupContent() {
        setupSearchInput()
        setupRecyclerView()
    }

    private fun navigateToAddToCart(item: Product, isGenius: Boolean) {
        // Builds the dialog arguments from the product and the flag, then navigates by action id
        // with a bundle instead of generated directions.
        val bundle = AddToCartArgs.getDataFromProduct(
            item = item,
            isGeniusUser = isGenius,
        )
        findNavController().navigate(
            R.id.action_global_addToCartDialog,
            bundle
        )
    }

    private fun navigateToProductDetails(slug: String) {
        // Opens the product page with no preselected variant.
        val directions = SearchFragmentDirections.actionSearchFragmentToProductPageFragment(
            slug = slug,
            variantCode = null,
        )
        findNavController().safeNavigate(directions)
    }

    private fun navigateToQuantityVariants(product: Product, isGeniusUser: Boolean) {
        // The variant comes from the product itself, and the page type marks the request as coming
        // from search suggestions.
        val args = QuantityVariantsArgs.getDataFromProduct(
            item = product,
            variantCode = product.variantCode,
            isGeniusUser = isGeniusUser,
            pageType = "SEARCH_SUGGESTIONS",
        )
        findNavController().navigate(R.id.action_global_quantityVariantsDialog, args)
    }

    private fun navigateToSearchResults(phrase: String) {
        // Pairs the search field with the transition name from resources, so it can animate into
        // the results screen if that screen uses the same name.
        val extras = FragmentNavigatorExtras(
            binding.etSearch to getString((R.string.shared_element_transition_search))
        )
        val directions = SearchFragmentDirections.actionSearchFragmentToGraphSearchResult(phrase)
        findNavController().safeNavigate(directions, extras)
    }

    private fun navigateToProductsListing(slug: String, phrase: String) {
        // Passed positionally; the middle argument is always an empty string, so only slug and
        // phrase vary.
        val directions = SearchFragmentDirections.actionSearchFragmentToProductsListing(
            slug,
            "",
            phrase,
        )
        findNavController().safeNavigate(directions)
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)
        // flowWithLifecycle collects only while the view lifecycle is at least STARTED and
        // completes when that view is destroyed, so collectors launched in the fragment scope end
        // with each view.
        viewModel.suggestion
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { items ->
                suggestionAdapter.submitList(items) {
                    // Runs only after the diff is committed, so a new suggestion list always shows
                    // from the top, not at the previous scroll offset. By then the user may have
                    // left the screen: its view is gone and there is nothing to scroll.
                    if (view != null) binding.rvContent.scrollToPosition(0)
                }
            }
            .launchIn(lifecycleScope)

        // Exactly one of the list and the empty state is visible at any time.
        viewModel.hasContent
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { hasContent ->
                binding.rvContent.isVisible = hasContent
                binding.llEmptyState.isVisible = !hasContent
            }
            .launchIn(lifecycleScope)

        // The emitted value is ignored; each emission shows one snackbar.
        viewModel.cartItemRemoved
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                binding.root.showInformationSnack(
                    message = getString(R.string.info_cart_item_removed),
                )
            }
            .launchIn(lifecycleScope)

        // Navigation requests made while the view is stopped are delivered only once collection
        // resumes.
        viewModel.navigator
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleNavigation(it) }
            .launchIn(lifecycleScope)
    }

    private fun setupListeners() {
        // The method reference matches View.OnClickListener; activity is null-checked in case the
        // fragment is detached.
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.etSearch.addClearView(binding.ivClear)
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun setupSearchInput() {
        binding.etSearch.showKeyboardOnEditText()
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Fires on each change, including programmatic setText, and passes the field's whole
            // text, not only the changed part.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onSearch(s.toString())
            }
        })

        binding.etSearch.setOnEditorActionListener(::onSearchEditorAction)
    }
}
