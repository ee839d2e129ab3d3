/*
 * Builds the checkout bottom sheet where the user picks one of the listed vouchers or types a
 * voucher code. AddVoucherBottomSheetComponent reads the voucher list from CheckoutViewModel and
 * the error texts from AddVoucherViewModel. It passes plain values and callbacks into the
 * stateless AddVoucherContent, which draws a text field, an optional radio list and a bottom
 * button. Typing calls selectVoucher with -1, and picking a row clears the typed text, so when
 * voucherApplied turns true the effect can tell which source to send by checking whether
 * customVoucher is empty. Voucher errors appear as a snackbar and are then reset to null.
 */
package ro.pelvibex.app.ui.checkout.voucher

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.rows.RadioRow
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.baseSize
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.snackbarHeight
import ro.pelvibex.app.data.models.local.Voucher
import ro.pelvibex.app.ui.checkout.CheckoutViewModel

/**
 * Connects the two view models to the sheet's UI. It reacts to voucherApplied by sending the
 * applied code to CheckoutViewModel and calling onDismiss. It reacts to voucherErrorMessage by
 * showing a snackbar.
 */
@Composable
fun AddVoucherBottomSheetComponent(
    viewModel: AddVoucherViewModel,
    checkoutViewModel: CheckoutViewModel,
    enabled: Boolean,
    onDismiss: () -> Unit
) {
    // The flow is collected with an empty list as its first value, and the result is treated as
    // nullable below, so every use guards it with ?. or ?: emptyList().
    val vouchers by checkoutViewModel.vouchers.collectAsState(initial = listOf())
    val voucherError by viewModel.voucherErrorMessage.collectAsState()
    val customVoucherError by viewModel.customVoucherErrorMessage.collectAsState()
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp
    // The sheet height is computed once as 93% of the screen height in dp, so an 800dp screen
    // gives 744dp. Because remember has no key, the value is kept across recompositions.
    var sheetHeight by remember { mutableStateOf((screenHeight * 0.93f).dp) }
    val scaffoldState = rememberScaffoldState()

    // Once a voucher is applied, propagate it to the checkout and close the sheet.
    LaunchedEffect(viewModel.voucherApplied.value) {
        // The effect restarts each time voucherApplied changes, but it acts only when the value is
        // true. Going back to false does nothing.
        if (viewModel.voucherApplied.value) {
            // An empty customVoucher means the code came from the list, because picking a row
            // clears the typed text. In that case the selected voucher's code is sent. A null list
            // gives a null code.
            if (viewModel.customVoucher.value.isEmpty()) {
                val voucherCode = vouchers?.first { it.isSelected }?.code
                checkoutViewModel.updateVouchersState(
                    voucherCode
                )
            } else checkoutViewModel.updateVouchersState(viewModel.customVoucher.value)
            // Dismissing comes after updateVouchersState, so the checkout already holds the new
            // code when the sheet closes.
            onDismiss()
        }
    }

    // Keyed on the message itself, so each new non-null error starts a snackbar.
    LaunchedEffect(voucherError) {
        val message = voucherError
        if (message != null) {
            // showSnackbar suspends until the short duration ends or the snackbar is dismissed.
            // Only after that does the code go on to clear the message.
            scaffoldState.snackbarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Short,
            )
            // Resetting to null changes the key. If the same text is set again later, the key
            // changes once more and the snackbar shows again.
            viewModel.setVoucherErrorMessage(null)
        }
    }

    // Fixes the Scaffold to the remembered sheet height and hosts snackbars through
    // ErrorSnackBarHost. Its applyVoucher lambda calls checkoutViewModel.refreshData before it
    // asks AddVoucherViewModel to apply the code.
    Scaffold(
        modifier = Modifier.height(sheetHeight),
        snackbarHost = {
            ErrorSnackBarHost(scaffoldState.snackbarHostState)
        }
    ) { paddingValues ->
        AddVoucherContent(
            vouchers = vouchers ?: emptyList(),
            applyVoucher = {
                checkoutViewModel.refreshData()
                viewModel.applyVoucherCode(it)
            },
            customVoucher = viewModel.customVoucher.value,
            errorMessage = customVoucherError,
            updateCustomVoucher = viewModel::updateCustomVoucher,
            onDismiss = onDismiss,
            selectVoucher = checkoutViewModel::selectVoucher,
            enabled,
            addVoucher = viewModel::addNewVoucher,
        )
    }
}

