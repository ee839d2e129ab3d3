/*
 * Shows the newsletter sign-up prompt as a bottom sheet that opens fully expanded and is driven by
 * its view model. Clicks are forwarded to the view model, which answers through its navigator
 * LiveData; the dialog then either moves to the confirmation screen or dismisses itself. Texts
 * come from the view model's newsletter info, and a string resource replaces any missing field.
 * Observers are tied to the view lifecycle, so they are registered in onViewCreated, after the
 * binding's view exists.
 */
package ro.pelvibex.app.ui.newsletter.subscription

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.DialogNewsletterBinding
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class NewsletterDialog : Hilt_NewsletterDialog() {

    private val binding by viewBindings<DialogNewsletterBinding>()
    private val viewModel: NewsletterViewModel by viewModels()

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)
        // Each navigator value maps to exactly one action, and the when covers both NavNewsletter
        // cases.
        viewModel.navigator.observe(viewLifecycleOwner, Observer<NavNewsletter> {
            when (it) {
                NavNewsletter.ToConfirmationScreen -> findNavController().safeNavigate(NewsletterDialogDirections.actionNewsletterDialogToNewsletterSubscribe())
                NavNewsletter.ToPreviousScreen -> dismissIfCurrent()
            }
        })
        viewModel.newsletterInfo.observe(viewLifecycleOwner, Observer {
            // Each field falls back to its own string resource, so partial or null info still
            // fills every view.
            binding.tvTitle.text = it?.subscribeDialogTitle ?: getString(R.string.label_newsletter_title)
            binding.tvDetails.text = it?.subscribeDialogSubtitle ?: getString(R.string.label_newsletter_subtitle)
            binding.btRegisterNewsletter.text = it?.subscribeDialogCTA ?: getString(R.string.label_newsletter_button)
        })
    }

    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        // Looks up the Material bottom sheet container by the library's id; the non-null cast
        // assumes that view is present once the dialog is shown.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
        // Expanding skips the collapsed peek state, so the whole content is visible without
        // dragging.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    /**
     * Dismisses only while this dialog is the current destination, so a late back event after
     * navigating to confirmation does not close another screen.
     */
    private fun dismissIfCurrent() {
        val currentDestination = findNavController().currentDestination
        if (currentDestination?.id == R.id.newsletterDialog) {
            dismiss()
        }
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener {
            viewModel.navigateToPreviousScreen()
        }
        binding.btRegisterNewsletter.setOnClickListener {
            viewModel.subscribeToNewsletter(true)
        }
    }

    private fun setupDismissBehavior() {
        (requireDialog() as BottomSheetDialog).apply {
            // Dismissal slides the sheet down instead of removing it at once.
            dismissWithAnimation = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, which is why the bottom sheet theme is
        // applied here.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog already exists at this point, so the show listener is attached before the
        // sheet appears and can expand it on first display.
        dialog?.setOnShowListener { dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupDismissBehavior()
        bindClickListeners()
        observeViewModel()
    }

}
