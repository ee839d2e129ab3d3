/*
 * Draws the chat entry for the checkout toolbar as a row holding the chat icon and then the
 * localized chat label. Both are tinted with the theme's primary color. A tap anywhere in the row
 * runs ChatClickAction, which calls the view model's onChat.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Dim_16_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.freshTypography

class ChatButtonContent(
    private val viewModel: AddToOrderCheckoutViewModel
) : @Composable() () -> Unit {
    @Composable
    override fun invoke() {
        // Padding comes before clickable in the chain, so the 16 dp end gap sits outside the touch
        // area.
        Row(
            Modifier
                .padding(end = Dim_16_DP)
                .clickable(onClick = ChatClickAction(viewModel)),
            Arrangement.Start,
            Alignment.Top
        ) {
            Icon(
                painterResource(
                    R.drawable.ic_chat
                ),
                "chat icon",
                tint = PelvibexTheme.colors.primary
            )
            // The label is read from resources during composition and uses the button style from
            // freshTypography.
            Text(
                stringResource(
                    R.string.label_chat
                ),
                color = PelvibexTheme.colors.primary,
                textAlign = TextAlign.Start,
                style = freshTypography.button
            )
        }
    }
}