/**
 * Stateless layout. Everything it shows comes from its parameters, and every action goes back
 * through the callbacks. The enabled flag picks the mode: when true, the sheet applies a listed or
 * typed code; when false, it shows only the text field and adds the typed code.
 */
@Composable
fun AddVoucherContent(
    vouchers: List<Voucher>,
    applyVoucher: (String) -> Unit,
    customVoucher: String,
    errorMessage: String?,
    updateCustomVoucher: (String) -> Unit,
    onDismiss: () -> Unit,
    selectVoucher: (Int) -> Unit,
    enabled: Boolean,
    addVoucher: (voucher: String) -> Unit
) {
    // Connects Compose nested scrolling to an enclosing Android View parent, so scrolling the
    // voucher list can be coordinated with the sheet that hosts it.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    Surface(
        modifier = Modifier.nestedScroll(nestedScrollInterop)
    ) {
        // The Box stacks the content column and the bottom button. Because of this, the button
        // sits over the lower edge of the column rather than below it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = PelvibexTheme.colors.background,
                    shape = RoundedCornerShape(topStart = baseSize, topEnd = baseSize)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // clickable is applied before padding, so the touch area of the close icon
                // includes the Spacing.L padding around it.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                    contentDescription = "close",
                    modifier = Modifier
                        .clickable { onDismiss() }
                        .padding(Spacing.L),
                    tint = PelvibexTheme.colors.primary
                )
                Spacer(modifier = Modifier.height(Spacing.L))
                Text(
                    text = stringResource(id = R.string.add_voucher),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.L),
                    color = PelvibexTheme.colors.black,
                    style = freshTypography.h5
                )
                Spacer(modifier = Modifier.height(Spacing.XL))
                Text(
                    text = stringResource(id = R.string.new_voucher),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.L),
                    color = PelvibexTheme.colors.black,
                    style = freshTypography.body1
                )
                Spacer(modifier = Modifier.height(Spacing.L))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Spacing.L),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Every keystroke stores the new text and calls selectVoucher with -1 instead
                    // of a list index. The effect in the parent then treats the typed text as the
                    // code to send.
                    AddVoucherHeader(
                        voucher = customVoucher,
                        error = errorMessage,
                        onValueChange = {
                            updateCustomVoucher(it)
                            selectVoucher(-1)
                        },
                    )
                    // The already-added hint shows only in enabled mode, and only when at least
                    // one voucher has isAdded set.
                    if (enabled && vouchers.any { it.isAdded }) {
                        Spacer(modifier = Modifier.height(Spacing.L))
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_info),
                                contentDescription = "",
                                tint = colorResource(id = R.color.dark_yellow),
                            )
                            Spacer(modifier = Modifier.width(Spacing.M))
                            Text(
                                modifier = Modifier,
                                text = stringResource(id = R.string.label_voucher_already_added),
                                style = freshTypography.caption.copy(color = colorResource(id = R.color.dark_yellow)),
                            )
                        }
                    }
                }
                // In add mode (enabled false), the list header and the list itself are left out
                // entirely.
                if (enabled) {
                    Spacer(modifier = Modifier.height(Spacing.XL))
                    if (vouchers.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.label_fragment_more_vouchers),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.L, vertical = Spacing.M),
                            color = PelvibexTheme.colors.black
                        )
                        Divider(color = PelvibexTheme.colors.lightGray)
                        // Fills the remaining height and leaves snackbarHeight of empty space
                        // below the list.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(bottom = snackbarHeight),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentSize()
                                    .padding(horizontal = Spacing.L)
                            ) {
                                // The row index is passed to selectVoucher, and the typed code is
                                // cleared. For example, tapping the third row calls
                                // selectVoucher(2) and then updateCustomVoucher("").
                                itemsIndexed(vouchers) { index, voucher ->
                                    RadioVoucherItem(
                                        voucher = voucher,
                                        onOptionSelected = {
                                            selectVoucher.invoke(index)
                                            updateCustomVoucher("")
                                        }
                                    )
                                    // A divider follows every row, including the last one.
                                    Divider(
                                        modifier = Modifier.padding(vertical = Spacing.S),
                                        color = PelvibexTheme.colors.lightGray
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reads the current selection when clicked, not when composed, so it always uses the
            // latest vouchers passed in. Examples: enabled with a selected voucher whose code is
            // non-null applies that code. Enabled with nothing selected and the text "ABC" applies
            // "ABC". Disabled passes the typed text to addVoucher.
            Button(
                onClick = {
                    val selectedVoucher = vouchers.firstOrNull { it.isSelected }
                    when {
                        // A listed selection wins over typed text. If the selected voucher has a
                        // null code, the click does nothing.
                        enabled && selectedVoucher != null -> {
                            selectedVoucher.code?.let { applyVoucher.invoke(it) }
                        }

                        // Reached only when enabled and nothing is selected. An empty text field
                        // makes the click do nothing.
                        enabled -> {
                            if (customVoucher.isNotEmpty()) applyVoucher.invoke(customVoucher)
                        }

                        else -> {
                            // Add mode forwards the typed text without checking whether it is
                            // empty.
                            addVoucher.invoke(customVoucher)
                        }
                    }

                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Spacing.L)
                    .align(Alignment.BottomCenter),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = PelvibexTheme.colors.primary,
                    disabledBackgroundColor = PelvibexTheme.colors.primary.copy(alpha = 0.5f)
                ),
                shape = RoundedCornerShape(baseSize)
            ) {
                // The label follows the same mode switch as the click handler: apply text when
                // enabled, add-voucher text otherwise.
                Text(
                    text =
                    stringResource(
                        if (enabled)
                            R.string.label_apply
                        else R.string.add_voucher
                    ),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(horizontal = Spacing.M, vertical = Spacing.S)
                        .align(Alignment.CenterVertically),
                    color = colorResource(id = R.color.always_white),
                    style = freshTypography.button.copy(
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.5.sp
                    )

                )
            }
        }
    }
}

