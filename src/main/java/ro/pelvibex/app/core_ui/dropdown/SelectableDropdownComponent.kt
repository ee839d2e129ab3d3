/*
 * Renders a generic dropdown that shows the item flagged as selected as a header with an arrow,
 * and lists every item in a popup menu when the header is tapped. Choosing an entry passes it to
 * the caller's callback and closes the menu. The component never changes the selection flags
 * itself, so the header text only changes when the caller recomposes with an updated list. The
 * popup's width follows the measured width of the bordered container.
 */
package ro.pelvibex.app.core_ui.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.cornerRadius
import ro.pelvibex.app.core_ui.style.freshTypography

@Composable
fun <T : SelectableItem> SelectableDropdownComponent(
    modifier: Modifier,
    items: List<T>,
    onSelectionChanged: (T) -> Unit
) {
    // Open flag kept across recompositions; the header click toggles it, and both dismissal and
    // choosing an item set it back to false.
    val expandedState = remember { mutableStateOf(false) }
    // Container width in pixels from the latest layout pass; it stays 0 until the first layout
    // reports a size.
    val measuredWidth = remember { mutableStateOf(0) }

    // Takes the first item with isSelected set, so if several are flagged, list order decides; if
    // none is, this is null and the header shows empty text.
    val selectedItem = items.find { it.isSelected }

    val boxModifier = Modifier
        .onGloballyPositioned {
            // Placed before padding in the chain, so this reports the full container width,
            // horizontal padding included.
            measuredWidth.value = it.size.width
        }
        .fillMaxWidth()
        .clip(RoundedCornerShape(12.dp))
        .border(
            width = 1.dp,
            color = PelvibexTheme.colors.lightGray,
            shape = RoundedCornerShape(cornerRadius * 2)
        )
        .padding(horizontal = 16.dp, vertical = 12.dp)

    // The caller's modifier is applied before the component's own border, clip and padding.
    Column(
        modifier = modifier.then(boxModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top part
        Box(
            modifier = Modifier.clickable { expandedState.value = !expandedState.value },
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = selectedItem?.name ?: "",
                    color = PelvibexTheme.colors.subtleDarkGray,
                    style = freshTypography.button,
                    modifier = Modifier.weight(1f)
                )
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = "Dropdown",
                    tint = PelvibexTheme.colors.subtleDarkGray
                )
            }

            // Anchored to the header Box. The width converts the measured pixels to dp, so 1080 px
            // at density 3 gives 360.dp. The offset moves the menu 15.dp left and 10.dp down, and
            // only the bottom corners of its background are rounded.
            DropdownMenu(
                expanded = expandedState.value,
                onDismissRequest = { expandedState.value = false },
                modifier = Modifier
                    .width(with(LocalDensity.current) { measuredWidth.value.toDp() })
                    .background(
                        color = PelvibexTheme.colors.background,
                        shape = RoundedCornerShape(
                            0f,
                            0f,
                            cornerRadius * 2,
                            cornerRadius * 2
                        )
                    ),
                offset = DpOffset((-15).dp, 10.dp)
            ) {
                // Builds one menu entry per item in list order, including the entry that is
                // already selected.
                for (item in items) {
                    // Reports the item before closing the menu. Picking the current selection
                    // still invokes the callback.
                    DropdownMenuItem(
                        onClick = {
                            onSelectionChanged(item)
                            expandedState.value = false
                        }
                    ) {
                        Text(
                            text = item.name,
                            color = PelvibexTheme.colors.subtleDarkGray,
                            style = freshTypography.button
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun SelectableDropdownComponentPreview() {
    PelvibexTheme {
        // The first item is flagged, so the header reads "Azi". The empty callback means a pick
        // never changes the header here.
        SelectableDropdownComponent(
            modifier = Modifier,
            items = listOf(
                SelectableItemString(isSelected = true, name = "Azi"),
                SelectableItemString(isSelected = false, name = "Maine"),
                SelectableItemString(isSelected = false, name = "Poimaine")
            ),
            onSelectionChanged = {}
        )
    }
}
