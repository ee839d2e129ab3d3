/*
 * Builds the full-size add-to-order checkout screen as a Scaffold with a toolbar on top and a body
 * that reads every supplied State and passes the values to AddToOrderCheckoutContent with its
 * callbacks. The callbacks are either bound references to methods of the checkout or fresh-points
 * view models, or small lambda classes built around the checkout view model each time the body
 * runs. Because each value is read inside the composable body, the body recomposes when any of
 * those states changes. The comments, notices and age flags are defaulted when null, while every
 * other value is passed on as it is, null included.
 */
package ro.pelvibex.app.ui.add2order.checkout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.benefits.Benefits
import ro.pelvibex.app.data.models.ui.TipOptionUI
import ro.pelvibex.app.ui.checkout.ViolationCheckout
import ro.pelvibex.app.ui.checkout.freshpoints.FreshPointsSectionUI
import ro.pelvibex.app.ui.checkout.freshpoints.FreshPointsViewModel
import ro.pelvibex.app.ui.checkout.tips.TipsSectionUI
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState

/**
 * Scaffold of the add-to-order checkout screen; reads the collected states and
 * hands them, with the view model callbacks, to the checkout content.
 */
internal class ScaffoldContentLambda(
    private val viewModel: AddToOrderCheckoutViewModel,
    private val freshPointsSectionState: State<FreshPointsSectionUI?>,
    private val freshPointsViewModel: FreshPointsViewModel,
    private val onPlaceOrder: () -> Unit,
    private val scrollState: ScrollState,
    private val pairState: State<Pair<*, *>?>,
    private val tripleState: State<Triple<*, *, *>?>,
    private val pairValueState: State<Pair<*, *>?>,
    private val commentState: State<String?>,
    private val productsStatusState: State<ProductsStatus?>,
    private val giftProductsState: State<GiftProducts?>,
    private val nestedCommentState: MutableState<State<String?>>,
    private val tipsSectionState: State<TipsSectionUI?>,
    private val tipOptionState: State<TipOptionUI?>,
    private val listState: State<List<*>?>,
    private val orderNoticesState: State<List<String?>?>,
    private val ageValidationRequiredState: State<Boolean?>,
    private val ageCheckState: State<Boolean?>,
    private val violationState: State<ViolationCheckout?>,
    private val benefitsState: State<Benefits?>,
    private val genius3MState: State<Genius3MBannerState?>,
    private val titleState: State<String?>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The toolbar is bound to the same view model whose methods the body hands to the content,
        // and the background takes the theme's background colour.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ToolbarContent(viewModel)
            },
            backgroundColor = PelvibexTheme.colors.background
        ) { _ ->
            val pair = pairState.value
            // The pair and triple states are star-projected, so their values pass through untyped
            // and only the content decides how to read them.
            val triple = tripleState.value
            val pair2 = pairValueState.value
            // A null comment becomes an empty string, so the content always receives text for the
            // first comment.
            val comment = commentState.value ?: ""
            val productsStatus = productsStatusState.value
            val giftProducts = giftProductsState.value
            // The outer MutableState holds another State, so reading both levels recomposes when
            // the inner state is swapped and when its value changes; null again becomes an empty
            // string.
            val comment2 = nestedCommentState.value.value ?: ""
            val tipsSectionUI = tipsSectionState.value
            val tipOptionUI = tipOptionState.value
            val list = listState.value
            // A null notice list becomes an empty list rather than a null argument.
            val orderNotices = orderNoticesState.value ?: emptyList()
            // Both age flags count as false while their states are still null.
            val ageValidationRequired = ageValidationRequiredState.value ?: false
            val ageCheck = ageCheckState.value ?: false
            val violationCheckout = violationState.value
            val benefits = benefitsState.value
            val genius3MBannerState = genius3MState.value
            val title = titleState.value
            val freshPointsSectionUI = freshPointsSectionState.value
            // Arguments are positional, so their order must match the parameters of
            // AddToOrderCheckoutContent; swapping comment and comment2, or pair and pair2, would
            // still compile because each pair shares a type.
            AddToOrderCheckoutContent(
                comment,
                comment2,
                pair,
                triple,
                pair2,
                productsStatus,
                giftProducts,
                tipsSectionUI,
                tipOptionUI,
                orderNotices,
                CartContentLambda(viewModel),
                viewModel::choosePayment,
                CommentChangedLambda(viewModel),
                viewModel::selectedTip,
                viewModel::selectedCustomTip,
                onPlaceOrder,
                list,
                ageValidationRequired,
                ageCheck,
                violationCheckout,
                benefits,
                genius3MBannerState,
                GeniusFastCheckoutLambda(viewModel),
                AgeCheckChangedLambda(viewModel),
                viewModel::selectedGenius3M,
                scrollState,
                title,
                viewModel::validatePhone,
                freshPointsSectionUI,
                OtherSumSelectedLambda(viewModel),
                freshPointsViewModel::selectedAmount,
                freshPointsViewModel::reset,
                MoreSummaryInfoLambda(viewModel)
            )
        }
    }
}
