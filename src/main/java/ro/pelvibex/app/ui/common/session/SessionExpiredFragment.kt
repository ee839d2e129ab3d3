/*
 * Shows the session-expired screen and turns the view model's navigation events into actions. The
 * click handlers only call the view model, and its navigator emits NavSessionExpired values.
 * observeViewModel maps each value to a back press, phone validation, a back-stack reset or a
 * scoped login. A login registers loginCallback on the fragment-owned authenticator; a completed
 * login hands the token back to the view model, and an error shows its code as a toast. The
 * back-stack reset works only when the host activity implements ResetBackStacksListener.
 */
package ro.pelvibex.app.ui.common.session

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.calmero.auth.AuthErrorCode
import ro.calmero.auth.EmagAuthenticator
import ro.calmero.auth.EmagLoginCallback
import ro.pelvibex.app.R
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.databinding.FragmentSessionExpiredBinding
import ro.pelvibex.app.structure.ResetBackStacksListener
import ro.pelvibex.app.tools.asDisplayNameBundle
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.shortToast
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class SessionExpiredFragment : Hilt_SessionExpiredFragment() {

    private val binding by viewBindings<FragmentSessionExpiredBinding>()

    private val viewModel: SessionExpiredViewModel by viewModels()

    /**
     * Created when the fragment is constructed, with the fragment as owner; login navigation uses
     * this instance, not the injected field below.
     */
    private val authenticator = EmagAuthenticator.create(owner = this)

    @Inject
    lateinit var emagAuthenticator: EmagAuthenticator

    /**
     * Set in onAttach only when the host context implements the interface; while it stays null, a
     * root reset does nothing.
     */
    private var backStacksListener: ResetBackStacksListener? = null

    private fun navigateToPhoneValidation() {
        this.findNavController().safeNavigate(R.id.action_global_phoneValidation, PageType.LOGIN.asDisplayNameBundle())
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun resetBackstackToRoot() {
        backStacksListener?.resetAllBackstackToRoot()
    }

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)
        // Observed with the view lifecycle, so events are handled only while the view exists.
        viewModel.navigator.observe(viewLifecycleOwner) { nav: NavSessionExpired ->
            when (nav) {
                is NavSessionExpired.ToPreviousScreen -> goBack()
                is NavSessionExpired.ToPhoneValidation -> navigateToPhoneValidation()
                is NavSessionExpired.ToLogin -> authenticator.run {
                    // Registered before login starts so the result has a listener; onDetach
                    // removes it again.
                    registerCallback(loginCallback)
                    loginWithScopes(this@SessionExpiredFragment, *nav.loginScopes.toTypedArray())
                }
                is NavSessionExpired.ToRootBackstack -> resetBackstackToRoot()
            }
        }
    }

    private fun bindClickListeners() {
        binding.run {
            // Closing the screen sends the same request as continuing as a visitor.
            ivClose.setOnClickListener {
                viewModel.navigateToVisitor()
            }
            btLogin.setOnClickListener {
                viewModel.navigateToLogin()
            }
            btContinueAsVisitor.setOnClickListener {
                viewModel.navigateToVisitor()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResetBackStacksListener) {
            backStacksListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the login callback so the authenticator no longer calls into a detached fragment.
        authenticator.removeCallback(loginCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindClickListeners()
    }

    /**
     * Kept as one property so the same instance is both registered and removed.
     */
    private val loginCallback = object : EmagLoginCallback {
        override fun onCompleted(authToken: String) {
            viewModel.onLoginSuccess(authToken)
        }

        override fun onError(@AuthErrorCode errorCode: Int) {
            // Shows only the raw numeric error code, converted to text.
            shortToast(errorCode.toString())
        }
    }
}
