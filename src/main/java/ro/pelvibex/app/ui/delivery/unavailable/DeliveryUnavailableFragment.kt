/*
 * Shows a screen with two actions and turns their results into back-stack changes. Clicks go to
 * the view model, which posts a navigation event. The fragment observes that event and pops the
 * back stack to the search screen, either keeping that screen or removing it too. The observer and
 * listeners are set up in onViewCreated. A screen-view event is logged on every resume.
 */
package ro.pelvibex.app.ui.delivery.unavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentDeliveryUnavailableBinding
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class DeliveryUnavailableFragment : Hilt_DeliveryUnavailableFragment() {
    private val binding: FragmentDeliveryUnavailableBinding by viewBindings()
    private val viewModel: DeliveryUnavailableViewModel by viewModels()

    @Inject
    lateinit var analytics: AnalyticsService

    private fun observeNavigator() {
        // The observer is tied to viewLifecycleOwner, so events only reach the fragment while its
        // view exists and the observer goes away when the view is destroyed.
        viewModel.navigator.observe(viewLifecycleOwner) {
            when(it) {
                NavDeliveryUnavailable.ToBackScreen -> {
                    // Passing false keeps searchDeliveryFragment on top, so the user lands back on
                    // the search screen to pick another address.
                    findNavController().popBackStack(R.id.searchDeliveryFragment, false)
                }
                NavDeliveryUnavailable.ToStartScreen -> {
                    // Also removes the search screen itself from the back stack
                    findNavController().popBackStack(R.id.searchDeliveryFragment, true)
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding.ivClose.setOnClickListener { viewModel.navigateToStartScreen() }
        binding.btAddOtherAddress.setOnClickListener { viewModel.navigateToBackScreen() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeNavigator()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to this screen from another one logs a new
        // view.
        analytics.logEvent(ScreenViewEvent.DeliveryUnavailable)
    }
}
