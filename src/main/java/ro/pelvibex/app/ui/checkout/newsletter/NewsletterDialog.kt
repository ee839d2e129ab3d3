/*
 * Bottom-sheet dialog offering a newsletter subscription. The register button asks the view model
 * to subscribe with true. When the view model's navigateToSubscribedScreen emits, the dialog
 * navigates to the subscribed screen, and the close icon pops the back stack. Click and navigation
 * handlers are companion functions that take the dialog instance explicitly. When shown, the sheet
 * is forced to fully expanded, and it animates when dismissed.
 */
package ro.pelvibex.app.ui.checkout.newsletter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.DialogNewsletterBinding
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class NewsletterDialog : Hilt_NewsletterDialog() {
    private val viewBinding: DialogNewsletterBinding by viewBindings()
    /**
     * Scoped to this dialog, so it lives as long as the dialog's back stack entry.
     */
    private val viewModel: NewsletterViewModel by viewModels()

    companion object {
        // The Unit payload carries no data; each emission simply triggers the move to the
        // subscribed screen.
        private fun navigateToSubscribed(dialog: NewsletterDialog, @Suppress("UNUSED_PARAMETER") data: Unit) {
            dialog.findNavController().navigate(R.id.action_newsletterDialog_to_newsletterSubscribe)
        }

        // Expands the sheet so all content shows at once instead of stopping at the peek height.
        private fun expandBottomSheet(di: DialogInterface) = BottomSheetBehavior.from((di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as View).setState(
            BottomSheetBehavior.STATE_EXPANDED)

        private fun onCloseClicked(dialog: NewsletterDialog, @Suppress("UNUSED_PARAMETER") view: View) {
            dialog.findNavController().popBackStack()
        }

        private fun onRegisterClicked(dialog: NewsletterDialog, @Suppress("UNUSED_PARAMETER") view: View) {
            dialog.viewModel.subscribeToNewsletter(true)
        }
    }

    //region INITIALISATION
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set in onCreate, before the dialog is built, or the bottom-sheet style would not
        // apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DialogFragment creates its dialog before onCreateView, so the listener is in place
        // before the dialog is first shown.
        dialog?.setOnShowListener { di -> NewsletterDialog.expandBottomSheet(di) }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureDialog()
        setupClickListeners()
        observeViewModel()
    }

    private fun configureDialog() {
        (requireDialog() as BottomSheetDialog).dismissWithAnimation = true
    }
    //endregion

    //region INTERFACE LISTENERS
    private fun setupClickListeners() {
        viewBinding.ivClose.setOnClickListener { NewsletterDialog.onCloseClicked(this, it) }
        viewBinding.btRegisterNewsletter.setOnClickListener {
            NewsletterDialog.onRegisterClicked(this, it)
        }
    }
    //endregion

    //region OBSERVABLES
    private fun observeViewModel() {
        // Events raised through uiEvents by the view model are handled with this dialog.
        viewModel.uiEvents.observeUIEvents(this)
        // Bound to viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        viewModel.navigateToSubscribedScreen.observe(viewLifecycleOwner) { NewsletterDialog.navigateToSubscribed(this, it) }
    }
    //endregion
}
