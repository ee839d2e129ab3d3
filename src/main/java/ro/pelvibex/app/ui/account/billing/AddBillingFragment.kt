/*
 * Shows a form for a company's billing details, validates it through the view model and reports
 * the result field by field. The view model is added as a lifecycle observer in onCreate.
 * Listeners and observers are wired once the view exists. Loaded lookup lists fill the spinners,
 * and per-field Boolean results set or clear errors or open dialogs. A navigation value pops the
 * back stack. Picking a county starts a city fetch whose result refills the city spinner, while
 * pressing add sends every field's current text to validateFields.
 */
package ro.pelvibex.app.ui.account.billing

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Cities
import ro.pelvibex.app.data.models.local.Provinces
import ro.pelvibex.app.data.models.local.RegistrationNumber
import ro.pelvibex.app.databinding.FragmentAddBillingBinding
import ro.pelvibex.app.tools.discardDialog
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.delivery.additional.details.NavAdditionalInfo

@AndroidEntryPoint
class AddBillingFragment : Hilt_AddBillingFragment() {

    private val binding by viewBindings<FragmentAddBillingBinding>()
    private val viewModel by viewModels<AddBillingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate lets the view model receive this fragment's lifecycle events
        // from creation onward, before any view exists.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The root comes from the binding delegate, so the inflater and container passed in here
        // are not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        // Observers are bound to viewLifecycleOwner, which is only available once the view exists,
        // so this cannot move to onCreate.
        observeViewModel()
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener{onCloseClicked()}

