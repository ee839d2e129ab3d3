/*
 * Shows the saved addresses in a RecyclerView, or an empty-state panel when there are none.
 * onViewCreated sets up the list, the back and add buttons and the view-model observers. onResume
 * then asks the view model to reload from local data and logs a screen view, so the list refreshes
 * each time the screen comes back into view. The adapter's callbacks and the add button navigate
 * to the edit or add screens.
 */
package ro.pelvibex.app.ui.account.address.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentAddressListBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class AddressListFragment : Hilt_AddressListFragment(), AppLifecycleHandler {

  @Inject
  lateinit var analytics: AnalyticsService

  private val binding: FragmentAddressListBinding by viewBindings()
  private val viewModel by viewModels<AddressListViewModel>()
  /**
   * Built with the fragment, not with its view. The first callback opens the edit screen for the
   * tapped address by its id, and the second goes to the same add destination as btAddAddress.
   */
  private val adapter: AddressAdapter = AddressAdapter(
    { address -> findNavController().navigate(AddressListFragmentDirections.actionAddressListFragmentToEditAddressFragment(address.id)) },
    { findNavController().navigate(R.id.action_addressListFragment_to_addDeliveryAddress) }
  )

  private fun showEmptyState() {
    binding.flEmptyState.isVisible = true
    binding.rvContent.isVisible = false
  }

  private fun showAddresses(accountItems: List<Address>) {
    binding.flEmptyState.isVisible = false
    binding.rvContent.isVisible = true
    adapter.submitList(accountItems)
  }

  private fun observeViewModel() {
    viewModel.uiEvents.observeUIEvents(this)
    // A null or empty list, such as emptyList(), shows only the empty state; any other list hides
    // it and is submitted to the adapter.
    viewModel.address.observe(viewLifecycleOwner) { accountItems ->
      if (accountItems.isNullOrEmpty()) showEmptyState()
      else showAddresses(accountItems = accountItems)
    }
  }

  private fun setupClickListeners() {
    binding.ivBack.setOnClickListener(::handleBackClick)
    binding.btAddAddress.setOnClickListener(::handleAddAddressClick)
  }

  private fun handleBackClick(view: View) {
    findNavController().popBackStack()
  }

  private fun handleAddAddressClick(view: View) {
    findNavController().navigate(R.id.action_addressListFragment_to_addDeliveryAddress)
  }

  private fun setupRecyclerView() {
    binding.rvContent.layoutManager = LinearLayoutManager(context)
    binding.rvContent.adapter = adapter
    // The line under the toolbar is hidden whenever the listener reports false.
    binding.rvContent.addOnScrolledListener { down -> binding.vToolbarBottom.isInvisible = !down }
  }

  /**
   * The root comes from the binding delegate, so the inflater and container go unused here.
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

  override fun onResume() {
    super.onResume()
    viewModel.loadDataFromLocal()
    analytics.logEvent(ScreenViewEvent.MyAddresses)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
    setupClickListeners()
    observeViewModel()
  }
}
