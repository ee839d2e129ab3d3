/*
 * Builds the "more" screen, which switches between a guest layout and a signed-in layout whenever
 * the view model's account value changes, and fills rows such as newsletter, abandoned cart,
 * vouchers, loyalty and genius from their own view-model streams. Taps on plain rows navigate
 * directly. Taps that need a decision go to MoreViewModel, which answers with NavMore events that
 * the navigator observer turns into navigation or a login flow. onCreate registers the view model
 * as a lifecycle observer. onViewCreated then sets up views, listeners and observers before it
 * passes the launch arguments on, so every observer is attached when the view model reacts to
 * them.
 */
package ro.pelvibex.app.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.calmero.auth.AuthErrorCode
import ro.calmero.auth.EmagAuthenticator
import ro.calmero.auth.EmagLoginCallback
import ro.pelvibex.app.BuildConfig
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.LegalInfoComponent
import ro.pelvibex.app.data.models.local.Account
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.databinding.FragmentMoreBinding
import ro.pelvibex.app.tools.asDisplayNameBundle
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.setDrawables
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.toVisibleOrGone
import ro.pelvibex.app.tools.toVisibleOrInvisible
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings
import ro.pelvibex.app.ui.cookies.consent.CookiesConsentViewModel

/**
 * Hilt entry point. The view models and the injected field are supplied through the generated
 * Hilt_MoreFragment base class.
 */
