/*
 * Shows the sort options passed in as navigation arguments in a bottom-sheet dialog and returns
 * the one the user picks to the previous screen. The options are read through
 * SortProductsDialogArgs and shown with SortProductsAdapter. The adapter's callback stores the
 * choice under SELECTED_SORT on the previous back-stack entry's saved state, then closes the
 * dialog.
 */
package ro.pelvibex.app.ui.products.listing.sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.DialogSortProductsBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class SortProductsDialog : Hilt_SortProductsDialog() {

    private val binding by viewBindings<DialogSortProductsBinding>()
    private val args: SortProductsDialogArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-sheet style in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from the binding delegate, so the inflater and container are not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupCloseButton()
    }

    private fun setupRecyclerView() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = SortProductsAdapter(args.sortBy) { sortValue ->
            // Hands the chosen sort back to the previous screen
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                SELECTED_SORT,
                sortValue
            )
            // If there is no previous entry, the safe calls store nothing, but the dialog still
            // closes.
            dismiss()
        }
        (requireDialog() as BottomSheetDialog).setDismissWithAnimation(true)
    }

    private fun setupCloseButton() {
        binding.ivClose.setOnClickListener { dismiss() }
    }

    companion object {
        /**
         * Key that the previous screen must read from its own saved state to get the chosen Sort.
         */
        const val SELECTED_SORT = "SELECTED_SORT"
    }
}
