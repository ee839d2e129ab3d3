/*
 * Shows a map screen where the user confirms a delivery spot, with the view model doing the map
 * and delivery work. The fragment passes its lifecycle and the map callback to the view model and
 * forwards the back and confirm clicks to it. In return, the view model's navigator values become
 * navigation, and its NotFoundError events become a snackbar. The view model observes the
 * lifecycle from onCreate, before any view exists, while the map and observers are wired in
 * onViewCreated.
 */
package ro.pelvibex.app.ui.delivery.map.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.SupportMapFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.databinding.FragmentChooseDeliveryOnMapBinding
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ChooseOnMapFragment : Hilt_ChooseOnMapFragment() {

    private val bindingLazy = viewBindings<FragmentChooseDeliveryOnMapBinding>()
    private val binding get() = bindingLazy.value

    private val viewModelLazy by viewModels<ChooseOnMapViewModel>()
    private val viewModel get() = viewModelLazy

    @Inject
    lateinit var analytics: AnalyticsService

    private fun navigateToDeliveryInfo() {
        findNavController().navigate(
            R.id.action_chooseOnMapFragment_to_deliveryInfoFragment,
        )
    }

    private fun navigateToDeliveryUnavailable() {
        findNavController().navigate(
            R.id.action_chooseOnMapFragment_to_deliveryUnavailableFragment,
        )
    }

    private fun observeState() {
        // The handler returns true when the event was consumed
        viewModel.uiEvents.observeUIEvents(this) { event ->
            when (event) {
                is UIEvent.NotFoundError -> {
                    // A NotFoundError without a message returns false, so it is left unconsumed,
                    // as is every other event type.
                    val message = event.message
                    if (message != null) {
                        binding.root.showInformationSnack(message)
                        true
                    } else {
                        false
                    }
                }
                else -> false
            }
        }

        // Tied to viewLifecycleOwner, so navigation values stop arriving once the view is
        // destroyed.
        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                is NavChooseOnMap.ToAdditionalInfo -> {
                    navigateToDeliveryInfo()
                }

                NavChooseOnMap.ToNoDelivery -> {
                    navigateToDeliveryUnavailable()
                }

                NavChooseOnMap.ToBackScreen -> {
                    findNavController().popBackStack()
                }

                // A null value from the navigator triggers nothing.
                null -> {}
            }
        }
    }

    private fun setClickListeners() {
        binding.ivBack.setOnClickListener {
            viewModel.navigateToBackScreen()
        }
        binding.btConfirm.setOnClickListener {
            viewModel.confirmDeliveryOnMap()
        }
    }

    private fun initMap() {
        // The cast throws if the child fragment at R.id.map is missing or is not a
        // SupportMapFragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The view model is passed as the map-ready callback, so it receives the map object once
        // the map is ready.
        mapFragment.getMapAsync(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here rather than in onViewCreated, so the view model follows the whole
        // fragment lifecycle, not just the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflater and container go unused; the root view comes from the viewBindings
        // delegate.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initMap()
        observeState()
        setClickListeners()
    }
}
