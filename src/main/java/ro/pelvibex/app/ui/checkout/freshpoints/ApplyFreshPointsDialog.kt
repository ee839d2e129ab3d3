/*
 * Shows a bottom-sheet dialog for choosing how many fresh points to apply, drawing a Compose
 * slider from the activity-scoped FreshPointsViewModel. Because the view model is shared with the
 * activity, its amount outlives the dialog and is reset only by clearCustomValue on dismissal.
 * Slider actions go straight to view model methods. The view model's navigator flow closes the
 * dialog when it emits ToDismiss. The sheet is forced to its expanded state whenever it is shown.
 */
package ro.pelvibex.app.ui.checkout.freshpoints

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.freshpoints.FreshPointsBottomSheetComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.tools.uievents.observeUIEvents

@AndroidEntryPoint
class ApplyFreshPointsDialog : Hilt_ApplyFreshPointsDialog() {
    private val viewModel: FreshPointsViewModel by activityViewModels()

    internal fun getViewModel() = viewModel

    private fun handleDestination(destination: NavApplyFreshpointsDialog) {
        // Only ToDismiss is acted on; any other destination is ignored.
        if (destination == NavApplyFreshpointsDialog.ToDismiss) {
            dismiss()
        }
    }

    private fun expandBottomSheet(di: DialogInterface) {
        // The casts require a BottomSheetDialog whose layout holds design_bottom_sheet; otherwise
        // they throw.
        val dialog = di as BottomSheetDialog
        val parentLayout =
            dialog.findViewById<View>(R.id.design_bottom_sheet) as View
        BottomSheetBehavior.from(parentLayout).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the dialog is created with
        // it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The listener is attached here, once the dialog exists, so the sheet expands each time it
        // is shown.
        dialog?.setOnShowListener {
            expandBottomSheet(it)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                PelvibexTheme {
                    // freshPoints starts as null, so nothing is drawn until the view model emits
                    // data.
                    val freshPoints by getViewModel().freshPoints.collectAsState(initial = null)
                    freshPoints?.let {
                        val customAmount = getViewModel().customFP.value.toInt()
                        FreshPointsBottomSheetComponent(
                            amount = customAmount,
                            title = it.slider.title,
                            subtitle = it.slider.subtitle,
                            description = it.slider.description,
                            maxLabel = it.slider.maxLabel,
                            currentLabel = it.slider.currentLabel,
                            buttonLabel = it.slider.btnLabel,
                            eligibleAmountLabel = it.eligibleAmountLabel,
                            points = it.slider.max,
                            sliderMin = it.slider.min,
                            sliderStep = it.slider.step,
                            pointValue = it.slider.conversionRate,
                            increaseAmount = getViewModel()::increaseAmount,
                            decreaseAmount = getViewModel()::decreaseAmount,
                            onDismiss = { dismiss() },
                            onApplyDiscount = { fp -> getViewModel().usePoints(fp) },
                            updateValue = getViewModel()::updateValue
                        )
                    }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether from the close action, the navigator or a back press,
        // so the next opening does not reuse the old custom amount.
        getViewModel().clearCustomValue()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewModel().uiEvents.observeUIEvents(this)

        // flowWithLifecycle collects only while the view is at least STARTED, so a destination is
        // not handled while the fragment is stopped.
        getViewModel().navigator
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { handleDestination(it) }
            .launchIn(lifecycleScope)
    }
}
