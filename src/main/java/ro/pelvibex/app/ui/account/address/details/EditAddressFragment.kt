/*
 * Lets the user edit the contact name and phone of one stored address and delete it, with a map of
 * that address shown above the fields. On view creation the fragment asks the view model to load
 * the address by its navigation id. When the loaded address arrives, the fields are filled and the
 * map is requested, and the ready map is handed back to the view model. Two text watchers decide
 * whether save is enabled. Save and delete go through the view model, which triggers back
 * navigation through its navigator.
 */
package ro.pelvibex.app.ui.account.address.details

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MapStyleOptions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Address
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.databinding.FragmentAccountAddressEditBinding
import ro.pelvibex.app.tools.discardDialog
import ro.pelvibex.app.tools.isMaxCharacters
import ro.pelvibex.app.tools.isOnlyLetters
import ro.pelvibex.app.tools.shortToast
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class EditAddressFragment : Hilt_EditAddressFragment(), OnMapReadyCallback {

    @Inject
    lateinit var analytics: AnalyticsService

    private val viewModel: EditAddressViewModel by viewModels()

    private val binding by viewBindings<FragmentAccountAddressEditBinding>()
    private val navArgs: EditAddressFragmentArgs by navArgs()

    /**
     * Alpha and enabled state change together, so a disabled button is shown dimmed at 0.4 and an
     * enabled one at full opacity.
     */
    private fun setSaveButtonEnabled(enable: Boolean) {
        if (enable) {
            binding.btSaveAddress.alpha = 1f
            binding.btSaveAddress.isEnabled = true
        } else {
            binding.btSaveAddress.alpha = 0.4f
            binding.btSaveAddress.isEnabled = false
        }
    }

    private fun observeViewModel() = with(viewModel) {

        // The handler returns true only for LocalError, after showing its string as a toast; every
        // other event returns false.
        observeUIEvents(uiEvents, this@EditAddressFragment) {
            when (it) {
                is UIEvent.LocalError -> {
                    shortToast(it.stringId)
                    true
                }
                else -> false
            }
        }

        // The observer assumes the emitted address is non-null; a null emission throws on the
        // not-null assertion.
        address.observe(viewLifecycleOwner) { address ->
            bindAddress(address!!)
        }

        // Only ToBackScreen acts, by popping the back stack; any other direction is ignored.
        navigator.observe(viewLifecycleOwner) { navDirection ->
            when (navDirection) {
                is NavEditAddress.ToBackScreen -> findNavController().popBackStack()
                else -> {}
            }
        }
    }

    private fun setupListeners() {

        binding.ivBack.setOnClickListener(::onBackClicked)

        binding.etContactPerson.addTextChangedListener(object : TextWatcher {
            // A name is valid when it has only letters and passes the 100-character check. A valid
            // name enables save only if it differs from the loaded one. When bindAddress sets
            // "Ana" and the loaded name is "Ana", the text and the loaded name are equal, so save
            // starts disabled. Typing "Ana2" shows the invalid-contact message instead.
            override fun afterTextChanged(value: Editable?) {
                val nameFromPreviousAddress = viewModel.address.value?.contactName
                val contactNameIsOnlyLetters = value.toString().isOnlyLetters()
                if (contactNameIsOnlyLetters) {
                    val isNotMaxCharacter = !value.toString().isMaxCharacters(100)
                    if (isNotMaxCharacter) {
                        binding.tvErrorMessage.visibility = View.INVISIBLE
                        binding.btSaveAddress.isEnabled = true
                        setSaveButtonEnabled(value.toString() != nameFromPreviousAddress)
                    } else {
                        binding.tvErrorMessage.setText(R.string.info_order_feedback_max_limit)
                        binding.tvErrorMessage.visibility = View.VISIBLE
                        binding.btSaveAddress.isEnabled = false
                    }
                } else {
                    binding.tvErrorMessage.setText(R.string.label_contact_address_invalid)
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    binding.btSaveAddress.isEnabled = false
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        binding.etContactPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(value: Editable?) {
                // If no address has loaded yet, this is null, so any text counts as changed. The
                // phone itself is never checked for format.
                val phoneFromPreviousAddress = viewModel.address.value?.contactPhoneNumber
                // Enables save when the phone differs from the loaded one and the current name is
                // valid.
                val contactName = binding.etContactPerson.text.toString()
                val contactNameIsValid =
                    contactName.isOnlyLetters() && !contactName.isMaxCharacters(100)
                setSaveButtonEnabled(value.toString() != phoneFromPreviousAddress && contactNameIsValid)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.btDeleteAddress.setOnClickListener(::onDeleteClicked)
        binding.btSaveAddress.setOnClickListener(::onSaveClicked)
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onDeleteClicked(view: View) {
        // Only the left button gets a listener, and it deletes the current address through the
        // view model.
        context?.discardDialog(
            message = getString(R.string.label_delete_information_address),
            rightButtonText = getString(R.string.label_back),
            leftButtonText = getString(R.string.label_delete),
            leftButtonListener = { viewModel.deleteCurrentAddress() }
        )
    }

    /**
     * The raw field texts go to the view model, which decides what is stored and when to navigate
     * back.
     */
    private fun onSaveClicked(view: View) {
        viewModel.updateAddress(
            binding.etContactPerson.text.toString(),
            binding.etContactPhone.text.toString()
        )
    }

    private fun bindAddress(address: Address) = with(binding) {
        // The map is requested again on every address emission, and each ready callback reaches
        // onMapReady.
        mapView.getMapAsync(this@EditAddressFragment)
        tvAddressTitle.text = address.streetAddress
        tvAddressSubtitle.text = address.province
        etContactPerson.setText(address.contactName)
        etContactPhone.setText(address.contactPhoneNumber)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // MapView needs its host to forward lifecycle calls; onCreate receives the saved state
        // here. Clicks on the map view are turned off.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.isClickable = false
        return binding.root
    }

    /**
     * The toolbar, zoom and my-location controls are hidden. The night style is applied only when
     * the host is MainActivity and dark mode is on.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false

        (activity as? MainActivity)?.let {
            if (it.isDarkModeEnabled()) {
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.mapstyle_night))
            }
        }

        viewModel.onMapReady(googleMap)
    }

    override fun onPause() {
        super.onPause()
        // While this screen is paused, the window goes back to resizing for the keyboard.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()
        // While resumed, the window pans instead of resizing when the keyboard opens.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading is requested before the observers attach. LiveData delivers only once the view
        // lifecycle starts, so the watchers from setupListeners already exist when bindAddress
        // sets the text. That initial text therefore runs through validation and leaves save
        // disabled.
        viewModel.getAddressById(navArgs.addressId)
        observeViewModel()
        setupListeners()
    }
}
