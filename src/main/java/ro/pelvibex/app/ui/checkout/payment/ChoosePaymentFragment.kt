/*
 * Shows the checkout payment methods and returns the one picked to the previous screen. Adapter
 * callbacks go to ChoosePaymentViewModel, and the fragment observes its LiveData for the payment
 * list, an error text and navigation commands, plus one-shot UI events. A ToAddEdenred command
 * opens AddEdenredFragment, whose result either shows an error snack or sets the meal voucher
 * payment. A ToPreviousScreen command writes the payment URI and id under RESULT and pops the back
 * stack.
 */
package ro.pelvibex.app.ui.checkout.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentChoosePaymentBinding
import ro.pelvibex.app.tools.addOnScrolledListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ChoosePaymentFragment: Hilt_ChoosePaymentFragment() {

    private val binding by viewBindings<FragmentChoosePaymentBinding>()

    private val viewModel by viewModels<ChoosePaymentViewModel>()

    /**
     * Built with the fragment, not the view, so one adapter outlives view recreation. The trailing
     * lambda forwards to selectMoneyPayment, just like paymentClickListener.
     */
    private val adapter = ChoosePaymentAdapter(
        addMealVoucherListener = { paymentMethod -> viewModel.navigateToAddEdenred(paymentMethod) },
        paymentClickListener = { paymentMethod -> viewModel.selectMoneyPayment(paymentMethod) },
        updateMealPaymentListener = { paymentMethod -> viewModel.updateMealVoucher(paymentMethod) }
    ) {
        viewModel.selectMoneyPayment(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate against the fragment lifecycle, not the view lifecycle, so the view
        // model is registered once per fragment instance.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupBackButton()
    }

    private fun setupBackButton() {
        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
    }

    private fun navigateToAddEdenred(connectUrl: String, mealVoucherCode: String) {
        // Registered before navigating so the AddEdenredFragment result is caught on return. A new
        // listener for the same key replaces the old one, so each trip uses the mealVoucherCode
        // captured for that call.
        setFragmentResultListener("ro.pelvibex.app.ui.meal.edenred.AddEdenredFragment") { _, result ->
            val error = result.getString("ro.pelvibex.app.ui.meal.edenred.AddEdenredFragment.error")
            // A non-null error string means the voucher was not added. Only a result without one
            // applies the code.
            if (error != null) {
                binding.root.showInformationSnack(error, R.color.light_red)
            } else {
                viewModel.setMealVoucherPayment(mealVoucherCode)
            }
        }

        val action = ChoosePaymentFragmentDirections.actionChoosePaymentDialogToAddEdenredFragment(connectUrl)
        findNavController().navigate(action)
    }

    private fun observeViewModel() {
        observeUIEvents(viewModel.uiEvents, this) { event ->
            when(event) {
                is UIEvent.ServerError -> {
                    // Returns true only when a non-blank message was shown. Null or blank messages
                    // and every other event type return false.
                    if (!event.message.isNullOrBlank()) {
                        binding.root.showInformationSnack(event.message)
                        return@observeUIEvents true
                    }
                }
                else -> Unit
            }
            return@observeUIEvents false
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (message == null) {
                binding.llErrorMessage.isVisible = false
            } else {
                binding.llErrorMessage.isVisible = true
                // The observed value is a string resource id, resolved here. Null hides the whole
                // error block.
                binding.tvErrorMessage.text = getString(message)
            }
        }

        // A null list is submitted as empty so stale rows are cleared.
        viewModel.payments.observe(viewLifecycleOwner) { payments ->
            adapter.submitList(payments ?: emptyList())
        }

        viewModel.navigator.observe(viewLifecycleOwner) { navigator ->
            when (navigator) {
                is NavChoosePayment.ToAddEdenred -> navigateToAddEdenred(navigator.connectUrl, navigator.mealVoucherCode)
                is NavChoosePayment.ToPreviousScreen -> returnPaymentResult(navigator.paymentUri, navigator.paymentId)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        // No item animations run when the view model resubmits the list.
        binding.rvContent.itemAnimator = null

        // The toolbar divider shows only while scrolled and no error message is displayed
        binding.rvContent.addOnScrolledListener { isGreaterThanZero ->
            binding.vToolbarBottom.isInvisible = !(isGreaterThanZero && !binding.llErrorMessage.isVisible)
        }
    }

    private fun returnPaymentResult(paymentUri: String, paymentId: Long) {
        val bundle = Bundle().apply {
            putString(SELECTED_PAYMENT_URI, paymentUri)
            putLong(SELECTED_PAYMENT_ID, paymentId)
        }
        // The result is set before popping so the previous screen's listener for RESULT gets the
        // URI and id.
        setFragmentResult(RESULT, bundle)
        findNavController().popBackStack()
    }

    /**
     * Callers read the returned bundle with these keys, registering their listener under RESULT.
     */
    companion object {
        const val RESULT = "ChoosePaymentDialog_Result"
        const val SELECTED_PAYMENT_URI = "SELECTED_PAYMENT_URI"
        const val SELECTED_PAYMENT_ID = "SELECTED_PAYMENT_ID"
    }
}
