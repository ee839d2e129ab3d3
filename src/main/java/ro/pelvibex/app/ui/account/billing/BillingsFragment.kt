/*
 * Shows the user's billing entries as a list, or an empty-state panel when there are none, and
 * opens a billing's detail screen or the add screen on tap. Once its view exists, the fragment
 * observes BillingsViewModel's billing LiveData. On every resume it asks the view model to reload
 * from local storage. The detail screen receives the tapped billing's id as its only argument.
 */
package ro.pelvibex.app.ui.account.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentBillingsBinding
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class BillingsFragment : Hilt_BillingsFragment() {

    @Inject
    lateinit var analytics: AnalyticsService
    
    private val binding by viewBindings<FragmentBillingsBinding>()
    private val viewModel: BillingsViewModel by viewModels()

    /**
     * The adapter is created with the fragment, not with its view, so it survives view recreation
     * and is attached to each new RecyclerView in setupRecyclerView. Both callbacks call
     * findNavController, so they only work while the fragment is attached.
     */
    private val adapter = BillingsAdapter(onBillingClicked = {
        findNavController()
            .navigate(
                BillingsFragmentDirections
                    .actionFragmentAccountBillingToFragmentBilling(it.id)
            )
    }, onAddBillingClicked = {
        findNavController()
            .navigate(R.id.action_fragmentAccountBilling_to_fragmentAddBilling)
    })

    private fun showEmptyState() {
        // The list's rows are hidden but the adapter keeps its last list, so rows reappear as they
        // were if showBillings runs again.
        binding.flEmptyState.visibility = View.VISIBLE
        binding.rvContent.visibility = View.GONE
    }

    private fun showBillings(billings: List<Billing>) {
        binding.flEmptyState.visibility = View.GONE
        binding.rvContent.visibility = View.VISIBLE
        adapter.submitList(billings)
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed, and
        // a recreated view receives the latest posted list at once.
        viewModel.billing.observe(
            viewLifecycleOwner,
            { billings ->
                if (billings == null || billings.isEmpty()) {
                    showEmptyState()
                    return@observe
                }
                showBillings(billings)
            }
        )
    }

    private fun setupClickListeners() {
        binding.apply {
            ivBack.setOnClickListener { onBackClicked() }
            btAddBilling.setOnClickListener { onAddBillingClicked() }
        }
    }

    private fun onBackClicked() {
        findNavController().popBackStack()
    }

    private fun onAddBillingClicked() {
        findNavController()
            .navigate(R.id.action_fragmentAccountBilling_to_fragmentAddBilling)
    }

    private fun setupRecyclerView() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onResume() {
        super.onResume()
        // The reload runs on every resume, not only the first, so coming back from the add or
        // detail screen refreshes the list. The screen-view event is likewise sent on each resume.
        viewModel.loadDataFromLocal()
        analytics.sendScreenViewEvent(ScreenViewEvent.BillingList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView gets its adapter before observing starts, so the first delivered list
        // goes into an attached adapter.
        setupRecyclerView()
        setupClickListeners()
        observeViewModel()
    }
}
