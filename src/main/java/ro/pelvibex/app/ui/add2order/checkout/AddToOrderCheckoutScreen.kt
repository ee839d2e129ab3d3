/*
 * Builds the add-to-order checkout screen in Jetpack Compose. AddToOrderCheckoutScreen turns the
 * LiveData and Flow streams of the two view models into Compose state, gets its callbacks from
 * helpers such as CartContentRef that take a view model, and passes plain values to
 * AddToOrderCheckoutContent. That composable draws a scrollable column of optional sections, and
 * below it an area with an upsell banner and the place-order button. keyboardAsState tracks window
 * layout to report whether the soft keyboard is open, and the bottom area is hidden while it is.
 * The scroll state is created in the outer composable and passed down, so the place-order callback
 * can scroll the same column.
 */
package ro.pelvibex.app.ui.add2order.checkout

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.InfoSectionComponent
import ro.pelvibex.app.core_ui.freshpoints.RedeemFreshPointsComponent
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.FreshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.data.models.local.Gift
import ro.pelvibex.app.data.models.local.GiftProducts
import ro.pelvibex.app.data.models.local.SummaryModal
import ro.pelvibex.app.data.models.local.benefits.Benefits
import ro.pelvibex.app.data.models.remote.OrderNotice
import ro.pelvibex.app.data.models.ui.TipOptionUI
import ro.pelvibex.app.tools.getPriceText
import ro.pelvibex.app.ui.add2order.ui.AddCommentComponent
import ro.pelvibex.app.ui.add2order.ui.AgeValidationComponent
import ro.pelvibex.app.ui.add2order.ui.DeliveryInfoComponent
import ro.pelvibex.app.ui.add2order.ui.HorizontalSectionDivider
import ro.pelvibex.app.ui.add2order.ui.InitialOrderComponent
import ro.pelvibex.app.ui.add2order.ui.OrderNoticeComponent
import ro.pelvibex.app.ui.add2order.ui.OrderProductsComponent
import ro.pelvibex.app.ui.add2order.ui.PaymentInfoComponent
import ro.pelvibex.app.ui.add2order.ui.PaymentMethodComponent
import ro.pelvibex.app.ui.add2order.ui.TipsComponent
import ro.pelvibex.app.ui.checkout.ViolationCheckout
import ro.pelvibex.app.ui.checkout.isAgeViolation
import ro.pelvibex.app.ui.checkout.isPaymentViolation
import ro.pelvibex.app.ui.checkout.isProductsViolation
import ro.pelvibex.app.ui.checkout.freshpoints.FreshPointsSectionUI
import ro.pelvibex.app.ui.checkout.freshpoints.FreshPointsViewModel
import ro.pelvibex.app.ui.checkout.genius.CheckoutGeniusUpsellComponent
import ro.pelvibex.app.ui.checkout.tips.TipsSectionUI
import ro.pelvibex.app.ui.genius.Genius3MTrialBannerComponent
import ro.pelvibex.app.ui.genius.banner.Genius3MBannerState
import ro.pelvibex.app.ui.order.summary.OrderSummaryCompose
import ro.pelvibex.app.data.models.local.SummaryItem

