/*
 * Shows benefits details as a bottom-sheet dialog whose Compose content is driven by a
 * Hilt-provided view model. The host is captured as a deep-link listener on attach, and the view
 * model observes the fragment lifecycle from onCreate. Once the view exists, each navigation event
 * either closes the sheet or deep-links and then closes it. Every dismissal is reported back to
 * the view model.
 */
package ro.pelvibex.app.ui.benefits.bottom.sheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.structure.HandleDeepLinkListener
import ro.pelvibex.app.ui.benefits.NavBenefitsDetails

@AndroidEntryPoint
class BenefitsDetailsBottomSheet : Hilt_BenefitsDetailsBottomSheet() {

    private val viewModel: BenefitsDetailsBottomSheetViewModel by viewModels()
    /**
     * Stays null unless the host is MainActivity; in that case see-more events only close the
     * sheet.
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
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Lets the view model react to the fragment's own lifecycle events, not only the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Expansion runs from the show callback, after the dialog's content and its sheet
        // container are in place.
        dialog?.setOnShowListener {
            expandSheet(it)
        }
        val contentView = ComposeView(requireContext())
        contentView.setContent {
            BenefitsDetailsSheetScreen(viewModel)
        }
        return contentView
    }

    // Opens the sheet fully expanded and skips the collapsed state when dragged down.
    private fun expandSheet(di: DialogInterface) {
        // Both casts throw if the dialog is not a BottomSheetDialog or has no design_bottom_sheet
        // view.
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the dismiss() calls made for navigation events below.
        viewModel.flagBenefitsModalDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are handled only while the view lifecycle is at least STARTED, so none are acted
        // on while the sheet is stopped.
        viewModel.navigator
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navEvent ->
                when (navEvent) {
                    NavBenefitsDetails.ToDismiss -> dismiss()
                    is NavBenefitsDetails.ToSeeMore -> {
                        // A non-null url is forwarded as is, and a null url falls back to the
                        // "benefits" link. Either way the sheet closes afterwards, even when no
                        // listener is set.
                        navEvent.url?.let {
                            deepLinkListener?.handleDeepLinking(it)
                        } ?: run {
                            deepLinkListener?.handleDeepLinking("benefits")
                        }
                        dismiss()
                    }
                }
            }.launchIn(lifecycleScope)
    }
}
