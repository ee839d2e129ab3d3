/*
 * Runs a two-step phone validation flow inside a fragment. A Compose NavHost switches between the
 * phone entry screen and the SMS code screen, and both screens share one fragment-scoped view
 * model. While the view is resumed, the fragment collects that view model's navigation events to
 * pop itself or open the cookie policy modal through MainActivity. It also passes cookie consent
 * requests from the activity-scoped view model into the phone view model. On pause it restores
 * system window fitting and clears the bottom navigation's bottom padding.
 */
package ro.pelvibex.app.ui.phone.validation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.ui.cookies.consent.CookiesConsentViewModel
import ro.pelvibex.app.ui.phone.validation.ui.PhoneValidationScreen
import ro.pelvibex.app.ui.phone.validation.ui.SmsValidationScreen

@AndroidEntryPoint
class PhoneValidationFragment : Hilt_PhoneValidationFragment() {

    private val phoneValidationViewModel: PhoneValidationViewModel by viewModels()
    /**
     * Activity-scoped, so a cookie modal request raised by another screen on the same activity
     * reaches this fragment.
     */
    private val cookiesConsentViewModel: CookiesConsentViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PelvibexTheme {
                    val navController = rememberNavController()
                    // Route strings must match the composable names below, because the screens get
                    // this controller to move between "phoneValidation" and "smsVerification".
                    NavHost(navController = navController, startDestination = "phoneValidation") {
                        composable("phoneValidation") {
                            PhoneValidationScreen(phoneValidationViewModel, navController)
                        }

                        composable("smsVerification") {
                            SmsValidationScreen(phoneValidationViewModel, navController)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.let {
            // Turns system window fitting back on when the fragment leaves the foreground, so the
            // next screen is laid out inside the system bars.
            WindowCompat.setDecorFitsSystemWindows(it, true)

            // If the activity has no bottom navigation view, this returns early and the padding
            // stays unchanged.
            val bottomNavigationView = activity?.findViewById<BottomNavigationView>(R.id.bottomNavigation) ?: return
            bottomNavigationView.setPadding(
                bottomNavigationView.paddingLeft,
                bottomNavigationView.paddingTop,
                bottomNavigationView.paddingRight,
                0
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phoneValidationViewModel.uiEvents.observeUIEvents(this)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled on pause and restarted on resume, so events emitted while
            // paused are not handled here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // Only ToDismiss and ToCookieConsent trigger actions; any other event is
                    // ignored.
                    phoneValidationViewModel.navigationEvents.onEach { navigationEvent ->
                        if (navigationEvent is NavPhoneValidation.ToDismiss) findNavController().popBackStack()
                        if (navigationEvent is NavPhoneValidation.ToCookieConsent) {
                            (activity as? MainActivity)?.navigateToCookiePolicyModal()
                        }
                    }.collect()
                }
                launch {
                    // A true value is routed through the view model instead of opening the modal
                    // directly.
                    cookiesConsentViewModel.showCookiePolicyModal.collectLatest {
                        if (it) {
                            phoneValidationViewModel.navigateToCookieConsentModal()
                        }
                    }
                }
            }
        }
    }
}
