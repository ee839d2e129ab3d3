/*
 * Composable building blocks for a phone-number validation screen: a vertical bar that stacks an
 * info slot above two button slots, an icon-and-text info row, a phone number text field, and a
 * text button that is locked by a countdown. PhoneNumberInputField keeps its own copy of the typed
 * text, seeded once from PhoneValidationState. It forwards every edit through onPhoneNumberChange
 * and calls onSendPhoneNumber on the keyboard Done action. SecondaryButtonWithTimer counts down
 * from startSeconds as soon as it is shown and accepts a click only at zero. A click runs onAction
 * and then starts the countdown again.
 */
package ro.pelvibex.app.ui.phone.validation.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.SpannedTextComponent
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.ui.phone.validation.PhoneValidationState

/**
 * Lays out the three slots top to bottom in a fixed order (info, primary, secondary), with a
 * Padding-high spacer between each pair; the slots supply their own content and sizing.
 */
@Composable
fun ButtonsBar(
    modifier: Modifier = Modifier,
    infoComposable: @Composable () -> Unit,
    primaryButtonComposable: @Composable () -> Unit,
    secondaryButtonComposable: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        infoComposable()

        Spacer(modifier = Modifier.height(Padding))

        primaryButtonComposable()

        Spacer(modifier = Modifier.height(Padding))

        secondaryButtonComposable()
    }
}

@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
) {
    // The icon is fixed at 24dp and top-aligned, so the first line of multi-line text sits beside
    // it; both use the semiGray tint.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = PelvibexTheme.colors.semiGray
        )

        SpannedTextComponent(
            modifier = Modifier
                .padding(start = Padding),
            text = stringResource(id = textRes),
            style = freshTypography.body2,
            color = PelvibexTheme.colors.semiGray
        )
    }
}

@Composable
fun PhoneNumberInputField(
    state: PhoneValidationState,
    onPhoneNumberChange: (String) -> Unit,
    onSendPhoneNumber: () -> Unit
) {

    // remember has no key, so the starting text is worked out only on first composition. If state
    // is ValidNumber("0712") the field starts as "0712", and later state changes never overwrite
    // what the user has typed.
    var phoneNumber by remember {
        val value = when (state) {
            is PhoneValidationState.ValidNumber -> state.phoneNumber
            else -> {
                // Falls back to an empty field when uiTexts is null or its phoneNumber is null.
                state.uiTexts?.phoneNumber
                    ?: ""
            }
        }
        mutableStateOf(value)
    }
    val hint = stringResource(id = R.string.hint_phone_number_validation)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = stringResource(
                id = R.string.label_phone_validation_number
            ),
            color = PelvibexTheme.colors.semiGray,
            style = freshTypography.caption
        )

        Spacer(modifier = Modifier.height(BaseSize / 2))

        // Only the ErrorNumber state turns the rounded border red; all other states use the
        // primary color.
        val borderColor = if (state is PhoneValidationState.ErrorNumber) {
            PelvibexTheme.colors.red
        } else {
            PelvibexTheme.colors.primary
        }

        // The field shows the local phoneNumber, so onValueChange must update it before
        // forwarding, or typed characters would not appear. The Done action calls
        // onSendPhoneNumber without the text, so the caller relies on the value already received
        // through onPhoneNumberChange.
        TextField(
            value = phoneNumber,
            onValueChange = {
                phoneNumber = it
                onPhoneNumberChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(16.dp)),
            textStyle = freshTypography.body1,
            placeholder = {
                Text(
                    text = hint,
                    style = freshTypography.body1.copy(color = PelvibexTheme.colors.semiGray),
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onSendPhoneNumber()
                },
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = PelvibexTheme.colors.darkGray,
                backgroundColor = Color.Transparent,
                cursorColor = PelvibexTheme.colors.semiGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )
        )
    }
}

@Composable
fun SecondaryButtonWithTimer(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    onAction: () -> Unit,
    startSeconds: Int = 59
) {
    // Starting at startSeconds means the button is locked on first display, not only after a
    // click.
    var seconds by remember {
        mutableStateOf(startSeconds)
    }

    var shouldStartTimer by remember {
        mutableStateOf(false)
    }

    // A startSeconds of zero or less skips the countdown and makes the button clickable at once.
    val hasFinished = seconds <= 0

    // Restarts the countdown after the action was triggered
    LaunchedEffect(key1 = shouldStartTimer) {
        // Setting the flag back to false right after the reset means the next click changes the
        // effect key again; if it stayed true, a second click would not relaunch this effect or
        // restart the countdown.
        if (shouldStartTimer) {
            // Changing seconds relaunches the countdown effect below.
            seconds = startSeconds
            shouldStartTimer = !shouldStartTimer
        }
    }

    // Counts down one second per step until zero
    LaunchedEffect(key1 = seconds) {
        // Each decrement changes this effect's key, so it relaunches and waits one more second,
        // chaining ticks until zero; from 59 that takes 59 steps, about 59 seconds.
        if (seconds > 0) {
            delay(1000L)
            seconds--
        }
    }

    Text(
        text =
        if (hasFinished.not()) {
            "${stringResource(textRes)} (0:${
                seconds.toString().padStart(2, '0')
            })"
        } else {
            stringResource(textRes)
        },
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = hasFinished) {
                // onAction runs before the restart flag is set; the countdown then begins again
                // from startSeconds.
                onAction()
                shouldStartTimer = true
            },
        color = if (hasFinished) {
            PelvibexTheme.colors.primary
        } else {
            // While the countdown runs, the text is drawn at 40% alpha, which marks it as not
            // clickable.
            PelvibexTheme.colors.primary.copy(alpha = 0.4f)
        },
        style = freshTypography.body1.copy(
            fontWeight = FontWeight.Bold
        ),
        textAlign = TextAlign.Center,
    )
}
