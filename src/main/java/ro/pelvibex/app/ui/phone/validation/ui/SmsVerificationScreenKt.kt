/*
 * Builds the phone-number SMS code screen in Compose: a stateful wrapper collects flows from
 * PhoneValidationViewModel and hands plain values and view-model callbacks to a stateless layout
 * overload. The layout draws four one-character digit fields, a confirm button and a resend
 * button. Typing or backspacing produces a new list of field values that goes back through the
 * callbacks, and the view model's updated flows recompose the fields. Focus moves through a shared
 * index: the layout requests focus for a valid index, then reports -1 so the same index can fire
 * again later.
 */
package ro.pelvibex.app.ui.phone.validation.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.Dim_20_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.core_ui.toolbars.Toolbar
import ro.pelvibex.app.core_ui.util.rememberImeState
import ro.pelvibex.app.ui.phone.validation.PhoneValidationViewModel
import ro.pelvibex.app.ui.phone.validation.SmsVerificationState

/**
 * Stateful entry point: it owns the snackbar host, scroll state and keyboard handling, and passes
 * everything else down to the stateless overload through the view model's method references.
 */
@Composable
fun SmsValidationScreen(
    viewModel: PhoneValidationViewModel,
    navController: NavController
) {
    // collect all data from the ViewModel
    val smsVerificationState by viewModel.smsVerificationState.collectAsState()
    // showSnackbar is collected with an initial null, so the effect below shows nothing until the
    // flow emits a message.
    val showSnackbar by viewModel.showSnackbar.collectAsState(null)
    // Holds one string per digit field; the layout indexes it by field position 0 to 3.
    val textFieldsValues by viewModel.textFieldsValues.collectAsState()
    // A value of -1 means no focus move is pending; any index from 0 to 3 asks the layout to focus
    // that field.
    val focusIndex by viewModel.focusIndex.collectAsState()

    // handle snackbars
    val snackBarHostState = remember { SnackbarHostState() }
    // Nullable because a keyboard controller may not be available; the calls below use ?. for that
    // reason.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Read as a boolean below, where true means the on-screen keyboard is showing.
    val imeState = rememberImeState()
    // Shared between the scroll modifier on the content and the keyboard effect, so both act on
    // the same scroll position.
    val scrollState = rememberScrollState()

    // handle showing the error snackbar
    LaunchedEffect(showSnackbar) {
        // The effect restarts whenever the message value changes. The keyboard is hidden first so
        // it does not cover the snackbar.
        showSnackbar?.let { error ->
            keyboardController?.hide()
            // This suspends until the snackbar is dismissed or its long duration runs out.
            snackBarHostState.showSnackbar(
                message = error,
                duration = SnackbarDuration.Long
            )
        }
    }

    // handle scrolling down when keyboard is visible
    LaunchedEffect(imeState.value) {
        // Runs only when the keyboard appears. Scrolling to the bottom keeps the fields and
        // buttons visible above the keyboard.
        if (imeState.value)
            // maxValue is read when the effect runs, so it reflects the content height at that
            // moment.
            scrollState.scrollTo(scrollState.maxValue)
    }

    // The snackbar host and the back toolbar live here, and the content slot gets innerPadding so
    // it does not sit under the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            // creating back button navigation
            Toolbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .systemBarsPadding()
                    .padding(start = Padding, top = Padding),
                start = {
                    Icon(
                        modifier = Modifier
                            .size(48.dp)
                            .clickable {
                                // The view model's resetState runs before the screen leaves the
                                // back stack, so it is called while this screen is still showing.
                                viewModel.resetState()
                                // Returns to the previous destination. Nothing here checks whether
                                // a back entry exists.
                                navController.popBackStack()
                            },
                        painter = painterResource(id = R.drawable.ic_back),
                        contentDescription = "back icon",
                        tint = PelvibexTheme.colors.primary
                    )
                }
            )
        },
        snackbarHost = {
            // create snackbar
            SnackbarHost(
                hostState = snackBarHostState,
                modifier = Modifier.padding(bottom = FullPadding)
            ) { data ->
                Snackbar(snackbarData = data)
            }
        },
        backgroundColor = PelvibexTheme.colors.background,
        content = { innerPadding ->
            SmsValidationScreen(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(scrollState)
                    .navigationBarsPadding()
                    .padding(start = Dim_20_DP, end = Dim_20_DP, bottom = FullPadding),
                state = smsVerificationState,
                phoneNumber = viewModel.getPhoneNumber() ?: "",
                textFieldsValues = textFieldsValues,
                focusIndex = focusIndex,
                onTextFieldsValuesChange = viewModel::updateCode,
                onFocusIndexChange = viewModel::setFocusIndex,
                onVerifyCode = viewModel::validatePhoneNumber,
                onResendCode = viewModel::onResendCode
            )
        }
    )
}

