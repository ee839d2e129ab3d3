/*
 * Renders IntroToastComponent in the IDE preview pane at full width with large padding, using
 * sample text and handlers that ignore clicks and dismissal.
 */
package ro.pelvibex.app.core_ui.intro

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ro.pelvibex.app.core_ui.style.Spacing

@Preview
@Composable
fun IntroToastPreview() {
    IntroToastComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.L),
        icon = "",
        text = "This is the intro text",
        index = -1,
        onClick = { },
        onDismiss = { }
    )
}
