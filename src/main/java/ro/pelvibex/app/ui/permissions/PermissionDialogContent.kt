/*
 * Lays out the shared body of the permission dialogs in Compose, wrapped in the app theme so its
 * colors and typography apply. All text and both actions come from the caller, and the composable
 * keeps no state of its own.
 */
package ro.pelvibex.app.ui.permissions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.DefaultIconSize
import ro.pelvibex.app.core_ui.style.FullPadding
import ro.pelvibex.app.core_ui.style.Padding
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.PrimaryButton
import ro.pelvibex.app.core_ui.style.freshTypography

/**
 * Body of the permission dialogs: a close icon, a title, the details and one action button.
 */
@Composable
internal fun PermissionDialogContent(
    title: String,
    details: String,
    action: String,
    onAction: () -> Unit,
    onClose: () -> Unit,
) {
    PelvibexTheme {
        // background comes before padding, so the color also fills the padded edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(PelvibexTheme.colors.background)
                .padding(FullPadding)
        ) {
            // clickable is applied after size, so the touch area is just the icon.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "Close icon",
                modifier = Modifier
                    .size(DefaultIconSize)
                    .align(Alignment.End)
                    .clickable { onClose() }
            )
            // Vertical padding separates the title from the close icon above and the details
            // below.
            Text(
                text = title,
                modifier = Modifier.padding(vertical = Padding),
                color = PelvibexTheme.colors.darkGray,
                style = freshTypography.h6
            )
            // Only bottom padding here, since the title already spaces it from above.
            Text(
                text = details,
                modifier = Modifier.padding(bottom = FullPadding),
                color = PelvibexTheme.colors.subtleDarkGray,
                style = freshTypography.body1
            )
            // The button closes nothing by itself; each caller's onAction decides whether to
            // dismiss.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = action,
                onClick = onAction,
                textStyle = freshTypography.subtitle1
            )
        }
    }
}
