/*
 * Collects the extra details of a delivery address once its pin is confirmed. The title and
 * subtitle come from the view model, and the user types an extra address line, a contact person
 * and a phone. Add sends all three to the view model. The MapView gets the fragment's lifecycle
 * forwarded by hand from onCreateView to onDestroyView, as the map library requires. Buttons call
 * the view model, which posts a NavAdditionalInfo target; the navigator observer turns that target
 * into a back-stack pop.
 */
package ro.pelvibex.app.ui.delivery.additional.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.MapView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.databinding.FragmentAdditionalDeliveryInfoBinding
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class AdditionalDeliveryInfoFragment : Hilt_AdditionalDeliveryInfoFragment() {

    private val binding: FragmentAdditionalDeliveryInfoBinding by viewBindings()
    /**
     * Scoped to the fragment, so it outlives each view and keeps its state when the view is
     * re-created.
     */
    private val viewModel: AdditionalDeliveryInfoViewModel by viewModels()

    @Inject
    lateinit var analytics: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model follows the fragment lifecycle, not the view lifecycle.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The map only shows where the pin was confirmed, so it takes no touches.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.isClickable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model receives the map once it is ready and centres it on the pin.
        binding.mapView.getMapAsync(viewModel)
        observeViewModel()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // Each MapView call mirrors the fragment callback: start and resume are forwarded after
        // super, pause and stop before it, so the map winds down before the fragment does.
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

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
        super.onDestroyView()
    }

    /**
     * The fields are read only when Add is tapped; hidden contact fields still pass whatever text
     * they hold.
     */
    private fun setupListeners() = with(binding) {
        ivBack.setOnClickListener { viewModel.navigateToBackScreen() }
        tvEditAddress.setOnClickListener { viewModel.navigateToChangeAddress() }
        btCancel.setOnClickListener { viewModel.navigateToStartScreen() }
        btAddAddress.setOnClickListener {
            // Blank fields arrive as empty strings, never null.
            viewModel.addAddress(
                etAdditionalAddressValue.text.toString(),
                etContactPersonValue.text.toString(),
                etContactPhoneValue.text.toString()
            )
        }
    }

    private fun showContactFields(show: Boolean) = with(binding) {
        // GONE rather than INVISIBLE, so hidden contact fields take no space in the layout.
        val visibility = if (show) View.VISIBLE else View.GONE
        // With the contact fields shown, the keyboard offers Next to move on to them.
        etAdditionalAddressValue.imeOptions =
            if (show) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
        tvContactPerson.visibility = visibility
        etContactPersonValue.visibility = visibility
        tvContactPhone.visibility = visibility
        etContactPhoneValue.visibility = visibility
    }

    private fun observeViewModel() {
        // Bound to the fragment itself, while the LiveData below use viewLifecycleOwner, so their
        // observers are dropped with each view.
        viewModel.uiEvents.observeUIEvents(this)
        viewModel.titleAddress.observe(viewLifecycleOwner) { title ->
            binding.tvAddressTitle.text = title
        }
        viewModel.subtitleAddress.observe(viewLifecycleOwner) { subtitle ->
            binding.tvAddressSubtitle.text = subtitle
        }
        viewModel.showContactInputs.observe(viewLifecycleOwner) { show ->
            showContactFields(show)
        }
        // A null person leaves the field as it is.
        viewModel.contactPerson.observe(viewLifecycleOwner) { person ->
            person?.let { binding.etContactPersonValue.setText(it) }
        }
        viewModel.contactPhone.observe(viewLifecycleOwner) { phone ->
            // A blank phone never overwrites what is already in the field.
            if (!phone.isNullOrBlank()) binding.etContactPhoneValue.setText(phone)
        }
        viewModel.navigator.observe(viewLifecycleOwner) { screen ->
            when (screen) {
                // A plain pop returns to the screen directly below.
                NavAdditionalInfo.ToBackScreen -> findNavController().popBackStack()
                // Inclusive pop also removes the search screen, returning to where adding the
                // address started.
                NavAdditionalInfo.ToStartScreen -> findNavController().popBackStack(
                    R.id.searchDeliveryFragment,
                    true
                )
                // Non-inclusive pop keeps the search screen on top to pick another address.
                NavAdditionalInfo.ToChangeAddress -> findNavController().popBackStack(
                    R.id.searchDeliveryFragment,
                    false
                )
            }
        }
    }
}
