/*
 * Runs a delivery-address form. A map that does not take clicks sits at the top, and the inputs
 * show the street, number, contact person and phone values that DeliveryInfoViewModel pushes out.
 * Typing, focus changes and button presses go back to that view model. The view model also
 * receives this fragment's lifecycle events and the map-ready callback directly. Its navigator
 * LiveData is turned into NavController calls. Contact-person text is checked both on every edit
 * and on every value the view model sends, and the result toggles an error label and the add
 * button.
 */
package ro.pelvibex.app.ui.delivery.additional.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.MapView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.databinding.FragmentDeliveryInfoBinding
import ro.pelvibex.app.tools.isMaxCharacters
import ro.pelvibex.app.tools.isOnlyLetters
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class DeliveryInfoFragment : Hilt_DeliveryInfoFragment() {

    private val binding: FragmentDeliveryInfoBinding by viewBindings()
    private val viewModel: DeliveryInfoViewModel by viewModels()

    @Inject
    lateinit var analytics: AnalyticsService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here in onCreate adds the view model to the lifecycle once per fragment
        // instance, not again each time the view is recreated.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // MapView lifecycle calls must be forwarded by hand. onCreate has to run before
        // getMapAsync in initMap, and the onResume, onPause and onDestroy calls below complete the
        // set.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.isClickable = false
        return binding.root
    }

    override fun onDestroyView() {
        // The binding is already cleared here, so the map is taken from the view still attached.
        view?.findViewById<MapView>(R.id.mapView)?.onDestroy()
        super.onDestroyView()
    }

    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
        // Pausing puts the window back to ADJUST_RESIZE, while onResume sets ADJUST_PAN, so pan
        // mode only applies while this screen is in the foreground.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMap()
        observeViewModel()
        setupListeners()
    }

    private fun setupListeners() {
        // Only gaining focus triggers work. Losing focus sends nothing.
        binding.etAdditionalAddressValue.setOnFocusChangeListener { _, hasFocus ->
            onAddressFocusChanged(
                hasFocus
            )
        }
        binding.etAdditionalAddressValue
            .setOnEditorActionListener { v, actionId, event ->
                onAdditionalAddressEditorAction(
                    v,
                    actionId,
                    event
                )
            }

        binding.etContactPersonValue
            .setOnEditorActionListener { v, actionId, event ->
                onContactPersonEditorAction(
                    v,
                    actionId,
                    event
                )
            }
        binding.etContactPersonValue.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                validateContactPerson(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.btCancel.setOnClickListener { onCancelClick(it) }
        binding.btAddAddress.setOnClickListener { onAddAddressClick(it) }
    }

    private fun onAddressFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Sends the street and number as currently typed, even if the user is still editing
            // them.
            viewModel.updateAddressAndCheckTrustDistance(
                binding.etStreetValue.text.toString(),
                binding.etStreetNumberValue.text.toString()
            )
        }
    }

    private fun onAdditionalAddressEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only IME_ACTION_NEXT is consumed. Returning false for any other action leaves it to the
        // keyboard's default handling.
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                binding.etContactPersonValue.requestFocus()
                // Puts the cursor after any text already in the field rather than at its start.
                binding.etContactPersonValue.setSelection(binding.etContactPersonValue.text.length)
                return true
            }
        }
        return false
    }

    private fun onContactPersonEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_NEXT -> {
                // Same focus hand-off as the additional-address field, one step further down the
                // form.
                binding.etContactPhoneValue.requestFocus()
                binding.etContactPhoneValue.setSelection(binding.etContactPhoneValue.text.length)
                return true
            }
        }
        return false
    }

    private fun onBackClick(view: View) {
        viewModel.navigateToBackScreen()
    }

    private fun onCancelClick(view: View) {
        viewModel.navigateToStartScreen()
    }

    private fun onAddAddressClick(view: View) {
        // All five values are read as raw, untrimmed strings, including contact fields that may
        // currently be hidden.
        val street = binding.etStreetValue.text.toString()
        val streetNumber = binding.etStreetNumberValue.text.toString()
        val details = binding.etAdditionalAddressValue.text.toString()
        val person = binding.etContactPersonValue.text.toString()
        val phone = binding.etContactPhoneValue.text.toString()
        viewModel.addAddress(street, streetNumber, details, person, phone)
    }

    private fun initMap() {
        binding.mapView.getMapAsync(viewModel)
    }

    private fun showContactFields() {
        // NEXT while the contact fields are visible, DONE when they are gone, so the keyboard
        // action matches whether another field follows.
        binding.etAdditionalAddressValue.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.tvContactPerson.visibility = View.VISIBLE
        binding.etContactPersonValue.visibility = View.VISIBLE
        binding.tvContactPhone.visibility = View.VISIBLE
        binding.etContactPhoneValue.visibility = View.VISIBLE
    }

    private fun hideContactFields() {
        binding.etAdditionalAddressValue.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.tvContactPerson.visibility = View.GONE
        binding.etContactPersonValue.visibility = View.GONE
        binding.tvContactPhone.visibility = View.GONE
        binding.etContactPhoneValue.visibility = View.GONE
    }

    private fun validateContactPerson(contactName: String?) {
        // A blank name clears and hides the error but leaves the add button in whatever state the
        // last check left it.
        if (contactName.isNullOrBlank()) {
            binding.tvErrorMessage.text = ""
            binding.tvErrorMessage.visibility = View.INVISIBLE
        } else {
            when {
                // The letters check runs before the length check, so a value that fails both shows
                // only the invalid-contact message.
                !contactName.isOnlyLetters() -> {
                    binding.tvErrorMessage.setText(R.string.label_contact_address_invalid)
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    binding.btAddAddress.isEnabled = false
                }
                contactName.isMaxCharacters(100) -> {
                    binding.tvErrorMessage.setText(R.string.info_order_feedback_max_limit)
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    binding.btAddAddress.isEnabled = false
                }
                else -> {
                    // The label becomes INVISIBLE rather than GONE, so it keeps its space in the
                    // layout.
                    binding.tvErrorMessage.visibility = View.INVISIBLE
                    binding.btAddAddress.isEnabled = true
                }
            }
        }
    }

    private fun observeViewModel() {
        // The lambda yields true only for a NotFoundError that carries a message, after showing it
        // in a snackbar. A NotFoundError with a null message, and every other event, yields false.
        viewModel.uiEvents.observeUIEvents(this) { event ->
            when (event) {
                is UIEvent.NotFoundError -> {
                    event.message?.let {
                        binding.root.showInformationSnack(it)
                        true
                    } ?: false
                }
                else -> false
            }
        }
        viewModel.street.observe(viewLifecycleOwner) { street ->
            binding.etStreetValue.setText(street)
        }
        viewModel.streetNumber.observe(viewLifecycleOwner) { number ->
            binding.etStreetNumberValue.setText(number)
            // setText replaces the whole value, so the selection is moved to the end of the new
            // number.
            binding.etStreetNumberValue.setSelection(number.length)
        }
        viewModel.showContactInputs.observe(viewLifecycleOwner) { showInputs ->
            if (showInputs) showContactFields() else hideContactFields()
        }
        viewModel.contactPerson.observe(viewLifecycleOwner) { person ->
            validateContactPerson(person)
            person?.let { binding.etContactPersonValue.setText(it) }
        }
        viewModel.contactPhone.observe(viewLifecycleOwner) { phone ->
            phone?.let {
                // A null or blank phone leaves whatever the field already holds.
                if (!it.isBlank()) binding.etContactPhoneValue.setText(phone)
            }
        }

        viewModel.navigator.observe(viewLifecycleOwner) { screen ->
            when (screen) {
                NavDeliveryInfo.ToBackScreen -> findNavController().popBackStack()
                // The inclusive flag pops searchDeliveryFragment itself along with everything
                // above it.
                NavDeliveryInfo.ToStartScreen -> findNavController().popBackStack(
                    R.id.searchDeliveryFragment,
                    true
                )
                // Opens the pin-out-of-area dialog through a navigation action defined for this
                // fragment.
                NavDeliveryInfo.ToPinOutOfArea ->
                    findNavController().navigate(R.id.action_deliveryInfoFragment_to_pinOutOfAreaDialog)
            }
        }
    }
}
