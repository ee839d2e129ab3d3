/*
 * Shows the user's vouchers and special offers in two tabs, with a modal bottom sheet for the
 * details of one voucher laid over the whole screen. MyVouchersScreen collects the view model's
 * voucher, promotion, details and error-message flows as Compose state and passes them down to the
 * scaffold content and the sheet. VouchersTab and OffersTab turn each list state (Init, Empty,
 * Error, DataAvailable) into a loading view, an empty view, an error screen with retry, or a list.
 * Clicks travel back up as lambdas into view model calls. Three effects keyed on state show errors
 * as snackbars, open the sheet for a code passed in the args, and fetch promotions when the offers
 * tab is selected.
 */
package ro.pelvibex.app.ui.vouchers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.launch
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.SpannedTextComponent
import ro.pelvibex.app.core_ui.boxes.RoundedBox
import ro.pelvibex.app.core_ui.emptyState.EmptyListComponent
import ro.pelvibex.app.core_ui.loading.LoadingComponent
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.HalfPadding
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.data.models.local.UserPromotion
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.data.services.analytics.model.PageType
import ro.pelvibex.app.ui.common.global.ErrorScreen

/**
 * Entry composable of the screen: it owns the sheet, scaffold and tab state, runs the screen-level
 * effects and forwards view model calls as callbacks to the sheet and the scaffold content.
 */
@ExperimentalMaterialApi
@Composable
fun MyVouchersScreen(
    viewModel: MyVouchersViewModel,
    args: MyVouchersFragmentArgs
) {
    // With skipHalfExpanded set, the sheet has no half-open stop, so show() takes it straight from
    // Hidden to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // The scope lives as long as this composition; it is needed because hiding the sheet suspends
    // and cannot run directly inside the plain close callback given to the sheet.
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()

    // The order of this list fixes the tab indexes: 0 is vouchers and 1 is special offers, which
    // the promotions effect below relies on.
    val tabsList = listOf(stringResource(R.string.vouchers), stringResource(R.string.special_offers))
    // rememberSaveable keeps the chosen tab across configuration changes and state restoration;
    // args.index only seeds it on first composition, so the args do not move the tab later.
    val selectedTabIndex = rememberSaveable { mutableStateOf(args.index) }
    // Kept as a State object rather than delegated with by, because it is handed on to
    // MyVouchersScaffoldContent; Init is what shows until the flow first emits.
    val vouchersState = viewModel.userVouchersState.collectAsState(VouchersState.Init)
    val promotionsState = viewModel.userPromotionsState.collectAsState(
        PromotionsState.Init
    )
    // Delegated with by, so the sheet content reads the latest details state every time it
    // recomposes.
    val voucherDetailsState by viewModel.voucherDetailsState.collectAsState(VoucherDetailsState.Init)
    // collectAsState without an initial value needs a StateFlow, so the current message is read at
    // once.
    val errorMessage by viewModel.errorMessage.collectAsState()

    // Keyed on the message, so each new non-null text restarts the effect; if another message
    // arrives while a snackbar is showing, the running call is cancelled and the new one starts.
    LaunchedEffect(errorMessage) {
        errorMessage?.let { message ->
            scaffoldState.snackbarHostState.showSnackbar(
                message,
                duration = SnackbarDuration.Short
            )
            // Reset only after showSnackbar returns, when the Short duration ends or the snackbar
            // is dismissed; without it, the same text set again would leave the key unchanged and
            // no snackbar would show.
            viewModel.setErrorMessage(null)
        }
    }

    // Opens the details sheet when the screen is reached with a voucher code
    LaunchedEffect(args.code) {
        // Runs once per distinct code, not on every recomposition; a null code does nothing.
        // Details are requested before the sheet opens, so the sheet shows whatever state has
        // arrived by then and updates as it changes.
        args.code?.let { code ->
            viewModel.getVoucherDetails(
                code,
                PageType.HOME.displayName
            )
            // show() suspends for the opening animation; if the screen leaves composition first,
            // the effect is cancelled with it.
            sheetState.show()
        }
    }

    // Because the key is the tab index, tapping the offers tab while it is already selected does
    // not refetch, but going to vouchers and back to offers does.
    LaunchedEffect(selectedTabIndex.value) {
        // Index 1 is the special offers tab in tabsList. Promotions are fetched each time that tab
        // is shown, whether the screen opens on it or the user picks it.
        if (selectedTabIndex.value == 1) {
            viewModel.getUserPromotions()
        }
    }

    // The sheet wraps the whole Scaffold, so when open it covers the toolbar too. Applying a
    // voucher from the sheet reports the VOUCHERS page type, while opening details from the args
    // reports HOME.
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(
            topStart = FullPadding,
            topEnd = FullPadding
        ),
        sheetContent = {
            VoucherDetailsBottomSheet(
                voucherDetailsState,
                { code -> viewModel.applyVoucher(code, PageType.VOUCHERS.displayName) },
                { scope.launch { sheetState.hide() } },
                { link -> viewModel.navigateFromLink(link) }
            )
        },
        content = {
            Scaffold(
                topBar = {
                    ToolbarContent(
                        viewModel
                    )()
                },
                snackbarHost = { SnackbarContent(scaffoldState = scaffoldState)(it) },
                content = {
                    MyVouchersScaffoldContent(
                        viewModel,
                        selectedTabIndex,
                        tabsList,
                        vouchersState,
                        scope,
                        sheetState,
                        promotionsState
                    )(it)
                }
            )
        }
    )
}