/**
 * The content lambda ignores the padding that Scaffold passes in: the Scaffold already lays the
 * content out below the toolbar, and there is no bottomBar.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AddToOrderCheckoutScreen(
    viewModel: AddToOrderCheckoutViewModel,
    fpViewModel: FreshPointsViewModel
) {
    // observeAsState yields null until the LiveData has a value, so every section input is
    // nullable and the content skips a section while its value is null.
    val deliveryInfo: Pair<String?, String?>? by viewModel.deliveryInfo.observeAsState()
    val orderInfo: Triple<Double, String?, String?>? by viewModel.orderInfo.observeAsState()
    val billingInfo: Pair<String?, String?>? by viewModel.billingInfo.observeAsState()
    val paymentInfo: String? by viewModel.paymentInfo.observeAsState()
    val productsInfo: ProductsStatus? by viewModel.productsInfo.observeAsState()
    val giftProducts: GiftProducts? by viewModel.giftProducts.observeAsState()
    val tips: TipsSectionUI? by viewModel.tipOptions.observeAsState()
    val customTip: TipOptionUI? by viewModel.customTips.observeAsState()
    // The view model's comment holder is remembered once, on first composition; its value is read
    // below each time the content is built.
    val comment by remember { mutableStateOf(viewModel.comment) }
    val orderNotice: List<OrderNotice>? by viewModel.orderNotice.observeAsState()
    val ageValidationRequired: Boolean? by viewModel.ageValidationRequired.observeAsState()
    val ageCheck: Boolean? by viewModel.ageCheck.observeAsState()
    val violations: ViolationCheckout? by viewModel.violations.observeAsState()
    val benefits: Benefits? by viewModel.benefits.observeAsState()
    // The Flow is collected with an initial null, so no Genius 3M banner can show before the first
    // emission.
    val genius3MState: Genius3MBannerState? by viewModel.genius3MState.collectAsState(initial = null)
    val summary: List<SummaryItem>? by viewModel.summary.observeAsState()
    // The scroll state is created here rather than inside the content so that onPlaceOrder can
    // scroll the very column the user sees.
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val infoText: String? by viewModel.phoneValidationInfo.observeAsState()
    // Also starts as null, so the fresh points section is absent until the Flow emits.
    val freshPoints: FreshPointsSectionUI? by fpViewModel.freshPoints.collectAsState(null)

    // The view model is told first; ageValidationRequired is read when the button is clicked, not
    // when the lambda is built. The column is scrolled down whenever age validation is required,
    // whether or not the box is already checked.
    val onPlaceOrder: () -> Unit = {
        viewModel.onPlaceOrder()
        if (ageValidationRequired == true)
            scope.launch {
                // scrollTo is a suspend function, so it runs in the composition's coroutine scope;
                // maxValue is the full scroll extent, which brings the age checkbox and order
                // notices at the end of the column into view.
                scrollState.scrollTo(scrollState.maxValue)
            }
    }

    // Null values from the streams become defaults here: payment text and summary become empty,
    // and the two age flags become false.
    PelvibexTheme {
        // ToolbarContent(viewModel) returns a composable lambda, which is invoked as the top bar
        // content.
        Scaffold(
            topBar = { ToolbarContent(viewModel)() },
            content = {
                AddToOrderCheckoutContent(
                    deliveryInfo = deliveryInfo,
                    orderInfo = orderInfo,
                    billingInfo = billingInfo,
                    paymentInfo = paymentInfo.orEmpty(),
                    productsInfo = productsInfo,
                    giftProducts = giftProducts,
                    onProductsClick = CartContentRef(viewModel),
                    onPaymentMethodClick = ChoosePaymentRef(viewModel),
                    tipsSection = tips,
                    tipOption = customTip,
                    onTipSelected = TipSelectedRef(viewModel),
                    onCustomTipChanged = CustomTipSelectedRef(viewModel),
                    comment = comment.value.orEmpty(),
                    onCommentChanged = viewModel::onCommentChanged,
                    orderNotice = orderNotice,
                    ageValidationRequired = ageValidationRequired ?: false,
                    ageCheck = ageCheck ?: false,
                    violation = violations,
                    benefits = benefits,
                    genius3MState = genius3MState,
                    onGeniusClick = GeniusFastCheckoutRef(viewModel),
                    onGenius3MClick = Genius3MTrialRef(viewModel),
                    onAgeCheckChanged = {
                        viewModel.onAgeCheckChanged(it)
                    },
                    onPlaceOrder = onPlaceOrder,
                    scrollState = scrollState,
                    infoText = infoText,
                    onInfoClick = PhoneValidationRef(viewModel),
                    freshPoints = freshPoints,
                    onFreshPointSelected = OtherSumSelectedRef(viewModel),
                    onFreshPointsSliderChanged = FreshPointsUsePointsRef(fpViewModel),
                    summary = summary.orEmpty(),
                    onFreshPointsInfoClick = FreshPointsResetRef(fpViewModel),
                    onSummaryInfoClick = MoreSummaryInfoRef(viewModel)
                )
            }
        )
    }
}

/**
 * Stateless: every value and callback comes in as a parameter, so the preview can render it with
 * fixed data. An outer full-size column holds a weighted scrollable column of sections and, below
 * it, the animated bottom area.
 */
