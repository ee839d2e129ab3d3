/*
 * Shows a bottom-sheet dialog that either closes or navigates to the add-delivery-address
 * destination, and logs a screen view. onCreate applies the sheet style, and onCreateView
 * registers a show listener that forces the sheet fully expanded. onViewCreated enables animated
 * dismissal and wires both buttons. Each resume logs the event after a half-second delay, in a
 * coroutine tied to the view lifecycle, so leaving before then cancels the log.
 */
package ro.pelvibex.app.ui.home

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.DialogDeliveryAddressBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class DeliveryAddressDialog : Hilt_DeliveryAddressDialog() {

    @Inject
    lateinit var analytics: AnalyticsService

    private val binding by viewBindings<DialogDeliveryAddressBinding>()

    private fun setupClickListeners() {
        binding.apply {
            ivClose.setOnClickListener(::onCloseClicked)
            btAddDeliveryAddress.setOnClickListener(::onAddAddressClicked)
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onAddAddressClicked(view: View) {
        // The action ID only resolves while this dialog is the current destination in the
        // navigation graph.
        findNavController().navigate(
            R.id.action_deliveryAddressDialog_to_addDeliveryAddress
        )
    }

    /**
     * requireDialog throws if there is no dialog, so this must run after the dialog exists, as it
     * does from onViewCreated.
     */
    private fun configureBottomSheet() {
        (requireDialog() as BottomSheetDialog).apply {
            dismissWithAnimation = true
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
        // The listener has to be in place before the dialog is shown; if dialog is null, the safe
        // call skips it and the sheet keeps its default state.
        dialog?.setOnShowListener(::onSheetShown)
        return binding.root
    }

    private fun onSheetShown(di: DialogInterface) {
        val d = di as BottomSheetDialog
        (d.findViewById<View>(R.id.design_bottom_sheet) as View).apply {
           BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            delay(500L)
            analytics.logEvent(ScreenViewEvent.DeliveryPopUp)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureBottomSheet()
        setupClickListeners()
    }
}
