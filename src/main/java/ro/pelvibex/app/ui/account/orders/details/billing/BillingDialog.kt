/*
 * Bottom-sheet dialog that lists an order's invoices taken from its navigation arguments.
 * Selecting an invoice navigates to the in-app browser with that invoice's url and label plus the
 * order token from the same arguments. The screen-view event is logged on every resume, and the
 * close icon dismisses the sheet.
 */
package ro.pelvibex.app.ui.account.orders.details.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.DialogBillingBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class BillingDialog: Hilt_BillingDialog() {

    @Inject
    lateinit var analytics: AnalyticsService

    private val navArgs: BillingDialogArgs by navArgs()
    private val binding: DialogBillingBinding by viewBindings()
    /**
     * The lambda reads navArgs only when an invoice is tapped, so the adapter can be built before
     * the fragment has its arguments.
     */
    private val adapter: BillingDialogAdapter = BillingDialogAdapter { invoice ->
        findNavController()
            .navigate(
                BillingDialogDirections.actionBillingDialogToFragmentBrowser(
                    url = invoice.url,
                    orderToken = navArgs.orderToken,
                    urlName = invoice.label,
                )
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for the BottomSheetDialog theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onResume() {
        super.onResume()

        analytics.logEvent(ScreenViewEvent.SelectInvoice)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached in setupViews before submitInvoices fills it.
        setupViews()
        submitInvoices()
        setupListeners()
    }

    private fun setupViews() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        (requireDialog() as BottomSheetDialog).setDismissWithAnimation(true)
    }

    private fun submitInvoices() {
        // toList copies the argument array into the List that submitList expects.
        adapter.submitList(navArgs.invoices.toList())
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
}
