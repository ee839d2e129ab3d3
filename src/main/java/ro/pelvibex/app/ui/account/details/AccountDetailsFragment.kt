/*
 * Shows the signed-in account's profile screen: name, email, picture and Genius status, with
 * Compose-hosted cards for phone info, Genius promotions and account deletion. All screen state
 * comes from AccountDetailsViewModel, and observeViewModel turns each emission into a change to a
 * view or a Compose host. Clicks inside the Compose content call back into the view model, which
 * answers through navigationEvents. The fragment maps each of those events to a navigation action
 * or a snackbar. onViewCreated sets up the delete card and back button, then starts observing, and
 * onResume logs a screen view.
 */
package ro.pelvibex.app.ui.account.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.account.PhoneInfoComponent
import ro.pelvibex.app.core_ui.account.PhoneState
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.services.analytics.AnalyticsService
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.data.services.analytics.model.ScreenViewEvent
import ro.pelvibex.app.databinding.FragmentAccountDetailsBinding
import ro.pelvibex.app.tools.asDisplayNameBundle
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.account.NavAccountDetails
import ro.pelvibex.app.ui.genius.Genius3MTrialBannerComponent
import ro.pelvibex.app.ui.genius.UpsellGeniusTrialCard
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState

@AndroidEntryPoint
class AccountDetailsFragment : Hilt_AccountDetailsFragment() {

    private val viewBinding by viewBindings<FragmentAccountDetailsBinding>()
    private val viewModel by viewModels<AccountDetailsViewModel>()

    @Inject
    lateinit var analytics: AnalyticsService

    private fun observeViewModel() {
        viewModel.uiEvents.observeUIEvents(this)

        viewLifecycleOwner.lifecycleScope.launch {
            // The flow collectors run only while the view is resumed. They are cancelled on pause
            // and started again on resume, so no emission reaches a paused view, and whatever a
            // flow gives a new collector is applied again after each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each flow gets its own child coroutine because collect suspends until its flow
                // ends. Collecting the flows one after another would leave the later ones
                // unobserved.
                launch {
                    viewModel.account
                        .onEach(this@AccountDetailsFragment::bindAccount)
                        .collect()
                }

                launch {
                    viewModel.phoneState
                        .onEach { phoneState ->
                            showPhoneInfo(phoneState)
                        }
                        .collect()
                }

                launch {
                    viewModel.geniusPromoState
                        .onEach { geniusPromoState ->
                            when (geniusPromoState) {
                                // NonEligible only hides the container and leaves its last
                                // composition in place, so a later Eligible state replaces that
                                // content before showing it.
                                Genius3MBannerState.NonEligible -> viewBinding.genius3mContainer.visibility = View.GONE

                                is Genius3MBannerState.Eligible -> {
                                    viewBinding.genius3mContainer.visibility = View.VISIBLE

                                    // setContent replaces the composition on every Eligible
                                    // emission, so the banner always shows the newest state.
                                    viewBinding.genius3mContainer.setContent {
                                        Genius3MTrialBannerComponent(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(Spacing.S),
                                            state = geniusPromoState,
                                            onClick = viewModel::onGenius3MSelected
                                        )
                                    }
                                }
                            }
                        }
                        .collect()
                }

                launch {
                    viewModel.navigationEvents
                        .onEach { nav ->
                            when (nav) {
                                is NavAccountDetails.ToSeeMore -> openDeeplinkBrowser(nav.cta)
                                NavAccountDetails.ToConfirmDeleteAccount -> findNavController().safeNavigate(
                                    AccountDetailsFragmentDirections.actionAccountDetailsFragmentToConfirmDeleteAccountFragment()
                                )
                                // Changing a phone number and validating one for the first time
                                // share a single destination, and only the changePhone flag tells
                                // them apart.
                                NavAccountDetails.ToPhoneChange -> openPhoneValidation(true)
                                is NavAccountDetails.ToGeniusTrial3M -> openGenius3MTrial()
                                NavAccountDetails.ToPhoneValidation -> openPhoneValidation()
                                NavAccountDetails.ShowDeleteAccountInProgress -> showDeleteAccountInProgress()
                            }
                        }
                        .collect()
                }
            }
        }

