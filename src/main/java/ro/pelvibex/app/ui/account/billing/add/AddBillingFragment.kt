/*
 * Presents a form for a company's billing details, fills its spinners from view-model data, and
 * sends the raw field values to the view model for checking when Add is tapped. The view model
 * answers through one boolean LiveData per field. A false value marks the matching input with an
 * error and scrolls to it, or opens a dialog for fields backed by a spinner. Choosing a county
 * starts a city fetch, and the result refills the city spinner. The view model is attached to the
 * lifecycle in onCreate, and listeners and observers are wired in onViewCreated once the binding's
 * views exist.
 */
package ro.pelvibex.app.ui.account.billing.add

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
import ro.pelvibex.app.data.models.local.RegistrationNumber
import ro.pelvibex.app.databinding.FragmentAddBillingBinding
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.discardDialog
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.delivery.additional.details.NavAdditionalInfo

@AndroidEntryPoint
class AddBillingFragment : Hilt_AddBillingFragment() {
    private val binding by viewBindings<FragmentAddBillingBinding>()
    /**
     * The viewModels delegate scopes the view model to this fragment, so it survives configuration
     * changes while the fragment stays on the back stack.
     */
    private val viewModel: AddBillingViewModel by viewModels()

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed with the view and never
     * stacks up when the view is recreated from the back stack. A true value clears any error
     * shown earlier.
     */
    private fun observeViewModel() = with(viewModel) {
        companyName.observe(viewLifecycleOwner) { ok ->
            if (!ok) {
                binding.tilCompanyName.error = getString(R.string.warning_mandatory_fields)
                // Scrolls so the failing input comes into view. If several fields fail together,
                // each later scroll call takes over from the one before.
                binding.nsvContent.smoothScrollTo(0, binding.tilCompanyName.top)
            } else {
                binding.tilCompanyName.error = null
            }
        }

        // Spinner-backed fields have no text layout that can show an error, so a dialog is used
        // instead. The safe call skips it when the fragment is detached.
        companyCUICountry.observe(viewLifecycleOwner) { ok ->
            if (!ok) context?.discardDialog(message = getString(R.string.warning_mandatory_fields_CUI))
        }

        companyCUINumbers.observe(viewLifecycleOwner) { ok ->
            if (!ok) {
                binding.tilCompanyRO.error = getString(R.string.warning_mandatory_fields)
                binding.nsvContent.smoothScrollTo(0, binding.tilCompanyRO.top)
            } else {
                binding.tilCompanyRO.error = null
            }
        }

        companyIBAN.observe(viewLifecycleOwner) { ok ->
            if (!ok) {
                binding.tilBankIBAN.error = getString(R.string.warning_iban_checker)
                binding.nsvContent.smoothScrollTo(0, binding.tilBankIBAN.top)
            } else {
                binding.tilBankIBAN.error = null
            }
        }

        companyAddress.observe(viewLifecycleOwner) { ok ->
            if (!ok) {
                binding.tilAddressName.error = getString(R.string.warning_mandatory_fields)
                binding.nsvContent.smoothScrollTo(0, binding.tilAddressName.top)
            } else {
                binding.tilAddressName.error = null
            }
        }

        companyCity.observe(viewLifecycleOwner) { ok ->
            if (!ok) context?.discardDialog(message = getString(R.string.warning_mandatory_fields_city))
        }

        companyCounty.observe(viewLifecycleOwner) { ok ->
            if (!ok) context?.discardDialog(message = getString(R.string.warning_mandatory_fields_county))
        }

        // The value must never be null, or the non-null assertion throws.
        registrationNumber.observe(viewLifecycleOwner) { registrationNumber -> fillRegistrationSpinners(registrationNumber!!) }

        // Only ToBackScreen is acted on; the view model's other destinations are ignored on this
        // screen.
        navigator.observe(viewLifecycleOwner) { nav ->
            when (nav) {
                is NavAdditionalInfo.ToBackScreen -> findNavController().popBackStack()
                else -> {}
            }
        }

        // Province objects are reduced to their names, and populateSpinner puts "-" in front of
        // them. For example, provinces A and B become the items "-", "A", "B".
        provinces.observe(viewLifecycleOwner) { provinces ->
            val provincesNames = provinces!!.map { it.name }
            populateSpinner(binding.sCounty, provincesNames)
        }

        cities.observe(viewLifecycleOwner) { cities ->
            val cityNames = cities!!.map { it.name }
            populateSpinner(binding.sCity, cityNames)
        }

        // One-off UI events are handed to the shared helper, with this fragment as their host.
        uiEvents.observeUIEvents(this@AddBillingFragment)
    }

