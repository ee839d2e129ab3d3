/*
 * Shows a voucher-entry bottom sheet drawn with Compose and fully expanded once shown. It shares
 * the activity-scoped checkout view model with its host and keeps its own voucher view model,
 * whose violation errors are sent back into that model as field error messages. When the sheet
 * content reports that it is finished, the dialog posts a result under RESULT if a voucher was
 * applied, then dismisses. The showVouchersList argument picks the error field, whether the
 * checkout model observes this lifecycle, the enabled flag and the logged screen.
 */
package ro.pelvibex.app.ui.checkout.voucher

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.ui.checkout.CheckoutViewModel

@AndroidEntryPoint
class AddVoucherDialog : Hilt_AddVoucherDialog() {

    @Inject
    lateinit var analytics: AnalyticsService

    /**
     * The cast throws unless the dialog is a BottomSheetDialog, and the !! throws if no
     * design_bottom_sheet view is found; skipCollapsed makes dragging down hide the sheet instead
     * of resting at a collapsed height.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet: FrameLayout? =
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    private val args by navArgs<AddVoucherDialogArgs>()

    private val checkoutViewModel: CheckoutViewModel by activityViewModels()
    private val addVoucherViewModel: AddVoucherViewModel by viewModels()

    private fun observeUiEvents() {
        observeUIEvents(addVoucherViewModel.uiEvents, this) {
            when (it) {
                is UIEvent.Error -> {
                    // Only the first violation's message is shown, and a ViolationError with an
                    // empty list shows nothing.
                    if (it is UIEvent.ViolationError) {
                        if(it.violations.isNotEmpty()){
                            // A typed custom code in list mode routes the message to the custom
                            // field; every other case uses the general voucher error.
                            if (addVoucherViewModel.customVoucher.value.isNotEmpty() && args.showVouchersList){
                                addVoucherViewModel.setCustomVoucherErrorMessage(it.violations[0].message)
                            }else{
                                addVoucherViewModel.setVoucherErrorMessage(it.violations[0].message)
                            }
                        }
                    }
                    // Every Error yields true, even when nothing is displayed; all other events
                    // yield false.
                    true
                }
            else -> false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // The checkout view model gets this dialog's lifecycle callbacks only in list mode.
        if(args.showVouchersList) lifecycle.addObserver(checkoutViewModel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion waits for the show callback so the sheet container can be found.
        dialog.setOnShowListener {
            expandBottomSheet(it)
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PelvibexTheme {
                    AddVoucherBottomSheetComponent(
                        viewModel = addVoucherViewModel,
                        checkoutViewModel = checkoutViewModel,
                        enabled = args.showVouchersList,
                    ) {
                        // Listeners get a result only when a voucher was applied; a plain close
                        // sends nothing.
                        if(addVoucherViewModel.voucherApplied.value) setFragmentResult(RESULT, bundleOf(RESULT to true))
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUiEvents()
    }

    override fun onResume() {
        super.onResume()
        // Logging runs on every resume, so returning to the dialog logs the screen again.
        if(args.showVouchersList) analytics.logEvent(ScreenViewEvent.CheckoutCoupon)
        else analytics.logEvent(ScreenViewEvent.AddCoupon)
    }

    companion object {
        /**
         * The same string serves as the request key and the bundle key.
         */
        const val RESULT = "AddVoucherDialog_Result"
    }
}