@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment() {

    /**
     * onCreateView returns this binding's root without using the inflater, so the layout comes
     * from this delegate.
     */
    private val binding: FragmentMoreBinding by viewBindings()
    /**
     * Scoped to this fragment. It is also added as an observer of the fragment's lifecycle in
     * onCreate.
     */
    private val moreViewModel: MoreViewModel by viewModels()
    /**
     * Scoped to the host activity, so its cookie-modal state is shared with any fragment of that
     * activity that requests it the same way.
     */
    private val cookiesConsentViewModel: CookiesConsentViewModel by activityViewModels()

    /**
     * A tapped terms or information item opens the information screen, keyed by the item's name.
     */
    private val termsAdapter = TermsAndInformationAdapter { content ->
        findNavController().navigate(MoreFragmentDirections.actionMoreFragmentToInformationFragment(content.name))
    }

    /**
     * Built while the fragment is constructed and bound to it. loginCallback is registered only
     * when a ToLogin event arrives and is removed in onDetach.
     */
    private val authenticator = EmagAuthenticator.create(fragment = this)

    @Inject
    lateinit var emagAuthenticator: EmagAuthenticator
    /**
     * On success the token is handed to the view model, which owns the signed-in state. An error
     * code leaves the screen as it is.
     */
    private val loginCallback = object : EmagLoginCallback {
        override fun onCompleted(authToken: String) {
            moreViewModel.onLoginSuccess(authToken)
        }

        override fun onError(@AuthErrorCode errorCode: Int) {
        }
    }

    /**
     * Shows or hides every view of the abandoned-cart row together and syncs the switch to the
     * stored subscription state.
     */
    private fun setAbandonedCartVisibility(isVisible: Boolean, subscribedToNewsletter: Boolean) {
        binding.apply {
            tvAbandonedCartTitle.isVisible = isVisible
            ivMessage.isVisible = isVisible
            vShadowAbandonedCart.isVisible = isVisible
            swAbandonedCart.isVisible = isVisible
            vShadowAbandonedCartBottom.isVisible = isVisible
            // The listener is detached before isChecked is set, so this programmatic sync does not
            // call subscribeToAbandonedCart. The listener is attached again right after.
            swAbandonedCart.setOnCheckedChangeListener(null)
            swAbandonedCart.isChecked = subscribedToNewsletter
            swAbandonedCart.setOnCheckedChangeListener { compoundButton, isChecked ->
                onAbandonedCartToggled(
                    compoundButton,
                    isChecked
                )
            }
        }
    }

    private fun onAbandonedCartToggled(button: CompoundButton, isChecked: Boolean) {
        moreViewModel.subscribeToAbandonedCart(isChecked)
    }

    /**
     * The visibility is applied to every account view. Name, email, photo and badge are bound only
     * for a non-null account, so the guest state just hides whatever was shown before.
     */
    private fun bindAccount(visible: Int, account: Account?) {
        binding.apply {
            rlAccount.visibility = visible
            vShadowAccount.visibility = visible
            ivProfilePhoto.visibility = visible
            tvName.visibility = visible
            tvEmail.visibility = visible
            ivArrow.visibility = visible
            btLogout.visibility = visible
        }

        account?.run {
            binding.apply {
                tvName.text = fullName
                tvEmail.text = email

                // Loads the profile image cropped to a circle. If loading fails, the placeholder
                // drawable is shown.
                Glide.with(requireContext())
                    .load(image)
                    .circleCrop()
                    .error(R.drawable.ic_profile_placeholder)
                    .into(ivProfilePhoto)

                // isInvisible keeps the badge's space in the layout, so the row does not shift
                // between genius and non-genius accounts.
                ivGenius.isInvisible = !isGenius
            }
        }
    }

    /**
     * Toggles the rows that only make sense when signed in. llBenefits is also driven by the
     * showBenefits observer, so whichever of the two runs last decides that row.
     */
    private fun setAccountLinksVisibility(visible: Int) {
        binding.apply {
            llMyAddress.visibility = visible
            vShadowAddress.visibility = visible
            llHistory.visibility = visible
            llBenefits.visibility = visible
            vShadowBenefits.visibility = visible
            vShadowHistory.visibility = visible
            llVouchers.visibility = visible
            vShadowVouchers.visibility = visible
            llBilling.visibility = visible
            vShadowBilling.visibility = visible
            llRateApp.visibility = visible
            vShadowRateApp.visibility = visible
            llNotifications.visibility = visible
            vShadowNotifications.visibility = visible
        }
    }

    /**
     * Forwards the destination, code and tab index received as arguments. getInt gives 0 for a
     * missing key and the elvis gives 0 when there are no arguments, so the tab index defaults to
     * 0.
     */
    private fun handleNextDestination() {
        moreViewModel.checkNextDestination(
            arguments?.getString("nextDestination"),
            arguments?.getString("code"),
            arguments?.getInt("tabIndex") ?: 0
        )
        // The arguments are consumed so they are handled only once
        arguments?.clear()
    }

    private fun navigateToBenefitsDetails() {
        val direction = MoreFragmentDirections.actionNavigationMoreToFragmentBenefitDetails()
        findNavController().safeNavigate(direction)
    }

    /**
     * If the host is not MainActivity, the safe cast yields null and nothing is shown.
     */
    private fun showCookiePolicyModal() {
        (activity as? MainActivity)
            ?.navigateToCookiePolicyModal()
    }

    private fun navigateToCookiesPolicy2() {
        val action = MoreFragmentDirections.actionNavigationMoreToFragmentCookiePolicy()
        findNavController().safeNavigate(action)
    }

    /**
     * The defaults match a tap on the loyalty row: tab 0 and no back-stack change.
     */
    private fun navigateToFreshClub(tabIndex: Int = 0, isDeepLink: Boolean = false) {
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_from_right)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.slide_out_to_right)
        // For deep links, any fragmentFreshClub already on the back stack is popped, including
        // itself, before the new one is pushed, so repeated deep links do not stack copies.
        if (isDeepLink) {
            navOptions.setPopUpTo(R.id.fragmentFreshClub, true)
        }
        findNavController().navigate(
            MoreFragmentDirections.actionNavigationMoreToFragmentFreshClub(
                "freshpoints",
                tabIndex = tabIndex
            ),
            navOptions.build()
        )
    }

    /**
     * index selects the vouchers tab. A non-null code is passed along when a specific voucher's
     * details are requested.
     */
    private fun navigateToVouchers(index: Int, code: String? = null) {
        findNavController().safeNavigate(MoreFragmentDirections.actionNavigationMoreToFragmentVouchers(index, code))
    }

    /**
     * Same pattern as the abandoned-cart row. The switch listener is removed while the stored
     * state is applied, so only user taps reach subscribeToNewsletter.
     */
    private fun setNewsletterVisibility(
        visibility: Int,
        subscribedToNewsletter: Boolean
    ) {
        binding.apply {
            tvNewsletterTitle.visibility = visibility
            tvNewsletterSubtitle.visibility = visibility
            tvNewsletterDisclaimer.visibility = visibility
            ivMail.visibility = visibility
            vShadowNewsletter.visibility = visibility
            swNewsletter.visibility = visibility
            swNewsletter.setOnCheckedChangeListener(null)
            swNewsletter.isChecked = subscribedToNewsletter
            swNewsletter.setOnCheckedChangeListener { compoundButton, isChecked ->
                onNewsletterToggled(compoundButton, isChecked)
            }
        }
    }

    private fun onNewsletterToggled(button: CompoundButton, isChecked: Boolean) {
        moreViewModel.subscribeToNewsletter(isChecked)
    }

    /**
     * Subscribes every view-model stream to the view lifecycle. It is called from onViewCreated,
     * so a recreated view gets fresh observers.
     */
    private fun observeViewModel() {
        with(moreViewModel) {
            uiEvents.observeUIEvents(this@MoreFragment)

            // Each navigation event is mapped to one action: a screen, a modal or the login flow.
            navigator.observe(viewLifecycleOwner, { navigationEvent ->
                when (navigationEvent) {
                    is NavMore.ToLogin -> {
                        // The callback is registered right before login starts, so onCompleted can
                        // deliver the token to the view model.
                        authenticator.registerCallback(loginCallback)
                        // The scope list is spread into the vararg parameter.
                        authenticator.loginWithScopes(
                            this@MoreFragment,
                            *navigationEvent.loginScopes.toTypedArray()
                        )
                    }
                    is NavMore.ToGenius -> findNavController().safeNavigate(
                        MoreFragmentDirections.actionMoreFragmentToWebpage(
                            navigationEvent.geniusUrl
                        )
                    )

                    // A global action that carries the login page type as its display-name bundle.
                    NavMore.ToPhoneVerification -> findNavController().safeNavigate(
                        R.id.action_global_phoneValidation,
                        PageType.LOGIN.asDisplayNameBundle()
                    )

                    NavMore.ToBenefitsDetails -> navigateToBenefitsDetails()
                    NavMore.ToCookiesPolicy -> navigateToCookiesPolicy2()
                    NavMore.ToCookiePolicyModal -> showCookiePolicyModal()
                    is NavMore.ToVouchers -> navigateToVouchers(navigationEvent.index)
                    is NavMore.ToVoucherDetails -> navigateToVouchers(0, navigationEvent.code)
                    is NavMore.ToFreshClub -> navigateToFreshClub(navigationEvent.tabIndex, true)
                    // A null event triggers nothing.
                    null -> {}
                }
            })

            // first controls whether the meal-vouchers row and shadow take space (GONE otherwise).
            // second controls the "new" badge, which stays laid out when hidden.
            showMealVouchers.observe(viewLifecycleOwner, {
                binding.apply {
                    tvMealVouchersNew.visibility = it.second.toVisibleOrInvisible()
                    llMealVouchers.visibility = it.first.toVisibleOrGone()
                    vShadowMealVouchers.visibility = it.first.toVisibleOrGone()
                }
            })

            // The root is made visible on the first account value. After that, null means guest
            // and anything else means signed in.
            account.observe(viewLifecycleOwner, { account ->
                binding.apply {
                    root.visibility = View.VISIBLE
                }
                if (account == null) {
                    showGuestState()
                } else {
                    showAccountState(account)
                }
            })

            // Updates the terms and information list. The adapter's submitList decides what
            // changes.
            staticContent.observe(viewLifecycleOwner, { termsAdapter.submitList(it) })

            // first picks the feature and second picks subscribe or unsubscribe. For example,
            // (true,true) gives the newsletter toast, (false,true) the abandoned-cart subscribe
            // message, (true,false) the newsletter unsubscribe message and (false,false) the
            // abandoned-cart unsubscribe message.
            showToastForSubscribe.observe(viewLifecycleOwner, { (isSubscribed, visible) ->
                if (visible) {
                    binding.root.showInformationSnack(
                        getString(if (isSubscribed) R.string.label_more_newsletter_toast else R.string.abandoned_cart_subscribe)
                    )
                } else {
                    binding.root.showInformationSnack(
                        getString(if (isSubscribed) R.string.label_more_unsubscribe_newsletter_toast else R.string.abandoned_cart_unsubscribe)
                    )
                }
            })

            // A null title or disclaimer leaves the text already in the layout.
            updateNewsletter.observe(viewLifecycleOwner) {
                if (it.isVisible) {
                    setNewsletterVisibility(View.VISIBLE, it.isSubscribed)
                    it.title?.let { title ->
                        binding.tvNewsletterSubtitle.text = title
                    }
                    it.disclaimer?.let { disclaimer ->
                        binding.tvNewsletterDisclaimer.text = disclaimer
                    }
                } else {
                    // A hidden newsletter row is also reset to unchecked.
                    setNewsletterVisibility(View.GONE, false)
                }
            }

            // A null state is treated as hidden and unsubscribed.
            updateAbandonedCart.observe(viewLifecycleOwner) {
                setAbandonedCartVisibility(
                    it?.isVisible ?: false,
                    it?.isSubscribed ?: false
                )
            }

            showBenefits.observe(viewLifecycleOwner) {
                binding.llBenefits.isVisible = it
                binding.vShadowBenefits.isVisible = it
            }

            // first is the points balance and second is the "new" flag. The badge is only ever set
            // visible here, so once shown it stays until the view is recreated.
            showFreshClub.observe(viewLifecycleOwner) {
                if (it != null) {
                    binding.llLoyalty.visibility = View.VISIBLE
                    binding.vShadowLoyalty.visibility = View.VISIBLE
                    binding.tvFreshpointsBalance.text = it.first.toString()
                    if (it.second) {
                        binding.tvLoyaltyNew.visibility = View.VISIBLE
                    }
                } else {
                    binding.llLoyalty.visibility = View.GONE
                    binding.vShadowLoyalty.visibility = View.GONE
                }
            }

            // The end drawable is added only when the option is visible and 3M-eligible. It is
            // never removed here.
            geniusOptionVisibility.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { geniusOptionState ->
                    binding.apply {
                        llGenius.visibility = geniusOptionState.visibility
                        vShadowGenius.visibility = geniusOptionState.visibility
                        if (geniusOptionState.visibility == View.VISIBLE && geniusOptionState.isGenius3MEligible) {
                            moreGeniusLabel.setDrawables(
                                end = R.drawable.ic_genius_discount
                            )
                        }
                    }
                }.launchIn(lifecycleScope)

            // repeatOnLifecycle restarts collection each time the view reaches STARTED and cancels
            // it below that state. collectLatest drops unfinished handling when a newer value
            // arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        cookiesConsentViewModel.showCookiePolicyModal.collectLatest {
                            // The modal is opened only for a signed-in user, judged by the account
                            // value at the moment the flag arrives.
                            if (it && moreViewModel.account.value != null) {
                                navigateToCookieConsentModal()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each handler takes a View, so these method references fit View.OnClickListener directly.
     */
    private fun setupClickListeners() {
        binding.apply {
            rlAccount.setOnClickListener(::onAccountClick)
            llMyAddress.setOnClickListener(::onAddressClick)
            llBilling.setOnClickListener(::onBillingClick)
            llHistory.setOnClickListener(::onHistoryClick)
            llBenefits.setOnClickListener(::onBenefitsClick)
            llLoyalty.setOnClickListener(::onLoyaltyClick)
            llVouchers.setOnClickListener(::onVouchersClick)
            llMealVouchers.setOnClickListener(::onMealVouchersClick)
            llNotifications.setOnClickListener(::onNotificationsClick)
            llRateApp.setOnClickListener(::onRateAppClick)
            llUIMode.setOnClickListener(::onUiModeClick)
            llDebugMenu.setOnClickListener(::onDevMenuClick)
            btLogout.setOnClickListener(::onLogoutClick)
            btLogin.setOnClickListener(::onLoginClick)
            llGenius.setOnClickListener(::onGeniusClick)
            llCookiesPolicy.setOnClickListener(::onCookiesPolicyClick)
        }
    }

    private fun onAccountClick(view: View) {
        findNavController().safeNavigate(MoreFragmentDirections.actionNavigationMoreToFragmentAccountDetails())
    }

    private fun onAddressClick(view: View) {
        findNavController().safeNavigate(MoreFragmentDirections.actionNavigationMoreToFragmentAccountAddress())
    }

    private fun onUiModeClick(view: View) {
        val navDirections: NavDirections =
            MoreFragmentDirections.actionMoreFragmentToUiModeFragment()
        findNavController().safeNavigate(navDirections)
    }

    private fun onDevMenuClick(view: View) {
        val navDirections = MoreFragmentDirections.actionMoreFragmentToDevMenuFragment()
        findNavController().safeNavigate(navDirections)
    }

    private fun onLogoutClick(view: View) {
        moreViewModel.logOut()
    }

    private fun onLoginClick(view: View) {
        moreViewModel.navigateToLogin()
    }

    private fun onGeniusClick(view: View) {
        moreViewModel.navigateToGenius()
    }

    private fun onCookiesPolicyClick(view: View) {
        moreViewModel.navigateToCookiesPolicy()
    }

    private fun onBillingClick(view: View) {
        findNavController().safeNavigate(MoreFragmentDirections.actionNavigationMoreToFragmentAccountBilling())
    }

    private fun onHistoryClick(view: View) {
        findNavController().safeNavigate(MoreFragmentDirections.actionNavigationMoreToFragmentAccountHistory())
    }

    private fun onBenefitsClick(view: View) {
        navigateToBenefitsDetails()
    }

    private fun onLoyaltyClick(view: View) {
        navigateToFreshClub()
    }

    /**
     * Navigation to the first vouchers tab happens first, then the view is logged as an analytics
     * event.
     */
    private fun onVouchersClick(view: View) {
        findNavController().safeNavigate(MoreFragmentDirections.actionNavigationMoreToFragmentVouchers(0))
        moreViewModel.logViewVouchersEvent()
    }

    private fun onMealVouchersClick(view: View) {
        findNavController().safeNavigate(MoreFragmentDirections.actionMoreFragmentToMealVouchersFragment())
    }

    private fun onNotificationsClick(view: View) {
        findNavController().safeNavigate(MoreFragmentDirections.actionMoreFragmentToNotificationsFragment())
    }

    private fun onRateAppClick(view: View) {
        findNavController().safeNavigate(MoreFragmentDirections.actionMoreFragmentToGraphRateApp())
    }

    /**
     * Attaches the terms list, shows the build's version name and code, and hosts the legal info
     * composable, whose tap opens the legal link in the webpage screen.
     */
    private fun setupViews() = with(binding) {
        rvContent.layoutManager = LinearLayoutManager(context)
        rvContent.adapter = termsAdapter
        appVersion.text =
            getString(
                R.string.label_app_version_and_code,
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE
            )

        binding.legalInfo.setContent {
            LegalInfoComponent {
                findNavController().navigate(
                    MoreFragmentDirections.actionMoreFragmentToWebpage(
                        getString(R.string.legal_link)
                    )
                )
            }
        }
    }

    /**
     * Hides the sign-in block, then shows the list, the account links and the bound account.
     */
    private fun showAccountState(account: Account) {
        setSignInVisibility(View.GONE)
        showContentList()
        setAccountLinksVisibility(View.VISIBLE)
        bindAccount(View.VISIBLE, account)
    }

    /**
     * The reverse of showAccountState. Passing null to bindAccount hides the account views without
     * binding any data.
     */
    private fun showGuestState() {
        setSignInVisibility(View.VISIBLE)
        showContentList()
        setAccountLinksVisibility(View.GONE)
        bindAccount(View.GONE, null)
    }

    private fun setSignInVisibility(visibility: Int) {
        binding.apply {
            vMoreSignIn.visibility = visibility
            ivProfile.visibility = visibility
            tvTitle.visibility = visibility
            tvDetails.visibility = visibility
            btLogin.visibility = visibility
        }
    }

    private fun showContentList() {
        binding.rvContent.visibility = View.VISIBLE
    }

    /**
     * The view model observes the fragment lifecycle, not the view's. Cookie-consent observation
     * starts once per fragment instance, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(moreViewModel)
        cookiesConsentViewModel.observeShowCookieConsentModal()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Removes the login callback registered on ToLogin, so the authenticator no longer reaches
     * this detached fragment.
     */
    override fun onDetach() {
        super.onDetach()
        authenticator.removeCallback(loginCallback)
    }

    /**
     * Views and listeners come first, then observers, and the arguments are consumed last, so the
     * events they trigger find the navigator already observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupClickListeners()
        observeViewModel()
        handleNextDestination()
    }
}
