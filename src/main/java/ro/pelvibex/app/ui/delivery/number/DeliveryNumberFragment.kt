/*
 * Collects the street number for an address that is only partly known. The screen shows the
 * address held in the view model's currentPlace and checks the typed number: a blank number opens
 * a warning dialog, and an invalid one sets an error on the input layout. A valid number is passed
 * to continueToConfirmOnMap. The view model's navigator events choose the next screen.
 * onViewCreated focuses the number field first, then starts observers and listeners, so a number
 * prefilled by showAddress lands in a field that already has focus.
 */
package ro.pelvibex.app.ui.delivery.number

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.PartialAddress
import ro.pelvibex.app.databinding.FragmentDeliveryNumberCodeBinding
import ro.pelvibex.app.tools.discardDialog
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class DeliveryNumberFragment : Hilt_DeliveryNumberFragment() {

    /**
     * Scoped to this fragment, so the view model outlives view recreation while the fragment
     * lives.
     */
    private val viewModel by viewModels<DeliveryNumberViewModel>()
    private val binding by viewBindings<FragmentDeliveryNumberCodeBinding>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        focusStreetNumber()
        observeViewModel()
        setupListeners()
    }

    /**
     * Builds the address line by whether the street name and number are blank. For example, no
     * name, number "12", city "Cluj" and province "CJ" gives "12, Cluj, CJ". In that case the
     * field is also prefilled with "12" and the cursor is placed after it.
     */
    private fun showAddress(place: PartialAddress) {
        var street = ""

        if (place.streetName.isNullOrBlank() && !place.streetNumber.isNullOrBlank()) {
            street = "${place.streetNumber ?: ""}"
            if (place.city.isNotBlank()) street += ", ${place.city}"
            if (place.province.isNotBlank()) street += ", ${place.province}"
            binding.etStreetNumber.setText(place.streetNumber)
            // Putting the cursor at the end lets the user keep typing after the prefilled number.
            binding.etStreetNumber.setSelection(place.streetNumber?.length ?: 0)
        } else if (place.streetName.isNullOrBlank() && place.streetNumber.isNullOrBlank()) {
            street = ""
            // Only city and province are shown when neither street name nor number is known
            if (place.streetName.isNullOrBlank() && place.streetNumber.isNullOrBlank()) {
                if (place.city.isNotBlank()) street += place.city
                if (place.province.isNotBlank()) street += ", ${place.province}"
            }
        } else {
            // With a street name, the line reads "name, city, province".
            street = "${place.streetName ?: ""}"
            if (place.city.isNotBlank()) street += ", ${place.city}"
            if (place.province.isNotBlank()) street += ", ${place.province}"
        }

        // The line is set on every call, so an address with nothing usable blanks the previous
        // text.
        binding.tvStreet.text = street
    }

    private fun navigateToDeliveryMap() = findNavController().navigate(R.id.action_deliveryNumberFragment_to_deliveryOnMapFragment)

    private fun navigateToNoDelivery() = findNavController().navigate(R.id.action_deliveryNumberFragment_to_deliveryUnavailableFragment)

    private fun observeViewModel() {
        // The handler returns true only after it shows a snackbar. Other events, and a
        // NotFoundError with a null message, return false.
        viewModel.uiEvents.observeUIEvents(this) {
            when (it) {
                is UIEvent.NotFoundError -> {
                    binding.root.showInformationSnack(it.message ?: return@observeUIEvents false)
                    true
                }
                else -> false
            }
        }

        viewModel.currentPlace.observe(viewLifecycleOwner) { address ->
            if (address != null) showAddress(address)
        }
        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                is NavDeliveryNumber.ToDeliveryMap -> navigateToDeliveryMap()
                is NavDeliveryNumber.ToNoDelivery -> navigateToNoDelivery()
                // A plain pop goes back one screen to the address entry.
                NavDeliveryNumber.ToBackScreen -> findNavController().popBackStack()
                // Because inclusive is true, searchDeliveryFragment is popped too.
                NavDeliveryNumber.ToStartScreen -> findNavController().popBackStack(R.id.searchDeliveryFragment, true)
            }
        }
    }

    private fun setupListeners() {
        with(binding) {
            ivClose.setOnClickListener { viewModel.navigateToStartScreen() }
            tvStreet.setOnClickListener { viewModel.navigateToBackScreen() }
            btContinue.setOnClickListener {

                // A blank field stops here with a dialog, so isValidNumber only ever sees
                // non-blank text.
                if (etStreetNumber.text?.isBlank() == true) {
                    context?.discardDialog(
                        message = getString(R.string.warning_complete_street_number),
                    )
                    return@setOnClickListener
                }

                if (viewModel.isValidNumber(etStreetNumber.text.toString())) {
                    hideKeyboard()
                    // The keyboard is hidden before the view model is asked to move on, while this
                    // view's window token still exists.
                    viewModel.continueToConfirmOnMap(etStreetNumber.text.toString())
                } else {
                    // This error stays until the next edit, when afterTextChanged clears it.
                    tilAddressNumber.error = getString(R.string.label_number_invalid)
                }
            }

            etStreetNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { tilAddressNumber.error = null }
            })
        }
    }

    /**
     * This returns null without hiding anything if the service is missing. If the view is gone,
     * the token passed is null.
     */
    private fun hideKeyboard() =
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
                ?.hideSoftInputFromWindow(view?.windowToken, 0)

    private fun focusStreetNumber() = binding.etStreetNumber.requestFocusFromTouch()
}
