/*
 * Shows the add-to-order choice screen in Compose and turns view-model output into toasts and
 * navigation. Navigation arguments go to the view model in onCreate, before any view exists. The
 * Compose view is disposed with the view lifecycle. onViewCreated subscribes to UI events and to
 * navigator targets, mapping each target to a back-stack pop or a navigate action.
 */
package ro.pelvibex.app.ui.add2order.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.R
import ro.pelvibex.app.tools.shortToast
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents

@AndroidEntryPoint
class ChooseAddToOrderFragment : Hilt_ChooseAddToOrderFragment() {

  private val viewModel: ChooseAddToOrderViewModel by viewModels()
  private val args: ChooseAddToOrderFragmentArgs by navArgs()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Called from onCreate, so arguments reach the view model once per fragment creation rather
    // than once per view creation.
    viewModel.handleArgs(args)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      // Ties composition disposal to the view lifecycle, so the composition is torn down when the
      // view is destroyed even if the fragment stays on the back stack.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
      setContent { ChooseAddToOrderScreen(viewModel) }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The lambda returns true only for LocalError, which it shows as a short toast; every other
    // event yields false.
    viewModel.uiEvents.observeUIEvents(this) { uiEvent ->
      when (uiEvent) {
        is UIEvent.LocalError -> {
          shortToast(uiEvent.stringId)
          true
        }
        else -> false
      }
    }

    // Bound to viewLifecycleOwner rather than the fragment, so observation follows the view's
    // lifetime.
    viewModel.navigator.observe(viewLifecycleOwner) { navTo ->
      when (navTo) {
        // Dismiss pops this destination instead of navigating to a new one.
        NavChooseAddToOrder.Dismiss -> findNavController().popBackStack()
        NavChooseAddToOrder.ToAddToOrderCheckout -> navigateToAddToOrderCheckout()
        NavChooseAddToOrder.ToCheckout -> navigateToCheckout()
      }
    }
  }

  private fun navigateToAddToOrderCheckout() {
    findNavController().navigate(R.id.action_addToOrder_to_addToOrderCheckout)
  }

  private fun navigateToCheckout() {
    findNavController().navigate(R.id.action_addToOrder_to_checkoutFragment)
  }
}
