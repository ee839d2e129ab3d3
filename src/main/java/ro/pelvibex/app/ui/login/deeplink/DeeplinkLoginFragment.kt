/*
 * Runs a login with no UI of its own and then sends the user to the screen a deep link asked for.
 * The authenticator reports its result through a callback that forwards it to the view model. The
 * view model answers by emitting NavLogin directions, which this fragment turns into navigation
 * actions, a login request or a back press. The host activity, when it implements the
 * bottom-navigation interface, is kept from onAttach so the order-history route can also switch
 * tabs. The callback is registered in onCreate and removed in onDetach, and the navigator is
 * observed only while the view exists.
 */
package ro.pelvibex.app.ui.login.deeplink

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ro.calmero.auth.AuthErrorCode
import ro.calmero.auth.EmagAuthenticator
import ro.calmero.auth.EmagLoginCallback
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.tools.asDisplayNameBundle
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.ui.account.orders.details.OrderDetailsFragmentArgs
import ro.pelvibex.app.ui.deeplink.NavDeepLink
import ro.pelvibex.app.ui.login.NavLogin

@AndroidEntryPoint
class DeeplinkLoginFragment : Hilt_DeeplinkLoginFragment() {

    private val viewModel: DeeplinkLoginViewModel by viewModels()

    /**
     * Stays null when the host context does not implement the interface, and the order-history
     * route then skips tab selection.
     */
    private var bottomNavigationListener: NavigateBottomNavigationListener? = null
    /**
     * Built in the field initializer with this fragment, so it already exists when onCreate
     * registers the callback.
     */
    private val authenticator: EmagAuthenticator = EmagAuthenticator.create(fragment = this)

    /**
     * Both outcomes end in the view model: a token goes to onLoginSuccess, and any error code,
     * whatever its value, leads to close.
     */
    private val emagLoginCallback = object : EmagLoginCallback {
        override fun onCompleted(authToken: String) {
            viewModel.onLoginSuccess(authToken)
        }

        override fun onError(@AuthErrorCode errorCode: Int) {
            viewModel.close()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is NavigateBottomNavigationListener) {
            bottomNavigationListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A login result that comes back to a recreated fragment reaches the view model too.
        authenticator.registerCallback(emagLoginCallback)
        // The view model observes this fragment's lifecycle events, once: a view model that
        // survived a configuration change has already fetched the scopes and opened the login.
        if (savedInstanceState == null) lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A bare View serves only as the view lifecycle the observers below are tied to; nothing
        // is shown.
        return View(requireContext())
    }

    override fun onDetach() {
        super.onDetach()

        // Balances registerCallback in onCreate, so login results no longer reach this
        // fragment after detach.
        authenticator.removeCallback(emagLoginCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.uiEvents.observeUIEvents(this)
        // Uses viewLifecycleOwner so directions stop arriving once the view is destroyed; each
        // NavLogin case has its own branch.
        viewModel.navigator.observe(viewLifecycleOwner) { direction ->
            when (direction) {
                is NavLogin.ToCheckout -> {
                    findNavController().safeNavigate(R.id.action_loginDialog_to_checkoutFragment)
                }
                is NavLogin.ToLogin -> {
                    // Spreads the scope list into the vararg; the outcome returns through
                    // emagLoginCallback, not through this observer.
                    authenticator.loginWithScopes(this, *direction.loginScopes.toTypedArray())
                }
                is NavLogin.ToDirection -> {
                    navigateToDirection(direction)
                }
                is NavLogin.ToDismiss -> {
                    // A safe call, so nothing happens if the fragment is no longer attached to an
                    // activity.
                    activity?.onBackPressed()
                }
                // Matched as a single object rather than with is; the LOGIN page type goes along
                // as a display-name bundle.
                NavLogin.ToPhoneValidation -> {
                    findNavController().safeNavigate(
                        R.id.action_global_phoneValidation,
                        PageType.LOGIN.asDisplayNameBundle()
                    )
                }
            }
        }
    }

    private fun navigateToDirection(destination: NavLogin.ToDirection) {
        // Maps the deep-link target to a navigation action from the login screen; for example,
        // ToVoucherDetails with a code opens the more graph carrying that code.
        when (val direction = destination.direction) {
            is NavDeepLink.ToOrderDetails -> {
                findNavController().safeNavigate(
                    R.id.action_login_to_graph_order_details,
                    OrderDetailsFragmentArgs(direction.tokenValue, direction.hasRetryAction).toBundle()
                )
            }
            is NavDeepLink.ToOrderHistory -> {
                findNavController().safeNavigate(R.id.action_login_to_orderHistoryFragment)
                // Runs after the navigation and selects the More tab only when it is not already
                // selected, so the same tab is never selected again.
                bottomNavigationListener?.takeIf {
                    it.selectedNavigationTab != R.id.navigation_more
                }?.selectNavigationTab(R.id.navigation_more)
            }
            is NavDeepLink.ToAccountPromotions -> {
                // Promotions, vouchers and voucher details share one action into the more graph;
                // the nextDestination string decides which screen opens there.
                findNavController().safeNavigate(
                    R.id.action_login_to_more_graph,
                    bundleOf("nextDestination" to "promotions")
                )
            }
            is NavDeepLink.ToAccountVouchers -> {
                findNavController().safeNavigate(
                    R.id.action_login_to_more_graph,
                    bundleOf("nextDestination" to "vouchers")
                )
            }
            is NavDeepLink.ToVoucherDetails -> {
                findNavController().safeNavigate(
                    R.id.action_login_to_more_graph,
                    bundleOf(
                        "nextDestination" to "voucherDetails",
                        "code" to direction.code
                    )
                )
            }
            else -> {
                // Any other deep-link target closes this login screen without navigating anywhere.
                activity?.onBackPressed()
            }
        }
    }
}
