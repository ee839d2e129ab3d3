/*
 * Shows the saved delivery addresses during checkout and lets the user pick, edit or add one.
 * Picking an address sends its id back as a fragment result under RESULT and closes the screen,
 * while edit and add navigate onward. The view model observes the fragment lifecycle, gets the
 * preselected id from the navigation argument before its data loads, and publishes the list the
 * adapter renders. goToForeground reloads that data only when a refresh is asked for.
 */
package ro.pelvibex.app.ui.checkout.delivery.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.databinding.FragmentChooseAddressBinding
import ro.pelvibex.app.structure.AppLifecycleHandler
import ro.pelvibex.app.tools.setOnStateChangedListener
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class ChooseAddressFragment : Hilt_ChooseAddressFragment(), AppLifecycleHandler {

    private val binding by viewBindings<FragmentChooseAddressBinding>()
    private val viewModel: ChooseAddressViewModel by viewModels()
    private val args: ChooseAddressFragmentArgs by navArgs()

    /**
     * The three callbacks are, in order, select, edit and add. The adapter is a fragment field, so
     * it survives view recreation and setupViews reattaches it to each new RecyclerView.
     */
    private val adapter = ChooseAddressAdapter(
        {
            // The result is set before popping, so it is already pending when the previous screen
            // becomes active again.
            setFragmentResult(RESULT, bundleOf(RESULT to it.id))
            findNavController().popBackStack()
        },
        { address ->
            val action = ChooseAddressFragmentDirections
                .actionChooseAddressFragmentToEditAddressFragment(address.id)
            findNavController().navigate(action)
        },
        {
            findNavController().navigate(R.id.action_chooseAddressFragment_to_addDeliveryAddress)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is tied to the fragment lifecycle rather than the view lifecycle, so the view model
        // keeps observing across view recreation.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setClickListeners()
        observeAddresses()
    }

    private fun observeAddresses() {
        viewModel.uiEvents.observeUIEvents(this)
        // Using viewLifecycleOwner removes this observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.addresses.observe(viewLifecycleOwner) { addresses -> adapter.submitList(addresses!!) }
    }

    private fun setClickListeners() {
        binding.ivClose.setOnClickListener { findNavController().popBackStack() }
    }

    private fun setupViews() {
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = adapter
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when the
        // app bar state flips.
        binding.appBar.setOnStateChangedListener { state -> binding.vToolbarBottom.visibility = if (state) View.VISIBLE else View.INVISIBLE }
        // The selected id is set before loading, so the loaded list can reflect it. It is -1 when
        // no argument was passed.
        viewModel.initSelectedShippingAddress(args.defaultAddressId)
        viewModel.loadInitData()
    }

    override fun goToForeground(shouldRefresh: Boolean) {
        if (shouldRefresh) {
            viewModel.loadInitData()
        }
    }

    companion object {
        // Fragment result key; the bundle carries the chosen address id under the same key.
        const val RESULT = "ChooseAddressFragment_Result"
    }
}