    private fun setupListeners() = with(binding) {

        ivClose.setOnClickListener {
            findNavController().popBackStack()
        }

        // The spinner also reports a selection when its adapter is first set, which lands on the
        // "-" placeholder at position 0.
        sCounty.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The placeholder is not a real county, so it must not trigger a city fetch.
                if (binding.sCounty.selectedItem.toString() == "-") return
                viewModel.fetchCitiesByProvinces(binding.sCounty.selectedItem.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        btnCancel.setOnClickListener { findNavController().popBackStack() }

        // A spinner with no selected item sends "-", the same as the placeholder. The view model
        // therefore gets a single value that means nothing was chosen.
        btnAdd.setOnClickListener {
            viewModel.validateFields(
                companyName = etCompanyName.text.toString(),
                companyCUICountry = sCompanyROLabel.selectedItem?.toString() ?: "-",
                companyCUINumbers = etCompanyNumber.text.toString(),
                companyIndicative = sCompanyIndicatives.selectedItem?.toString() ?: "-",
                companyProvinceCode = sCompanyProvinceCodes.selectedItem?.toString() ?: "-",
                companyNumber = etCompanyRegistrationNumber.text.toString(),
                companyYear = sCompanyYear.selectedItem?.toString() ?: "-",
                companyBank = etBankName.text.toString(),
                companyIBAN = etBankAccountName.text.toString(),
                companyCounty = sCounty.selectedItem?.toString() ?: "-",
                companyCity = sCity.selectedItem?.toString() ?: "-",
                companyAddress = etAddressName.text.toString()
            )
        }

        // These watchers update the error as the user types, so a field flagged by the view model
        // clears as soon as text is entered. Emptying the field shows the error again.
        etCompanyName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.tilCompanyName.error = getString(R.string.warning_mandatory_fields)
                } else {
                    binding.tilCompanyName.error = null
                }
            }

        })

        etAddressName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.tilAddressName.error = getString(R.string.warning_mandatory_fields)
                } else {
                    binding.tilAddressName.error = null
                }
            }

        })

        etCompanyNumber.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable.isNullOrEmpty()) {
                    binding.tilCompanyRO.error = getString(R.string.warning_mandatory_fields)
                } else {
                    binding.tilCompanyRO.error = null
                }
            }

        })
    }

    /**
     * Index 0 always holds the "-" placeholder, so a new list shows an unchosen state. toList
     * gives the adapter a read-only list. For example, ["X", "Y"] becomes ["-", "X", "Y"].
     */
    private fun populateSpinner(spinner: Spinner, listOfElements: List<String>) {
        val items = mutableListOf<String>().apply {
            add("-")
            addAll(listOfElements)
        }.toList()

        spinner.adapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item,
            items
        ).apply { setDropDownViewResource(R.layout.spinner_item_dropdown) }
    }

    /**
     * INVISIBLE, not GONE, keeps the bottom toolbar's space in the layout, so the content does not
     * jump when it toggles.
     */
    private fun setupScrollListener() = with(binding) {
        fun updateToolbarBottomVisibility(visible: Boolean) {
            vToolbarBottom.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
        nsvContent.addOnScrolledListener(::updateToolbarBottomVisibility)
    }

    /**
     * Fills all four registration-number spinners from the one model the view model sends.
     */
    private fun fillRegistrationSpinners(registrationNumber: RegistrationNumber) {
        populateSpinner(binding.sCompanyIndicatives, registrationNumber.indicatives)
        populateSpinner(binding.sCompanyROLabel, registrationNumber.country)
        populateSpinner(binding.sCompanyProvinceCodes, registrationNumber.provinceCodes)
        populateSpinner(binding.sCompanyYear, registrationNumber.years)
        // The city spinner holds only the placeholder until a county is chosen and its cities
        // arrive.
        populateSpinner(binding.sCity, listOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added once for each fragment instance rather than each view, so the view model gets the
        // fragment's lifecycle callbacks for as long as the fragment lives.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view comes from the binding delegate, so the inflater is not used.
        return binding.root
    }

    /**
     * All three setup steps need the binding's views, so they run here and not in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupScrollListener()
        setupListeners()
        observeViewModel()
    }
}
