/*
 * Bottom-sheet dialog where the user types a tip amount, which is passed as raw text to
 * AddTipViewModel. The view model answers through two observed streams: an error string resource,
 * shown in red in the disclaimer, and a dismiss signal that closes the dialog. When shown, the
 * sheet is forced to its expanded state. The soft keyboard is requested visible with resize mode,
 * and the tip field takes focus on every resume, so the input stays on screen above the keyboard.
 */
package ro.pelvibex.app.ui.checkout.tips

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.DialogAddTipBinding
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class AddTipDialog : Hilt_AddTipDialog() {

    private val viewModel: AddTipViewModel by viewModels()
    private val binding: DialogAddTipBinding by viewBindings()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.InputSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The dialog already exists when the view is inflated, so the show listener can be
        // attached here and expands the sheet once it appears.
        dialog?.setOnShowListener { di -> expandBottomSheet(di) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.tipValue.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }

    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        // design_bottom_sheet is the Material container inside BottomSheetDialog; the !! throws if
        // that view is absent.
        val bottomSheetInternal: View = bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
        BottomSheetBehavior.from(bottomSheetInternal).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigning a new array replaces any filters already set on the field with this one.
        binding.tipValue.filters = arrayOf(DecimalDigitsInputFilter())
        binding.btnApplyTip.setOnClickListener(this::onApplyTipClicked)
        binding.close.setOnClickListener(this::onCloseClicked)

        observeUIEvents(viewModel.uiEvents, this)
        viewModel.getError().observe(viewLifecycleOwner) {
            // Each posted value is a string resource id; a null value throws at the !!.
            binding.disclaimer.text = getString(it!!)
            binding.disclaimer.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        }
        viewModel.getDismiss().observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    private fun onApplyTipClicked(view: View) {
        // The text is sent unchecked, possibly empty, and any validation result comes back through
        // getError or getDismiss.
        viewModel.onApplyTip(binding.tipValue.text.toString())
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }
}
