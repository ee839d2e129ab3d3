/*
 * Shows one billing record, looked up by the billingId navigation argument, and lets the user
 * delete it after confirming. On view creation it asks the view model to load the record and then
 * observes the view model. Loaded details fill the title and the form fields, and any navigator
 * emission pops this screen. The delete dialog calls back into the view model with the same id.
 * The view model also follows the fragment's own lifecycle, registered in onCreate before any view
 * exists.
 */
package ro.pelvibex.app.ui.account.billing.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.data.models.local.Billing
import ro.pelvibex.app.databinding.FragmentDetailsBillingsBinding
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.discardDialog
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class DetailsBillingFragment : Hilt_DetailsBillingFragment() {

    private val binding by viewBindings<FragmentDetailsBillingsBinding>()
    private val viewModel by viewModels<DetailsBillingViewModel>()
    /**
     * Parsed from the fragment's arguments through DetailsBillingFragmentArgs.fromBundle, which
     * throws if billingId was not passed.
     */
    private val args by navArgs<DetailsBillingFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the fragment lifecycle rather than the view lifecycle, so the view model's
        // observer spans view recreation.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested on every view creation, so returning from the back stack asks for
        // the record again.
        viewModel.getBillingDetailsById(args.billingId)
        setupScrollListener()
        observeData()
        setClickListeners()
    }

    private fun observeData() {
        observeUIEvents(viewModel.uiEvents, this)
        // The emitted value is ignored, so every emission closes the screen the same way as the
        // back button.
        viewModel.navigator.observe(viewLifecycleOwner) { findNavController().popBackStack() }
        viewModel.billingDetails.observe(viewLifecycleOwner) { bindBilling(it!!) }
    }

    private fun setClickListeners() {
        binding.ivBack.setOnClickListener { navigateBack() }
        binding.btnDelete.setOnClickListener { showDeleteDialog() }
    }

    private fun navigateBack() {
        findNavController().popBackStack()
    }

    private fun showDeleteDialog() {
        val context = context ?: return
        // The left button deletes and the right one only returns. Only the left listener reaches
        // the view model, with the billingId that loaded this screen.
        context.discardDialog(
            message = getString(R.string.label_delete_information_billing),
            rightButtonText = getString(R.string.label_back),
            leftButtonText = getString(R.string.label_delete),
            leftButtonListener = { viewModel.deleteBillingDetailsById(args.billingId) }
        )
    }

    private fun setupScrollListener() {
        // The toolbar divider stays laid out but is hidden until the content is scrolled
        binding.nsvContent.addOnScrolledListener { isScrolled ->
            binding.vToolbarBottom.isInvisible = !isScrolled
        }
    }

    private fun bindBilling(billing: Billing) = binding.run {
        // The company name appears twice, as the screen title and as the first editable field.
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
