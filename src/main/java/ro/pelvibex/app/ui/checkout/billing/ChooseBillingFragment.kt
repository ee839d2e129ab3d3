/*
 * Shows the saved billing entries in a list, lets the user pick one and hands its id back to the
 * previous screen as a fragment result, or opens the add-billing screen. The view model is
 * registered as a lifecycle observer in onCreate. Once the view exists, the fragment wires the
 * list and close button, passes the preselected id from the navigation arguments to the view
 * model, and then feeds each emitted billings list into the adapter. Picking an entry sets the
 * result and pops the back stack, while closing pops without setting any result.
 */
package ro.pelvibex.app.ui.checkout.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentChooseBillingBinding
import ro.pelvibex.app.tools.setOnStateChangedListener
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ChooseBillingFragment : Hilt_ChooseBillingFragment() {

    private val binding: FragmentChooseBillingBinding by viewBindings()
    private val viewModel: ChooseBillingViewModel by viewModels()
    private val args: ChooseBillingFragmentArgs by navArgs()
    /**
     * The first callback stores the picked item's id under RESULT (null when the item is null), so
     * the caller must listen on that same key. The second navigates by raw action id, so no
     * billingId argument is sent to the add screen.
     */
    private val adapter = ChooseBillingAdapter(
            { billing ->
                setFragmentResult(RESULT, bundleOf(RESULT to billing?.id))
                findNavController().popBackStack()
            },
            {
                findNavController().navigate(R.id.action_chooseBillingFragment_to_addBillingFragment)
            }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added in onCreate rather than onViewCreated, so the view model follows the fragment's
        // lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContent()
        bindCloseButton()
        observeBillings()
    }

    private fun observeBillings() {
        // Gives the view model the preselected id (-1 when no argument was passed) before
        // subscribing to the list.
        viewModel.initSelectedBilling(args.billingId)
        viewModel.uiEvents.observeUIEvents(this)

        viewModel.billings.observe(viewLifecycleOwner) {
            // The !! throws if the LiveData ever emits null.
            adapter.submitList(it!!)
        }
    }

    private fun bindCloseButton() {
        binding.ivClose.setOnClickListener { onCloseClicked() }
    }

    private fun onCloseClicked() {
        // No fragment result is set here, so the caller's RESULT listener is not triggered.
        findNavController().popBackStack()
    }

    private fun setupContent() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        // Shows the toolbar divider only while the app bar reports the given state
        binding.appBar.setOnStateChangedListener { state ->
            binding.vToolbarBottom.visibility = if (state) View.VISIBLE else View.INVISIBLE
        }
    }

    companion object {
        const val RESULT = "ChooseBillingFragment_Result"
    }
}
