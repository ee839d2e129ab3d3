/*
 * Shows the confirmed address over a map and collects a contact person and phone before saving.
 * The fragment forwards each lifecycle step to the MapView, fills the header and text fields from
 * view model data, and requests the map once an address arrives. When the map is ready it is
 * styled, and the view model is told to place the delivery, which comes back as a camera position.
 * The close, edit and save actions run through the view model, and its navigator signals are
 * turned into navigation here.
 */
package ro.pelvibex.app.ui.checkout.delivery.complete

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.databinding.FragmentCompleteLocalAddressBinding
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

/**
 * Completes the address confirmed on the map with a contact person and phone, saves it on the
 * account and makes it the order's shipping address.
 */
@AndroidEntryPoint
class CompleteLocalAddressFragment : Hilt_CompleteLocalAddressFragment(), OnMapReadyCallback {

    private val binding by viewBindings<FragmentCompleteLocalAddressBinding>()
    private val viewModel: CompleteLocalAddressViewModel by viewModels()

    /**
     * Set only between onMapReady and onDestroyView; camera moves that arrive before the map is
     * ready are skipped through the null check.
     */
    private var googleMap: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model logs the screen view from its own onResume.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The MapView must get onCreate with the saved state before its other lifecycle calls,
        // which the overrides below forward.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.isClickable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    /**
     * Pause and stop reach the map before super, the reverse of the order used for start and
     * resume.
     */
    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The view binding is already cleared here, so the shown map is looked up in the view.
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        googleMap = null
        super.onDestroyView()
    }

    /**
     * Can run more than once, because each bound address requests the map again; each run applies
     * the settings and style again and asks again for the camera position.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // The toolbar, zoom and my-location controls are turned off, leaving a plain view of the
        // location.
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        (activity as? MainActivity)?.let {
            if (it.isDarkModeEnabled()) {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.mapstyle_night))
            }
        }

        // Called only here, so the camera position arrives after googleMap is set and the move in
        // the observer takes effect.
        viewModel.displayDeliveryOnMap()
    }

    private fun setupListeners() = with(binding) {
        ivClose.setOnClickListener { viewModel.navigateToBackScreen() }
        tvEditAddress.setOnClickListener { viewModel.navigateToAddNewAddress() }
        btSaveAddress.setOnClickListener {
            viewModel.saveAddressOnAccount(
                etContactPerson.text.toString(),
                etContactPhone.text.toString()
            )
        }
    }

    private fun observeViewModel() = with(viewModel) {
        uiEvents.observeUIEvents(this@CompleteLocalAddressFragment)

        address.observe(viewLifecycleOwner) { address ->
            address?.let { bindAddress(it) }
        }
        // The contact fields are filled only while they are empty, so text the user typed survives
        // later emissions.
        contactPerson.observe(viewLifecycleOwner) { name ->
            if (binding.etContactPerson.text.isNullOrEmpty()) binding.etContactPerson.setText(name)
        }
        contactPhone.observe(viewLifecycleOwner) { phone ->
            if (binding.etContactPhone.text.isNullOrEmpty()) binding.etContactPhone.setText(phone)
        }
        cameraPosition.observe(viewLifecycleOwner) { geo ->
            geo ?: return@observe
            // Zoom 17 frames the location at street level; a null position leaves the camera where
            // it is.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(geo.latitude, geo.longitude), 17.0f))
        }
        // Any other navigator value, null included, is ignored.
        navigator.observe(viewLifecycleOwner) { nav ->
            when (nav) {
                NavCompleteLocalAddress.ToAddNewAddress -> findNavController().navigate(
                    CompleteLocalAddressFragmentDirections.actionCompleteLocalAddressFragmentToAddDeliveryAddress()
                )
                NavCompleteLocalAddress.ToBackScreen -> findNavController().popBackStack()
                else -> {}
            }
        }
    }

    private fun bindAddress(address: PartialAddress) = with(binding) {
        // A blank street falls back to the address label.
        tvAddressTitle.text = address.streetWithNumber.ifBlank { address.label }
        tvAddressSubtitle.text = address.city + ", " + address.province
        // The camera is placed once the map is ready, from the loaded address.
        mapView.getMapAsync(this@CompleteLocalAddressFragment)
    }
}
