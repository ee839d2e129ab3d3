/*
 * Shows a bottom-sheet rating prompt that passes like and dislike taps to RateAppViewModel, which
 * answers through its navigator with NavRateApp events. The dialog handles each event by animating
 * its root layout to a liked or disliked state, or by navigating to the store confirmation or
 * feedback dialog. The view model is added as a lifecycle observer in onCreate, before any view
 * exists. Navigation is observed against the view lifecycle, so events are handled only while the
 * binding's views exist.
 */
package ro.pelvibex.app.ui.rate.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.DialogRateAppBinding
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class RateAppDialog : Hilt_RateAppDialog() {

    private val binding: DialogRateAppBinding by viewBindings()
    private val viewModel by viewModels<RateAppViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attach bottom sheet dialog style to the dialog
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.BottomSheetDialog
        )
        // register view model as lifecycle observer
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // expand the dialog as soon as it is shown
        dialog?.setOnShowListener {
            // The cast and the !! below only succeed when the shown dialog is a BottomSheetDialog
            // containing the design_bottom_sheet view.
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            // Forcing the expanded state skips the collapsed peek height, so all of the content is
            // visible on show.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireDialog inside this call works here because the dialog has already been created by
        // the time onViewCreated runs.
        enableDismissWithAnimation()
        observeNavigation()
        setClickListeners()
    }

    private fun navigateToStoreConfirmation() {
        val action = RateAppDialogDirections.actionRateAppDialogToStoreConfirmationDialog()
        findNavController().navigate(action)
    }

    private fun navigateToFeedback() {
        val action = RateAppDialogDirections.actionRateAppDialogToRateAppFeedbackDialog()
        findNavController().navigate(action)
    }

    private fun observeNavigation() {
        viewModel.uiEvents.observeUIEvents(this)
        // Tying the observer to viewLifecycleOwner keeps binding.root valid whenever a transition
        // method runs.
        viewModel.navigator.observe(viewLifecycleOwner) { event ->
            when (event) {
                NavRateApp.ToDislikedState -> transitionToDislikedState()
                NavRateApp.ToLikedState -> transitionToLikedState()
                NavRateApp.ToRateAppInStore -> navigateToStoreConfirmation()
                NavRateApp.ToSendFeedback -> navigateToFeedback()
            }
        }
    }

    private fun setClickListeners() {
        // close button
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // dislike button
        binding.ivDislike.setOnClickListener {
            viewModel.dislikeApp()
            // ignore further clicks
            binding.ivDislike.setOnClickListener(null)
        }
        // like button
        binding.ivLike.setOnClickListener {
            viewModel.likeApp()
            // ignore further clicks
            binding.ivLike.setOnClickListener(null)
        }
    }

    private fun enableDismissWithAnimation() {
        (requireDialog() as BottomSheetDialog).setDismissWithAnimation(true)
    }

    private fun transitionToDislikedState() {
        // The transition must be selected before transitionToEnd, which always animates whichever
        // transition is currently set.
        binding.root.setTransition(R.id.rateAppDislike)
        binding.root.transitionToEnd()
    }

    private fun transitionToLikedState() {
        binding.root.setTransition(R.id.rateAppLike)
        binding.root.transitionToEnd()
    }
}