        // geniusTrial is LiveData tied to the view lifecycle and observed outside the resumed
        // block. It updates while the owner is at least started, and a null value hides the trial
        // card.
        viewModel.geniusTrial.observe(viewLifecycleOwner) { ui ->
            if (ui != null) {
                viewBinding.geniusTrialContainer.visibility = View.VISIBLE
                // Visibility is toggled on geniusTrialContainer, while the card is composed into
                // composeView.
                viewBinding.composeView.setContent {
                    PelvibexTheme {
                        UpsellGeniusTrialCard(
                            geniusTrialUI = ui,
                            onStartTrial = {
                                viewModel.onStartGeniusTrial()
                            },
                            onSeeMore = {
                                viewModel.onSeeMore()
                            },
                        )
                    }
                }
            } else {
                viewBinding.geniusTrialContainer.visibility = View.GONE
            }
        }
    }

    private fun setupBackButton() {
        viewBinding.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Called for every account emission, so all fields are rewritten each time. The Genius date
     * and info texts are hidden on every bind.
     */
    fun bindAccount(account: Account) {
        viewBinding.tvName.text = account.fullName
        viewBinding.tvEmail.text = account.email
        setGeniusVisibility(View.GONE)

        // requireContext is safe to use here because binding happens only from collectors running
        // while the view is resumed. If the image fails to load, the placeholder drawable is
        // shown, and the picture is cropped to a circle.
        Glide.with(requireContext())
            .load(account.image)
            .circleCrop()
            .error(R.drawable.ic_profile_placeholder)
            .into(viewBinding.ivProfilePicture)

        if (account.isGenius) {
            viewBinding.ivGenius.visibility = View.VISIBLE
            // A null geniusDetails sets the text to null, which the TextView shows as empty.
            viewBinding.tvGeniusDate.text = account.geniusDetails?.expireDate
        } else {
            viewBinding.ivGenius.visibility = View.GONE
        }
    }

    private fun setGeniusVisibility(visibility: Int) {
        viewBinding.tvGeniusDate.visibility = visibility
        viewBinding.tvGeniusInfo.visibility = visibility
        viewBinding.tvGeniusInfoDetails.visibility = visibility
    }

    private fun showDeleteAccountInProgress() {
        viewBinding.root.showInformationSnack(
            resources.getString(R.string.account_deletion_in_progress)
        )
    }

    /**
     * Returns the binding's root and ignores the passed inflater and container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from phone validation or a Genius screen counts
        // as another view.
        analytics.logEvent(ScreenViewEvent.AccountDetails)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delete card only reports the click to the view model. What the screen does next
        // comes from navigationEvents: the confirmation screen or the in-progress snackbar.
        viewBinding.deleteAccountComposeView.setContent {
            PelvibexTheme {
                DeleteAccountComponent(onClick = { viewModel.tryDeleteAccount() })
            }
        }
        setupBackButton()
        observeViewModel()
    }

    private fun openDeeplinkBrowser(url: String) {
        findNavController().safeNavigate(
            AccountDetailsFragmentDirections.actionAccountDetailsFragmentToDeeplinkBrowserFragment(
                url
            )
        )
    }

    /**
     * The default false means first-time validation. The page type's display name goes along with
     * the flag as a navigation argument.
     */
    private fun openPhoneValidation(changePhone: Boolean = false) {
        findNavController().safeNavigate(
            R.id.action_global_phoneValidation, bundleOf(
                "changePhone" to changePhone,
                "pageType" to PageType.ACCOUNT_DETAILS.displayName
            )
        )
    }

    private fun openGenius3MTrial() {
        findNavController().safeNavigate(
            R.id.action_global_genius3M,
            PageType.ACCOUNT_DETAILS.asDisplayNameBundle()
        )
    }

    /**
     * Each phone state recomposes the card. The onAction lambda captures the state shown at the
     * time, so a click reports the state the user actually saw.
     */
    private fun showPhoneInfo(state: PhoneState) {
        viewBinding.phoneInfo.setContent {
            PhoneInfoComponent(
                phoneState = state,
                onAction = { viewModel.onPhoneSelected(state) }
            )
        }
    }
}
