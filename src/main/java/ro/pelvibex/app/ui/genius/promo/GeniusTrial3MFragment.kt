/*
 * Hosts the Compose promo screen backed by GeniusTrial3MViewModel and turns that view model's
 * navigation emissions into either closing this screen or opening a checkout browser. The checkout
 * result comes back as a fragment result keyed by the browser's name. On "pending" the
 * activity-scoped MainViewModel is told to listen for events and the screen closes. On "success"
 * the view model refreshes benefits and the screen stays open; any other outcome closes it.
 */
package ro.pelvibex.app.ui.genius.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.MainViewModel
import ro.pelvibex.app.R
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents

@AndroidEntryPoint
class GeniusTrial3MFragment : Hilt_GeniusTrial3MFragment() {

    /**
     * Activity-scoped, so it lives past this fragment and can keep listening after the screen is
     * popped on a pending checkout.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val genius: GeniusTrial3MViewModel by viewModels()

    /**
     * Registering the listener again for the same key replaces the earlier one, so repeated
     * checkouts don't stack handlers.
     */
    private fun openFastCheckout(url: String) {
        // The checkout browser reports its outcome back through a fragment result.
        setFragmentResultListener("GeniusFastCheckoutBrowserFragment") { _, bundle ->
            when (bundle.getString("event", null)) {
                "pending" -> {
                    mainViewModel.listenForGeniusEvents()
                    findNavController().popBackStack()
                }

                "success" -> {
                    genius.refreshBenefits()
                }

                else -> {
                    // A missing or unrecognised event, such as a null string, falls here and
                    // closes the screen.
                    findNavController().popBackStack()
                }
            }
        }.apply {
            // The navigation runs only after the listener is registered, so the browser's result
            // cannot arrive before something is listening.
            findNavController().safeNavigate(
                R.id.action_global_to_geniusFastCheckout,
                bundleOf("url" to url)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                GeniusTrial3MScreen(genius)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        genius.run {
            // The handler returns true only for a violation error that carries at least one
            // violation. That error shows only the first message; every other event returns false.
            uiEvents.observeUIEvents(this@GeniusTrial3MFragment) { event ->
                when (event) {
                    is UIEvent.ViolationError -> {
                        if (event.violations.isNotEmpty()) {
                            onViolationError(event.violations[0].message)
                            true
                        } else false
                    }
                    else -> false
                }
            }

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection restarts on each resume and is cancelled below RESUMED, so no
                // navigation is attempted while the view is paused or destroyed.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    navigation.onEach { p ->
                        when (p) {
                            is NavGeniusTrial3M.ToFastCheckout -> {
                                openFastCheckout(p.url)
                            }

                            NavGeniusTrial3M.ToDismiss -> findNavController().popBackStack()
                        }
                    }.collect()
                }
            }

        }
    }
}
