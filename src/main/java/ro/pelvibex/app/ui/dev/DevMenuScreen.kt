/*
 * Renders a developer screen for picking an environment, either from the view model's standard
 * options or as a free-text custom URL, and for resetting the app. The composable reads
 * defaultOptions, selectedOption and customUrl from DevMenuViewModel. It writes back through
 * selectOption, direct assignment to customUrl, and onResetApp. Selection is a plain string match,
 * so the custom row counts as selected when selectedOption holds "Custom". When the keyboard state
 * changes, the shared scroll state jumps to the bottom so the URL field and reset button stay
 * reachable.
 */
package ro.pelvibex.app.ui.dev

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.boxes.RoundedBox
import ro.pelvibex.app.core_ui.rows.RadioRow
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.Spacing
import ro.pelvibex.app.core_ui.style.baseSize
import ro.pelvibex.app.core_ui.util.rememberImeState

@Composable
fun DevMenuScreen(viewModel: DevMenuViewModel) {
    // The same instance drives the Column's verticalScroll and the keyboard effect below, so
    // scrolling it moves the visible content.
    val scrollState = rememberScrollState()
    // Its value is read as a Boolean that is true while the keyboard is showing.
    val imeStateChanged = rememberImeState()

    imeStateChanged.value.let {
        // Keying on the current value restarts the effect on every flip. For example, when the
        // keyboard opens (false to true) it scrolls to maxValue. When it closes (true to false)
        // the effect restarts but the check below skips the scroll.
        LaunchedEffect(it) {
            if (imeStateChanged.value) {
                scrollState.scrollTo(scrollState.maxValue)
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Developer Menu") },
                backgroundColor = PelvibexTheme.colors.primary
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(Spacing.L)
                .background(PelvibexTheme.colors.background)
        ) {
            /******** Release Types  ********/
            Text(
                modifier = Modifier.padding(vertical = Spacing.L),
                text = stringResource(R.string.dev_menu_standard_environments),
                color = PelvibexTheme.colors.subtleDarkGray
            )

            RoundedBox(
                modifier = Modifier.fillMaxWidth(),
            ) {
                Column {
                    // Each option is a plain string that serves as both label and identity. A row
                    // is selected when it equals selectedOption.value, and tapping it passes that
                    // same string to selectOption.
                    viewModel.defaultOptions.forEachIndexed { index, option ->
                        RadioRow(
                            selected = option == viewModel.selectedOption.value,
                            onOptionSelected = { viewModel.selectOption(option) }
                        ) {
                            Text(
                                text = option, modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(Spacing.L),
                                color = PelvibexTheme.colors.subtleDarkGray
                            )
                        }
                        // Draws dividers only between rows. With three options, indices 0 and 1
                        // get one and index 2 does not, so no line sits under the last row.
                        if (index < viewModel.defaultOptions.size - 1) {
                            Divider(
                                color = PelvibexTheme.colors.lightGray,
                                modifier = Modifier
                                    .height(1.dp)
                                    .padding(horizontal = Spacing.L)
                            )
                        }
                    }
                }
            }

            /******** Custom  ********/
            Spacer(modifier = Modifier.height(Spacing.L))

            Text(
                modifier = Modifier.padding(Spacing.L),
                text = stringResource(R.string.dev_menu_custom_environments),
                color = PelvibexTheme.colors.subtleDarkGray
            )

            RoundedBox(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The literal "Custom" must match the one passed to selectOption here and in the
                // text field. Otherwise this row would never show as selected.
                RadioRow(
                    selected = viewModel.selectedOption.value == "Custom",
                    onOptionSelected = { viewModel.selectOption("Custom") }
                ) {

                    // Every edit stores the text and selects "Custom", so typing switches the
                    // environment to the custom URL. Clearing the field to empty still leaves
                    // "Custom" selected. The field is an ordinary stateful text field because its
                    // value comes from, and is written straight back to, customUrl.
                    OutlinedTextField(
                        value = viewModel.customUrl.value,
                        onValueChange = {
                            viewModel.customUrl.value = it
                            viewModel.selectOption("Custom")
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Spacing.L),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = PelvibexTheme.colors.subtleDarkGray,
                            unfocusedBorderColor = PelvibexTheme.colors.subtleDarkGray,
                        ),
                    )
                }
            }

            /******** Reset App  ********/
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .wrapContentSize()
                    .padding(Spacing.L),
                shape = RoundedCornerShape(baseSize),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = PelvibexTheme.colors.primary,
                    disabledBackgroundColor = PelvibexTheme.colors.primary.copy(alpha = 0.5f)
                ),
                onClick = { viewModel.onResetApp() },
            ) { Text(stringResource(id = R.string.dev_menu_reset)) }
        }
    }
}
