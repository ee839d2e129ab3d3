/*
 * Shows the feedback prompt as a bottom sheet that opens fully expanded, animates when dismissed
 * and can open an email to send feedback. onCreate sets the sheet style and adds the view model as
 * a lifecycle observer, so screen views get logged. onCreateView attaches the show listener that
 * expands the sheet. onViewCreated then turns on animated dismissal and wires the buttons.
 */
package ro.pelvibex.app.ui.rate.app.feedback

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.DialogRateAppFeedbackBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class RateAppFeedbackDialog : Hilt_RateAppFeedbackDialog() {

    private val viewModel by viewModels<RateAppFeedbackViewModel>()
    private val viewBinding by viewBindings<DialogRateAppFeedbackBinding>()

    /**
     * Runs when the dialog is shown, once the sheet container exists, so the sheet does not stop
     * at its peek height. Both casts throw if the dialog is not a BottomSheetDialog or the
     * container id is missing.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = (di as BottomSheetDialog)
        val view = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
        BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Fills the recipient, subject and mailto URI from string resources and wraps the intent in a
     * chooser.
     */
    private fun sendFeedbackEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(getString(R.string.send_email_uri_link))
            putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.label_contact_email)))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.send_email_subject_app_feedback))
        }
        startActivity(Intent.createChooser(intent, getString(R.string.label_email_via)))
    }

    private fun bindClickListeners() = viewBinding.apply {
        ivClose.setOnClickListener { dismiss() }
        btSendFeedback.setOnClickListener {
            // Clearing the listener first means a second tap during the dismiss animation cannot
            // open a second chooser.
            it.setOnClickListener(null)
            sendFeedbackEmail()
            dismiss()
        }
        btNotNow.setOnClickListener {
            it.setOnClickListener(null)
            dismiss()
        }
    }

    /**
     * requireDialog throws when there is no dialog, so this must run after the dialog is created,
     * as it does from onViewCreated.
     */
    private fun enableDismissWithAnimation() = with(requireDialog()) {
        this as BottomSheetDialog
        setDismissWithAnimation(true)
    }

    // ----------------------------------------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)

        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If dialog is null here, the safe call skips the listener and the sheet opens in its
        // default state.
        dialog?.setOnShowListener { di -> expandBottomSheet(di) }
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enableDismissWithAnimation()
        bindClickListeners()
    }
}