/**
 * Maps the vouchers state to one view. openAddVoucher is reachable both from the empty view and
 * from the add row above a non-empty list, and the error screen's retry calls getVouchers.
 */
@Composable
fun VouchersTab(
    openAddVoucher: () -> Unit,
    seeVoucherDetails: (String) -> Unit,
    applyVoucher: (String) -> Unit,
    getVouchers: () -> Unit,
    state: VouchersState
) {
    Column(
        modifier = Modifier.padding(horizontal = Spacing.L),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each of the four states has its own branch; Init shows a full-size loader until data,
        // emptiness or an error is reported.
        when (state) {
            VouchersState.Init -> {
                LoadingComponent(modifier = Modifier.fillMaxSize())
            }
            VouchersState.Empty -> {
                EmptyListComponent(
                    onButtonClick = openAddVoucher,
                    imageRes = R.drawable.ic_empty_vouchers,
                    buttonText = stringResource(id = R.string.add_voucher),
                    iconRes = R.drawable.ic_add
                )
            }
            VouchersState.Error -> {
                ErrorScreen(
                    modifier = Modifier.fillMaxSize(),
                    title = R.string.label_error_fragment,
                    description = R.string.label_error_not_found_description,
                    imageResId = R.drawable.ic_error_image,
                    tryAgainLabelResId = R.string.label_try_again,
                    onTryAgain = {
                        getVouchers()
                    }
                )
            }
            is VouchersState.DataAvailable -> {
                MyVouchersComponent(
                    openAddVoucher = openAddVoucher,
                    vouchers = state.vouchers,
                    seeVoucherDetails = seeVoucherDetails,
                    applyVoucher = applyVoucher
                )
            }
        }
    }
}

/**
 * Same layout as VouchersTab for promotions. seePromotions takes a nullable link: the empty view
 * passes null, and each listed promotion passes its own url.
 */
@Composable
fun OffersTab(
    state: PromotionsState,
    seePromotions: (String?) -> Unit,
    getPromotions: () -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = Spacing.L),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        when (state) {
            PromotionsState.Init -> {
                LoadingComponent(modifier = Modifier.fillMaxSize())
            }
            PromotionsState.Empty -> {
                // Without a link the general promotions are shown
                EmptyListComponent(
                    onButtonClick = { seePromotions(null) },
                    imageRes = R.drawable.ic_empty_promotions,
                    buttonText = stringResource(id = R.string.see_promotions)
                )
            }
            PromotionsState.Error -> {
                ErrorScreen(
                    modifier = Modifier.fillMaxSize(),
                    title = R.string.label_error_fragment,
                    description = R.string.label_error_not_found_description,
                    imageResId = R.drawable.ic_error_image,
                    tryAgainLabelResId = R.string.label_try_again,
                    onTryAgain = {
                        getPromotions()
                    }
                )
            }
            is PromotionsState.DataAvailable -> {
                // The item callback only hands over a non-null url, which the wrapper passes on
                // unchanged to the nullable seePromotions.
                MyPromotionsComponent(
                    promotions = state.promotions,
                    seeProducts = { link ->
                        seePromotions(link)
                    }
                )
            }
        }
    }
}

/**
 * Places a clickable add-voucher row above the list of vouchers; both sit inside the caller's
 * Column, one after the other.
 */
@Composable
fun MyVouchersComponent(
    openAddVoucher: () -> Unit,
    vouchers: List<Voucher>,
    seeVoucherDetails: (String) -> Unit,
    applyVoucher: (String) -> Unit
) {
    RoundedBox(modifier = Modifier.fillMaxWidth(), HalfPadding) {
        // The whole row is the click target, not just the icon or text, and the vertical padding
        // is applied after clickable so it falls inside the touch area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = {
                    openAddVoucher()
                })
                .padding(vertical = Spacing.M),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_add),
                contentDescription = "",
                tint = PelvibexTheme.colors.primary
            )
            Spacer(modifier = Modifier.width(Spacing.L))
            Text(
                text = stringResource(id = R.string.add_voucher),
                color = colorResource(id = R.color.svg_text),
                style = freshTypography.body1.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
    Spacer(modifier = Modifier.height(Spacing.L))
    LazyColumn {
        // No keys are given, so items are tracked by position; if the list is reordered, any state
        // remembered inside an item follows the slot rather than the voucher.
        itemsIndexed(vouchers) { _, voucher ->
            VoucherItem(
                voucher,
                seeVoucherDetails = seeVoucherDetails,
                applyVoucher = applyVoucher
            )
        }
    }
}

