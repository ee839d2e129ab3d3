/*
 * Bottom-sheet dialog that lists the siblings passed in its navigation arguments under the given
 * title. Choosing a sibling writes ADD_SIBLINGS = true and that sibling's slug into the saved
 * state of the previous back-stack entry, where the screen below can read them, and then
 * dismisses. The close icon dismisses without writing anything. Each resume logs a screen-view
 * event.
 */
package ro.pelvibex.app.ui.products.listing.siblings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.DialogSiblingsBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class SiblingsDialog : Hilt_SiblingsDialog() {
    @Inject
    lateinit var analytics: AnalyticsService
    private val binding by viewBindings<DialogSiblingsBinding>()
    private val args by navArgs<SiblingsDialogArgs>()

    /**
     * Both values go to the entry below this dialog. If there is none, the safe calls skip the
     * writes and the dialog still closes.
     */
    private val adapter = SiblingsDialogAdapter { sibling ->
        findNavController().previousBackStackEntry?.savedStateHandle?.set(ADD_SIBLINGS, true)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            SIBLING_SLUG,
            sibling.slug
        )
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog is created, so that the style applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onResume() {
        super.onResume()
        analytics.logEvent(ScreenViewEvent.ProductCategoryPopUp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews attaches the adapter before submitSiblings hands it the list.
        setupViews()
        submitSiblings()
        bindListeners()
    }

    private fun setupViews() {
        binding.tvTitle.text = args.title
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        (requireDialog() as BottomSheetDialog).dismissWithAnimation = true
    }

    private fun submitSiblings() {
        adapter.submitList(args.siblings.toList())
    }

    private fun bindListeners() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Keys shared with the screen that reads this dialog's result from its saved state.
     */
    companion object {
        const val ADD_SIBLINGS = "ADD_SIBLINGS"
        const val SIBLING_SLUG = "SIBLING_SLUG"
    }
}
