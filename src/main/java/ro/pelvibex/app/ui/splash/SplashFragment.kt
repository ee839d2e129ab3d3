/*
 * Shows the splash layout and turns the navigation values the view model emits into screen
 * changes. The view model is added as a lifecycle observer in onCreate, and its navigator is
 * observed once the view exists. Going home is handed to the host activity through
 * FragmentListener, while onboarding and update use the navigation graph.
 */
package ro.pelvibex.app.ui.splash

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.databinding.FragmentSplashBinding
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {

    private val binding by viewBindings<FragmentSplashBinding>()
    private var listener: FragmentListener? = null

    private val viewModel: SplashViewModel by viewModels()

    private fun observeEvents() {
        viewModel.uiEvents.observeUIEvents(this)
        // Observing with viewLifecycleOwner ties the subscription to the current view, so it stops
        // at onDestroyView and a recreated view does not stack a second observer.
        viewModel.navigator.observe(viewLifecycleOwner) {
            when (it) {
                NavSplash.ToHomeScreen -> {
                    listener?.goToHomeScreen()
                }

                NavSplash.ToOnboarding -> {
                    findNavController().navigate(
                        SplashFragmentDirections.actionSplashFragmentToOnboardingFragment()
                    )
                }

                NavSplash.ToUpdateApp -> {
                    // The default argument is used here, so the update screen receives
                    // isOnboardingFlow as true.
                    findNavController().navigate(
                        SplashFragmentDirections.actionSplashFragmentToUpdateFragment()
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is stored only when it implements the callback; otherwise listener stays null
        // and the home case above does nothing.
        if (context is FragmentListener) {
            listener  = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so the view model follows this fragment's lifecycle once per
        // fragment instance, not once per view.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate supplies the inflated root, so inflater and container go unused.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // observeEvents must run here because viewLifecycleOwner only exists after the view is
        // created.
        observeEvents()
    }

    interface FragmentListener {
        fun goToHomeScreen()
    }
}