        binding.sCounty.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {}
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // "-" is the placeholder that populateSpinner puts at index 0, which a freshly
                // filled spinner shows selected, so choosing it does not start a city fetch.
                if (binding.sCounty.selectedItem.toString() != "-") {
                    // The province is sent by name, not position; the resulting list comes back
                    // through viewModel.cities into onCitiesLoaded.
                    viewModel.fetchCitiesByProvinces(binding.sCounty.selectedItem.toString())
                }
            }
        }

        binding.btnCancel.setOnClickListener { onCancelClicked() }
        binding.btnAdd.setOnClickListener {
            onAddClicked()
        }

        // These watchers only check for emptiness while typing; the other checks, such as the
        // IBAN, report back through the observers only after add is pressed.
        binding.etCompanyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                // isNullOrEmpty treats a null Editable like empty text; text made only of spaces
                // counts as filled.
                if (p0.isNullOrEmpty()) {
                    binding.tilCompanyName.error = getString(R.string.warning_mandatory_fields)
                } else {
                    binding.tilCompanyName.error = null
                }
            }
        })

        binding.etAddressName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                    binding.tilAddressName.error = getString(R.string.warning_mandatory_fields)
                } else {
                    binding.tilAddressName.error = null
                }
            }
        })

        // The company number's error is shown on tilCompanyRO, the same layout that
        // updateCompanyCuiError sets after validation.
        binding.etCompanyNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                        binding.tilCompanyRO.error = getString(R.string.warning_mandatory_fields)
                    } else {
                        binding.tilCompanyRO.error = null
                    }
                }
        })
    }

    /**
     * Close and cancel behave the same: they leave the form by popping the back stack without
     * sending anything to the view model.
     */
    private fun onCloseClicked() {
        findNavController().popBackStack()
    }

    private fun onCancelClicked() {
        findNavController().popBackStack()
    }

    /**
     * A spinner with no selection is sent as "-", the same text as the placeholder entry, so the
     * view model sees "unset" and "placeholder chosen" alike. Text fields are sent untrimmed.
     */
    private fun onAddClicked() {
        with(binding) {
            // The twelve arguments are all Strings matched by position, so swapping two would
            // still compile but validate the wrong field.
            viewModel.validateFields(
                etCompanyName.text.toString(),
                sCompanyROLabel.selectedItem?.toString() ?: "-",
                etCompanyNumber.text.toString(),
                sCompanyIndicatives.selectedItem?.toString() ?: "-",
                sCompanyProvinceCodes.selectedItem?.toString() ?: "-",
                etCompanyRegistrationNumber.text.toString(),
                sCompanyYear.selectedItem?.toString() ?: "-",
                etBankName.text.toString(),
                etBankAccountName.text.toString(),
                sCounty.selectedItem?.toString() ?: "-",
                sCity.selectedItem?.toString() ?: "-",
                etAddressName.text.toString()
            )
        }
    }

    private fun observeViewModel() {
        // Each validity LiveData drives one field: false shows the warning, true clears the field
        // error where the field has one.
        viewModel.companyName.observe(viewLifecycleOwner) { isValid ->
            updateCompanyNameError(isValid)
        }
        viewModel.companyCUICountry.observe(viewLifecycleOwner) { isValid ->
            showCuiCountryWarning(isValid)
        }
        viewModel.companyCUINumbers.observe(viewLifecycleOwner) { isValid ->
            updateCompanyCuiError(isValid)
        }
        viewModel.companyIBAN.observe(viewLifecycleOwner) { isValid ->
            updateIbanError(isValid)
        }
        viewModel.companyAddress.observe(viewLifecycleOwner) { isValid ->
            updateAddressError(isValid)
        }
        viewModel.companyCity.observe(viewLifecycleOwner) { isValid ->
            showCityWarning(isValid)
        }
        viewModel.companyCounty.observe(viewLifecycleOwner) { isValid ->
            showCountyWarning(isValid)
        }
        viewModel.registrationNumber.observe(viewLifecycleOwner) { registrationNumber ->
            onRegistrationNumberLoaded(registrationNumber)
        }
        viewModel.navigator.observe(viewLifecycleOwner) { navigator ->
            handleNavigation(navigator)
        }
        viewModel.provinces.observe(viewLifecycleOwner) { provinces ->
            onProvincesLoaded(provinces)
        }
        viewModel.cities.observe(viewLifecycleOwner) { cities ->
            onCitiesLoaded(cities)
        }
        viewModel.uiEvents.observeUIEvents(this)
    }

    private fun updateCompanyNameError(isValid: Boolean) {
        if (!isValid) {
            binding.tilCompanyName.error = getString(R.string.warning_mandatory_fields)
        } else {
            binding.tilCompanyName.error = null
        }
    }

    private fun updateIbanError(isValid: Boolean) {
        if (!isValid) {
            binding.tilBankIBAN.error = getString(R.string.warning_iban_checker)
        } else {
            binding.tilBankIBAN.error = null
        }
    }

    private fun updateAddressError(isValid: Boolean) {
        if (!isValid) {
            binding.tilAddressName.error = getString(R.string.warning_mandatory_fields)
        } else {
            binding.tilAddressName.error = null
        }
    }

    /**
     * Unlike the text fields, a false result opens a dialog and a true one has nothing to clear.
     * When the fragment is detached, context is null and no dialog appears.
     */
    private fun showCuiCountryWarning(isValid: Boolean) {
        if (!isValid) {
            context?.discardDialog(message = getString(R.string.warning_mandatory_fields_CUI))
        }
    }

    private fun updateCompanyCuiError(isValid: Boolean) {
        if (!isValid) {
            binding.tilCompanyRO.error = getString(R.string.warning_mandatory_fields)
        } else {
            binding.tilCompanyRO.error = null
        }
    }

    private fun showCityWarning(isValid: Boolean) {
        if (!isValid) {
            context?.discardDialog(message = getString(R.string.warning_mandatory_fields_city))
        }
    }

    private fun showCountyWarning(isValid: Boolean) {
        if (!isValid) {
            context?.discardDialog(message = getString(R.string.warning_mandatory_fields_county))
        }
    }

    /**
     * Fills the four registration-number spinners and resets the city spinner, whose entries
     * depend on the chosen county.
     */
    private fun onRegistrationNumberLoaded(registrationNumber: RegistrationNumber) {
        with(binding) {
            sCompanyIndicatives.populateSpinner(registrationNumber.indicatives)
            sCompanyROLabel.populateSpinner(registrationNumber.country)
            sCompanyProvinceCodes.populateSpinner(registrationNumber.provinceCodes)
            sCompanyYear.populateSpinner(registrationNumber.years)
            // An empty list leaves the city spinner with only the "-" entry until a county's
            // cities arrive.
            sCity.populateSpinner(emptyList())
        }

    }

    // "-" is put first as the "nothing selected" entry
    private fun Spinner.populateSpinner(list: List<String>) {
        // The input is copied, so the caller's list is left unchanged; for example, ["A", "B"]
        // becomes ["-", "A", "B"] with "-" at position 0.
        val mutableList = list.toMutableList()
        mutableList.add(0, "-")
        // requireContext throws if the fragment is detached; it is reached here from observers
        // bound to viewLifecycleOwner, which deliver only while the view exists.
        val adapter = ArrayAdapter(requireContext(), R.layout.spinner_item, mutableList.toList())
        adapter.setDropDownViewResource(R.layout.spinner_item_dropdown)
        // Setting a new adapter replaces the previous entries, so any earlier selection in this
        // spinner is lost.
        this.adapter = adapter
    }

    private fun handleNavigation(navAdditionalInfo: NavAdditionalInfo) {
        // Only ToBackScreen leads anywhere; every other NavAdditionalInfo value is ignored on this
        // screen.
        when (navAdditionalInfo) {
            is NavAdditionalInfo.ToBackScreen -> {
                findNavController().popBackStack()
            }
            else -> {}
        }
    }
    /**
     * Only names reach the spinner, so the county is later identified by its name when cities are
     * fetched.
     */
    private fun onProvincesLoaded(provinces: List<Provinces>) {
        val names = mutableListOf<String>()
        provinces.forEach() {
            names.add(it.name)
        }
        binding.sCounty.populateSpinner(names)
    }

    /**
     * Refilling the city adapter puts the city choice back on "-" every time a new county's cities
     * load.
     */
    private fun onCitiesLoaded(cities: List<Cities>) {
        val names = mutableListOf<String>()
        cities.forEach() {
            names.add(it.name)
        }
        binding.sCity.populateSpinner(names)
    }

}
