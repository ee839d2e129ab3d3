/*
 * Hosts the cookie-consent Compose screen in a full-height bottom sheet and turns the view model's
 * navigation events into actions. onAttach stores the host activity as listeners. onCreateView
 * hooks a show listener that expands the sheet, then returns a ComposeView running
 * CookiePolicyScreen. onViewCreated collects the view model's navigator flow while the view
 * lifecycle is at least STARTED. Each event either dismisses the sheet, hands a URL to the
 * deep-link handler, or opens the full cookie policy screen with openedFromModal set to true.
 */
package ro.pelvibex.app.ui.analytics.consent

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.structure.HandleDeepLinkListener
import ro.pelvibex.app.structure.NavigateBottomNavigationListener

@AndroidEntryPoint
class CookiePolicyBottomSheet : Hilt_CookiePolicyBottomSheet() {

  private val viewModel: CookiePolicyViewModel by viewModels()
  private var deepLinkListener: HandleDeepLinkListener? = null
  private var bottomNavListener: NavigateBottomNavigationListener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The deep-link listener is set only when the host is MainActivity; under any other host it
    // stays null, and the safe call at ToUrl silently drops the URL.
    if (context is MainActivity) {
      deepLinkListener = context
    }
    if (context is NavigateBottomNavigationListener) {
      bottomNavListener = context
    }
  }

  /**
   * Runs on every show, so the sheet never opens at peek height. skipCollapsed makes a downward
   * drag hide the sheet instead of stopping at the collapsed state. The casts throw if the dialog
   * is not a BottomSheetDialog or lacks the Material design_bottom_sheet container.
   */
  private fun expandSheet(dialogInterface: DialogInterface) {
    val sheetDialog = dialogInterface as BottomSheetDialog
    val bottomSheet =
      sheetDialog.findViewById<View>(R.id.design_bottom_sheet) as View
    val behavior = BottomSheetBehavior.from(bottomSheet)
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    behavior.skipCollapsed = true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The style must be set here, before the dialog is built, or the BottomSheetDialog theme is
    // not applied.
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // The dialog already exists by the time onCreateView runs, so the listener can be attached
    // here, before the first show.
    dialog?.setOnShowListener {
      expandSheet(it)
    }
    return ComposeView(requireContext()).apply {
      setContent {
        CookiePolicyScreen(viewModel)
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.navigator
      .flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach { cookiePolicy ->
        when (cookiePolicy) {
          NavCookiePolicy.ToDismiss -> {
            dismiss()
          }
          is NavCookiePolicy.ToUrl -> {
            deepLinkListener?.handleDeepLinking(cookiePolicy.url)
          }
          NavCookiePolicy.ToSettings -> {
            // The "openedFromModal" key must match the argument name that
            // ActionGlobalToFragmentCookiePolicy writes and the destination reads.
            findNavController().navigate(R.id.action_global_to_fragmentCookiePolicy, bundleOf("openedFromModal" to true))
          }
        }
      }.launchIn(lifecycleScope)
  }
}
