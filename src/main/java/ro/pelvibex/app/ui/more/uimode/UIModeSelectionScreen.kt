/*
 * Renders every UI mode as a selectable list and marks the current one. UIModeSelectionScreen
 * observes the view model's state LiveData and passes its current value, along with
 * onUIModeChanged, to UIModeList. Each row reports a tap back through that callback. The mark only
 * moves when the view model publishes a new state, because rows keep no selection of their own.
 */
package ro.pelvibex.app.ui.more.uimode

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.IconToggleButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.BaseSize
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.defaultIconSize
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun UIModeSelectionScreen(viewModel: UIModeViewModel) {
    // Until the LiveData emits a value, SYSTEM is treated as selected, so the first frame still
    // shows one marked row.
    val uiModeState = viewModel.state.observeAsState(UIModeState(UIMode.SYSTEM))
    PelvibexTheme {
        UIModeList(
            state = uiModeState.value,
            onModeSelected = viewModel::onUIModeChanged,
        )
    }
}

@Composable
private fun UIModeList(state: UIModeState, onModeSelected: (UIMode) -> Unit) {
    LazyColumn(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()) {
        // Builds one row per UIMode constant, in declaration order, and adds a divider after every
        // row, including the last. The index is ignored.
        itemsIndexed(UIMode.values()) { _, mode ->
            ModeItem(mode, state.selectedMode == mode, onModeSelected)
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = PelvibexTheme.colors.lightGray,
                thickness = 1.dp
            )
        }
    }
}

@Composable
private fun ModeItem(
    mode: UIMode,
    selected: Boolean,
    onModeSelected: (UIMode) -> Unit,
) {
    // Both the row and the toggle button call onModeSelected with the same mode. Tapping anywhere
    // on the row selects it, and tapping an already selected mode still fires the callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onModeSelected(mode) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconToggleButton(
            checked = selected,
            onCheckedChange = { onModeSelected(mode) },
        ) {
            // The checked look comes from swapping between two drawables based on selected. The
            // text beside the icon names the mode.
            Image(
                painter = painterResource(
                    id = if (selected) R.drawable.ic_checkbox_round_checked else R.drawable.ic_checkbox_round_unchecked
                ),
                contentDescription = "",
                modifier = Modifier.size(defaultIconSize),
            )
        }
        Text(
            text = stringResource(mode.asTitleResId()),
            modifier = Modifier.padding(start = BaseSize),
            color = PelvibexTheme.colors.darkGray,
            style = freshTypography.body1,
        )
    }
}

@Preview
@Composable
private fun UIModeSelectionScreenPreview() {
    PelvibexTheme {
        // The no-op callback means taps in the preview never move the mark away from SYSTEM.
        UIModeList(state = UIModeState(UIMode.SYSTEM), onModeSelected = {})
    }
}
