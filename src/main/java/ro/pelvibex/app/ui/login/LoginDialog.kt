/*
 * Shows the login prompt as a bottom-sheet dialog and turns the view model's navigation events
 * into screen changes or a login request. A tap on the login button goes to the view model, whose
 * navigator LiveData emits NavLogin values that observeNavigation handles. A ToLogin event
 * registers loginCallback with the authenticator and starts login with the requested scopes. On
 * success, the token and this dialog's direction argument go back to the view model, which can
 * then emit further events such as ToDirection. The callback is removed on dismiss, and activity
 * results are passed to the authenticator so it can complete the flow it started.
 */
package ro.pelvibex.app.ui.login

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.calmero.auth.AuthErrorCode
import ro.calmero.auth.EmagAuthenticator
import ro.calmero.auth.EmagLoginCallback
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.databinding.DialogLoginBinding
import ro.pelvibex.app.tools.asDisplayNameBundle
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.account.orders.details.OrderDetailsFragmentArgs
import ro.pelvibex.app.ui.deeplink.NavDeepLink

@AndroidEntryPoint
class LoginDialog : Hilt_LoginDialog() {

    private val viewModel: LoginViewModel by viewModels()
    private val binding: DialogLoginBinding by viewBindings()
    private val args: LoginDialogArgs by navArgs()

    /**
     * This authenticator, built for this fragment, handles login, callback registration and
     * activity results.
     */
    private val authenticator = EmagAuthenticator.create(fragment = this)

    @Inject
    lateinit var emagAuthenticator: EmagAuthenticator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is added as a lifecycle observer so it gets this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewModel)

        // We set our custom bottom sheet style
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The listener is set before the dialog is shown, so the sheet opens fully expanded. If
        // the dialog is null, no listener is set.
        this.dialog?.setOnShowListener(::expandBottomSheet)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // configureDialog uses requireDialog, so it throws if this fragment has no dialog.
        configureDialog()
        observeNavigation()
        setupClickListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to the authenticator before the superclass sees it, so the
        // authenticator can finish a login screen it launched from this fragment.
        authenticator.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Removing the callback keeps a login completed after dismissal from reaching this
        // dialog's view model.
        authenticator.removeCallback(loginCallback)
    }

    private fun configureDialog() {
        this.requireDialog().apply {
            // The cast throws ClassCastException unless the dialog is a BottomSheetDialog. After
            // it, a smart cast gives access to dismissWithAnimation.
            this as BottomSheetDialog
            // Set dismiss with animation
            this.dismissWithAnimation = true
        }
    }

    /**
     * Order details gets the direction's tokenValue wrapped in OrderDetailsFragmentArgs. Order
     * history takes no arguments. Any other direction closes the dialog as if back was pressed.
     */
    private fun handleDirection(destination: NavLogin.ToDirection) {
        when (destination.direction) {
            is NavDeepLink.ToOrderDetails -> {
                findNavController().navigate(
                    R.id.action_loginDialog_to_graph_order_details,
                    OrderDetailsFragmentArgs((destination.direction as NavDeepLink.ToOrderDetails).tokenValue).toBundle()
                )
            }
            is NavDeepLink.ToOrderHistory -> {
                findNavController().navigate(
                    R.id.action_loginDialog_to_orderHistoryFragment
                )
            }
            else -> {
                activity?.onBackPressed()
            }
        }
    }

    private val loginCallback = object : EmagLoginCallback {
        override fun onCompleted(authToken: String) {
            // The direction argument is passed along so the view model can choose where to go once
            // login succeeds.
            viewModel.onLoginSuccess(authToken, args.direction)
        }

        override fun onError(@AuthErrorCode errorCode: Int) {
        }
    }

    private fun observeNavigation() {
        viewModel.uiEvents.observeUIEvents(this)

        // Observing with viewLifecycleOwner ties the observer to the view, so a recreated view
        // does not end up with two observers.
        viewModel.navigator.observe(this.viewLifecycleOwner, Observer { result ->
            when (result) {
                is NavLogin.ToCheckout -> {
                    findNavController().safeNavigate(R.id.action_loginDialog_to_checkoutFragment)
                }
                is NavLogin.ToLogin -> {
                    // The callback is registered before login starts, so the result has somewhere
                    // to go. The scope list is spread into the vararg parameter.
                    authenticator.registerCallback(loginCallback)
                    authenticator.loginWithScopes(this, *result.loginScopes.toTypedArray())
                }
                is NavLogin.ToDirection -> {
                    handleDirection(result)
                }
                NavLogin.ToPhoneValidation -> {
                    // The login page type goes along as a display-name bundle for the phone
                    // validation screen.
                    findNavController().safeNavigate(R.id.action_global_phoneValidation,
                        PageType.LOGIN.asDisplayNameBundle())
                }
                is NavLogin.ToDismiss -> {
                    activity?.onBackPressed()
                }
            }
        })
    }

    private fun setupClickListeners() {
        // The companion functions have no instance, so each listener passes this dialog
        // explicitly.
        binding.ivClose.setOnClickListener { view -> onCloseClicked(this, view) }
        binding.btLogin.setOnClickListener { view -> onLoginClicked(this, view) }
    }

    companion object {
        private fun expandBottomSheet(di: DialogInterface) {
            // design_bottom_sheet is the Material id of the sheet container. The !! throws if the
            // view is not found.
            val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
        }

        private fun onCloseClicked(dialog: LoginDialog, view: View) {
            dialog.activity?.onBackPressed()
        }

        private fun onLoginClicked(dialog: LoginDialog, view: View) {
            // Login does not start here; the view model decides what happens and reports back
            // through navigator.
            dialog.viewModel.navigateToLogin()
        }
    }
}
