/*
 * Shows the account's billings in a RecyclerView, or an empty-state view when the view model's
 * list is null or empty. The list comes from BillingsViewModel as LiveData observed with the view
 * lifecycle and is passed to BillingsAdapter, while the view model's UI events go through
 * observeUIEvents. Tapping an entry opens its detail by billing id. The adapter's second callback
 * and the add button both open the add-billing screen, and the back icon pops the stack.
 */
package ro.pelvibex.app.ui.account.billing.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentBillingsBinding
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class BillingsFragment : Hilt_BillingsFragment() {

    private val binding by viewBindings<FragmentBillingsBinding>()
    /**
     * Owned by this fragment, so the view model and the fetch it starts on creation survive
     * configuration changes.
     */
    private val viewModel by viewModels<BillingsViewModel>()

    @Inject
    lateinit var analytics: AnalyticsService

    //================================================================================
    // Lifecycle
    //================================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so coming back from the detail or add screen logs the screen view
        // again.
        analytics.logEvent(ScreenViewEvent.BillingList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView gets its layout manager and adapter before observation starts, so the
        // first list delivered goes to an attached adapter.
        setupRecyclerView()
        setClickListeners()
        observeData()
    }

    //================================================================================
    // Interface
    //================================================================================

    private val adapter = BillingsAdapter(
        { billing ->
            findNavController().navigate(
                BillingsFragmentDirections.actionFragmentAccountBillingToFragmentBilling(billing.id)
            )
        },
        { findNavController().navigate(R.id.action_fragmentAccountBilling_to_fragmentAddBilling) }
    )

    /**
     * Both views are toggled together so only one shows; the adapter keeps the list it last
     * received.
     */
    private fun showEmptyState() {
        binding.flEmptyState.isVisible = true
        binding.rvContent.isVisible = false
    }

    private fun showBillings(billingItems: List<Billing>) {
        binding.flEmptyState.isVisible = false
        binding.rvContent.isVisible = true
        adapter.submitList(billingItems)
    }

    //================================================================================
    // Observers
    //================================================================================

    private fun observeData() {
        viewModel.uiEvents.observeUIEvents(this)

        viewModel.billing.observe(viewLifecycleOwner) { items ->
            if (items.isNullOrEmpty()) showEmptyState() else showBillings(items)
        }
    }

    private fun setClickListeners() {
        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
        binding.btAddBilling.setOnClickListener {
            findNavController().navigate(R.id.action_fragmentAccountBilling_to_fragmentAddBilling)
        }
    }

    private fun setupRecyclerView() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        // True shows vToolbarBottom; false hides it with INVISIBLE, which keeps its space in the
        // layout.
        binding.rvContent.addOnScrolledListener { hasToolbarBorder ->
            binding.vToolbarBottom.isInvisible = !hasToolbarBorder
        }
    }
}