/**
 * This preview gets its view model from hiltViewModel() and builds a fresh NavController with
 * rememberNavController().
 */
@Preview
@Composable
fun SmsVerificationScreenPreview() {
    // Wraps the screen in the app theme so the PelvibexTheme.colors lookups inside resolve.
    PelvibexTheme {
        // Calls the stateful overload, so the preview runs the same flow collection as the real
        // screen.
        SmsValidationScreen(
            viewModel = hiltViewModel(),
            navController = rememberNavController()
        )
    }
}

/**
 * Composable that displays the content of the sms validation screen.
 * @param modifier The modifier to be applied to the layout.
 * @param state The current state of the sms verification.
 * @param phoneNumber The phone number to display.
 * @param textFieldsValues The values of the text fields.
 * @param focusIndex The index of the focused text field.
 * @param onTextFieldsValuesChange Callback when the text fields values change.
 * @param onFocusIndexChange Callback when the focused text field index changes.
 * @param onVerifyCode Callback when the code verification button is clicked.
 * @param onResendCode Callback when the resend code button is clicked.
 */
@Composable
fun SmsValidationScreen(
    modifier: Modifier,
    state: SmsVerificationState,
    phoneNumber: String,
    textFieldsValues: List<String>,
    focusIndex: Int,
    onTextFieldsValuesChange: (List<String>) -> Unit,
    onFocusIndexChange: (Int) -> Unit,
    onVerifyCode: () -> Unit,
    onResendCode: () -> Unit
) {
    // Creating focus requesters
    val focusRequesters = remember {
        // Holds one requester per digit field. remember keeps the same instances across
        // recompositions, so requests target the fields attached via focusRequester.
        List(4) { FocusRequester() }
    }

    // get the current keyboard controller
    val currentKeyboardController = LocalSoftwareKeyboardController.current

    // Managing focus changes
    LaunchedEffect(key1 = focusIndex) {
        // The range check skips the -1 reset value. After focusing, the index is sent back as -1,
        // so a later move to the same field changes the key and runs the effect again.
        if (focusIndex in 0..textFieldsValues.lastIndex) {
            // Indexes the fixed list of four requesters, so a valid index must also fall within 0
            // to 3.
            focusRequesters[focusIndex].requestFocus()
            // Clears the pending move once it has been applied.
            onFocusIndexChange(-1)
        }
    }

    // create main composable
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Groups the title, description, digit row and error text, so the spacer below separates
        // them from the buttons.
        Column {
            // Screen title.
            Text(
                text = stringResource(id = R.string.sms_code_validation_title),
                color = PelvibexTheme.colors.darkGray,
                style = freshTypography.h4
            )
            // Gap between the title and the description.
            Spacer(Modifier.height(FullPadding))
            // The phone number is filled into the description string's format argument, so the
            // text shows which number got the SMS.
            Text(
                text = stringResource(R.string.sms_code_validation_description, phoneNumber),
                color = PelvibexTheme.colors.subtleDarkGray,
                style = freshTypography.body2
            )
            // Gap between the description and the digit row.
            Spacer(Modifier.height(FullPadding))
            // SpaceEvenly spreads the four fixed-width fields across the full width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // iterate over number of text fields -> (symbols that we expect
                // from the user)
                for (index in 0 until 4) {
                    // Every field's border turns red together while the state is Error; otherwise
                    // it uses the primary color.
                    val color = if (state is SmsVerificationState.Error)
                        PelvibexTheme.colors.red
                    else
                        PelvibexTheme.colors.primary
                    // The value is rebuilt on each recomposition with the cursor after the stored
                    // character. A new keystroke therefore lands after it: a field holding "3"
                    // becomes "38" when 8 is typed, and takeLast(1) stores "8".
                    BasicTextField(
                        value = TextFieldValue(
                            text = textFieldsValues.getOrElse(index) { "" },
                            selection = TextRange(textFieldsValues.getOrElse(index) { "" }.length)
                        ),
                        onValueChange = { newTextFieldValue ->
                            if (newTextFieldValue.text != textFieldsValues[index]) {
                                // Copies the current list so only this field's slot changes before
                                // the whole list is passed up.
                                val newCode = textFieldsValues.toMutableList()
                                // Keeps at most one character. Pasting "1234" into one field
                                // stores just "4".
                                newCode[index] = newTextFieldValue.text.takeLast(1)
                                // The entries go on per field, so an emptied field keeps its
                                // place. For example, ["1", "", "3", "4"] stays as it is.
                                onTextFieldsValuesChange(newCode)
                                // Moves forward only when a character was entered and a next field
                                // exists. Typing in field 1 sets the focus index to 2, while field
                                // 3 has no next field.
                                if (index < 3 && newTextFieldValue.text
                                        .isNotEmpty()
                                ) {
                                    // Moving focus happens through the shared index and the effect
                                    // above, not by calling the requester here.
                                    onFocusIndexChange(index + 1)
                                }
                            }
                        },
                        modifier = Modifier
                            .width(55.dp)
                            .height(65.dp)
                            .border(1.dp, color, RoundedCornerShape(BaseSize))
                            .align(Alignment.CenterVertically)
                            .focusRequester(focusRequesters[index])
                            .onPreviewKeyEvent {
                                // Only the key-up of Backspace is handled. The preview hook sees
                                // the key before the text field does.
                                if (it.type == KeyEventType.KeyUp &&
                                    it.key == Key.Backspace
                                ) {
                                    // Works on a copy so the list given to
                                    // onTextFieldsValuesChange is a new list.
                                    val newCode = textFieldsValues.toMutableList()
                                    // An already empty field sends no value update, but focus
                                    // still moves back below.
                                    if (newCode[index].isNotEmpty()) {
                                        // Clears only this field. If field 2 holds "5", Backspace
                                        // clears it and focus goes to field 1.
                                        newCode[index] = ""
                                        // Passes the list with this field cleared up through
                                        // onTextFieldsValuesChange.
                                        onTextFieldsValuesChange(newCode)
                                    }
                                    // Field 0 has no previous field, so focus stays there.
                                    if (index > 0) {
                                        // Moves back through the same shared index, so the focus
                                        // effect also handles the reverse direction.
                                        onFocusIndexChange(index - 1)
                                    }
                                    // Returning true consumes the event, so the field does not
                                    // process this key-up as well.
                                    return@onPreviewKeyEvent true
                                }
                                // Every other key goes on to the text field.
                                return@onPreviewKeyEvent false
                            },
                        textStyle = freshTypography.h3.copy(
                            color = PelvibexTheme.colors.darkGray,
                            textAlign = TextAlign.Center
                        ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = if (index == 3) {
                                // The last field shows a Done action, which is what the onDone
                                // handler reacts to.
                                ImeAction.Done
                            } else {
                                // The first three fields show Next on the keyboard.
                                ImeAction.Next
                            }
                        ),
                        keyboardActions = KeyboardActions(onDone = {
                            currentKeyboardController?.hide()
                            if (index == 3) {
                                // Verification starts from the keyboard only on the last field.
                                // The keyboard is hidden first in every case.
                                onVerifyCode()
                            }
                        }),
                        cursorBrush = SolidColor(PelvibexTheme.colors.semiGray),
                        singleLine = true,
                    ) { innerTextField ->
                        // set up the background and place for the input
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            // if code is empty set up the default dash symbol
                            if (textFieldsValues[index].isEmpty()) {
                                // The dash is a placeholder drawn only while the field is empty.
                                // It shares the centered Box with the real text.
                                Text(
                                    text = "-",
                                    style = freshTypography.h3,
                                    color = PelvibexTheme.colors.semiGray
                                )
                            }
                            // The editable text and cursor are drawn only where innerTextField()
                            // is called, so leaving it out would hide the input.
                            innerTextField()
                        }
                    }
                }
            }
            // The error message shows only in the Error state and is read from that state's
            // errorMessage.
            if (state is SmsVerificationState.Error) {
                // Adds space between the digit row and the error text.
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .height(Padding))
                // Centered under the fields in red, matching the red borders.
                Text(
                    text = state.errorMessage,
                    modifier = Modifier.fillMaxWidth(),
                    color = PelvibexTheme.colors.red,
                    textAlign = TextAlign.Center,
                    style = freshTypography.body2
                )
            }
        }
        Spacer(
            modifier = Modifier
                .weight(weight = 1f)
        )
        // The confirm button and the resend button are passed into the bar as separate slots.
        ButtonsBar(
            modifier = Modifier
                .imePadding()
                .fillMaxWidth(),
            {},
            primaryButtonComposable = {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.label_confirm),
                    onClick = onVerifyCode,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = PelvibexTheme.colors.primary,
                        contentColor = lightColors.white,
                        disabledBackgroundColor = PelvibexTheme.colors
                            .primary.copy(alpha = 0.4f),
                        disabledContentColor = lightColors.white
                    ),
                    freshTypography.h6,
                    enabled = state is SmsVerificationState.Code && state.code.length == 4
                )
            },
            secondaryButtonComposable = {
                SecondaryButtonWithTimer(
                    textRes = R.string.button_resent_sms,
                    onAction = onResendCode,
                )
            }
        )
    }
}
