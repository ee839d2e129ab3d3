/*
 * Hosts the vouchers screen as a Compose view inside a fragment and turns the view model's
 * navigation and UI events into fragment navigation, bottom-tab switching and snackbars. Vouchers
 * are requested once the view exists. The navigator flow is collected only while the view
 * lifecycle is started, and violation errors become an error message on the view model. Adding a
 * voucher goes through a dialog whose fragment result triggers a reload and an info snackbar.
 */
package ro.pelvibex.app.ui.vouchers

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.structure.NavigateBottomNavigationListener
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import androidx.compose.material.ExperimentalMaterialApi

@AndroidEntryPoint
class MyVouchersFragment : Hilt_MyVouchersFragment() {

    val viewModel: MyVouchersViewModel by viewModels()
    private val args: MyVouchersFragmentArgs by navArgs()
    /**
     * Set only when the host context implements the listener. While it is null, cart navigation
     * only updates the snackbar text.
     */
    private var navigationListener: NavigateBottomNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NavigateBottomNavigationListener) {
            navigationListener = context
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PelvibexTheme {
                MyVouchersScreen(
                    viewModel = viewModel,
                    args = args
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation with an empty page type, whereas the reload after a voucher
        // is applied passes the vouchers page name.
        viewModel.getVouchers(pageType = "")

        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED, so no
        // navigation is attempted while the view is stopped.
        viewModel.navigator
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navVouchers ->
                when (navVouchers) {
                    NavVouchers.ToPreviousScreen -> findNavController().navigateUp()
                    NavVouchers.ToCart -> navigateToCart()
                    is NavVouchers.ToDeeplink -> handleDeeplink(navVouchers.url)
                    NavVouchers.ToPromotions -> navigateToPromotions()
                    NavVouchers.ToAddVoucher -> showAddVoucherDialog()
                }
            }
            .launchIn(lifecycleScope)

        viewModel.uiEvents.observeUIEvents(this) { event ->
            when (event) {
                is UIEvent.ViolationError -> {
                    // Only the first violation's message is shown, so the list is expected to hold
                    // at least one entry.
                    val error = event.violations[0].message
                    viewModel.setErrorMessage(error)
                    return@observeUIEvents true
                }
                else -> return@observeUIEvents false
            }
        }

        // The pair's second value goes in as showSnackbar's first argument and the first value as
        // its second. The cast expects the host activity to be MainActivity.
        viewModel.showInfoSnackbar.observe(viewLifecycleOwner, { event ->
            val context = activity as MainActivity
            context.showSnackbar(
                event.second,
                event.first
            )
        })
    }

    /**
     * The listener is registered before navigating, so it is already in place when the dialog sets
     * its result. Registering again for the same key replaces the earlier listener instead of
     * adding another.
     */
    private fun showAddVoucherDialog() {
        // Refresh the vouchers once the dialog reports a successfully applied voucher
        setFragmentResultListener("AddVoucherDialog_Result") { key, bundle ->
            if (bundle.getBoolean(key)) {
                viewModel.updateInfoSnackbar(getString(R.string.info_applied_voucher))
                viewModel.getVouchers(pageType = PageType.VOUCHERS.displayName)
            }
        }

        val navController = findNavController()
        val directions = MyVouchersFragmentDirections.actionMyVouchersToAddVoucherDialog(false)
        navController.safeNavigate(directions)
    }

    private fun navigateToCart() {
        // The success text is queued before switching to the cart.
        viewModel.updateInfoSnackbar(resources.getString(R.string.add_success_voucher))
        navigationListener?.navigateToCart(backstack = true)

        // The cart tab is selected only when it is not already the current tab.
        if (navigationListener?.selectedNavigationTab != R.id.navigation_cart) {
            navigationListener?.selectNavigationTab(R.id.navigation_cart)
        }
    }

    private fun navigateToPromotions() {
        val navController = findNavController()
        val directions = MyVouchersFragmentDirections.actionMyVouchersToPromotions("", null)
        navController.safeNavigate(directions)
    }
}
