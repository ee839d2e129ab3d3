/*
 * Draws a radio button followed by caller-supplied content in one row. Tapping the button or the
 * row fires the same callback, and the row keeps no state, so the caller must update `selected`.
 */
package ro.pelvibex.app.core_ui.rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ro.pelvibex.app.core_ui.style.PelvibexTheme

@Composable
fun RadioRow(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onOptionSelected: () -> Unit,
    content: @Composable () -> Unit
) {
    // Making the whole row clickable lets a tap on the content select the option, just like a tap
    // on the button.
    Row(
        modifier = modifier.clickable(onClick = onOptionSelected),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = selected,
            onClick = onOptionSelected,
            colors = RadioButtonDefaults.colors(
                selectedColor = PelvibexTheme.colors.primary,
                unselectedColor = PelvibexTheme.colors.subtleDarkGray,
            )
        )
        content()
    }
}
