/*
 * Shows the dropdown at full width with three fixed sample items, only the first flagged true, and
 * an empty selection callback.
 */
package ro.pelvibex.app.core_ui.dropdown

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SelectableDropdownPreview() {
    SelectableDropdownComponent(
        modifier = Modifier.fillMaxWidth(),
        items = listOf(
            SelectableItem("Option 1", true),
            SelectableItem("Option 2", false),
            SelectableItem("Option 3", false)
        ),
        onSelectionChanged = { }
    )
}
