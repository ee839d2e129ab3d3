/*
 * Draws the localized environment heading used as the centre slot of the developer menu toolbar,
 * styled with theme dimensions and the subtle dark gray colour.
 */
package ro.pelvibex.app.ui.dev

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.Dim_12_DP
import ro.pelvibex.app.core_ui.style.PelvibexTheme
import ro.pelvibex.app.core_ui.style.fullPadding
import ro.pelvibex.app.core_ui.style.snackbarHeight

object EnvironmentTitleLambda {
    @Composable
    operator fun invoke() {
        // maxLines = 1 with Ellipsis keeps a long translation to one truncated line;
        // snackbarHeight serves as the equal start and end inset.
        Text(
            text = stringResource(R.string.dev_menu_label_environment_title),
            modifier = Modifier.padding(
                start = snackbarHeight,
                top = Dim_12_DP,
                end = snackbarHeight,
                bottom = fullPadding
            ),
            color = PelvibexTheme.colors.subtleDarkGray,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