@Composable
private fun AddToOrderCheckoutContent(
    deliveryInfo: Pair<String?, String?>?,
    orderInfo: Triple<Double, String?, String?>?,
    billingInfo: Pair<String?, String?>?,
    paymentInfo: String,
    productsInfo: ProductsStatus?,
    giftProducts: GiftProducts?,
    onProductsClick: () -> Unit,
    onPaymentMethodClick: () -> Unit,
    tipsSection: TipsSectionUI?,
    tipOption: TipOptionUI?,
    onTipSelected: (TipOptionUI) -> Unit,
    onCustomTipChanged: (TipOptionUI) -> Unit,
    comment: String,
    onCommentChanged: (String) -> Unit,
    orderNotice: List<OrderNotice>?,
    ageValidationRequired: Boolean,
    ageCheck: Boolean,
    onAgeCheckChanged: (Boolean) -> Unit,
    onGeniusClick: (url: String) -> Unit,
    onGenius3MClick: () -> Unit,
    onPlaceOrder: () -> Unit,
    violation: ViolationCheckout?,
    benefits: Benefits?,
    genius3MState: Genius3MBannerState?,
    scrollState: ScrollState,
    infoText: String?,
    onInfoClick: () -> Unit,
    summary: List<SummaryItem>,
    freshPoints: FreshPointsSectionUI?,
    onFreshPointSelected: () -> Unit,
    onFreshPointsSliderChanged: (Int) -> Unit,
    onFreshPointsInfoClick: () -> Unit,
    onSummaryInfoClick: (SummaryModal) -> Unit
) {

    // Read with a delegate, so a keyboard change recomposes this function and toggles the bottom
    // area.
    val keyboard by keyboardAsState()

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column the height left after the bottom area is measured, which
        // keeps the button pinned to the bottom while the sections scroll above it.
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .weight(1f)
                .padding(bottom = Spacing.L),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp)
            )
            // The info banner shows only when phone validation text exists; tapping its action
            // calls onInfoClick.
            infoText?.let { text ->
                InfoSectionComponent(text = text, onAction = onInfoClick)
            }
            // run serves only as a null guard; the pair is still read through deliveryInfo, and a
            // null interval or address is shown as an empty string.
            deliveryInfo?.run {
                DeliveryInfoComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    deliveryInterval = deliveryInfo.first ?: "",
                    deliveryAddress = deliveryInfo.second ?: ""
                )
                HorizontalSectionDivider()
            }
            // The first two values of the triple go to getPriceText to build the order value text;
            // a null third value becomes an empty payment type.
            orderInfo?.run {
                InitialOrderComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    orderValue = LocalContext.current.getPriceText(
                        orderInfo.first,
                        orderInfo.second
                    ),
                    paymentType = orderInfo.third ?: ""
                )
                HorizontalSectionDivider()
            }
            // The payment type label is always the company invoice string; the two pair values
            // fill the details and the description.
            billingInfo?.run {
                PaymentInfoComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    paymentType = stringResource(id = R.string.label_company_invoice),
                    paymentDetails = billingInfo.first ?: "",
                    paymentDescription = billingInfo.second ?: ""
                )
                HorizontalSectionDivider()
            }
            // Inside run, this@run is the ProductsStatus itself; a missing gift list becomes
            // empty, and the error flag is false when there are no violations.
            productsInfo?.run {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // clickable comes before padding, so the padded area also responds to taps.
                    OrderProductsComponent(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .clickable { onProductsClick() }
                            .padding(16.dp),
                        products = this@run,
                        gifts = giftProducts?.gifts ?: emptyList<Gift>(),
                        hasError = violation?.isProductsViolation ?: false
                    )
                }
                HorizontalSectionDivider()
            }
            // Unlike the sections above, the payment method row is always shown; its selected flag
            // carries the payment violation, so it is only set while that violation exists.
            PaymentMethodComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clickable { onPaymentMethodClick() }
                    .padding(16.dp),
                paymentInfo = paymentInfo,
                selected = violation?.isPaymentViolation ?: false
            )
            HorizontalSectionDivider()
            // tipTitle, tipSubtitle and tipOptions come from the TipsSectionUI receiver, while the
            // custom tip comes from a separate stream. No divider follows this section.
            tipsSection?.run {
                TipsComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(FullPadding),
                    label = stringResource(id = R.string.label_tips_courier),
                    title = tipTitle,
                    description = tipSubtitle,
                    customTip = tipOption,
                    onSelected = onTipSelected,
                    onCustomTipSelected = onCustomTipChanged,
                    tips = tipOptions
                )
            }
            // The comment field is always shown and only reports edits upward; the text it shows
            // comes back through the comment parameter.
            AddCommentComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                commentValue = comment,
                onValueChanged = onCommentChanged
            )
            HorizontalSectionDivider()
            // The fields come from the FreshPointsSectionUI receiver; the reset action is wired to
            // onFreshPointsInfoClick, which the screen builds from FreshPointsResetRef.
            freshPoints?.run {
                RedeemFreshPointsComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(16.dp),
                    title = title,
                    description = subtitle,
                    availableAmount = availableAmount,
                    options = options,
                    isNew = showNewLabel,
                    isDisabled = isDisabled,
                    onOtherSumClick = onFreshPointSelected,
                    onApplyFreshPoints = onFreshPointsSliderChanged,
                    onResetFreshPoints = onFreshPointsInfoClick
                )
            }
            Spacer(modifier = Modifier.height(Spacing.L))
            // The arguments are passed by position; the first callback is an empty lambda, so that
            // action does nothing on this screen, while the info callback opens summary details.
            OrderSummaryCompose(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = Spacing.L, end = Spacing.L),
                summary,
                {},
                onSummaryInfoClick
            )
            Spacer(modifier = Modifier.height(Spacing.L))
            // The checkbox appears only when required; hasError is driven by the age violation,
            // which onPlaceOrder scrolls into view.
            if (ageValidationRequired) {
                AgeValidationComponent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(8.dp),
                    checked = ageCheck,
                    hasError = violation?.isAgeViolation ?: false,
                    onChange = onAgeCheckChanged
                )
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp)
                )
            }
            // The guard keeps the closing FullPadding spacer from being added when the list is
            // null or empty; each notice gets its own Padding spacer after it.
            if (orderNotice.isNullOrEmpty().not()) {
                orderNotice?.forEach { notice ->
                    OrderNoticeComponent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = FullPadding,
                                end = FullPadding
                            ),
                        orderNotice = notice
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(Padding)
                    )
                }
                Spacer(modifier = Modifier.height(FullPadding))
            }
        }

        // Hiding this area while the keyboard is open gives its space to the scrollable column. It
        // slides in over 250 ms from alpha 0.3 and slides out over 150 ms to alpha 0.
        AnimatedVisibility(
            visible = keyboard == Keyboard.Closed,
            enter = slideInVertically() + fadeIn(
                animationSpec = tween(
                    durationMillis = 250,
                    easing = FastOutLinearInEasing
                ),
                initialAlpha = 0.3f
            ),
            exit = slideOutVertically() + fadeOut(
                animationSpec = tween(
                    durationMillis = 150,
                    easing = FastOutLinearInEasing
                ),
                targetAlpha = 0f
            ),
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Benefits take precedence: when benefits are present, the 3M trial banner is
                // never shown, even if benefits.genius is null and no upsell is drawn.
                if (benefits != null) {
                    benefits.genius?.run {
                        CheckoutGeniusUpsellComponent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(FullPadding),
                            title = title,
                            subtitle = subtitle,
                            value = url,
                            onClick = { onGeniusClick(it) }
                        )
                    }
                } else if (genius3MState is Genius3MBannerState.Eligible) {
                    // The is-check smart-casts genius3MState to Eligible, so only an eligible
                    // state reaches the banner.
                    Genius3MTrialBannerComponent(
                        modifier = Modifier.fillMaxWidth(),
                        state = genius3MState,
                        onClick = { onGenius3MClick() }
                    )
                }

                // The disabled colours are primary at 40% alpha with white text; no enabled flag
                // is passed here, so those colours apply only if PrimaryButton disables the button
                // itself.
                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(start = Dim_16_DP, end = Dim_16_DP, bottom = Dim_16_DP),
                    text = stringResource(id = R.string.place_order),
                    onClick = { onPlaceOrder() },
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = PelvibexTheme.colors.primary,
                        contentColor = lightColors.white,
                        disabledBackgroundColor = PelvibexTheme.colors.primary.copy(alpha = 0.4F),
                        disabledContentColor = lightColors.white
                    ),
                    textStyle = FreshTypography.h6
                )
            }
        }
    }
}

