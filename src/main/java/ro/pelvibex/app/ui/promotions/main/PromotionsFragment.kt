/*
 * Shows a titled, scrollable list of promotions and switches to an empty-state layout when there
 * is nothing to show. onCreate registers the view model as a lifecycle observer. onViewCreated
 * then wires the RecyclerView, starts observing the view model's list and UI events, and hooks up
 * the back button, in that order. Each list update flows from the view model's LiveData into
 * onPromotionsChanged, which chooses between the empty state and the list. Adapter callbacks send
 * item clicks to navigation and send per-item reports back to the view model for analytics.
 */
package ro.pelvibex.app.ui.promotions.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.data.models.local.Promotion
import ro.pelvibex.app.databinding.FragmentPromotionBinding
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class PromotionsFragment : Hilt_PromotionsFragment() {

    // Binding
    private val binding by viewBindings<FragmentPromotionBinding>()

    // View models
    private val viewModel by viewModels<PromotionViewModel>()

    // Nav args
    private val args by navArgs<PromotionsFragmentArgs>()

    // Adapter
    private val adapter =
        PromotionAdapter(
            { code, _, index -> navigateToListing(code, index) },
            { promotion, index -> viewModel.sendViewPromotionEvent(promotion, index) })

    /**
     * The title comes from the navigation arguments. The adapter is created once with the
     * fragment, so the same instance is reattached whenever the view is recreated.
     */
    private fun setupViews() {
        // Setup title
        binding.tvTitle.text = args.title

        // Setup promotion list
        binding.rvPromotions.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPromotions.adapter = adapter
    }

    /***********************************************
     * Navigation
     **********************************************/

    private fun navigateToListing(code: String, index: Int) {
        // The second argument of the action is always null here. The code and index come from the
        // clicked item through the adapter callback, and the callback's middle value is ignored.
        val directions =
            PromotionsFragmentDirections.actionPromotionFragmentToPromotionListingFragment(
                code,
                null,
                index
            )
        findNavController().navigate(directions)
    }

    /***********************************************
     * View models - Observers
     **********************************************/

    private fun observeData() {
        // Observe changes from vm
        viewModel.uiEvents.observeUIEvents(this)

        // Observe promotions from vm
        viewModel.promotions.observe(viewLifecycleOwner, ::onPromotionsChanged)
    }

    /***********************************************
     * View models - Observers - Observers actions
     **********************************************/

    private fun onPromotionsChanged(list: List<Promotion>?) {
        // Null is treated like an empty list, so both cases show the empty state.
        if (list.isNullOrEmpty()) {
            showEmptyState()
        } else {
            showPromotions(list)
        }
    }

    /***********************************************
     * Actions
     **********************************************/

    private fun setupBackButton() {
        binding.ivBack.setOnClickListener(::onBackClicked)
    }

    private fun onBackClicked(v: View) {
        // This does nothing when the fragment is not attached to an activity, because activity is
        // null then.
        activity?.onBackPressed()
    }

    /***********************************************
     * Actions - Action methods
     **********************************************/

    private fun showEmptyState() {
        // The adapter is cleared as well as hidden, so stale items cannot reappear if the list is
        // later made visible again.
        adapter.submitList(emptyList())
        binding.rvPromotions.isVisible = false
        binding.flEmptyState.isVisible = true
    }

    private fun showPromotions(list: List<Promotion>) {
        adapter.submitList(list)
        binding.rvPromotions.isVisible = true
        binding.flEmptyState.isVisible = false
    }

    /***********************************************
     * Lifecycle
     **********************************************/

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered against the fragment lifecycle rather than the view
        // lifecycle, so the view model's onResume runs on each fragment resume.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init
        setupViews()
        // promotions is observed with viewLifecycleOwner, so the observer is removed when the view
        // is destroyed. A new observer is added for each new view, and that observer receives the
        // latest list again.
        observeData()
        setupBackButton()
    }
}
