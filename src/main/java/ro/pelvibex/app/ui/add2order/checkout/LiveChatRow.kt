/*
 * Builds the chat icon followed by the "LiveChat" label, both in the theme's primary color, as one
 * row that ToolbarLambda places in the toolbar.
 */
package ro.pelvibex.app.ui.add2order.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

internal val LiveChatRow = @Composable {
    // The click handler sits on the whole Row, so the icon and the text form one touch target. Its
    // handler is the empty NoOpChatClick, and Dim_16_DP of space is added after the row.
    Row(
        modifier = Modifier
            .padding(end = Dim_16_DP)
            .clickable(onClick = NoOpChatClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_chat),
            contentDescription = "back icon",
            tint = PelvibexTheme.colors.primary
        )

        Text(
            text = "LiveChat",
            color = PelvibexTheme.colors.primary,
            textAlign = TextAlign.Start,
            style = freshTypography.button
        )
    }
}
