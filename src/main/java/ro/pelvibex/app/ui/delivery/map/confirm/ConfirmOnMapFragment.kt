/*
 * Shows a map screen where the user confirms a delivery pin, while the view model does the map
 * work: it is added as a lifecycle observer in onCreate and is handed the map through getMapAsync.
 * The fragment observes the view model's navigation commands, title address and validation flag,
 * and forwards each button click to a view model method. onCreateView returns the bound root, and
 * onViewCreated then sets up the map, the observers and the listeners.
 */
package ro.pelvibex.app.ui.delivery.map.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.SupportMapFragment
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentConfirmDeliveryOnMapBinding
import ro.pelvibex.app.tools.toVisibleOrGone
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ConfirmOnMapFragment : Hilt_ConfirmOnMapFragment() {
    private val binding: FragmentConfirmDeliveryOnMapBinding by viewBindings()
    private val viewModel by viewModels<ConfirmOnMapViewModel>()

    private fun navigateToAdditionalInfo() {
        findNavController().navigate(R.id.action_deliveryOnMapFragment_to_additionalDeliveryInfoFragment)
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner ties each observer to the view, so a recreated view
        // does not stack duplicate observers.
        viewModel.navigator.observe(viewLifecycleOwner) { command ->
            when (command) {
                is NavConfirmOnMap.ToAdditionalInfo -> navigateToAdditionalInfo()
                NavConfirmOnMap.ToBackScreen -> findNavController().popBackStack()
                // Passing false keeps searchDeliveryFragment on the back stack, so the user lands
                // back on the search screen.
                NavConfirmOnMap.ToChangeAddress -> findNavController().popBackStack(R.id.searchDeliveryFragment, false)
            }
        }
        viewModel.titleAddress.observe(viewLifecycleOwner) { title ->
            binding.tvAddressTitle.text = title
        }
        // Pin outside the delivery area: show the reset/change options instead of the address and confirm button
        viewModel.canValidateAddress.observe(viewLifecycleOwner) { canValidateAddress ->
            binding.tvTitlePinOutOfArea.visibility = (!canValidateAddress).toVisibleOrGone()
            binding.btResetPin.visibility = (!canValidateAddress).toVisibleOrGone()
            binding.btChangeAddress.visibility = (!canValidateAddress).toVisibleOrGone()
            // Both groups read the same flag, one of them negated, so exactly one group is visible
            // at any time.
            binding.tvAddressTitle.visibility = canValidateAddress.toVisibleOrGone()
            binding.tvAddressDescription.visibility = canValidateAddress.toVisibleOrGone()
            binding.btConfirm.visibility = canValidateAddress.toVisibleOrGone()
        }
    }

    private fun setupClickListeners() = with(binding) {
        ivBack.setOnClickListener { viewModel.navigateToBackScreen() }
        btConfirm.setOnClickListener { viewModel.confirmDeliveryOnMap() }
        btResetPin.setOnClickListener { viewModel.resetMapCameraPosition() }
        btChangeAddress.setOnClickListener { viewModel.navigateToChangeAddress() }
    }

    private fun setupMap() = with(childFragmentManager) {
        // The cast throws unless the child fragment manager holds a SupportMapFragment with id
        // map.
        val mapFragment = findFragmentById(R.id.map) as SupportMapFragment
        // The view model is the map-ready callback, so it receives the map asynchronously.
        mapFragment.getMapAsync(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, this follows the fragment's lifecycle rather than the view's,
        // and it is added once per fragment instance.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupMap()
        observeViewModel()
        setupClickListeners()
    }
}