/**
 * One voucher card: title and date are each drawn only when present, and both actions need a code.
 * With a null code the button and the details link still show but their clicks do nothing.
 */
@Composable
fun VoucherItem(
    voucher: Voucher,
    seeVoucherDetails: (String) -> Unit,
    applyVoucher: (String) -> Unit
) {
    RoundedBox(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(Spacing.L),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_vouchers),
                contentDescription = "",
                tint = PelvibexTheme.colors.primary
            )
            Column(
                modifier = Modifier
                    .padding(start = Spacing.L),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                voucher.title?.run {
                    Text(
                        text = this,
                        color = PelvibexTheme.colors.black,
                        style = freshTypography.body1.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                voucher.dateLabel?.run {
                    Text(
                        text = voucher.dateLabel!!,
                        color = PelvibexTheme.colors.subtleDarkGray,
                        style = freshTypography.body2
                    )
                }
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Passes the voucher code to applyVoucher; what applying does is up to the
                    // caller that supplied the lambda.
                    Button(
                        onClick = {
                            voucher.code?.let { applyVoucher(it) }
                        },
                        content = {
                            Text(text = stringResource(R.string.voucher_code_use))
                        },
                        shape = RoundedCornerShape(HalfPadding),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = PelvibexTheme.colors.secondary
                        )
                    )
                    Spacer(modifier = Modifier.width(Spacing.L))
                    Text(
                        text = stringResource(
                            R.string.see_voucher_details
                        ),
                        modifier = Modifier.clickable {
                            // Hands over the code so the caller can load and show this voucher's
                            // details.
                            voucher.code?.let { seeVoucherDetails(it) }
                        },
                        color = PelvibexTheme.colors.primary,
                        style = freshTypography.caption.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }
        }
    }
}

/**
 * Plain list of promotion cards; as with vouchers, items are tracked by position because no keys
 * are given.
 */
@Composable
fun MyPromotionsComponent(
    promotions: List<UserPromotion>,
    seeProducts: (String) -> Unit
) {
    LazyColumn {
        itemsIndexed(promotions) { _, promotion ->
            PromotionItem(promotion, seeProducts)
        }
    }
}

/**
 * One promotion card: title, date and an HTML description are each shown only when present,
 * followed by a see-products link that passes the promotion url on; with a null url the link shows
 * but does nothing.
 */
@Composable
fun PromotionItem(
    promotion: UserPromotion,
    seeProducts: (String) -> Unit
) {
    RoundedBox(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.padding(Spacing.L),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_user_promotions),
                contentDescription = "",
                tint = PelvibexTheme.colors.primary
            )
            Column(
                modifier = Modifier.padding(start = Spacing.L),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                promotion.title?.run {
                    Text(
                        text = promotion.title!!,
                        color = PelvibexTheme.colors.black,
                        style = freshTypography.body1.copy(
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                promotion.dateLabel?.run {
                    Text(
                        text = this,
                        color = PelvibexTheme.colors.subtleDarkGray,
                        style = freshTypography.body2
                    )
                }
                // The description is treated as HTML by SpannedTextComponent and cut to four lines
                // with an ellipsis, so a long text keeps the card short.
                promotion.description?.run {
                    SpannedTextComponent(
                        htmlText = this,
                        linkTextColor = colorResource(id = R.color.semi_gray),
                        style = freshTypography.body2,
                        maxLines = 4,
                        overflow = TextOverflow.Ellipsis
                    )
                }
                Spacer(modifier = Modifier.height(Spacing.L))
                // Role.Button makes accessibility services announce this text as a button, even
                // though it is drawn as plain text.
                Text(
                    text = stringResource(R.string.see_products),
                    modifier = Modifier.clickable(
                        role = Role.Button,
                        onClick = { promotion.url?.let { seeProducts(it) } }
                    ),
                    color = PelvibexTheme.colors.primary,
                    style = freshTypography.body2.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

/**
 * Shows a label above a bold value. The caller's modifier comes first in the chain, so anything it
 * adds sits outside the full width and the vertical padding set here.
 */
@Composable
fun VoucherInfoRow(modifier: Modifier = Modifier, label: String, info: String) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = Spacing.M),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = label, color = PelvibexTheme.colors.black, style = freshTypography.body2)
        Spacer(modifier = Modifier.height(Spacing.M))
        Text(
            text = info,
            color = PelvibexTheme.colors.black,
            style = freshTypography.body1.copy(
                fontWeight = FontWeight.Bold
            )
        )
    }
}
