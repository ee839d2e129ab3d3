/*
 * Shows a bottom-sheet dialog whose content is a ComposeView rendering the modal passed in through
 * navigation arguments. onCreate applies the dialog style, and onCreateView registers a show
 * listener and returns the ComposeView. When the dialog appears, the listener forces the sheet
 * fully expanded. The composable gets a dismiss callback that closes this fragment.
 */
package ro.pelvibex.app.ui.order.summary

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

import ro.pelvibex.app.R

/**
 * Displays modal based on [args]
 */
@AndroidEntryPoint
class OrderSummaryBottomSheet : Hilt_OrderSummaryBottomSheet() {

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args: OrderSummaryBottomSheetArgs by navArgs()

    private fun expandSheet(di: DialogInterface) {
        // The cast throws ClassCastException if the dialog is not a BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog

        (bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View).apply {
            BottomSheetBehavior.from(this).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, dragging down hides the sheet instead of stopping at the
                // peek height.
                skipCollapsed = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The listener runs each time the dialog is shown.
        dialog?.setOnShowListener { di -> expandSheet(di) }

        return ComposeView(requireContext()).apply {
            setContent {
                OrderSummaryDetailsComponent(modal = args.modal, dismiss = { dismiss() })
            }
        }
    }
}
