/*
 * Shows a phone number entry screen that reads its state and navigation events from
 * PhoneValidationViewModel and sends user actions back to it. PhoneValidationScreen collects both
 * flows, runs navigation and keyboard scrolling as side effects, and shows either a loader or the
 * form. PhoneValidationComponent draws the title, description, input field, optional error and a
 * bottom buttons bar. Its texts come from the state's uiTexts when present and from string
 * resources otherwise.
 */
package ro.pelvibex.app.ui.phone.validation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.loading.LoadingComponent
import ro.pelvibex.app.core_ui.style.Dim_20_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.lightColors
import ro.pelvibex.app.core_ui.toolbars.Toolbar
import ro.pelvibex.app.core_ui.util.rememberImeState
import ro.pelvibex.app.ui.phone.validation.NavPhoneValidation
import ro.pelvibex.app.ui.phone.validation.PhoneValidationState
import ro.pelvibex.app.ui.phone.validation.PhoneValidationViewModel

@Composable
fun PhoneValidationScreen(
    viewModel: PhoneValidationViewModel,
    navController: NavController
) {
    // Reading this state's value inside the Scaffold content makes the body recompose whenever the
    // view model emits a new validation state.
    val onPhoneValidationState = viewModel.validationState.collectAsState()
    // Starting from null means nothing navigates until the view model emits its first event.
    val onPhoneValidationNavigationEvent: NavPhoneValidation? by viewModel.navigationEvents.collectAsState(
        initial = null
    )

    val keyboardState = rememberImeState()
    val scrollState = rememberScrollState()

    // The effect restarts only when the event value changes, so emitting an event equal to the
    // current one does not navigate again.
    LaunchedEffect(onPhoneValidationNavigationEvent) {
        // Only ToPhoneSmsCode triggers navigation here, and every other NavPhoneValidation value
        // is ignored by this screen.
        onPhoneValidationNavigationEvent?.let { toPhoneSmsCode ->
            if (toPhoneSmsCode is NavPhoneValidation.ToPhoneSmsCode) {
                // This route string has to match a destination registered in the NavController's
                // graph, or navigate fails at runtime.
                navController.navigate("smsVerification")
            }
        }
    }
    // Keep the input visible by scrolling to the bottom when the keyboard opens
    LaunchedEffect(keyboardState.value) {
        // The effect also runs when the keyboard closes, but it only scrolls on the transition to
        // open.
        if (keyboardState.value) {
            // maxValue is the scroll extent measured at that moment, so content added later is not
            // reached by this scroll.
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    // The close icon in the top bar and the secondary text action both call onDismiss, giving two
    // ways to leave the screen.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = PelvibexTheme.colors.background,
        topBar = {
            Toolbar(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .systemBarsPadding()
                    .padding(start = Padding, top = Padding),
                start = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = "back icon",
                        modifier = Modifier
                            .size(48.dp)
                            .padding(Padding)
                            .clickable {
                                viewModel.onDismiss()
                            },
                        tint = PelvibexTheme.colors.primary
                    )
                }
            )
        },
        content = { innerPadding ->
            when (onPhoneValidationState.value) {
                is PhoneValidationState.Loading -> {
                    // The loader replaces the whole form, so the input, error and buttons are not
                    // on screen while loading.
                    LoadingComponent(modifier = Modifier.fillMaxSize())
                }
                else -> {
                    // The inner padding is applied before verticalScroll, so the toolbar area
                    // stays outside the scrolling region. The navigation bar and side paddings are
                    // applied inside it, so they scroll with the content.
                    PhoneValidationComponent(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .verticalScroll(scrollState)
                            .navigationBarsPadding()
                            .padding(
                                top = 0.dp,
                                start = Dim_20_DP,
                                end = Dim_20_DP,
                                bottom = FullPadding
                            ),
                        state = onPhoneValidationState.value,
                        onPhoneNumberChanged = viewModel::onPhoneNumberChanged,
                        onSendClick = viewModel::onSendPhoneNumber,
                        onSecondActionClick = viewModel::onDismiss

                    )
                }
            }
        }
    )
}

@Composable
private fun PhoneValidationComponent(
    modifier: Modifier,
    state: PhoneValidationState,
    onPhoneNumberChanged: (String) -> Unit,
    onSendClick: () -> Unit,
    onSecondActionClick: () -> Unit
) {
    // A null uiTexts makes the title, description and primary button fall back to their string
    // resources.
    val uiTexts = state.uiTexts
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column {
            Text(
                text = uiTexts?.title ?: stringResource(id = R.string.phone_validation_title),
                color = PelvibexTheme.colors.darkGray,
                style = freshTypography.h4
            )
            Spacer(modifier = Modifier.height(FullPadding))
            Text(
                text = uiTexts?.description
                    ?: stringResource(id = R.string.phone_validation_description),
                color = PelvibexTheme.colors.subtleDarkGray,
                style = freshTypography.body2
            )
            Spacer(modifier = Modifier.height(FullPadding))

            // The field receives the whole state, so any state-driven display it has follows the
            // same emissions as this screen.
            PhoneNumberInputField(
                state = state,
                onPhoneNumberChange = onPhoneNumberChanged,
                onSendPhoneNumber = onSendClick
            )

            // The error line exists only in the ErrorNumber state, and its message comes from the
            // state rather than from resources.
            if (state is PhoneValidationState.ErrorNumber) {
                Spacer(modifier = Modifier.height(Padding))
                Text(
                    text = state.errorMessage,
                    color = PelvibexTheme.colors.red,
                    style = freshTypography.body2
                )
            }
        }

        // A weight of 1 takes the free height left in the column, which places the buttons bar
        // after the form at the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // imePadding keeps the buttons above the keyboard. The primary button is enabled only in
        // the ValidNumber state, and when disabled it keeps white text on the primary colour at
        // 0.4 alpha. Both the button and the input's send action call onSendClick.
        ButtonsBar(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding(),
            {},
            primaryButtonComposable = {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiTexts?.mainActionTextButton
                        ?: stringResource(R.string.button_send_sms),
                    onClick = onSendClick,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = PelvibexTheme.colors.primary,
                        contentColor = lightColors.white,
                        disabledBackgroundColor = PelvibexTheme.colors.primary.copy(alpha = 0.4f),
                        disabledContentColor = lightColors.white
                    ),
                    textStyle = freshTypography.h6,
                    enabled = state is PhoneValidationState.ValidNumber
                )
            },
            secondaryButtonComposable = {
                val text = uiTexts?.secondActionTextButton
                if (text != null) {
                    // Unlike the other texts, this action has no resource fallback, so the
                    // secondary button is omitted entirely when uiTexts or its
                    // secondActionTextButton is null.
                    Text(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // In PhoneValidationScreen this callback is bound to
                                // viewModel::onDismiss, the same handler the close icon uses.
                                onSecondActionClick()
                            },
                        color = PelvibexTheme.colors.primary,
                        textAlign = TextAlign.Center,
                        style = freshTypography.body1.copy(fontWeight = FontWeight.Bold),
                    )
                }

            }
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PhoneValidationPreview() {
    PelvibexTheme {
    }
}
