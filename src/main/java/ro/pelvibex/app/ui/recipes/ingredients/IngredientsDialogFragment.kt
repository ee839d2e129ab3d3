/*
 * Shows a recipe's ingredients in a bottom-sheet dialog whose content is a Compose sheet backed by
 * IngredientsViewModel. When the dialog appears, the platform bottom sheet is forced fully
 * expanded, and the Compose sheet also starts expanded. Hiding the Compose sheet dismisses the
 * whole dialog. The view model's snackbar LiveData and navigator flow drive snackbars, promotion
 * deep links through the host activity and navigation to a product page. Choosing a recipe posts a
 * fragment result and closes the dialog.
 */
package ro.pelvibex.app.ui.recipes.ingredients

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.setFragmentResult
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
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.Product
import ro.pelvibex.app.structure.HandleDeepLinkListener
import ro.pelvibex.app.tools.safeNavigate
import ro.pelvibex.app.tools.showInformationSnack
import ro.pelvibex.app.ui.recipes.NavRecipeDetails

@AndroidEntryPoint
class IngredientsDialogFragment : Hilt_IngredientsDialogFragment() {

    /**
     * Only the product's slug is passed on to the product page destination.
     */
    private fun navigateToProductPage(product: Product) {
        findNavController().safeNavigate(
            IngredientsDialogFragmentDirections.actionIngredientsDialogFragmentToProductPageFragment(product.slug)
        )
    }

    companion object {
        /**
         * Request key under which openRecipe posts its result, so a listener must register with
         * this same key to receive it.
         */
        const val INGREDIENTS_MODAL_KEY = "INGREDIENTS_MODAL_KEY"
        const val OPEN_RECIPE_DETAILS = "OPEN_RECIPE_DETAILS"
    }

    private val viewModel: IngredientsViewModel by viewModels()
    /**
     * Stays null unless the host is MainActivity, in which case promotion commands do nothing.
     */
    private var deepLinkListener: HandleDeepLinkListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            deepLinkListener = context as HandleDeepLinkListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateDialog, so the dialog is built with the bottom-sheet theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Expansion is deferred until the dialog is shown, so the sheet container looked up by id
        // is in place.
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            PelvibexTheme {
                // With the half-expanded state skipped, a single hide moves the sheet straight
                // from expanded to hidden.
                val sheetState = rememberModalBottomSheetState(
                    ModalBottomSheetValue.Expanded,
                    skipHalfExpanded = true
                )

                AddRecipeIngredientsBottomSheet(
                    viewModel = viewModel,
                    onRecipeSelected = ::openRecipe,
                    onReplace = viewModel::openReplace,
                    sendIngredientsDisplayedEvent = { viewModel.sendIngredientsDisplayedEvent() },
                    sheetState = sheetState
                )

                // Close the dialog once the compose sheet has been hidden
                LaunchedEffect(sheetState) {
                    // The flow first emits true, because the sheet starts expanded, and then emits
                    // on each change, so only a real hide produces false and calls dismiss.
                    snapshotFlow { sheetState.isVisible }
                        .collect { visible ->
                            if (!visible) dismiss()
                        }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The pair's second value is passed as the first argument and its first value as the
        // second.
        viewModel.showInfoSnackbar.observe(viewLifecycleOwner) { resource ->
            view.rootView.showInformationSnack(resource.second, resource.first)
        }

        // Commands are collected only while the view lifecycle is at least STARTED, and any other
        // command type falls through to the empty branch.
        viewModel.navigator
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { navigationCommand ->
                when (navigationCommand) {
                    is NavRecipeDetails.ToPromotion -> deepLinkListener?.handleDeepLinking(navigationCommand.banner.link)
                    is NavRecipeDetails.ToProductPage -> navigateToProductPage(navigationCommand.product)
                    else -> {}
                }
            }.launchIn(lifecycleScope)
    }

    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        // The cast above throws if the dialog is not a BottomSheetDialog, and the !! throws if no
        // view has this id.
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
        val behaviour = BottomSheetBehavior.from(bottomSheet)
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
        // collapsed height.
        behaviour.skipCollapsed = true
    }

    fun openRecipe() {
        // The result is set before dismiss, so the listener receives OPEN_RECIPE_DETAILS as true.
        setFragmentResult(INGREDIENTS_MODAL_KEY, Bundle().apply { putBoolean(OPEN_RECIPE_DETAILS, true) })
        dismiss()
    }
}
