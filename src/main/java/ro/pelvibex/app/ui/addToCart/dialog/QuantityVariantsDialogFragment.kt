/*
 * Shows a bottom-sheet dialog in which the user picks a product variant and quantity and adds it
 * to the cart. In onCreate the fragment copies its bundle arguments into two view models. The
 * Compose screen reads state from the quantity model and sends add requests to the cart model. The
 * cart model's UI events either dismiss the dialog on success or show an error snackbar and, for
 * violation or server errors, reload the variants. The dialog also closes when the Compose sheet
 * becomes hidden or when the keyboard hides after having been shown.
 */
package ro.pelvibex.app.ui.addToCart.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import ro.pelvibex.app.MainActivity
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.databinding.DialogQuantityVariantsBinding
import ro.pelvibex.app.structure.HandleDeepLinkListener
import ro.pelvibex.app.tools.initKeyboardListener
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.tools.uievents.UIEvent
import ro.pelvibex.app.tools.uievents.observeUIEvents
import ro.pelvibex.app.tools.viewbinding.viewBindings

@AndroidEntryPoint
class QuantityVariantsDialogFragment: Hilt_QuantityVariantsDialogFragment() {

    private val quantityViewModel by viewModels<QuantityVariantsViewModel>()
    private val addToCartViewModel by viewModels<AddToCartViewModel>()

    private val binding: DialogQuantityVariantsBinding by viewBindings()

    /**
     * Parsed once, on first access, which is in onCreate; throws IllegalArgumentException if the
     * fragment was created without an arguments bundle.
     */
    private val args by lazy {
        QuantityVariantsArgs.getDataFromBundle(
                arguments ?: throw IllegalArgumentException("Arguments of ${QuantityVariantsDialogFragment::class.java.simpleName} is null")
        )
    }

    /**
     * Set only when the host is MainActivity; otherwise it stays null and promotion clicks do
     * nothing.
     */
    private var deepLinkListener: HandleDeepLinkListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires MainActivity to implement HandleDeepLinkListener, otherwise attaching
        // throws ClassCastException.
        if (context is MainActivity) deepLinkListener = context as HandleDeepLinkListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the quantity view model to receive this fragment's lifecycle callbacks.
        lifecycle.addObserver(quantityViewModel)
        quantityViewModel.saveArgs(args)
        // Built field by field from the same args, except canAddMultiple, which is always true
        // whatever the args hold.
        addToCartViewModel.saveArgs(
                AddToCartArgs(
                        productImage = args.productImage,
                        productName = args.productName,
                        productPrice = args.productPrice,
                        geniusPrice = args.geniusPrice,
                        productCurrency = args.productCurrency,
                        productQuantity = args.productQuantity,
                        variantCode = args.variantCode,
                        productSku = args.productSku,
                        productBrand = args.productBrand,
                        maxAvailableQuantity = args.maxAvailableQuantity,
                        maxAllowedQuantity = args.maxAllowedQuantity,
                        breadcrumbs = args.breadcrumbs,
                        sponsored = args.sponsored,
                        canAddMultiple = true,
                        analyticsListId = args.analyticsListId,
                        analyticsListName = args.analyticsListName,
                        pageType = args.pageType
                )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Forces the expanded state when the dialog shows, so the sheet does not stop at its
        // collapsed peek height.
        dialog?.setOnShowListener { di ->
            expandBottomSheet(di)
        }

        binding.bottomSheetCompose.setContent {
            PelvibexTheme {
                // With skipHalfExpanded the sheet moves only between Expanded and Hidden, so a
                // downward swipe hides it instead of leaving it half open.
                val state = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Expanded, skipHalfExpanded = true)
                val dialog = quantityViewModel.quantityVariants
                // onDismissAction notifies the view model before closing, while onCloseErrorScreen
                // only closes; the result of onAddAction arrives later through the UI events
                // observed below.
                QuantityVariantsComposeDialog(stateFlow = dialog, onCloseErrorScreen = ::dismissDialog, onDismissAction = {
                    quantityViewModel.dismiss()
                    dismissDialog()
                }, onAddAction = {
                    addToCartViewModel.updateProductToCart(it, false)
                },
                    onTryAgain = { quantityViewModel.getProductQuantityVariants() },
                    onSelectAction = { quantityViewModel.changeVariantSelection(it) },
                    onPromotionClick = { link -> deepLinkListener?.handleDeepLinking(link) }
                )

                // Keyed on the remembered state, so one collector runs for the sheet's lifetime;
                // once isVisible turns false (the sheet is swiped away) the fragment dismisses,
                // keeping the dialog and the Compose sheet in step.
                LaunchedEffect(key1 = state, block = {
                    snapshotFlow { state.isVisible }
                            .collect { isVisible ->
                                if (!isVisible) {
                                    dismiss()
                                }
                            }
                })
            }
        }
        observeUiEvents()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Close the dialog when the keyboard is hidden after having been shown
        var hasOpenedKeyboard = false
        // Example: keyboard shown, so the flag becomes true; keyboard hidden, so the dialog
        // dismisses. A hidden report that arrives before the keyboard was ever shown is ignored.
        initKeyboardListener(binding.root) { isKeyboardVisible ->
            if (isKeyboardVisible) {
                hasOpenedKeyboard = true
            } else if (hasOpenedKeyboard) {
                dismiss()
            }
        }
    }

    private fun expandBottomSheet(di: DialogInterface) {
        // design_bottom_sheet is the Material container inside BottomSheetDialog; both casts
        // assume the dialog really is a BottomSheetDialog.
        val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) as View
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun dismissDialog() {
        dismiss()
    }


    /**
     * Returns true only for error events and false for Success and any other event.
     */
    private fun observeUiEvents() = addToCartViewModel.uiEvents.observeUIEvents(this) { event ->
        when (event) {
            is UIEvent.Success -> {
                dismiss()
                return@observeUIEvents false
            }
            is UIEvent.Error   -> {
                // Only the first violation's message is shown; a violation error with an empty
                // list falls through to the later branches.
                if (event is UIEvent.ViolationError && event.violations.isNotEmpty()) {
                    showErrorSnack(event.violations[0].message)
                    quantityViewModel.getProductQuantityVariants()
                } else if (event is UIEvent.ServerError) {
                    showErrorSnack(event.message.toString())
                    quantityViewModel.getProductQuantityVariants()
                } else {
                    // This generic branch shows a message but does not reload the variants.
                    showErrorSnack(getString(R.string.label_something_went_wrong_try_again))
                }
                return@observeUIEvents true
            }
            else       -> return@observeUIEvents false
        }
    }

    /**
     * Anchored to the dialog window's decor view so the snackbar appears above the sheet; shows
     * nothing when the dialog or its window is null.
     */
    private fun showErrorSnack(info: String) = dialog?.window?.decorView?.let {
        it.showInformationSnack(info, R.color.light_red)
    }

}
