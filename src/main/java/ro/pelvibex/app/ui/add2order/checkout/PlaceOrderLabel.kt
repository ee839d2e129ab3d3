/*
 * Renders a full-width, centered heading in freshTypography.h5 and the theme's dark gray. Its text
 * comes from the place_order string resource, so it follows the app's resource locale.
 */
package ro.pelvibex.app.ui.add2order.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import ro.pelvibex.app.R
import ro.pelvibex.app.core_ui.style.freshTypography
import ro.pelvibex.app.core_ui.style.PelvibexTheme

internal val PlaceOrderLabel = @Composable {
    // wrapContentHeight lets the height follow the text, so a translation that wraps onto two
    // lines makes the label taller.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        text = stringResource(id = R.string.place_order),
        style = freshTypography.h5,
        textAlign = TextAlign.Center,
        color = PelvibexTheme.colors.darkGray
    )
}