/**
 * Reports the soft keyboard as Opened or Closed by comparing the visible window frame with the
 * root view height after each global layout pass. The result is a State, so callers that read it
 * recompose when it changes.
 */
@Composable
fun keyboardAsState(): State<Keyboard> {
    // Starts as Closed, which is what callers see before the first layout pass.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current
    // Keyed on the view, so the listener is removed and added again if the composition moves to a
    // different view.
    DisposableEffect(view) {
        val onGlobalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            // getWindowVisibleDisplayFrame fills rect with the part of the window left visible, so
            // its bottom rises when the keyboard opens.
            view.getWindowVisibleDisplayFrame(rect)
            val screenHeight = view.rootView.height
            // Example: with a root height of 2000 px and a visible bottom of 1200 px, the covered
            // height is 800, which is above 300 (15%), so the result is Opened; a 100 px system
            // bar gives 100 and stays Closed.
            val keypadHeight = screenHeight - rect.bottom
            // The keyboard counts as open once it covers more than 15% of the root view
            keyboardState.value = if (keypadHeight > screenHeight * 0.15) {
                Keyboard.Opened
            } else {
                Keyboard.Closed
            }
        }
        // The listener fires on every layout pass of the tree, so the state follows the keyboard
        // as it opens and closes.
        view.viewTreeObserver.addOnGlobalLayoutListener(onGlobalListener)

        onDispose {
            // Removing the same listener instance on dispose keeps it from running after this
            // composable leaves the composition.
            view.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalListener)
        }
    }

    // The MutableState is returned under its read-only State type, so callers cannot set it.
    return keyboardState
}

