/*
 * Shows one voucher's details as a Compose bottom sheet dialog. On creation it asks its own view
 * model to load details for the code and page type from the navigation arguments, and the sheet
 * renders that view model's state flow. Applying a voucher goes to the checkout or home view model
 * shared with the activity, chosen by page type. Link taps go through the view model's navigator
 * flow and reach the hosting activity as deep links.
 */
package ro.pelvibex.app.ui.vouchers

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.structure.HandleDeepLinkListener
import ro.pelvibex.app.ui.checkout.CheckoutViewModel
import ro.pelvibex.app.ui.home.HomeViewModel

@AndroidEntryPoint
class VoucherDetailsDialog : Hilt_VoucherDetailsDialog() {

    val viewModel: MyVouchersViewModel by viewModels()
    private val checkoutViewModel: CheckoutViewModel by activityViewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    private val args: VoucherDetailsDialogArgs by navArgs()
    /**
     * Set only when the host is MainActivity; otherwise it stays null and deep-link events are
     * dropped.
     */
    private var deepLinkListener: HandleDeepLinkListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            deepLinkListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than onCreateView means recreating the view does not request
        // the details again.
        viewModel.getVoucherDetails(args.code, args.pageType)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The bottom sheet container is looked up only once the dialog is shown, when its views
        // exist.
        dialog.setOnShowListener { dialogInterface ->
            configureBottomSheet(dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PelvibexTheme {
                VoucherDetailsBottomSheet(
                    state = viewModel.voucherDetailsState.collectAsState(initial = VoucherDetailsState.Init).value,
                    applyVoucher = { applyVoucherCode(it) },
                    dismiss = { dismiss() },
                    navigateFromLink = {
                        viewModel.navigateFromLink(it)
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED, so
        // navigation is not handled while the sheet is not visible.
        viewModel.navigator
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                when (it) {
                    is NavVouchers.ToDeeplink -> {
                        deepLinkListener?.handleDeepLinking(it.url)
                    }
                    else -> {}
                }
            }
            .launchIn(lifecycleScope)
    }

    // Applies the voucher through the view model matching the page that opened the dialog.
    private fun applyVoucherCode(voucherCode: String) {
        // With a page type equal to the checkout display name the voucher goes to checkout; any
        // other value, such as a home page, goes to home and is tagged with the voucher details
        // page.
        if (args.pageType == PageType.CHECKOUT.displayName)
            checkoutViewModel.applyVoucher(voucherCode)
        else
            homeViewModel.applyVoucher(voucherCode, PageType.VOUCHERS_DETAILS.displayName)
    }

    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            R.id.design_bottom_sheet
        )
        // Opens fully expanded, and skipCollapsed makes a downward drag hide the sheet instead of
        // stopping at peek height; the !! throws if the container is not found.
        BottomSheetBehavior.from(bottomSheet!!).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }
    }
}