/**
 * Controlled text field: it shows voucher and reports each edit through onValueChange. A non-null
 * error turns on the field's error styling and shows the message underneath in red.
 */
@Composable
fun AddVoucherHeader(
    voucher: String,
    error: String?,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = voucher,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = {
            Text(text = stringResource(id = R.string.add_voucher))
        },
        isError = error != null,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = PelvibexTheme.colors.subtleDarkGray,
            unfocusedBorderColor = PelvibexTheme.colors.primary
        )
    )
    // Nothing is drawn when error is null, so the spacer and the message appear together or not at
    // all.
    error?.let {
        Spacer(modifier = Modifier.height(Spacing.S))
        Text(
            text = it,
            style = freshTypography.caption.copy(color = PelvibexTheme.colors.red),
        )
    }
}

/**
 * Draws each snackbar the host state emits with the default Snackbar layout. The Scaffold uses it
 * as its host, and the showSnackbar call in the error effect feeds it.
 */
@Composable
fun ErrorSnackBarHost(state: SnackbarHostState) {
    SnackbarHost(
        hostState = state,
        snackbar = { snackbarData ->
            Snackbar(snackbarData = snackbarData)
        }
    )
}

/**
 * One list row: the radio state mirrors voucher.isSelected, and a tap is reported through
 * onOptionSelected. The row does not change any state itself.
 */
@Composable
fun RadioVoucherItem(
    voucher: Voucher,
    onOptionSelected: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RadioRow(
            modifier = Modifier.fillMaxWidth(),
            selected = voucher.isSelected,
            onOptionSelected = onOptionSelected,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title line is skipped when the voucher has no title.
                voucher.title?.let {
                    Text(
                        modifier = Modifier,
                        text = it,
                        color = PelvibexTheme.colors.black,
                        style = freshTypography.body1.copy(fontWeight = FontWeight.Medium),
                    )
                }

                // The localized code label and voucher.code are joined by plain string
                // concatenation.
                Text(
                    modifier = Modifier,
                    text = stringResource(id = R.string.voucher_code_label) + voucher.code,
                    color = PelvibexTheme.colors.subtleDarkGray,
                    style = freshTypography.body2
                )
                // The date line appears only when dateLabel is non-null.
                voucher.dateLabel?.let {
                    Text(
                        modifier = Modifier,
                        text = it,
                        color = PelvibexTheme.colors.subtleDarkGray,
                        style = freshTypography.body2
                    )
                }
            }
        }
    }
}
