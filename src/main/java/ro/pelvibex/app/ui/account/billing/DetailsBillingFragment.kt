/*
 * Shows one billing record, chosen by the billingId navigation argument, and lets the user delete
 * it. When the view is created, the fragment asks the view model to load the record by id. It then
 * fills the form fields from the observed billing LiveData. The delete button opens a confirmation
 * dialog that calls the view model's delete. A successful delete emits on navigator, and the
 * fragment then pops itself off the back stack. The view model is also added as a lifecycle
 * observer, so its onResume hook runs with this fragment.
 */
package ro.pelvibex.app.ui.account.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.databinding.FragmentDetailsBillingsBinding
import ro.pelvibex.app.tools.discardDialog
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class DetailsBillingFragment : Fragment() {

    private val binding by viewBindings(FragmentDetailsBillingsBinding::class)
    private val viewModel: DetailsBillingViewModel by viewModels()
    private val args: DetailsBillingFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the fragment's own lifecycle, not the view lifecycle. onCreate runs once per
        // fragment instance, so the observer is added once, and the view model's onResume runs on
        // every resume.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested on every view creation, so coming back to this fragment from the
        // back stack fetches the record again.
        viewModel.getBillingDetailsById(args.billingId)
        observeEvents()
        setupListeners()
    }

    private fun observeEvents() {

        viewModel.uiEvents.observeUIEvents(this)

        // The view model emits on navigator only after a delete returns Success, so this closes
        // the screen only then.
        viewModel.navigator.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        viewModel.getBillingDetails().observe(viewLifecycleOwner) { billing ->
            bindBilling(billing)
        }
    }

    private fun setupListeners() = with(binding) {
        ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        // The positive button is labelled Back and the negative one Delete, so the delete runs
        // only from callbackNegative. If the fragment has no context, the safe call skips the
        // dialog.
        btnDelete.setOnClickListener {
            this@DetailsBillingFragment.context?.discardDialog(
                title = getString(R.string.label_delete_information_billing),
                btnPositiveText = getString(R.string.label_back),
                btnNegativeText = getString(R.string.label_delete),
                callbackNegative = { viewModel.deleteBillingDetailsById(args.billingId) }
            )
        }
    }

    /**
     * Each edit text gets one property of the loaded Billing, and the title repeats the company
     * name.
     */
    private fun bindBilling(billing: Billing) = with(binding) {
        tvTitle.text = billing.companyName
        etCompanyName.setText(billing.companyName)
        etCompanyCountry.setText(billing.vatCountryCode)
        etCompanyNumber.setText(billing.vatNumber)
        etCompanyIndicative.setText(billing.registrationNumberIndicative)
        etCompanyProvince.setText(billing.registrationNumberProvinceCode)
        etCompanyRegistrationNumber.setText(billing.registrationNumberCode)
        etCompanyYear.setText(billing.registrationNumberYear)
        etBankName.setText(billing.bankName)
        etBankIBAN.setText(billing.bankIban)
        etCounty.setText(billing.province)
        etCity.setText(billing.city)
        etAddressName.setText(billing.streetAddress)
    }
}