/**
 * Renders the content in light and dark mode with empty data. Only the sections that are always
 * present appear: payment method, comment, an empty summary and the button.
 */
@Composable
@Preview("Default")
@Preview(name = "Default - Dark Mode", uiMode = UI_MODE_NIGHT_YES)
private fun AddToOrderCheckoutScreenPreview() {
    // ScrollState(0) is built directly because the preview has no outer screen to hoist it from.
    PelvibexTheme {
        AddToOrderCheckoutContent(
            deliveryInfo = null,
            orderInfo = null,
            billingInfo = null,
            paymentInfo = "",
            productsInfo = null,
            onProductsClick = {},
            giftProducts = null,
            onPaymentMethodClick = {},
            tipsSection = null,
            tipOption = null,
            onTipSelected = {},
            onCustomTipChanged = {},
            comment = "",
            onCommentChanged = {},
            orderNotice = null,
            ageValidationRequired = false,
            ageCheck = false,
            onGeniusClick = {},
            onGenius3MClick = {},
            violation = null,
            benefits = null,
            genius3MState = null,
            onAgeCheckChanged = {},
            onPlaceOrder = { },
            scrollState = ScrollState(0),
            infoText = null,
            onInfoClick = {},
            summary = emptyList(),
            freshPoints = null,
            onFreshPointSelected = {},
            onFreshPointsSliderChanged = {},
            onFreshPointsInfoClick = {},
            onSummaryInfoClick = {},
        )
    }
}
