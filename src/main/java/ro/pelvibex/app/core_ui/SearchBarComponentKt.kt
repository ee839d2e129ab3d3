/*
 * Draws a search field whose text is owned by the caller. The field shows the `query` it is given,
 * and every edit is reported through `onSearch`, including taps on the clear icon. The caller must
 * pass the new value back as `query` for the text to change. `BasicTextField` takes the input, and
 * Material's `TextFieldDecorationBox` draws the placeholder, the search icon and the clear button
 * around it. The keyboard's search action only hides the keyboard and drops focus; it never calls
 * `onSearch`.
 */
package ro.pelvibex.app.core_ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * The `modifier` argument is applied to the text field itself, not to the enclosing `Box`, so size
 * and padding passed by callers shape the input area.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchBarComponent(
    modifier: Modifier = Modifier,
    query: String,
    hint: String,
    onSearch: (String) -> Unit,
) {
    val source = remember { MutableInteractionSource() }
    // One remembered instance is attached to the field through the `focusRequester` modifier and
    // then used by the effect below. `requestFocus` only works on a requester that is already
    // attached, and the effect runs after the first composition has attached it.
    val focusRequester = remember { FocusRequester() }
    // This can be null when no software keyboard controller is available, which is why the search
    // action uses a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Focus the field when it is shown with an empty query
    LaunchedEffect(Unit) {
        // With `Unit` as the key, this runs once each time the component enters composition. It
        // reads `query` only at that moment, so clearing the text later does not refocus the
        // field.
        if (query.isEmpty()) focusRequester.requestFocus()
    }

    Box {
        // Every keystroke is passed straight to `onSearch` without trimming or filtering. Search
        // therefore runs live as the user types, not on submit.
        BasicTextField(
            value = query,
            onValueChange = { value ->
                onSearch(value)
            },
            modifier = modifier
                .focusRequester(focusRequester),
            textStyle = freshTypography.subtitle1.copy(color = PelvibexTheme.colors.black),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                }
            ),
            cursorBrush = SolidColor(PelvibexTheme.colors.black),
            decorationBox = @Composable { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = query,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = source,
                    isError = false,
                    placeholder = {
                        Text(
                            text = hint,
                            color = PelvibexTheme.colors.subtleDarkGray,
                            style = freshTypography.subtitle1
                        )
                    },
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Default.Search,
                            contentDescription = null
                        )
                    },
                    trailingIcon = {
                        AnimatedVisibility(visible = query.isNotEmpty()) {
                            // Tapping the icon sends an empty string. When the caller feeds that
                            // back, `query.isNotEmpty()` becomes false and the icon animates out.
                            // Focus is left unchanged.
                            Image(
                                painter = painterResource(id = R.drawable.ic_close),
                                contentDescription = "",
                                modifier = Modifier.clickable { onSearch("") },
                                colorFilter = ColorFilter.tint(
                                    PelvibexTheme.colors.black,
                                )
                            )
                        }
                    },
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                        top = 0.dp,
                        bottom = 0.dp
                    )
                )
            }
        )
    }
}
