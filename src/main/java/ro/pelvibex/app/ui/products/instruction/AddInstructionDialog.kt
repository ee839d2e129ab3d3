/*
 * Shows a full-width dialog where the user edits the delivery instruction for one order item. The
 * text is prefilled from the navigation arguments. Apply passes the item id and the typed text to
 * the view model, which reports back through its navigator. A GoBack event then hides the keyboard
 * and dismisses the dialog, and the close icon does the same directly.
 */
package ro.pelvibex.app.ui.products.instruction

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.databinding.DialogAddInstructionBinding
import ro.pelvibex.app.tools.hideKeyboard
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class AddInstructionDialog : Hilt_AddInstructionDialog() {

    private val args by navArgs<AddInstructionDialogArgs>()

    private val binding by viewBindings<DialogAddInstructionBinding>()

    private val viewModel by viewModels<AddInstructionViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).create()
        dialog.show()
        // Stretches the window to the full screen width, while its height follows the content.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Allow the dialog's window to take focus and show the soft keyboard
        dialog.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        // Keeps the soft keyboard open so that, with the focus request below, the user can type at
        // once.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding.etDeliveryInstruction.requestFocus()
        return dialog
    }

    /**
     * Supplies the bound layout, the same one that holds the focused text field, as the content
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefillComment()
        observeViewModel()
        setupClickListeners()
    }

    private fun prefillComment() {
        // An empty comment leaves the field as inflated. Any other value, such as "Leave at door",
        // is set as its text.
        if (args.comment != "") binding.etDeliveryInstruction.setText(args.comment)
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)
        viewModel.navigator.observe(viewLifecycleOwner, { navigation ->
            binding.root.hideKeyboard()
            when (navigation) {
                NavAddInstruction.GoBack -> dismiss()
            }
        })
    }

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener {
            binding.root.hideKeyboard()
            dismiss()
        }
        binding.btApply.setOnClickListener {
            // Sends the field's current text as it stands, including an empty string. The dialog
            // stays open until the view model emits GoBack.
            viewModel.applyDeliveryInstruction(args.orderItemId, binding.etDeliveryInstruction.text.toString())
        }
    }
}
